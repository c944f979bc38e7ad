/*
 * Actions the detail screen forwards: delete a question or relabel it by id, and edit or download
 * a question's picture.
 */
package com.syrorel.libapppublic.wrongquestion;

import com.syrorel.libapppublic.bean.WrongQuestionListBean;

public interface WrongQuestionInfoUiListener {

    void delWrongQuestion(String  wrongQuestionId);
    void editWrongQuestionLabel(String  wrongQuestionId,String labelContent);

    void  editPic(WrongQuestionListBean bean);
    void downLoadPic(WrongQuestionListBean bean);
}
