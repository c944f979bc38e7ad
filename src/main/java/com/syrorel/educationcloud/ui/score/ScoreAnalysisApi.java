/*
 * Declares the two score-analysis requests: a paged trend list for one subject and exam date, and
 * the gap result for one subject in one exam. Each result is delivered asynchronously to the given
 * observer.
 */
package com.syrorel.educationcloud.ui.score;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ScoreGapBean;
import com.syrorel.educationcloud.bean.ScoreTrendBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface ScoreAnalysisApi {
    void getTrendAnalysis(String subjectId, String examDate, int page, int pageSize, BaseObserver<UnionAppResponse<List<ScoreTrendBean>>> observer);

    void getGapAnalysis(String subjectId, String examId, BaseObserver<UnionAppResponse<ScoreGapBean>> observer);
}
