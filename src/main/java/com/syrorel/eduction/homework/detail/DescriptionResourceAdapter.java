/*
 * Binds annex items as preview thumbnails, treating format codes "1" and "2" differently. Remote
 * previews are loaded through GlideImageLoader with the stored token appended. A format-"2" item
 * with a local path has a frame read from the file instead. The delete control is hidden for every
 * row.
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
import com.syrorel.eduction.homework.bean.JobAnnexVOS;
import com.syrorel.eduction.homework.uitls.FileTypeUtils;

import java.util.List;

public class DescriptionResourceAdapter extends BaseQuickAdapter<JobAnnexVOS, BaseViewHolder> {

    /**
     * Appended to remote preview URLs as a token query parameter.
     */
    private String token;

    public DescriptionResourceAdapter(@Nullable List<JobAnnexVOS> data, String token) {
        super(R.layout.item_homework_resource, data);
        this.token = token;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobAnnexVOS item) {
        String format = FileTypeUtils.formatToType(item.getResourceFormat());
        if ("1".equals(format)) {
            // In this adapter, setGone with false hides the view, so format-"1" rows have no video
            // mask.
            helper.setGone(R.id.ll_video_mask, false);
            String avatar = item.getPreviewPath();
            if (avatar.startsWith("http")) {
                // The token is joined with "&", so the preview URL is expected to already carry a
                // query string.
                avatar = avatar + "&token=" + token;
            }
            GlideImageLoader.load(mContext, avatar, (ImageView) helper.getView(R.id.iv_resource_image), R.drawable.bg_video_default);
        } else if ("2".equals(format)) {
            if (item.getPreviewPath().startsWith("http")) {
                String avatar = item.getPreviewPath();
                if (avatar.startsWith("http")) {
                    avatar = avatar + "&token=" + token;
                }
                GlideImageLoader.load(mContext, avatar, (ImageView) helper.getView(R.id.iv_resource_image), R.drawable.bg_video_default);
            } else {
                // For a local file, getFrameAtTime with no argument returns a representative
                // frame, which is shown directly as the thumbnail.
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    media.setDataSource(item.getPreviewPath());
                    Bitmap bitmap = media.getFrameAtTime();
                    helper.setImageBitmap(R.id.iv_resource_image, bitmap);
                } finally {
                    try {
                        media.release();
                    } catch (Exception ignored) {
                    }
                }
            }
            // Format-"2" rows show the mask over the thumbnail, whether the preview came from a
            // URL or a local frame.
            helper.setGone(R.id.ll_video_mask, true);
        }
        helper.setGone(R.id.ll_resource_delete, false);
    }
}
