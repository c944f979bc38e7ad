/*
 * Upload callbacks: success with the returned path, or fail with a message.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.mvp.BaseView;

public interface EditPicView extends BaseView {
    void success(String picPath);

    void fail(String errMsg);
}
