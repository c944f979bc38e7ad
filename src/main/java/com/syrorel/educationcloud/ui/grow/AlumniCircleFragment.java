/*
 * Shows a paged feed of alumni-circle posts in a pull-to-refresh list and lets the user comment,
 * reply, like, delete, and open profiles, pictures or homework from it. The presenter does the
 * loading and network work and reports back through the view callbacks, which patch the adapter's
 * own list in place by row position and redraw that row. One bottom GrowInputView is shared by
 * comments and replies: a click fills it with the target row, user codes and reply type, and its
 * send callback hands them back to the presenter. Sticky RefreshPageEvent posts trigger a reload
 * or a scroll to the top. Homework opening stores its ids in fields, then passes a
 * storage-permission check before navigating.
 */
package com.syrorel.educationcloud.ui.grow;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.utils.ScreenUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.CommentsBean;
import com.syrorel.educationcloud.bean.MyClassSpaceBean;
import com.syrorel.educationcloud.bean.PendPicBean;
import com.syrorel.educationcloud.bean.PraisesBean;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.ui.main.MainActivity;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.view.GrowInputView;
import com.syrorel.eduction.homework.bean.JobListDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 校友圈
 */
public class AlumniCircleFragment extends BaseMvpFragment<AlumniCirclePresenter> implements AlumniCircleView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled by AlumniCircleFragment_ViewBinding from the inflated layout; pull-to-refresh calls
     * onRefresh.
     */
    @BindView(R.id.srl_classspace)
    SwipeRefreshLayout mSrlClassSpace; //刷新控件
    @BindView(R.id.rcv_alumni)
    RecyclerView mRcyAlumni; //列表控件
    @BindView(R.id.civ_alumni)
    GrowInputView mRcyInputView; //底部输入控件

    /**
     * Stays null until the first showAllClassSpaceList result arrives, so every presenter callback
     * checks for null before touching it.
     */
    private MyClassSpaceListAdapter mAdapter; //列表适配器
    /**
     * Set by onHomeWorkClick and read later by toHomeworkDetail, possibly after an asynchronous
     * permission request, which is why it is kept in a field.
     */
    private JobListDetailBean jobListDetailBean;
    private String myChildCode;

    public static AlumniCircleFragment newInstance() {
        return new AlumniCircleFragment();
    }


    @Override
    protected AlumniCirclePresenter createPresenter() {
        return new AlumniCirclePresenter(getContext());
    }

    /**
     * 刷新页面相关操作
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshPageEvent event) {
        //刷新
        if ("releaseSuccess".equals(event.getType())) {
            // Reloads the first page; the result arrives in showAllClassSpaceList.
            mPresenter.loadAllClassSpaceList();
        }
        //滑动到顶部
        if ("scollTop".equals(event.getType())) {
            // Jumps without animation, whatever page has been loaded.
            mRcyAlumni.scrollToPosition(0);
        }

        // EventBus replays sticky events to new subscribers, so removing it stops the same refresh
        // or scroll from being handled again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        mSrlClassSpace.setOnRefreshListener(this);
        //点击回复/清除
        mRcyInputView.setOnSubmitClick(new GrowInputView.OnSubmitClickListener() {
            @Override
            public void sendTextMessage(String content, int visibleType, int position, String replyUserCode, String replyChildCode, int replyType, String replyCommentId) {
                // Closes the input first, then reads the post at the row index that setRbText
                // stored when the input was opened.
                hideInputView();
                MyClassSpaceBean spaceBean = mAdapter.getData().get(position);
                // replyType is 1 for a comment on the post and 2 for a reply to a comment, as set
                // in onCommentClick and onContentClick; the reply codes and comment id come from
                // the same call.
                mPresenter.addComment(position, spaceBean.getId(), content, visibleType, replyUserCode, replyChildCode, replyType, replyCommentId);
            }
        });

        //点击空白位置
        mRcyAlumni.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the input is open, a tap on the list only closes it; returning true
                // consumes the touch so it does not reach the rows.
                if (mRcyInputView.getVisibility() == View.VISIBLE) {
                    hideInputView();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_alumni_circle;
    }

    @Override
    public void onLazyInitData() {
        // Unlike checkBind, the result is ignored here, so the list loads whatever the status is.
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        mPresenter.loadAllClassSpaceList();
    }

    /**
     * 显示校友圈列表
     *
     * @param list
     */
    @Override
    public void showAllClassSpaceList(List<MyClassSpaceBean> list) {
        // The first result builds the adapter and wires all callbacks once; later results only
        // swap the data through setNewData.
        if (mAdapter == null) {//第一次刷新加载
            mAdapter = new MyClassSpaceListAdapter(list);
            mRcyAlumni.setLayoutManager(new LinearLayoutManager(mActivity));

            mAdapter.setonClickCallBack(new MyClassSpaceListAdapter.onClickCallBack() {
                @Override
                public void onDelete(String id) {
                    // Each guarded handler ignores a tap that follows another too quickly.
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        hideInputView();
                        showDeleteDialog(id);
                    }
                }

                @Override
                public void onPicClick(int postion, ArrayList<PendPicBean> list) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        hideInputView();
                        Intent intent = new Intent(mActivity, GrowPicActivity.class);
                        // item_from is 2 here; the profile screens below use 0 for the user's own
                        // space and 1 for someone else's.
                        intent.putExtra("item_position", postion);
                        intent.putExtra("item_from", 2);
                        intent.putExtra("item_list", list);
                        startActivity(intent);
                    }
                }

                @Override
                public void onNameClick(String userCode, String userName, String childCode, int type) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        hideInputView();
                        Intent intent = new Intent(mActivity, MyClassSpaceActivity.class);
                        intent.putExtra("item_code", userCode);
                        intent.putExtra("item_data", userName);
                        intent.putExtra("item_list", childCode);
                        // Only name types 1 and 2 open anything; any other type does nothing.
                        if (type == 1 || type == 2) {
                            // checkCode needs both the parent code and the current student code to
                            // match, so another user gets item_type and item_from 1, while the
                            // user's own entry gets item_from 0 and no type.
                            if (!checkCode(userCode, childCode)) {//别人进校友圈
                                intent.putExtra("item_type", type);
                                intent.putExtra("item_from", 1);
                                startActivity(intent);
                            } else {
                                intent.putExtra("item_from", 0);
                                startActivity(intent);
                            }
                        }
                    }
                }

                @Override
                public void onContentClick(int clickPstion, ArrayList<CommentsBean> list, int commentPostion) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        hideInputView();
                        // Tapping someone else's comment opens a reply to it; tapping one's own
                        // comment offers to delete it instead.
                        if (!checkCode(list.get(commentPostion).getSendUserCode(), list.get(commentPostion).getChildCode())) {
                            ((MainActivity) mActivity).setTabVisibility(View.GONE);
                            mRcyInputView.setVisibility(View.VISIBLE);
                            // Arguments: row, reply mode true, visibility copied from the comment,
                            // the commenter's user and child codes as reply target, the hint
                            // "回复name：", replyType 2 and the comment id; all come back through
                            // sendTextMessage.
                            mRcyInputView.setRbText(clickPstion, true, mAdapter.getData().get(clickPstion).getComments().get(commentPostion).getVisibleType(), list.get(commentPostion).getSendUserCode(), list.get(commentPostion).getChildCode(), "回复" + list.get(commentPostion).getSendUserName() + "：", 2, mAdapter.getData().get(clickPstion).getComments().get(commentPostion).getCommentId());
                        } else {
                            showCommentDeleteDialog(clickPstion, list.get(commentPostion).getCommentId());
                        }
                    }
                }

                @Override
                public void onLongContentClick(int position, ArrayList<CommentsBean> list, int childPostion) {
                    // Here the input is hidden before the double-click check, so even a rejected
                    // tap closes it.
                    hideInputView();
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        // The post's owner may delete any comment on it; otherwise only the
                        // commenter may. In every other case the long press does nothing.
                        if (checkClassSpace(mAdapter.getData().get(position).getUserCode(), mAdapter.getData().get(position).getChildCode())) {
                            showCommentDeleteDialog(position, list.get(childPostion).getCommentId());
                        } else if (checkCode(list.get(childPostion).getSendUserCode(), list.get(childPostion).getChildCode())) {
                            showCommentDeleteDialog(position, list.get(childPostion).getCommentId());
                        }
                    }

                }

                @Override
                public void onCommentClick(View v, int position, int visibleType) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        hideInputView();
                        ((MainActivity) mActivity).setTabVisibility(View.GONE);
                        mRcyInputView.setVisibility(View.VISIBLE);
                        // A comment on the post itself: reply mode false, the post author's codes
                        // as target, hint "评论", replyType 1 and an empty comment id.
                        mRcyInputView.setRbText(position, false, visibleType, mAdapter.getData().get(position).getUserCode(), mAdapter.getData().get(position).getChildCode(), "评论", 1, "");
                    }
                }

                @Override
                public void onPraiseClick(View v, int position) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        hideInputView();
                        // isPraise 1 marks a post the current user has liked; the like id is then
                        // found by matching the user's parent code in the praise list. If none
                        // matches, nothing is sent.
                        if (mAdapter.getData().get(position).getIsPraise() == 1) {
                            String parentCode = AccountHelper.getInstance().getUserData().getParentCode();
                            for (int i = 0; i < mAdapter.getData().get(position).getPraises().size(); i++) {
                                if (parentCode.equals(mAdapter.getData().get(position).getPraises().get(i).getUserCode())) {
                                    mPresenter.cancelPraise(position, mAdapter.getData().get(position).getPraises().get(i).getPraiseId());
                                    return;
                                }
                            }
                        } else {
                            // Not liked yet, so a new like is sent for the post id;
                            // addPraiseSuccess then appends it and flips isPraise.
                            mPresenter.addPraise(position, mAdapter.getData().get(position).getId());
                        }
                    }

                }

                @Override
                public void onTopClick(String userCode, String userName, String childCode, int type) {
                    hideInputView();
                    if (!checkCode(userCode, childCode)) {
                        Intent intent = new Intent(mActivity, MyClassSpaceActivity.class);
                        intent.putExtra("item_code", userCode);
                        intent.putExtra("item_data", userName);
                        intent.putExtra("item_list", childCode);
                        intent.putExtra("item_type", type);
                        intent.putExtra("item_from", 1);
                        startActivity(intent);
                    } else {
                        // The user's own space opens through the router path with item_from 0, not
                        // through an Intent.
                        Postcard postcard = getPostcard("/MyClassSpace/MyClassSpaceActivity");
                        postcard.withInt("item_from", 0);
                        toActivity(postcard, false);
                    }
                }

                @Override
                public void onHomeWorkClick(String homeworkId, String classId, String studentId) {
                    JobListDetailBean detailBean = new JobListDetailBean();
                    detailBean.setId(homeworkId);
                    // The classId argument is stored as the detail bean's type.
                    detailBean.setType(classId);
                    jobListDetailBean = detailBean;
                    myChildCode = studentId;
                    // Navigation goes through the storage-permission check; toHomeworkDetail reads
                    // the two fields set just above.
                    checkPermissions();
                }
            });
            // The empty layout shows whenever the list has no rows.
            mAdapter.setEmptyView(R.layout.layout_empty, mRcyAlumni);
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Requests the next page; results arrive in appendAllClassSpaceList and
                    // setCanLoadMore.
                    mPresenter.loadMoreAllClassSpaceList();
                }
            }, mRcyAlumni);
            mRcyAlumni.setAdapter(mAdapter);
        } else {//更新数据
            mAdapter.setNewData(list);
        }
        // Closing the input after each reload keeps a stored row position from pointing into
        // replaced data.
        hideInputView();
    }

    /**
     * 显示删除弹窗
     *
     * @param id
     */
    private void showDeleteDialog(String id) {
        //显示弹框
        int viewIds[] = {R.id.but_ok, R.id.but_cancel};
        // Sized from the screen: on a 1080 by 1920 screen the dialog is 900 wide and 480 high.
        AppDialog dialog = new AppDialog(mActivity, R.layout.dialog_template, viewIds,
                ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 4, true);

        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog itemDialog, View v) {
                if (v.getId() == R.id.but_ok) {
                    // Only asks the presenter; the row leaves the list in delClassSpaceSuccess.
                    // Cancel does nothing but close.
                    mPresenter.delClassSpace(id);
                } else if (v.getId() == R.id.but_cancel) {
                    ;
                }
            }
        });
        dialog.show();
        TextView mTvContent = dialog.findViewById(R.id.tv_content);
        // The shared dialog template gets its question text here.
        mTvContent.setText("是否删除本条校友圈？");
    }

    /**
     * 显示删除弹窗
     *
     * @param id
     */
    private void showCommentDeleteDialog(int position, String id) {
        //显示弹框
        int viewIds[] = {R.id.but_ok, R.id.but_cancel};
        AppDialog dialog = new AppDialog(mActivity, R.layout.dialog_template, viewIds,
                ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 4, true);

        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog itemDialog, View v) {
                if (v.getId() == R.id.but_ok) {
                    // The row position travels with the request so delCommentSuccess can find the
                    // post again.
                    mPresenter.delComment(position, id);
                } else if (v.getId() == R.id.but_cancel) {
                    ;
                }
            }
        });
        dialog.show();
        TextView mTvContent = dialog.findViewById(R.id.tv_content);
        mTvContent.setText("是否删除本条评论？");
    }

    @Override
    public void appendAllClassSpaceList(List<MyClassSpaceBean> list) {
        hideInputView();
        // A page arriving before the first page is ignored.
        if (mAdapter != null) {
            //添加到list里
            mAdapter.addData(list);
            //此方法只消除正在进行的加载更多的状态,不消除总状态,因此不需要屏蔽滑动
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 设置是否可以加载更多
     *
     * @param canLoadMore 是否继续加载更多
     */
    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        if (mAdapter != null) {
            mAdapter.setEnableLoadMore(canLoadMore);//设置能否加载更多(这个会消除所有状态,如加载更多状态,一页消满状态等)
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once instead of waiting for the reload.
        mSrlClassSpace.setRefreshing(false);
        mPresenter.loadAllClassSpaceList();
        // Sends a sticky "refreshRed" event to other subscribers alongside the reload.
        EventBus.getDefault().postSticky(new RefreshPageEvent("refreshRed"));
    }


    /**
     * 删除校园圈
     *
     * @param id
     */
    @Override
    public void delClassSpaceSuccess(String id) {
        if (mAdapter != null) {
            // Removes only the first post with a matching id; if none matches, the list is only
            // redrawn.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (id.equals(mAdapter.getData().get(i).getId())) {
                    mAdapter.getData().remove(i);
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addPraiseSuccess(int postion, PraisesBean praisesBean) {
        if (mAdapter != null) {
            // Inserting at index size() appends the new like at the end; setting isPraise to 1
            // makes the next tap cancel it.
            mAdapter.getData().get(postion).getPraises().add(mAdapter.getData().get(postion).getPraises().size(), praisesBean);
            mAdapter.getData().get(postion).setIsPraise(1);
            mAdapter.notifyItemChanged(postion);
        }
    }

    @Override
    public void cancelPraiseSuccess(int postion, String praiseId) {
        if (mAdapter != null) {
            // Removes the first like with that id and clears isPraise only when one is found; the
            // row is redrawn either way.
            for (int i = 0; i < mAdapter.getData().get(postion).getPraises().size(); i++) {
                if (praiseId.equals(mAdapter.getData().get(postion).getPraises().get(i).getPraiseId())) {
                    mAdapter.getData().get(postion).setIsPraise(0);
                    mAdapter.getData().get(postion).getPraises().remove(i);
                    break;
                }
            }
            mAdapter.notifyItemChanged(postion);
        }
    }

    @Override
    public void addCommentSuccess(int postion, CommentsBean commentsBean) {
        if (mAdapter != null) {
            // New comments go to the end of the post's comment list.
            mAdapter.getData().get(postion).getComments().add(commentsBean);
            mAdapter.notifyItemChanged(postion);
        }
    }

    @Override
    public void delCommentSuccess(int postion, String commentId) {
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getData().get(postion).getComments().size(); i++) {
                // Only the first comment with a matching id is removed.
                if (commentId.equals(mAdapter.getData().get(postion).getComments().get(i).getCommentId())) {
                    mAdapter.getData().get(postion).getComments().remove(i);
                    break;
                }
            }
            mAdapter.notifyItemChanged(postion);
        }
    }


    @OnClick(R.id.tv_search)
    public void onClick(View v) {
        // checkBind shows its own prompt when it refuses, so this only returns.
        if (!checkBind()) {
            return;
        }
        if (v.getId() == R.id.tv_search) {
            if (!ButCommonUtils.isFastDoubleClick()) {
                hideInputView();
                toActivity("/GrowSearch/GrowSearchActivity");
            }
        }
    }

    /**
     * Casts the host to MainActivity, so this fragment must run inside it; restores the main tab
     * bar that is hidden while typing.
     */
    private void hideInputView() {
        ((MainActivity) mActivity).setTabVisibility(View.VISIBLE);
        mRcyInputView.setVisibility(View.GONE);
        mRcyInputView.hide();
    }

    /**
     * True only when both the parent code and the current student's code match, so the same parent
     * posting under another child counts as someone else.
     */
    private boolean checkCode(String sendUserCode, String childCode) {//判断是自己发言
        return sendUserCode.equals(AccountHelper.getInstance().getUserData().getParentCode()) && childCode.equals(AccountHelper.getInstance().getStudentData().getStudentCode());
    }

    private boolean checkClassSpace(String sendUserCode, String childCode) {//判断是自己发表的校友圈
        // Same test as checkCode, with an added null check on the user data.
        return AccountHelper.getInstance().getUserData() != null && sendUserCode.equals(AccountHelper.getInstance().getUserData().getParentCode()) && childCode.equals(AccountHelper.getInstance().getStudentData().getStudentCode());
    }

    /**
     * Blocks when toastWithSimStatus(true) reports a problem, or when no student is selected; then
     * the prompt says to wait if a student is under review, or to add one if none is.
     */
    private boolean checkBind() {
        if (ArrearsHelper.getInstance().toastWithSimStatus(true)) {
            return false;
        }

        if (AccountHelper.getInstance().getStudentData() == null) {//是否有孩子且跳转
            if (AccountHelper.getInstance().getAuditStudentList() != null && AccountHelper.getInstance().getAuditStudentList().size() != 0) {
                showPromptMessage(getString(R.string.txt_wait_first));
            } else {
                showPromptMessage(getString(R.string.txt_add_student_first));
            }
            return false;
        }
        return true;
    }

    /**
     * 根据输入框状态设置软键盘
     */
    @Override
    public void onResume() {
        super.onResume();
        // Keeps the soft-keyboard mode in step with the input: hidden with the tab bar shown when
        // closed, forced visible when open.
        if (mRcyInputView.getVisibility() == View.GONE) {//输入框隐藏
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            ((MainActivity) mActivity).setTabVisibility(View.VISIBLE);
        } else {//输入框显示
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    // ======== 作业 查看作业 ========

    private void checkPermissions() {
        // Both storage permissions must be held before the homework detail opens.
        String[] params = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        PermissionsDialogHelper.checkPermissions(mActivity, params,
                new PermissionsDialogHelper.CheckCallBack() {
                    @Override
                    public void toDoCallback() {    //同意则执行操作
                        toHomeworkDetail();
                    }

                    @Override
                    public void toRequestCallback(String[] params, int requestCode) {
                        //动态申请权限
                        if (Build.VERSION.SDK_INT >= 23) {
                            // Permissions are requested at runtime only on API 23 and up; below
                            // that nothing is requested here.
                            requestPermissions(params, requestCode);
                        }
                    }
                }
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first permission decides the outcome. A result with no entries is ignored.
        if (permissions.length == 0) {
            return;
        }
        // Captured before the callback, which needs it as a final local.
        String permission = permissions[0];
        PermissionsDialogHelper.onRequestPermissionsResult(mActivity, requestCode, permissions,
                grantResults, new PermissionsDialogHelper.ResultCallBack() {
                    @Override
                    public void resultCallBack() {
                        switch (permission) {
                            case "android.permission.WRITE_EXTERNAL_STORAGE":
                            case "android.permission.READ_EXTERNAL_STORAGE":
                                //同意则执行操作
                                toHomeworkDetail();
                                break;
                            default:
                                break;
                        }
                    }
                }

        );
    }

    /**
     * Opens homework detail with the bean and student code stored by onHomeWorkClick.
     */
    private void toHomeworkDetail() {
        Postcard postcard = getPostcard("/HomeworkDetail/HomeworkDetailActivity");
        postcard.withSerializable("item_data", jobListDetailBean);
        postcard.withString("item_code", myChildCode);
        toActivity(postcard, false);
    }
}
