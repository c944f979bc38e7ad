/*
 * A model with no behaviour beyond BaseModel, implementing the empty NoticeDetailApi.
 */
package com.syrorel.educationcloud.ui.notice;

import cn.com.velveno.core.base.mvp.BaseModel;

public class NoticeDetailModel extends BaseModel implements NoticeDetailApi {
}
