/*
 * Drives the complaint detail screen: it opens an image picker for attachments, routes picker and
 * edit-screen results back into the view, uploads the chosen pictures and submits the complaint.
 * toAlbum starts the picker under IMAGE_PICK, and onActivityResult hands the selected paths to the
 * view. complaint uploads the pictures through OssHelper, joins the returned strings with commas
 * and passes them, with the text, to complaintAdd, which reports the server outcome to the view.
 * initOss initialises the same OssHelper singleton that uploadFile uses.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.lcw.library.imagepicker.ImagePicker;
import com.syrorel.educationcloud.bean.PendPicBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.ui.grow.helper.GlideLoader;
import com.syrorel.educationcloud.ui.grow.helper.OssHelper;
import com.syrorel.educationcloud.util.CheckUtil;

import java.util.ArrayList;

/**
 * @Description: 投诉
 */
public class ChatComplaintDetailPresenter extends BasePresenter<ChatComplaintDetailModel, ChatComplaintDetailView> {

    /**
     * Paths handed to the picker as its preselection; filled from a pick result and reset to null
     * right after the view takes them, so every toAlbum call passes null.
     */
    private ArrayList<String> mImagePaths;

    /**
     * Request codes compared in onActivityResult; IMAGE_PICK is also the code toAlbum starts the
     * picker with.
     */
    public static final int EDIT = 1;
    public static final int ADD = 2;
    public static final int IMAGE_PICK = 3;

    ChatComplaintDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public ChatComplaintDetailModel bindModel() {
        return new ChatComplaintDetailModel();
    }

    public void initOss(){
        OssHelper.getInstance().init();
    }

    // 跳转到相册
    public void toAlbum(int allCount) {
        // mContext is cast to Activity, so this presenter must be created with an Activity
        // context; allCount caps how many images may be chosen, and the selection comes back
        // through onActivityResult under IMAGE_PICK.
        ImagePicker.getInstance()
                .setTitle("")                     //设置标题
                .showCamera(false)                    //设置是否显示拍照按钮
                .showImage(true)                      //设置是否展示图片
                .showVideo(false)                     //设置是否展示视频
                .filterGif(true)                      //设置是否过滤gif图片
                .setMaxCount(allCount)                     //设置最大选择图片数目
                .setSingleType(true)                   //设置图片视频不能同时选择
                .setImagePaths(mImagePaths)           //保存上一次选择图片的状态
                .setImageLoader(new GlideLoader())    //设置自定义图片加载器
                .start((Activity) mContext, IMAGE_PICK);       //启动图片选择器
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored once the view is detached. On RESULT_OK from EDIT, an item_position
        // extra makes the view remove that entry; a result without extras, or a cancelled EDIT,
        // makes the view reload its picture details instead.
        if(mView != null){
            if(resultCode == Activity.RESULT_OK){
                if(requestCode == EDIT){
                    Bundle bundle = data.getExtras();
                    if(bundle != null){
                        int index = bundle.getInt("item_position");
                        mView.removeBean(index);
                    } else {
                        mView.getPicDetail();
                    }
                } else if(requestCode == IMAGE_PICK){
                    if(data != null) {
                        // The picker returns its chosen paths under selectItems; they go to the
                        // view and the field is then cleared so the next picker starts with no
                        // previous selection.
                        mImagePaths = data.getStringArrayListExtra("selectItems");
                        mView.addBeans(mImagePaths);

                        mImagePaths = null;
                    }
                }
            } else if(resultCode == Activity.RESULT_CANCELED){
                if(requestCode == EDIT){
                    mView.getPicDetail();
                }
            }
        }
    }

    /**
     * Uploads are called in sequence before the request is sent, and entries whose id is "-1" are
     * skipped. Each returned string is followed by a comma; for example two uploads returning a
     * and b give "a,b,", which is trimmed to "a,b".
     */
    public void complaint(String typeId, String typeStr, String subTypeId, String content, ArrayList<PendPicBean> pictures){
        // 上传图片
        String images = "";
        for(int i=0; i<pictures.size(); i++){
            if(!"-1".equals(pictures.get(i).getId())){
                images = images + uploadFile(pictures.get(i)) + ",";
            }
        }
        if(CheckUtil.isNotEmpty(images)){
            images = images.substring(0, images.length()-1);
        } else {
            // With no picture attached the text becomes required, so the view gets a failure
            // message and nothing is submitted; with at least one picture an empty text is still
            // sent.
            if(CheckUtil.isEmpty(content)){
                if(mView != null){
                    mView.complaintAddFail("请输入投诉内容");
                }
                return;
            }
        }

        complaintAdd(typeId, typeStr, subTypeId, content, images);
    }

    /**
     * Uploads the bean's preview path and returns whatever string OssHelper gives back; that value
     * goes straight into the comma-joined image list.
     */
    private String uploadFile(PendPicBean bean){
        return OssHelper.getInstance().uploadFile(bean.getPreviewPath());
    }

    public void complaintAdd(String typeId, String typeStr, String subTypeId, String content, String image){
        // Success reaches the view only when the response carries non-null data; a null payload
        // produces no view callback. Any error reports a generic submission failure message.
        mModel.complaintAdd(typeId, typeStr, subTypeId, content, image, new BaseObserver<UnionAppResponse<String>>(mContext, false) {

            @Override
            public void onSuccess(UnionAppResponse<String> unionAppResponse) {
                if(mView != null){
                    if(unionAppResponse.getData() != null){
                        mView.complaintAddSuccess();
                    }
                }
            }

            @Override
            protected void onError(int code, String msg) {
                if(mView != null){
                    mView.complaintAddFail("提交失败");
                }
            }
        });
    }
}
