/*
 * Shows thumbnails of submitted answers: type "2" entries get a video frame plus a play mask, and
 * type "1" entries get an image. Remote URLs load through Glide with the token added, while local
 * video paths get a frame from MediaMetadataRetriever. Every row has a delete area that is shown
 * while the homework is not done.
 */
package com.syrorel.eduction.homework.detail;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.FinishVOS;

import java.util.List;

public class HomeworkResourceAdapter extends BaseQuickAdapter<FinishVOS, BaseViewHolder> {
    private boolean isDone;
    private String token;

    public HomeworkResourceAdapter(@Nullable List<FinishVOS> data, boolean isDone, String token) {
        super(R.layout.item_homework_resource, data);
        this.isDone = isDone;
        this.token = token;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinishVOS item) {
        if ("2".equals(item.getAnswerType())) {
            // Paths starting with "http" are remote and are loaded by Glide; anything else is
            // treated as a local file path.
            if(item.getPreviewUrl().startsWith("http")){
                String url=item.getPreviewUrl();
                if (url.startsWith("http")) {
                    // The token is appended with "&", so the preview URL is expected to carry a
                    // query string already.
                    url = url + "&token=" + token;
                }
                GlideImageLoader.load(mContext, url, (ImageView) helper.getView(R.id.iv_resource_image),
                        R.drawable.bg_video_default);
            }else {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    media.setDataSource(item.getPreviewUrl());//本地视频路径
                    // getFrameAtTime with no arguments returns a representative frame of the
                    // video, used as the thumbnail.
                    Bitmap bitmap = media.getFrameAtTime();
                    helper.setImageBitmap(R.id.iv_resource_image,bitmap);
                } finally {
                    // Releasing in finally frees the retriever even when setDataSource throws, and
                    // any failure during release is ignored.
                    try {
                        media.release();
                    } catch (Exception ignored) {
                    }
                }
            }
            helper.setGone(R.id.ll_video_mask, true);
        } else if ("1".equals(item.getAnswerType())) {
            helper.setGone(R.id.ll_video_mask, false);
           String url=item.getPreviewUrl();
            if (url.startsWith("http")) {
                url = url + "&token=" + token;
            }
            GlideImageLoader.load(mContext, url, (ImageView) helper.getView(R.id.iv_resource_image),
                    R.drawable.bg_video_default);
        }
        // 待完成状态下显示删除按钮;
        helper.setGone(R.id.ll_resource_delete, !isDone);
        helper.addOnClickListener(R.id.ll_resource_delete);
    }
}
