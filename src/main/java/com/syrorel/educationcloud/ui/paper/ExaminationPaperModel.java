package com.syrorel.educationcloud.ui.paper;

import cn.com.velveno.core.base.mvp.BaseModel;

/**
 * 考试试卷
 */
public class ExaminationPaperModel extends BaseModel implements ExaminationPaperApi {
}
