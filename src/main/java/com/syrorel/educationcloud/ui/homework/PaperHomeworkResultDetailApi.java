/*
 * Declares no operations; the answer-detail screen works only from the bean it is passed.
 */
package com.syrorel.educationcloud.ui.homework;

public interface PaperHomeworkResultDetailApi {
}
