/*
 * Callbacks through which the answer fragment hands navigation, upload requests and answer reads
 * to its host.
 */
package com.syrorel.eduction.homework.question;

/**
 * 联网答题问题选项
 */
public interface AnswerOnlineOptionListener {
    void previousTopic();

    void nextTopic();

    void nextTopic(int pos);

    //点击按钮事件
    void uploadBtn(String btnName, int maxNumber);

    //上传录音或视频
    void uploadBtn(String btnName);

    void getLastCurrentAnswer();

    void openFile(String filePath, String name, String sign);
}
