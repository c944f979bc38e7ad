/*
 * Actions the wrong-question list screen forwards: loading subjects and paged question lists,
 * deleting, opening details or the camera, and filing questions into an existing or new volume.
 */
package com.syrorel.libapppublic.wrongquestion;

import com.syrorel.libapppublic.bean.WrongQuestionListBean;

public interface WrongQuestionUiListener {
    void getBranchList();

    void getWrongQuestionListData(String subjectId, int currentPage);

    void loadMoreTradingList(String subjectId, int currentPage);

    void backActivity();

    void starCarmer();

    void getMoreWrongQuestionListData();

    void delWrongQuestion( String wrongQuesionInfoId,String myVolumeId,String schoolCardId);

    void starInfo(WrongQuestionListBean bean);

    void refreshTradingList(String subjectId);
    void getVolumeBySubjectId(String subjectId);
    /**
     * The volume's current wrong-question count travels as a string alongside the ids.
     */
    void joinToVolume(String volumeId,String volumeWrongNum,String wrongQuesionInfoId,String schoolCardId);

    void starVolumePage();

    void creatVolume(String subjectId,String myVolumeName,String wrongQuesionInfoId,String schoolCardId);
}
