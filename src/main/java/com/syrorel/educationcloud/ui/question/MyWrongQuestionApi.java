/*
 * Declares no operations; MyWrongQuestionModel implements it as an empty contract.
 */
package com.syrorel.educationcloud.ui.question;

public interface MyWrongQuestionApi {
}
