/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.syrorel.eduction.homework.recitation;

public interface RecitationUiListener {
}
