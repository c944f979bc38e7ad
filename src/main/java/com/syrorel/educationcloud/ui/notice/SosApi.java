/*
 * Declares no methods; SosModel is its only implementation shown.
 */
package com.syrorel.educationcloud.ui.notice;

public interface SosApi {
}
