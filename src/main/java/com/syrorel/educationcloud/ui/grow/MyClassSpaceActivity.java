/*
 * Shows a list of class-space posts in one of three modes chosen by `from`: 0 for the account's
 * own posts, 1 for another user's posts, and 2 for a single post loaded by id. The presenter loads
 * the data and calls back into the view methods. Those methods change the adapter's list in place
 * and refresh only the affected row, or the whole list after a removal. Row callbacks from the
 * adapter lead to presenter requests, confirm dialogs, the comment input view, or a new instance
 * of this screen. A homework click stores a detail bean and a child code in fields before the
 * storage-permission check, because the detail screen is opened later from a permission callback.
 */
package com.syrorel.educationcloud.ui.grow;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.CommentsBean;
import com.syrorel.educationcloud.bean.MyClassSpaceBean;
import com.syrorel.educationcloud.bean.PendPicBean;
import com.syrorel.educationcloud.bean.PraisesBean;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.educationcloud.view.GrowInputView;
import com.syrorel.eduction.homework.bean.JobListDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path constant is also used by onTopClick to reopen this screen in own-posts mode.
 */
@Route(path = MyClassSpaceActivity.path)
public class MyClassSpaceActivity extends BaseMvpActivity<MyClassSpacePresenter> implements MyClassSpaceView, SwipeRefreshLayout.OnRefreshListener {

    public static final String path = "/MyClassSpace/MyClassSpaceActivity";

    @BindView(R.id.rcv_my)
    RecyclerView mRcyMy;
    @BindView(R.id.srl_myclassspace)
    SwipeRefreshLayout mSrlMyClassSpace;
    @BindView(R.id.civ_grow)
    GrowInputView mRcyInputView;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_delview)
    TextView mDelView;

    /**
     * The autowired fields are filled from the intent extras by the generated injector before the
     * onBindView and lazyLoad branches read them.
     */
    @Autowired(name = "item_code")
    public String sendUserCode;
    @Autowired(name = "item_data")
    public String sendUserName;
    @Autowired(name = "item_list")
    public String otherUserChildCode;
    @Autowired(name = "item_type")
    public int userType;
    //来自哪里
    @Autowired(name = "item_from")
    public int from;
    @Autowired(name = "item_position")
    public String classSpaceId;

    /**
     * The adapter is built on the first showMyClassSpaceList call. Until then, the append,
     * load-more, delete and praise callbacks do nothing.
     */
    private MyClassSpaceListAdapter mAdapter;
    private TitleLayout titleLayout;
    /**
     * Set once the export action has been added, so later list deliveries do not add a second
     * title button.
     */
    private boolean isAdd;
    private String title;
    /**
     * The action id passed to addRightText and matched again in the title action listener.
     */
    private static final int ACTION_EXPORT = 1;

    @Override
    protected MyClassSpacePresenter createPresenter() {
        return new MyClassSpacePresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_classspace;
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        // Hands the restored saved state to the permissions helper.
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindView() {
        //禁止自动弹出键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (from == 0) {//来自我的校友圈
            title = getString(R.string.txt_grow_myrelease);
        } else if (from == 1) {//来自在他人的校友圈，点击用户名
            // Long names are cut to 18 characters plus "...". For example, a 25-character name
            // becomes 21 characters. A name of exactly 20 characters is kept as it is.
            if (CheckUtil.isNotEmpty(sendUserName) && sendUserName.length() > 20) {
                title = sendUserName.substring(0, 18) + "...";
            } else {
                title = sendUserName;
            }
        } else if (from == 2) {//来自点赞评论的跳转
            title = getString(R.string.txt_sweepcode_detail);
        }
        // The title is null when `from` is not 0, 1 or 2, or when the name extra was missing in
        // mode 1.
        titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, title);
        mSrlMyClassSpace.setOnRefreshListener(this);
        // Position indexes the adapter's current list, so it must still point at the same post
        // when the text is submitted. The post id plus the reply target fields are sent to the
        // presenter.
        mRcyInputView.setOnSubmitClick(new GrowInputView.OnSubmitClickListener() {
            @Override
            public void sendTextMessage(String content, int visibleType, int position, String sendUserCode, String childCode, int commentType, String commentId) {
                hideInputView();
                MyClassSpaceBean myClassSpaceBean = mAdapter.getData().get(position);
                mPresenter.addComment(position, myClassSpaceBean.getId(), content, visibleType, sendUserCode, childCode, commentType, commentId);
            }
        });
        //recyclerview触摸监听，隐藏虚拟键盘
        mRcyMy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Consuming the touch while the input is open means the first tap only closes it.
                // Otherwise the event passes on so the list can scroll.
                if (mRcyInputView.getVisibility() == View.VISIBLE) {
                    hideInputView();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void lazyLoad() {
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        // Uses the same mode branches as onRefresh.
        if (from == 0) {//来自我的校友圈
            mPresenter.loadMyClassSpaceList();
        } else if (from == 1) {//来自在他人的校友圈，点击用户名
            mPresenter.loadOtherClassSpaceList(sendUserCode, otherUserChildCode, userType);
        } else if (from == 2) {//来自点赞评论的跳转
            mPresenter.getClassSpaceById(classSpaceId);
        }
    }

    @Override
    public void showMyClassSpaceList(List<MyClassSpaceBean> data) {
        // The export action appears only for the account's own non-empty list, and only once.
        if (from == 0 && data != null && data.size() > 0 && !isAdd) {
            titleLayout.addRightText(getString(R.string.txt_grow_export), ACTION_EXPORT).setActionListener(new TitleLayout.onActionListener() {
                @Override
                public void action(int action) {
                    if (action == ACTION_EXPORT) {
                        toActivity("/Export/ExportActivity");
                    } else {
                        // Any action id other than export closes the screen.
                        finish();
                    }
                }
            });
            isAdd = true;
        }
        // The first delivery builds the adapter and all its listeners. Later deliveries, such as a
        // pull-to-refresh, only swap the data with setNewData.
        if (mAdapter == null) {
            mAdapter = new MyClassSpaceListAdapter(data);
            mRcyMy.setLayoutManager(new LinearLayoutManager(this));
            mAdapter.setonClickCallBack(new MyClassSpaceListAdapter.onClickCallBack() {

                @Override
                public void onDelete(String classSpaceId) {
                    // The fast-double-click guard drops repeated taps so that two delete dialogs
                    // cannot open.
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        hideInputView();
                        showDeleteDialog(classSpaceId);
                    }
                }

                @Override
                public void onPicClick(int position,ArrayList<PendPicBean> list) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        hideInputView();
                        // Opens the picture viewer with the tapped index and the post's picture
                        // list.
                        Intent intent = new Intent(MyClassSpaceActivity.this, GrowPicActivity.class);
                        intent.putExtra("item_position", position);
                        intent.putExtra("item_from", 2);
                        intent.putExtra("item_list",list);
                        startActivity(intent);
                    }
                }

                @Override
                public void onNameClick(String userCode, String userName, String childCode, int userType) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        hideInputView();
                        Intent intent = new Intent(MyClassSpaceActivity.this, MyClassSpaceActivity.class);
                        intent.putExtra("item_code", userCode);
                        intent.putExtra("item_data", userName);
                        intent.putExtra("item_list", childCode);
                        // Inside this callback, userType is the argument, not the field. For type
                        // 1, the current account's own name opens its own list (mode 0) unless
                        // this screen already shows it. Any other user opens mode 1 unless both
                        // the user and child codes equal this screen's.
                        if (userType == 1) {
                            if (checkCode(userCode, childCode)) {
                                if (from != 0) {
                                    intent.putExtra("item_from", 0);
                                    startActivity(intent);
                                }
                            } else {
                                // userCode and childCode must be non-null here, because equals is
                                // called on them.
                                if (!userCode.equals(sendUserCode) || !childCode.equals(otherUserChildCode)) {
                                    intent.putExtra("item_type", userType);
                                    intent.putExtra("item_from", 1);
                                    startActivity(intent);
                                }
                            }
                        } else if (userType == 2) {
                            if (userCode.equals(sendUserCode)) {
                                //点击的对象是自己
                            } else {
                                intent.putExtra("item_type", userType);
                                intent.putExtra("item_from", 1);
                                startActivity(intent);
                            }
                        }
                    }
                }

                @Override
                public void onContentClick(int position, ArrayList<CommentsBean> list, int index) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        hideInputView();
                        // A comment written by the current account offers deletion. Any other
                        // comment opens the input as a reply with commentType 2, the "回复name："
                        // prefix, and that comment's id.
                        if (checkCode(list.get(index).getSendUserCode(), list.get(index).getChildCode())) {
                            showCommentDeleteDialog(position, list.get(index).getCommentId());
                        } else {
                            mRcyInputView.setVisibility(View.VISIBLE);
                            mRcyInputView.setRbText(position, true, mAdapter.getData().get(position).getComments().get(index).getVisibleType(), list.get(index).getSendUserCode(), list.get(index).getChildCode(), "回复" + list.get(index).getSendUserName() + "：", 2, mAdapter.getData().get(position).getComments().get(index).getCommentId());
                        }
                    }
                }

                @Override
                public void onLongContentClick(int position, ArrayList<CommentsBean> list, int index) {
                    hideInputView();
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        // On a long press, the post's owner may delete any comment on it, and a
                        // comment's author may delete their own comment.
                        if (checkClassSpace(mAdapter.getData().get(position).getUserCode(), mAdapter.getData().get(position).getChildCode())) {
                            showCommentDeleteDialog(position, list.get(index).getCommentId());
                        } else if (checkCode(list.get(index).getSendUserCode(), list.get(index).getChildCode())) {
                            showCommentDeleteDialog(position, list.get(index).getCommentId());
                        }
                    }
                }

                @Override
                public void onCommentClick(View view, int position, int visibleType) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        hideInputView();
                        mRcyInputView.setVisibility(View.VISIBLE);
                        // A top-level comment targets the post's author, with commentType 1 and an
                        // empty comment id.
                        mRcyInputView.setRbText(position, false, visibleType, mAdapter.getData().get(position).getUserCode(), mAdapter.getData().get(position).getChildCode(), "评论", 1, "");
                    }
                }

                @Override
                public void onPraiseClick(View view, int position) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        hideInputView();
                        // When the post is already praised, the praise whose user code equals the
                        // account's parent code is cancelled by its praise id. If no praise
                        // matches, no request is sent.
                        if (mAdapter.getData().get(position).getIsPraise() == 1) {
                            String parentCode = AccountHelper.getInstance().getUserData().getParentCode();
                            for (int i = 0; i < mAdapter.getData().get(position).getPraises().size(); i++) {
                                if (parentCode.equals(mAdapter.getData().get(position).getPraises().get(i).getUserCode())) {
                                    mPresenter.cancelPraise(position, mAdapter.getData().get(position).getPraises().get(i).getPraiseId());
                                    break;
                                }
                            }
                        } else {
                            mPresenter.addPraise(position, mAdapter.getData().get(position).getId());
                        }
                    }
                }

                @Override
                public void onTopClick(String userCode, String userName, String childCode, int userType) {
                    hideInputView();
                    // In own-posts mode a tap on the header does nothing. Otherwise the current
                    // account goes to its own list, and any other user opens in mode 1 unless it
                    // is the user already shown.
                    if (from != 0) {
                        if (checkCode(userCode, childCode)) {
                            Postcard postcard = getPostcard(MyClassSpaceActivity.path);
                            postcard.withInt("item_from", 0);
                            toActivity(postcard, false);
                        } else {
                            if (!userCode.equals(sendUserCode)) {
                                Intent intent = new Intent(MyClassSpaceActivity.this, MyClassSpaceActivity.class);
                                intent.putExtra("item_code", userCode);
                                intent.putExtra("item_data", userName);
                                intent.putExtra("item_list", childCode);
                                intent.putExtra("item_type", userType);
                                intent.putExtra("item_from", 1);
                                startActivity(intent);
                            }
                        }
                    }
                }

                @Override
                public void onHomeWorkClick(String bussinessId, String bussinessType, String code) {
                    // The bean carries only the id and type. It and the child code are kept in
                    // fields because toHomeworkDetail may run later, from the permission result.
                    JobListDetailBean jobListDetailBean = new JobListDetailBean();
                    jobListDetailBean.setId(bussinessId);
                    jobListDetailBean.setType(bussinessType);
                    MyClassSpaceActivity.this.jobListDetailBean = jobListDetailBean;
                    myChildCode = code;
                    checkPermissions();
                }
            });
            // Load-more is wired only for modes 0 and 1, so the single-post view of mode 2 never
            // pages.
            mAdapter.setEmptyView(R.layout.layout_empty, mRcyMy);
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (from == 0) {//来自我的校友圈
                        mPresenter.loadMoreMyClassSpaceList();
                    } else if (from == 1) {//来自在他人的校友圈，点击用户名
                        mPresenter.loadMoreOtherClassSpaceList(sendUserCode, otherUserChildCode, userType);
                    }
                }
            }, mRcyMy);
            mRcyMy.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(data);
        }
    }

    private void showDeleteDialog(String id) {
        int[] listenedItems = {R.id.but_ok, R.id.but_cancel};
        // The dialog is 5/6 of the screen width by 1/4 of its height. Multiplication happens
        // first, so a 1080x2160 screen gives 900x540.
        AppDialog customDialog = new AppDialog(this, R.layout.dialog_template, listenedItems, ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 4, true);
        customDialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.but_ok:
                        // OK sends the delete request. The list is only updated later, in
                        // delClassSpaceSuccess.
                        mPresenter.delClassSpace(id);
                        break;
                    case R.id.but_cancel:
                        break;
                }
            }
        });
        customDialog.show();
        // The message text is set on the dialog's content view after show().
        TextView textView = customDialog.findViewById(R.id.tv_content);
        textView.setText("是否删除本条校友圈？");
    }

    private void showCommentDeleteDialog(int position, String commentId) {
        int[] listenedItems = {R.id.but_ok, R.id.but_cancel};
        AppDialog customDialog = new AppDialog(this, R.layout.dialog_template, listenedItems, ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 4, true);
        customDialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.but_ok:
                        // The position is passed along so that delCommentSuccess can find the post
                        // row again.
                        mPresenter.delComment(position, commentId);
                        break;
                    case R.id.but_cancel:
                        break;
                }
            }
        });
        customDialog.show();
        TextView textView = customDialog.findViewById(R.id.tv_content);
        textView.setText("是否删除本条评论？");
    }

    @Override
    public void appendMyClassSpaceList(List<MyClassSpaceBean> data) {
        if (mAdapter != null) {
            // Appends the next page and ends the load-more footer. The call is ignored if no first
            // page has built the adapter.
            mAdapter.addData(data);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setCanLoadMore(boolean isLoadMore) {
        if (mAdapter != null) {
            // Called by the presenter to turn paging on or off, for example when no further page
            // exists.
            mAdapter.setEnableLoadMore(isLoadMore);
        }
    }

    @Override
    public void delClassSpaceSuccess(String id) {
        // In single-post mode, deleting the post closes the screen. In the other modes, the first
        // post with the matching id is removed and the whole list is redrawn, since the positions
        // after it shift.
        if (from == 2) {
            showPromptMessage("删除成功");
            finish();
        } else {
            if (mAdapter != null) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (id.equals(mAdapter.getData().get(i).getId())) {
                        mAdapter.getData().remove(i);
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void addPraiseSuccess(int position, PraisesBean praisesBean) {
        if (mAdapter != null) {
            // Inserting at index size() appends the new praise at the end.
            mAdapter.getData().get(position).getPraises().add(mAdapter.getData().get(position).getPraises().size(), praisesBean);
            mAdapter.getData().get(position).setIsPraise(1);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void cancelPraiseSuccess(int position, String id) {
        if (mAdapter != null) {
            // isPraise is reset only when the praise id is found, but the row is redrawn in either
            // case.
            for (int i = 0; i < mAdapter.getData().get(position).getPraises().size(); i++) {
                if (id.equals(mAdapter.getData().get(position).getPraises().get(i).getPraiseId())) {
                    mAdapter.getData().get(position).setIsPraise(0);
                    mAdapter.getData().get(position).getPraises().remove(i);
                    break;
                }
            }
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void addCommentSuccess(int position, CommentsBean commentsBean) {
        if (mAdapter != null) {
            // The new comment is added last, then only that post's row is rebound.
            mAdapter.getData().get(position).getComments().add(commentsBean);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void delCommentSuccess(int position, String id) {
        if (mAdapter != null) {
            // Removes the first comment with the matching id. If none matches, the row is only
            // redrawn.
            for (int i = 0; i < mAdapter.getData().get(position).getComments().size(); i++) {
                if (id.equals(mAdapter.getData().get(position).getComments().get(i).getCommentId())) {
                    mAdapter.getData().get(position).getComments().remove(i);
                    break;
                }
            }
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showDelView(boolean isShow) {
        // The delete view is shown or hidden at the presenter's request.
        if (isShow) {
            mDelView.setVisibility(View.VISIBLE);
        } else {
            mDelView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {//刷新
        // The spinner is stopped at once, so the indicator does not wait for the reload to finish.
        mSrlMyClassSpace.setRefreshing(false);
        if (from == 0) {//来自我的校友圈
            mPresenter.loadMyClassSpaceList();
        } else if (from == 1) {//来自在他人的校友圈，点击用户名
            mPresenter.loadOtherClassSpaceList(sendUserCode, otherUserChildCode, userType);
        } else if (from == 2) {//来自点赞评论的跳转
            mPresenter.getClassSpaceById(classSpaceId);
        }
    }

    private void hideInputView() {
        // Sets the input to GONE and then calls the widget's own hide().
        mRcyInputView.setVisibility(View.GONE);
        mRcyInputView.hide();
    }

    private boolean checkCode(String userCode, String childCode) {
        if (AccountHelper.getInstance().getUserData() != null) {
            // Returns true only when user data exists and both the parent code and the student
            // code match. getStudentData() is read without a null check, and userCode and
            // childCode must be non-null.
            if (userCode.equals(AccountHelper.getInstance().getUserData().getParentCode()) && childCode.equals(AccountHelper.getInstance().getStudentData().getStudentCode())) {
                return true;
            }
        }
        return false;
    }

    private boolean checkClassSpace(String userCode, String childCode) {
        if (AccountHelper.getInstance().getUserData() != null) {
            // Applies the same test as checkCode. Here it is given the post owner's codes.
            if (userCode.equals(AccountHelper.getInstance().getUserData().getParentCode()) && childCode.equals(AccountHelper.getInstance().getStudentData().getStudentCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running hideInputView even when the input is already GONE makes sure the widget's hide()
        // runs again on resume.
        if (mRcyInputView.getVisibility() == View.GONE) {
            hideInputView();
        }
    }

    //作业分享详情
    private JobListDetailBean jobListDetailBean;
    /**
     * The child code for the homework detail screen, sent as its item_code extra.
     */
    private String myChildCode;

    private void checkPermissions() {
        PermissionsDialogHelper.checkPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                toHomeworkDetail();
            }

            @Override
            public void toRequestCallback(String[] permissions, int requestCode) {
                // The runtime request is made only on API 23 and above, where
                // Activity.requestPermissions exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    MyClassSpaceActivity.this.requestPermissions(permissions, requestCode);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        // An empty permission array, as when a request is interrupted, is ignored.
        if (permissions.length == 0) {
            return;
        }
        // Only the first permission decides the branch. Either storage permission leads to the
        // detail screen once the helper reports back.
        final String permission = permissions[0];
        PermissionsDialogHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionsDialogHelper.ResultCallBack() {
            @Override
            public void resultCallBack() {
                switch (permission) {
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        toHomeworkDetail();
                        break;
                }
            }
        });
    }

    private void toHomeworkDetail() {
        // The detail screen receives the stored bean as serializable item_data and the stored
        // child code as item_code.
        Postcard postcard = getPostcard("/HomeworkDetail/HomeworkDetailActivity");
        postcard.withSerializable("item_data", jobListDetailBean);
        postcard.withString("item_code", myChildCode);
        toActivity(postcard, false);
    }
}
