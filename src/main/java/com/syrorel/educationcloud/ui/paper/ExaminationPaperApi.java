package com.syrorel.educationcloud.ui.paper;

/**
 * 考试试卷
 */
public interface ExaminationPaperApi {

}
