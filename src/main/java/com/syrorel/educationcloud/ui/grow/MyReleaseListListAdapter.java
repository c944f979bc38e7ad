/*
 * Binds each MyClassSpaceBean to one list row: avatar, name, tag, text, creation time, visibility
 * label, praise state, a three-column image grid, a stack of praiser avatars and a comment list.
 * Each user action in a row goes to the one onClickCallBack set through setonClickCallBack, and
 * the adapter itself changes no data. The isShow flag, fixed at construction, decides whether the
 * date, visibility label and delete button appear on every row.
 */
package com.syrorel.educationcloud.ui.grow;

import android.graphics.Color;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.views.CircleImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.CommentsBean;
import com.syrorel.educationcloud.bean.MyClassSpaceBean;
import com.syrorel.educationcloud.bean.PendPicBean;
import com.syrorel.educationcloud.view.PileLayout;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseListListAdapter extends BaseQuickAdapter<MyClassSpaceBean, BaseViewHolder> {

    /**
     * Receiver for all row clicks. It is read only inside click listeners, so it must be set
     * before the user can tap a row.
     */
    private onClickCallBack callBack;
    /**
     * Passed to setGone for the date, visibility and delete views: true shows them and false makes
     * them GONE.
     */
    private boolean isShow;


    public MyReleaseListListAdapter(@Nullable List<MyClassSpaceBean> data, boolean isShow) {
        super(R.layout.item_my_release_list, data);
        this.isShow = isShow;
    }

    /**
     * Runs on every bind, including when a recycled row is reused. Every listener and nested
     * adapter is therefore rebuilt here, and each captures the current item.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyClassSpaceBean item) {

        CircleImageView civ_avatar = helper.getView(R.id.civ_avatar);
        civ_avatar.setBorderWidth(4);//边框宽度
        civ_avatar.setBorderColor(Color.parseColor("#f8f8f8"));
        // With no avatar URL, the default drawable is set directly so a recycled row does not keep
        // an earlier author's picture.
        if (item.getChildHeadPic() != null) {
            RequestOptions options = GlideImageLoader.defaultRequestOptions();
            options.placeholder(R.drawable.ic_avatar_default_min);
            CircleListener circleListener = new CircleListener(civ_avatar, item.getChildHeadPic());
            GlideImageLoader.load(mContext, item.getChildHeadPic(), civ_avatar, circleListener, options);
        } else {
            helper.setImageResource(R.id.civ_avatar, R.drawable.ic_avatar_default_min);
        }
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_tag, item.getTagName());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setGone(R.id.tv_date,isShow);
        helper.setGone(R.id.tv_visibletype,isShow);
        helper.setGone(R.id.tv_delete,isShow);
        // Reformats the first 10 characters from yyyy-MM-dd into a year/month/day form, then
        // appends characters 10 to 15 unchanged. In a "yyyy-MM-dd HH:mm..." string those are the
        // space and the hour:minute.
        String Data = DateUtil.handlerTimeToTime(item.getCreateDate().substring(0,10), "yyyy-MM-dd", "yyyy年MM月dd日") + item.getCreateDate().substring(10, 16);
        helper.setText(R.id.tv_date, Data);
        // Only types 1, 2 and 3 set a label. Any other value leaves the text a recycled view
        // already had.
        if (item.getVisibleType() == 1) {
            helper.setText(R.id.tv_visibletype, "学校可见");
        } else if (item.getVisibleType() == 2) {
            helper.setText(R.id.tv_visibletype, "班级可见");
        }else if(item.getVisibleType()==3){
            helper.setText(R.id.tv_visibletype,"仅自己可见");
        }
        // An isPraise of 1 shows the selected praise icon. Every other value shows the plain one.
        if ((item.getIsPraise()==1)) {
            helper.setBackgroundRes(R.id.iv_praise, R.drawable.ic_grow_praise_select);
        } else {
            helper.setBackgroundRes(R.id.iv_praise, R.drawable.ic_grow_praise);
        }
        // The divider between the praise row and the comments is hidden only when both lists are
        // empty. For example, 0 comments and 2 praises still shows it.
        if (item.getComments().size() == 0 && item.getPraises().size() == 0) {//评论和赞数量都为0
            helper.setGone(R.id.v_center_line, false);//赞栏与评论栏中间横线
        }else{
            helper.setGone(R.id.v_center_line, true);//赞栏与评论栏中间横线
        }

        RecyclerView pic = (RecyclerView) helper.getView(R.id.rcv_pic);
        pic.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new image adapter is built on each bind. A tap hands the tapped index and this item's
        // whole file list to the callback, so the receiver can page through all images.
        PendPicListAdapter picAdapter = new PendPicListAdapter(item.getFiles());
        picAdapter.setMyListener(new PendPicListAdapter.MyListener() {
            @Override
            public void onClick(View view, int position) {
                callBack.onPicClick(position, item.getFiles());
            }
        });
        pic.setAdapter(picAdapter);
        PileLayout piv_favorite = (PileLayout) helper.getView(R.id.ll_praises);
        piv_favorite.setRightToLeft(true);
        piv_favorite.setSpWidth(-10);
        // One URL is collected per praise, in list order, including null avatars, and PileLayout
        // draws them.
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < item.getPraises().size(); i++) {
            urls.add(item.getPraises().get(i).getChildHeadPic());
        }
        piv_favorite.setUrls(urls);
        RecyclerView rcv_Comment = (RecyclerView) helper.getView(R.id.rcv_comment);
        rcv_Comment.setLayoutManager(new LinearLayoutManager(mContext));
        // Taps on a comment report the comment's index plus this item's comment list, not the row
        // position.
        CommentListAdapter commentAdapter = new CommentListAdapter(item.getComments());
        commentAdapter.setMyListener(new CommentListAdapter.MyListener() {
            @Override
            public void onClick(View view, int position) {
                callBack.onNameClick(position, item.getComments());
            }
        });
        rcv_Comment.setAdapter(commentAdapter);

        /**
         * 删除班级空间
         */

        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is keyed by the post id rather than position, and the view later
                // removes the row by that id.
                callBack.onDelete(item.getId());
            }
        });

        //评论
        helper.getView(R.id.iv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it reflects the row's current place in
                // the adapter rather than its place when bound.
                callBack.onCommentClick(view, helper.getAdapterPosition());
            }
        });
        //点赞
        helper.getView(R.id.iv_praise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onPraiseClick(view, helper.getAdapterPosition());
            }
        });
    }

    /**
     * Implemented by the hosting screen. Comment and praise report the row position, image and
     * name taps report an index within the nested list, and delete reports the post id.
     */
    public interface onClickCallBack {
        void onCommentClick(View view, int position);
        void onPraiseClick(View view, int position);
        void onPicClick(int position, ArrayList<PendPicBean> files);
        void onNameClick(int position, ArrayList<CommentsBean> comments);
        void onDelete(String id);
    }

    public void setonClickCallBack(onClickCallBack callBack) {
        this.callBack = callBack;
    }

}
