/*
 * Detail model adding nothing beyond BaseModel and ScoreDetailApi.
 */
package com.syrorel.educationcloud.ui.score;

import cn.com.velveno.core.base.mvp.BaseModel;

public class ScoreDetailModel extends BaseModel implements ScoreDetailApi {
}
