/*
 * Drives the post-release screen: it builds the visibility options, loads labels through the
 * model, and keeps the chosen visibility `type` and second-level `tagId` in fields that `release`
 * later sends. It also starts the album picker and routes picker and preview results back to the
 * view. When releasing, it turns the pending pictures into file DTOs, uploading album pictures
 * through `OssHelper` first. `initOss` should run early so the OSS client exists by the time
 * `release` uploads. `getLabelList` must have filled `mLabelList` before `changeLabel` or
 * `changeTags` can act, and `initData` must run before `changeType` indexes `mTypeList`.
 */
package com.syrorel.educationcloud.ui.grow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.FileUtil;

import com.lcw.library.imagepicker.ImagePicker;
import com.syrorel.educationcloud.bean.PendPicBean;
import com.syrorel.educationcloud.bean.ReleaseLabelBean;
import com.syrorel.educationcloud.bean.ReleaseObjectBean;
import com.syrorel.educationcloud.bean.spaceFileDTOS;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.ui.grow.helper.GlideLoader;
import com.syrorel.educationcloud.ui.grow.helper.OssHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.JmsqHelper;

import java.util.ArrayList;
import java.util.List;

public class ReleasePresenter extends BasePresenter<ReleaseModel, ReleaseView> {
    /**
     * Request codes checked in `onActivityResult`: `EDIT` for the picture preview screen and
     * `IMAGE_PICK` for the picker started by `toAlbum`.
     */
    public static final int EDIT = 1;
    public static final int ADD = 2;
    public static final int IMAGE_PICK = 3;
    /**
     * Set from the picker result only long enough to pass it to `addBeans`, then reset to null, so
     * `toAlbum` hands the picker null as preselected paths.
     */
    private ArrayList<String> mImagePaths;
    private List<ReleaseObjectBean> mTypeList = new ArrayList<ReleaseObjectBean>();
    private List<ReleaseLabelBean> mLabelList = new ArrayList<ReleaseLabelBean>();

    /**
     * Matches the entry `initData` marks as checked ("5" for the `isJmsqUser` branch, "1"
     * otherwise), so `release` has a valid type even if `changeType` is never called.
     */
    private String type = JmsqHelper.getInstance().isJmsqUser() ? "5" : "1";
    /**
     * Empty means no second-level tag is chosen; `release` refuses while it is empty, and
     * `changeLabel` resets it.
     */
    private String tagId = "";

    ReleasePresenter(Context context) {
        super(context);
    }

    @Override
    public ReleaseModel bindModel() {
        return new ReleaseModel();
    }

    public void initOss() {
        OssHelper.getInstance().init();
    }

    /**
     * Images only, with no GIFs and no camera, up to `maxCount`; the selection returns through
     * `onActivityResult` with `IMAGE_PICK`. The cast requires `mContext` to be an `Activity`.
     */
    public void toAlbum(int maxCount) {
        ImagePicker.getInstance()
                .setTitle("")
                .showCamera(false)
                .showImage(true)
                .showVideo(false)
                .filterGif(true)
                .setMaxCount(maxCount)
                .setSingleType(true)
                .setImagePaths(mImagePaths)
                .setImageLoader(new GlideLoader())
                .start((Activity) mContext, IMAGE_PICK);
    }

    public void getLabelList() {
        mModel.getLabelList(new BaseObserver<BaseResponse<List<ReleaseLabelBean>>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<ReleaseLabelBean>> response) {
                // Keeping the returned list lets `changeLabel` and `changeTags` flip flags on the
                // same objects the view is showing.
                if (mView == null || response.getData() == null) return;
                mLabelList = response.getData();
                mView.showLabelList(response.getData());
            }
        });
    }

    /**
     * Rebuilds the options from scratch; the first entry is checked to agree with the default
     * `type`. `mView` is not null-checked here, so call this only while the view is attached.
     */
    public void initData() {
        mTypeList.clear();
        if (!JmsqHelper.getInstance().isJmsqUser()) {
            mTypeList.add(new ReleaseObjectBean("学校可见", "1", true));
            mTypeList.add(new ReleaseObjectBean("班级可见", "2", false));
            mTypeList.add(new ReleaseObjectBean("家庭可见", "3", false));
        } else {
            mTypeList.add(new ReleaseObjectBean("好友可见", "5", true));
            mTypeList.add(new ReleaseObjectBean("家庭可见", "4", false));
        }
        mView.showTypeList(mTypeList);
    }

    /**
     * `position` must be a valid index into `mLabelList`. The chosen label is found with `equals`
     * and checked, all others are unchecked, and its second-level tags are then shown so a tag can
     * be picked.
     */
    public void changeLabel(int position) {
        if (CheckUtil.isNotEmpty(mLabelList) && mView != null) {
            ReleaseLabelBean bean = mLabelList.get(position);
            for (ReleaseLabelBean data : mLabelList) {
                if (data.equals(bean)) {
                    data.setChecked(true);
                } else {
                    data.setChecked(false);
                    for (ReleaseLabelBean value : bean.getSecondTags()) {
                        value.setChecked(false);
                    }
                }
            }
            // Switching labels voids any earlier tag choice, so `release` will prompt until
            // `changeTags` picks a tag under the new label.
            tagId = "";
            mView.showLabelList(mLabelList);
            mView.showtagList(mLabelList.get(position).getSecondTags());
        }
    }

    /**
     * For example, `position` 0 and `tagposition` 2 check the third second-level tag of the first
     * label, uncheck its siblings, and set `tagId` to that tag's id.
     */
    public void changeTags(int position, int tagposition) {
        if (CheckUtil.isNotEmpty(mLabelList) && mView != null) {
            ReleaseLabelBean bean = mLabelList.get(position).getSecondTags().get(tagposition);
            for (ReleaseLabelBean data : mLabelList.get(position).getSecondTags()) {
                if (data.equals(bean)) {
                    data.setChecked(true);
                    tagId = data.getId();
                } else {
                    data.setChecked(false);
                }
            }
            mView.showtagList(mLabelList.get(position).getSecondTags());
        }
    }

    /**
     * For a non-`isJmsqUser` list, `position` 1 sets `type` to "2". This method has no null check
     * on `mView` or bounds check on `position`.
     */
    public void changeType(int position) {
        ReleaseObjectBean bean = mTypeList.get(position);
        type = bean.getValue() + "";
        for (ReleaseObjectBean data : mTypeList) {
            if (data.equals(bean)) {
                data.setChecked(true);
            } else {
                data.setChecked(false);
            }
        }
        mView.showTypeList(mTypeList);
    }

    public void release(String content, ArrayList<PendPicBean> list) {
        // The list always counts one placeholder entry (id "-1", the add button). So an empty text
        // with `size < 2` means there are no real pictures: a lone placeholder (size 1) fails,
        // while one picture plus the placeholder (size 2) proceeds.
        if ("".equals(content) && list.size() < 2) {
            mView.ReleaseFail("请输入你要发布的内容");
            return;
        }
        if ("".equals(tagId)) {
            mView.ReleaseFail("请选择标签");
            return;
        }

        List<spaceFileDTOS> spaceFileDTOS1 = new ArrayList<spaceFileDTOS>();
        // `seq` is the index in the full list, placeholder included. For example, [pic, pic,
        // placeholder] yields `seq` 0 and 1.
        for (int i = 0; i < list.size(); i++) {
            //过滤加号
            if (!"-1".equals(list.get(i).getId())) {
                spaceFileDTOS dtos = new spaceFileDTOS();
                // Album pictures are uploaded synchronously here and sent with source 2 and no
                // card file id. Other entries refer to existing files by id with source 1. A
                // failed upload yields "", and the release stops with a prompt.
                if ("album".equals(list.get(i).getSource())) {
                    // The upload runs on the calling thread and blocks until `OssHelper` returns
                    // the object key, or "".
                    String fullPath = uploadFile(list.get(i));
                    if ("".equals(fullPath)) {
                        mView.ReleaseFail("图片上传失败");
                        return;
                    }
                    dtos.setFormat(FileUtil.getExtension(fullPath));
                    dtos.setFilePath(fullPath);
                    dtos.setCardFileId("");
                    dtos.setSource(2);
                } else {
                    dtos.setFormat(list.get(i).getFormat());
                    dtos.setFilePath(list.get(i).getFilePath());
                    dtos.setCardFileId(list.get(i).getId());
                    dtos.setSource(1);
                }

                // `fileType` 1 and the bean's size apply to both album and existing files.
                dtos.setFileType(1);
                dtos.setSeq(i);
                dtos.setSize(list.get(i).getSize());
                spaceFileDTOS1.add(dtos);
            }
        }
        // Reached only after every album picture has uploaded successfully.
        releaseNews(content,spaceFileDTOS1);
    }

    private String uploadFile(PendPicBean bean) {
        return OssHelper.getInstance().uploadFile(bean.getPreviewPath());
    }

    public void releaseNews(String content, List<spaceFileDTOS> spaceFileDTOS) {
        // On success the view is told only when the response carries data; on error the server's
        // message goes to `ReleaseFail`.
        mModel.releaseNews(content, type,tagId, spaceFileDTOS, new BaseObserver<UnionAppResponse<String>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                if (mView == null || response.getData() == null) return;
                mView.ReleaseSuccess();
            }

            @Override
            protected void onError(int code, String message) {
                if (mView == null) return;
                mView.ReleaseFail(message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With `EDIT`, extras mean a picture was deleted at "item_position", and no extras mean
        // the list should be reloaded. With `IMAGE_PICK`, the selected paths are appended. A
        // cancelled `EDIT` also reloads the list.
        if (mView != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == EDIT) {//预览选中好的图片发来的后的回调
                //拿到删除的图片位置
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    int position = bundle.getInt("item_position");
                    mView.removeBean(position);
                } else {
                    //正常在这里回调图片变更后的地址
                    mView.getPicDetail();
                }
            } else if (requestCode == IMAGE_PICK) {
                if (data != null) {
                    mImagePaths = data.getStringArrayListExtra("selectItems");
                    mView.addBeans(mImagePaths);
                    mImagePaths = null;
                }
            }
        } else if (mView != null && resultCode == Activity.RESULT_CANCELED && requestCode == EDIT) {
            //预览取消时重新获取图片列表
            mView.getPicDetail();
        }
    }
}
