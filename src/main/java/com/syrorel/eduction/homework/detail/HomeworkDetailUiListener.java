/*
 * Supplies the image and color values, plus a child code, that homework detail screens use to vary
 * their look.
 */
package com.syrorel.eduction.homework.detail;

/**
 * description : Ui效果差异UI监听器
 */
public interface HomeworkDetailUiListener {

    int getRemarkImg();

    int getAnnexImg();

    int getPhotoImg();

    int getVideoImg();

    int getTestImg();

    int getMainColor();

    int getSubmitColor();

    int getProgressColor();

    int getFinishColor();
    String getChildCode();
}
