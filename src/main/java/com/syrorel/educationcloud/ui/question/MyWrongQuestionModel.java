/*
 * Model for the wrong-question screen, adding nothing to BaseModel or MyWrongQuestionApi.
 */
package com.syrorel.educationcloud.ui.question;

import cn.com.velveno.core.base.mvp.BaseModel;

public class MyWrongQuestionModel extends BaseModel implements MyWrongQuestionApi {
}
