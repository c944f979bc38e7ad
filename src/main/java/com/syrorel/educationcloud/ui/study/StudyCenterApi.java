/*
 * Declares no calls yet for the study center model.
 */
package com.syrorel.educationcloud.ui.study;

public interface StudyCenterApi {
}
