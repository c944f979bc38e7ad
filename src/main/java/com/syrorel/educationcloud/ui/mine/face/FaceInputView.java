/*
 * Screen callbacks the face-input presenter uses to launch the camera and crop screens, show the
 * cropped image, display face photo state, report the upload outcome, show or dismiss a dialog,
 * and leave for the main screen.
 */
package com.syrorel.educationcloud.ui.mine.face;

import android.content.Intent;
import android.view.View;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.FacePhotoBean;

import java.util.List;

public interface FaceInputView extends BaseView {
    void setCircleImageView(String path);

    void startActivityForResult(Intent cameraIntent, int imageCamera);

    void changeState(List<FacePhotoBean> list);

    void buildDialog(String title, String message, String okText, int okColor, View.OnClickListener okListener,
                     String cancelText, int cancelColor, View.OnClickListener cancelListener);

    void uploadState(boolean isSuccess);

    void dialogDismiss();

    void toMain();
}
