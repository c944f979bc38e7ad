/*
 * Renders each class-space post as one row in a RecyclerView, showing avatar, name, tag, text,
 * homework link, date, visibility label, praise state, a picture grid, stacked praiser avatars and
 * a comment list. convert runs every time a row is bound, so each bind builds new nested adapters
 * and new click listeners for the current item. User actions in a row are forwarded to the single
 * onClickCallBack. That callback must be set through setonClickCallBack before any click, or the
 * click throws NullPointerException. Most handlers first call
 * ArrearsHelper.toastWithSimStatus(true) and forward the action only when it returns false.
 */
package com.syrorel.educationcloud.ui.grow;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.syrorel.educationcloud.bean.PraisesBean;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.view.PileLayout;

import java.util.ArrayList;
import java.util.List;

public class MyClassSpaceListAdapter extends BaseQuickAdapter<MyClassSpaceBean, BaseViewHolder> {
    /**
     * Receives every action from every row. It stays null until setonClickCallBack is called.
     */
    private onClickCallBack callBack;

    public MyClassSpaceListAdapter(@Nullable List<MyClassSpaceBean> data) {
        super(R.layout.item_my_classspace_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyClassSpaceBean item) {
        CircleImageView civAvatar = helper.getView(R.id.civ_avatar);
        //设置边框颜色
        civAvatar.setBorderWidth(4);
        civAvatar.setBorderColor(Color.parseColor("#f8f8f8"));
        // A non-empty head-picture URL is loaded with Glide, using the default avatar for the user
        // type as placeholder. Otherwise the default avatar is set directly, so a recycled row
        // never keeps the previous poster's image.
        if (CheckUtil.isNotEmpty(item.getPersonHeadPic())) {
            RequestOptions options = GlideImageLoader.defaultRequestOptions();
            options.placeholder(getDefaultHeadPic(item.getUserType()));
            CircleListener listener = new CircleListener(civAvatar, item.getPersonHeadPic());
            GlideImageLoader.load(mContext, item.getPersonHeadPic(), civAvatar, listener, options);
        } else {
            helper.setImageResource(R.id.civ_avatar, getDefaultHeadPic(item.getUserType()));
        }
        helper.setText(R.id.tv_name, item.getName());

        // In this view holder, setGone takes true to show a view and false to hide it. The same
        // convention applies throughout convert.
        if ((CheckUtil.isNotEmpty(item.getTagName()))) {
            helper.setGone(R.id.ll_tag, true);
            helper.setText(R.id.tv_tag, item.getTagName());
        } else {
            helper.setGone(R.id.ll_tag, false);
        }

        // A null or empty content string hides the text view entirely rather than leaving an empty
        // line.
        if (item.getContent() != null && !("").equals(item.getContent())) {
            helper.setGone(R.id.tv_content, true);
            helper.setText(R.id.tv_content, item.getContent());
        } else {
            helper.setGone(R.id.tv_content, false);
        }
        //优秀作业
        if (item.getSpaceType() == 2) {
            helper.setGone(R.id.rl_teacher_center, true);
            helper.setText(R.id.tv_excellent_homework, CheckUtil.isEmpty(item.getHomeworkContent()) ? "优秀作业" : "优秀作业:" + item.getHomeworkContent());
        } else {
            helper.setGone(R.id.rl_teacher_center, false);
        }
        //删除
        if (item.getUserCode().equals(AccountHelper.getInstance().getUserData().getParentCode()) && item.getChildCode().equals(AccountHelper.getInstance().getStudentData().getStudentCode())) {
            helper.setGone(R.id.tv_visibletype, true);
            helper.setGone(R.id.tv_delete, true);
        } else {
            helper.setGone(R.id.tv_visibletype, false);
            helper.setGone(R.id.tv_delete, false);
        }
        // The first 10 characters of createDate are reformatted from the yyyy-MM-dd pattern, and
        // characters 10 to 15 are appended unchanged. createDate therefore needs at least 16
        // characters, or substring throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_date, DateUtil.handlerTimeToTime(item.getCreateDate().substring(0, 10), "yyyy-MM-dd", "yyyy年MM月dd日") + item.getCreateDate().substring(10, 16));

        // visibleType values 3 and 4 show the same label. A value outside 1 to 5 leaves the text
        // view as it is.
        if (item.getVisibleType() == 1) {
            helper.setText(R.id.tv_visibletype, "学校可见");
        } else if (item.getVisibleType() == 2) {
            helper.setText(R.id.tv_visibletype, "班级可见");
        } else if (item.getVisibleType() == 3) {
            helper.setText(R.id.tv_visibletype, "家庭可见");
        } else if (item.getVisibleType() == 4) {
            helper.setText(R.id.tv_visibletype, "家庭可见");
        } else if (item.getVisibleType() == 5) {
            helper.setText(R.id.tv_visibletype, "好友可见");
        }

        // isPraise equal to 1 marks the current user's praise with the selected icon. Any other
        // value shows the plain icon.
        if (item.getIsPraise() == 1) {
            helper.setBackgroundRes(R.id.iv_praise, R.drawable.ic_grow_praise_select);
        } else {
            helper.setBackgroundRes(R.id.iv_praise, R.drawable.ic_grow_praise);
        }
        // The divider is shown when either comments or praises has entries. Both lists must be
        // non-null, because size() is called on each.
        if (item.getComments().size() == 0 && item.getPraises().size() == 0) {
            helper.setGone(R.id.v_center_line, false);
        } else {
            helper.setGone(R.id.v_center_line, true);
        }

        // Pictures are laid out in a 3-column grid. A picture click forwards its index and the
        // whole file list without the ArrearsHelper check.
        RecyclerView pendRv = helper.getView(R.id.rcv_pic);
        pendRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        PendPicListAdapter commentAdapter = new PendPicListAdapter(item.getFiles());
        commentAdapter.setMyListener(new PendPicListAdapter.MyListener() {

            @Override
            public void onClick(View view, int position) {
                callBack.onPicClick(position, item.getFiles());
            }
        });
        pendRv.setAdapter(commentAdapter);

        PileLayout pilePraises = helper.getView(R.id.ll_praises);
        pilePraises.setRightToLeft(false);
        // The negative spacing makes neighbouring praiser avatars overlap.
        pilePraises.setSpWidth(-10);//头像重叠的宽度
        pilePraises.setDrawableId(R.drawable.ic_avatar_parent_default);
        ArrayList<PraisesBean> praises = item.getPraises();
        if (CheckUtil.isNotEmpty(praises)) {
            pilePraises.setVisibility(View.VISIBLE);
            List<String> urls = new ArrayList<>();
            // The URLs keep the order of the praise list, so the index passed to toOtherClassSpace
            // points back into item.getPraises().
            for (int i = 0; i < praises.size(); i++) {
                urls.add(item.getPraises().get(i).getPersonHeadPic());
            }
            pilePraises.setUrls(urls);
            pilePraises.setOnHeadClick(new PileLayout.OnHeadClickListener() {

                @Override
                public void toOtherClassSpace(int index) {
                    // A praiser with userType 3 does nothing on click. Other user types open that
                    // person's space through onNameClick.
                    if (item.getPraises().get(index).getUserType() != 3)
                        callBack.onNameClick(item.getPraises().get(index).getUserCode(), item.getPraises().get(index).getUserName(), item.getPraises().get(index).getChildCode(), item.getPraises().get(index).getUserType());
                }
            });
        } else {
            pilePraises.setVisibility(View.GONE);
        }

        // An empty comment list only hides the view. A new adapter is still attached, so the
        // RecyclerView never keeps a previous row's comments.
        RecyclerView commentRv = helper.getView(R.id.rcv_comment);
        ArrayList<CommentsBean> comments = item.getComments();
        if (CheckUtil.isNotEmpty(comments)) {
            commentRv.setVisibility(View.VISIBLE);
        } else {
            commentRv.setVisibility(View.GONE);
        }
        commentRv.setLayoutManager(new LinearLayoutManager(mContext));
        CommentListAdapter commentListAdapter = new CommentListAdapter(comments);
        commentListAdapter.setMyListener(new CommentListAdapter.MyListener() {
            @Override
            public void onSendNameClick(View view, int position, String name, String id, String childCode, int userType) {
                if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                    callBack.onNameClick(id, name, childCode, userType);
                }
            }

            @Override
            public void onRevNameClick(View view, int position, String name, String id, String childCode, int userType) {
                if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                    callBack.onNameClick(id, name, childCode, userType);
                }
            }

            @Override
            public void onContentClick(View view, int commentPosition) {
                if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                    // getAdapterPosition is read at click time, not at bind time, so it reflects
                    // inserts or removals made after binding. For a row already removed it returns
                    // RecyclerView.NO_POSITION (-1).
                    callBack.onContentClick(helper.getAdapterPosition(), item.getComments(), commentPosition);
                }
            }

            @Override
            public void onLongContentClick(int commentPosition) {
                if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                    callBack.onLongContentClick(helper.getAdapterPosition(), item.getComments(), commentPosition);
                }
            }
        });
        commentRv.setAdapter(commentListAdapter);

        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                    // Only the post id is passed. Removing the row is left to the callback.
                    callBack.onDelete(item.getId());
                }
            }
        });
        helper.getView(R.id.iv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                    // The post's visibleType goes with the click so the comment can be created
                    // with the same visibility.
                    callBack.onCommentClick(v, helper.getAdapterPosition(), item.getVisibleType());
                }
            }
        });
        helper.getView(R.id.iv_praise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                    callBack.onPraiseClick(v, helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.rl_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                    // Tapping the row header opens the poster's own space, using the poster's
                    // codes and user type.
                    callBack.onTopClick(item.getUserCode(), item.getName(), item.getChildCode(), item.getUserType());
                }
            }
        });
        //Teacher
        helper.getView(R.id.rl_teacher_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                    // The homework id and type of the post, together with the poster's child code,
                    // identify which homework to open.
                    callBack.onHomeWorkClick(item.getHomeworkId(), item.getHomeworkType(), item.getChildCode());
                }
            }
        });
    }


    /**
     * 外部回调
     *
     * @param callBack
     */
    public void setonClickCallBack(onClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Here, position and adapterPosition are the adapter positions of the post row.
     * commentPosition is an index into that post's comments list.
     */
    public interface onClickCallBack {
        void onDelete(String id);

        void onCommentClick(View view, int adapterPosition, int visibleType);

        void onPraiseClick(View view, int adapterPosition);

        void onContentClick(int position, ArrayList<CommentsBean> comments, int commentPosition);

        void onLongContentClick(int position, ArrayList<CommentsBean> comments, int commentPosition);

        void onNameClick(String id, String name, String childCode, int userType);

        void onPicClick(int position, ArrayList<PendPicBean> files);

        void onTopClick(String id, String name, String childCode, int userType);

        void onHomeWorkClick(String homeworkId, String homeworkType, String childCode);
    }

    /**
     * userType 1 gets the parent avatar and 2 gets the teacher avatar. Every other type falls back
     * to the generic small avatar.
     */
    private int getDefaultHeadPic(int userType) {
        int picId;
        switch (userType) {
            case 1:
                picId = R.drawable.ic_avatar_parent_default;
                break;
            case 2:
                picId = R.drawable.ic_avatar_teacher_default;
                break;
            default:
                picId = R.drawable.ic_avatar_default_min;
                break;
        }
        return picId;
    }
}
