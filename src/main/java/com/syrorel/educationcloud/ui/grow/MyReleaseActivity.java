/*
 * Lists the current user's class-space posts with paging, deletion and praise toggling, leaving
 * each network call to the presenter and applying the results to the adapter. lazyLoad asks for
 * the first page, and the presenter answers through showMyClassSpaceList, appendMyClassSpaceList
 * and setCanLoadMore. Deletes come back by post id, and praise changes by list position. Those
 * positions index the adapter's data list, so a praise callback must arrive while that list still
 * holds the item it was issued for.
 */
package com.syrorel.educationcloud.ui.grow;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.ScreenUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.CommentsBean;
import com.syrorel.educationcloud.bean.MyClassSpaceBean;
import com.syrorel.educationcloud.bean.PendPicBean;
import com.syrorel.educationcloud.bean.PraisesBean;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = MyReleaseActivity.path)
public class MyReleaseActivity extends BaseMvpActivity<MyReleasePresenter> implements MyReleaseView {
    public static final String path = "/MyRelease/MyReleaseActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.rcv_my)
    RecyclerView mRcyMy;

    /**
     * Created on the first list delivery and reused afterwards; the callbacks below check it for
     * null because they may run before any list has arrived.
     */
    private MyReleaseListListAdapter mAdapter;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_grow_myrelease));
    }

    @Override
    protected MyReleasePresenter createPresenter() {
        return new MyReleasePresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_release;
    }

    @Override
    public void lazyLoad() {
        mPresenter.loadMyClassSpaceList();
    }

    @Override
    public void showMyClassSpaceList(List<MyClassSpaceBean> classSpaceBeans) {
        // The first delivery wires the layout manager, click callbacks, empty view and load-more
        // listener once; any later full list only swaps the data and keeps those listeners.
        if (mAdapter == null) {
            mAdapter = new MyReleaseListListAdapter(classSpaceBeans,true);
            mRcyMy.setLayoutManager(new LinearLayoutManager(this));


            mAdapter.setonClickCallBack(new MyReleaseListListAdapter.onClickCallBack() {
                @Override
                public void onDelete(String id) {
                    // When ButCommonUtils reports a fast double click the tap is ignored, so a
                    // double tap opens one confirmation dialog rather than two.
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        showDeleteDialog(id);
                    }
                }

                @Override
                public void onPicClick(int position, ArrayList<PendPicBean> pendPicBeans) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        // Opens the picture viewer at the tapped picture, passing the whole
                        // picture list and the source value 2, under request code 100.
                        Intent intent = new Intent(MyReleaseActivity.this, GrowPicActivity.class);
                        intent.putExtra("item_position", position);
                        intent.putExtra("item_from", 2);
                        intent.putExtra("item_list", pendPicBeans);
                        startActivityForResult(intent, 100);
                    }
                }

                @Override
                public void onNameClick(int position, ArrayList<CommentsBean> comments) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                    }

                }

                @Override
                public void onCommentClick(View view, int position) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                    }
                }

                @Override
                public void onPraiseClick(View view, int position) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        // An isPraise of 1 means the current user has praised this post, so the
                        // tap cancels. The matching praise is found by comparing each praise's
                        // user code with the logged-in user's parent code, and only the first
                        // match is cancelled; if none match, no request is sent. Otherwise a new
                        // praise is requested for the post id.
                        if (mAdapter.getData().get(position).getIsPraise() == 1) {
                            //已点赞
                            String parentCode = AccountHelper.getInstance().getUserData().getParentCode();
                            //for 循环找到PraiseId
                            for (int i = 0; i < mAdapter.getData().get(position).getPraises().size(); i++) {
                                if (parentCode.equals(mAdapter.getData().get(position).getPraises().get(i).getUserCode())) {
                                    mPresenter.cancelPraise(position,mAdapter.getData().get(position).getPraises().get(i).getPraiseId());
                                    break;
                                }
                            }
                        } else {
                            //  未点赞
                            mPresenter.addPraise(position, mAdapter.getData().get(position).getId());
                        }
                    }

                }
            });

            // The adapter shows this layout while it holds no items, including after the last post
            // is deleted.
            mAdapter.setEmptyView(R.layout.layout_empty, mRcyMy);
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The presenter answers through appendMyClassSpaceList, which also ends the
                    // loading state, or through setCanLoadMore when paging should stop.
                    mPresenter.loadMoreMyClassSpaceList();
                }
            }, mRcyMy);
            mRcyMy.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(classSpaceBeans);
        }
    }

    private void showDeleteDialog(String id) {
        int[] array = {R.id.but_ok, R.id.but_cancel};
        // The dialog is sized from the screen: on a 1080 by 1920 screen it is 900 wide (5/6) and
        // 480 high (1/4). Only the confirm button sends the delete request.
        AppDialog dialog = new AppDialog(this, R.layout.dialog_template, array,
                5 * ScreenUtil.getScreenWidth() / 6, 1 * ScreenUtil.getScreenHeight() / 4, true);
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                if (view.getId() == R.id.but_ok) {
                    mPresenter.delClassSpace(id);
                } else if (view.getId() == R.id.but_cancel) {
                }
            }
        });
        dialog.show();
        TextView textView = dialog.findViewById(R.id.tv_content);
        textView.setText("是否删除本条校友圈");
    }

    @Override
    public void appendMyClassSpaceList(List<MyClassSpaceBean> classSpaceBeans) {
        // Appends a page and clears the loading indicator; with no adapter yet, the page is
        // dropped.
        if (mAdapter != null) {
            mAdapter.addData(classSpaceBeans);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setCanLoadMore(boolean enable) {
        if (mAdapter != null) {
            mAdapter.setEnableLoadMore(enable);
        }
    }

    @Override
    public void delClassSpace(String id) {
        if (mAdapter != null) {
            // Only the first item with the given id is removed, then the whole list is redrawn
            // because the positions after it shift.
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
    public void addPraiseSuccess(int position, PraisesBean praisesBean) {
        if (mAdapter != null) {
            // Mirrors a successful praise locally by adding the returned praise and setting the
            // flag to 1, so the next tap on this item takes the cancel branch.
            mAdapter.getData().get(position).getPraises().add(praisesBean);
            mAdapter.getData().get(position).setIsPraise(1);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void cancelPraiseSuccess(int position, String praiseId) {
        if (mAdapter != null) {
            // The flag is reset to 0 only when the praise id is found in this item's list; the row
            // is redrawn either way.
            for (int i = 0; i < mAdapter.getData().get(position).getPraises().size(); i++) {
                if (praiseId.equals(mAdapter.getData().get(position).getPraises().get(i).getPraiseId())) {
                    mAdapter.getData().get(position).setIsPraise(0);
                    mAdapter.getData().get(position).getPraises().remove(i);
                    break;
                }
            }
            mAdapter.notifyItemChanged(position);
        }
    }
}
