/*
 * Binds class-circle posts to rows showing the teacher's avatar, name, text, like and comment
 * counts, a publication time and a horizontal strip of up to three images. Each row's strip is a
 * nested RecyclerView. Its ClassCircleFileAdapter is created the first time the row is bound, and
 * later binds of that reused row only hand it a new path list.
 */
package com.syrorel.educationcloud.ui.classcircle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.views.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ClassCircleBean;
import com.syrorel.educationcloud.bean.ClassCircleFileBean;

import java.util.ArrayList;
import java.util.List;

public class ClassCircleAdapter extends BaseQuickAdapter<ClassCircleBean, BaseViewHolder> {

    public ClassCircleAdapter(@Nullable List<ClassCircleBean> data) {
        super(R.layout.item_class_circle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassCircleBean item) {
        CircleImageView imageView = helper.getView(R.id.civ_avatar);
        GlideImageLoader.load(mContext, item.getProfilePhoto(), imageView,
                new CircleListener(imageView, item.getProfilePhoto()));

        helper.setText(R.id.tv_name, item.getTeacherName());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_praise, String.valueOf(item.getLikeCount()));
        helper.setText(R.id.tv_comment, String.valueOf(item.getCommentCount()));

        String pubDate;
        // The date part of pubDate is compared with DateUtil.getCurrDay(). A post from today shows
        // only HH:mm, such as 09:05. A post from another day shows MM-dd HH:mm.
        if (DateUtil.getCurrDay().equals(DateUtil.handlerTimeToTime(item.getPubDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"))) {
            pubDate = DateUtil.handlerTimeToTime(item.getPubDate(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
        } else {
            pubDate = DateUtil.handlerTimeToTime(item.getPubDate(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
        }
        helper.setText(R.id.tv_date, pubDate);

        // When the post has no file list, the image strip is emptied.
        if (item.getFilePathList() != null) {
            List<String> postFileList = new ArrayList<>();
            for (ClassCircleFileBean postFileBean : item.getFilePathList()) {
                postFileList.add(postFileBean.getFilePath());
                // Stops after the third path, so a post with five files shows its first three,
                // while a post with one or two shows all of them.
                if (postFileList.size() >= 3) {
                    break;
                }
            }

            RecyclerView rcv = helper.getView(R.id.rcv_content);
            RecyclerView.Adapter rcvAdapter = rcv.getAdapter();
            // Only a strip without an adapter gets a new adapter and horizontal layout manager. A
            // recycled row already has both and only receives the new list.
            if (rcvAdapter == null) {
                rcvAdapter = new ClassCircleFileAdapter(postFileList);
                rcv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            } else {
                ((ClassCircleFileAdapter) rcvAdapter).setNewData(postFileList);
            }
            rcv.setAdapter(rcvAdapter);
        } else {
            RecyclerView rcv = helper.getView(R.id.rcv_content);
            // A strip that never had an adapter has no images to clear, so none is created here.
            if (rcv.getAdapter() != null) {
                ((ClassCircleFileAdapter) rcv.getAdapter()).setNewData(new ArrayList<String>());
            }
        }
    }
}
