package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.response.BaseResponse;

import io.reactivex.Observer;

/**
 * Renames or deletes a wrong question. The delete call takes an ids string, which DetailActivity
 * fills with a single question id.
 */
public interface DetailApi {

    /**
     * 修改错题名称
     *
     * @param label
     * @param observer
     */
    void editWrongQuestionName(String id, String label, Observer<BaseResponse> observer);

    /**
     * 删除错题
     *
     * @param ids
     * @param observer
     */
    void delWrongQuestion(String subjectId, String ids, Observer<BaseResponse> observer);
}
