/*
 * Declares an interface that has no methods and no constants.
 */
package com.syrorel.educationcloud.ui.homework;

public interface HomeworkDetailRecordApi {
}
