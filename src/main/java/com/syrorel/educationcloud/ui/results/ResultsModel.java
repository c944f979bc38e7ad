package com.syrorel.educationcloud.ui.results;

import cn.com.velveno.core.base.mvp.BaseModel;

public class ResultsModel extends BaseModel implements ResultsApi {
}
