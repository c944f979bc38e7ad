/*
 * Shows a paged, refreshable list of export items; the user ticks entries and then requests an
 * export of the ticked ones. ExportPresenter loads pages and calls back showExportList,
 * appendExportList and setCanLoadMore. chooseList keeps the ticked ids across reloads, and AddData
 * marks matching items in each page that arrives. checkBtn rebuilds sb, a comma-separated id
 * string, from the items' ifChoose flags and recolours the OK button. The OK click sends sb
 * without its trailing comma to getExportUrl, and the cancel click clears every selection.
 */
package com.syrorel.educationcloud.ui.grow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ExportListBean;
import com.syrorel.educationcloud.bean.PendPicBean;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.ShareUtils;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = ExportActivity.path)
public class ExportActivity extends BaseMvpActivity<ExportPresenter> implements ExportView, SwipeRefreshLayout.OnRefreshListener {
    public static final String path = "/Export/ExportActivity";


    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.srl_export)
    SwipeRefreshLayout mSrlMExport;
    @BindView(R.id.rcv_export)
    RecyclerView mRcyExport;
    @BindView(R.id.but_ok)
    TextView mTvOk;

    /**
     * Stays null until the first showExportList call; appendExportList and setCanLoadMore do
     * nothing before then.
     */
    private ExportAdapter mAdapter;
    /**
     * Ids of ticked items. A refresh does not clear it, so selections are kept and re-applied by
     * AddData to reloaded pages.
     */
    private List<String> chooseList = new ArrayList<>();
    /**
     * Null until checkBtn first runs. It is built from the adapter items' flags, so it ends with a
     * trailing comma whenever it is non-empty.
     */
    StringBuilder sb;

    @Override
    public int getLayout() {
        return R.layout.activity_export;
    }


    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(ExportActivity.this, mRlTitle, getString(R.string.txt_grow_export));
        mSrlMExport.setOnRefreshListener(this);
    }

    @Override
    protected ExportPresenter createPresenter() {
        return new ExportPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, ExportActivity.this);
    }

    @Override
    public void lazyLoad() {
        // The result of the status check is ignored here, so loading goes ahead either way; on the
        // OK click a true result stops the export request.
        ArrearsHelper.getInstance().toastWithSimStatus(false);

        mPresenter.loadExportList();
    }

    @Override
    public void showExportList(List<ExportListBean> list) {
        // AddData marks items in the list it is given and returns that same list.
        List<ExportListBean> listnew = AddData(list);
        // The first call creates the adapter and registers its callbacks; later calls only swap in
        // the new data.
        if (mAdapter == null) {
            mAdapter = new ExportAdapter(listnew);
            mRcyExport.setLayoutManager(new LinearLayoutManager(ExportActivity.this));

            mAdapter.setonClickCallBack(new ExportAdapter.onClickCallBack() {
                @Override
                public void onPicClick(int position, ArrayList<PendPicBean> list) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        Intent intent = new Intent(ExportActivity.this, GrowPicActivity.class);
                        intent.putExtra("item_position", position);
                        intent.putExtra("item_from", 2);
                        intent.putExtra("item_list", list);
                        startActivity(intent);

                    }
                }

                @Override
                public void onChooseClick(ImageView view, int position) {
                    // position indexes the adapter's current data, and the flag set on that item
                    // is what checkBtn later reads.
                    ExportListBean exportListBean = mAdapter.getData().get(position);
                    if (exportListBean.isIfChoose()) {
                        exportListBean.setIfChoose(false);
                        view.setImageResource(R.drawable.bt_choose_off);
                        // Guarded so that unticking an id missing from chooseList changes nothing
                        // there.
                        if (chooseList.contains(exportListBean.getId())) {
                            chooseList.remove(exportListBean.getId());
                        }
                    } else {
                        exportListBean.setIfChoose(true);
                        view.setImageResource(R.drawable.bt_choose_on);
                        chooseList.add(exportListBean.getId());
                    }
                    checkBtn();
                }
            });
            // Shown by the adapter whenever its data list is empty.
            mAdapter.setEmptyView(R.layout.layout_empty, mRcyExport);

            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadMoreExportList();
                }

            }, mRcyExport);
            mRcyExport.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(listnew);
        }
    }

    @Override
    public void appendExportList(List<ExportListBean> list) {
        if (mAdapter != null) {
            // Appended pages also pass through AddData, so ticked ids stay ticked on later pages;
            // loadMoreComplete ends the adapter's loading state.
            mAdapter.addData(AddData(list));
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        if (mAdapter != null) {
            // Turned off by the presenter once no further page is available.
            mAdapter.setEnableLoadMore(canLoadMore);
        }
    }

    @Override
    public void showDialog(String msg) {
        ShareUtils.showConfirmDialog(ExportActivity.this, msg, "text", true);
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when the data returns; the reload keeps
        // chooseList, so ticks survive.
        mSrlMExport.setRefreshing(false);
        mPresenter.loadExportList();
    }

    @OnClick({R.id.but_ok, R.id.but_cancel})
    public void onClick(View view) {
        if (view.getId() == R.id.but_cancel) {
            if (mAdapter == null) {
                return;
            }
            // Clears the flag on every loaded item, then empties chooseList. notifyDataSetChanged
            // redraws the rows unticked, and checkBtn greys the button and empties sb.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setIfChoose(false);
            }
            chooseList.clear();
            mAdapter.notifyDataSetChanged();
            checkBtn();
        } else if (view.getId() == R.id.but_ok) {
            // A true result from the status check stops the export before any request is made.
            if (ArrearsHelper.getInstance().toastWithSimStatus(true))
                return;
            // Example: ticked ids "a" and "b" give sb "a,b,", and "a,b" is sent. Nothing is sent
            // when no item is ticked or checkBtn has never run.
            if (sb != null && sb.length() > 0) {
                mPresenter.getExportUrl(sb.toString().substring(0, sb.length() - 1));
            }
        }

    }

    //校验按钮颜色
    private void checkBtn() {
        // Rebuilt from the items' ifChoose flags rather than from chooseList, so it reflects only
        // items currently loaded in the adapter.
        sb = new StringBuilder();
        // With no loaded items, sb stays empty and the button keeps its current background.
        if (mAdapter.getData().size() > 0) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).isIfChoose()) {
                    sb.append(mAdapter.getData().get(i).getId());
                    sb.append(",");
                }
            }
            if (sb.length() > 0) {
                mTvOk.setBackground(getResources().getDrawable(R.drawable.rect_6_green));
            } else {
                mTvOk.setBackground(getResources().getDrawable(R.drawable.rect_6_gray_class));
            }
        }


    }

    /**
     * Marks every item whose id is in chooseList; items not listed keep the flag they arrived
     * with. Example: chooseList ["7"] and a page with ids "6" and "7" leaves "6" unchanged and
     * ticks "7".
     */
    private List<ExportListBean> AddData(List<ExportListBean> list) {

        // Skipped when either list is empty, in which case the list is returned untouched.
        if (CheckUtil.isNotEmpty(chooseList) && CheckUtil.isNotEmpty(list)) {
            for (int i = 0; i < chooseList.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getId().equals(chooseList.get(i))) {
                        list.get(j).setIfChoose(true);
                    }
                }
            }
        }
        return list;

    }

}
