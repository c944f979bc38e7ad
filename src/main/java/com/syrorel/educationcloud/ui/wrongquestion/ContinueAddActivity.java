/*
 * Lets the student pick items returned for volumeId and add them to that volume. lazyLoad requests
 * the list through the presenter, which calls back showNotAddList to store it and fill the
 * RecyclerView. The select-all button toggles all mode, and the confirm button builds an id string
 * in getChooseIds and calls joinToVolume. After a successful join the presenter calls onSuccess,
 * which returns the volumeId to the caller and closes the screen.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

import java.util.List;

@Route(path = ContinueAddActivity.path)
public class ContinueAddActivity extends BaseMvpActivity<ContinueAddPresenter> implements ContinueAddView {
    public final static String path = "/ContinueAdd/ContinueAddActivity";

    /**
     * Set from the "item_code" extra before lazyLoad runs, and sent with both requests.
     */
    @Autowired(name = "item_code")
    String volumeId;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.continueadd_ll_bottom)
    LinearLayout mRlContinueadd;
    @BindView(R.id.rcv_continueadd)
    RecyclerView mRcvContinueAdd;
    private List<WrongQuestionListBean> notaddlist;
    private String ids = "";//所选数据的id
    /**
     * Decides whether getChooseIds sends the chosen ids or the ids excepted from all mode.
     */
    private boolean ifAllChoose = false;
    private VolumeDetailAdapter mAdapter;
    @Override
    public int getLayout() {
        return R.layout.activity_continue_add;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_home_wrong_question))
                .setActionListener(index -> {
                    if (index == 0) {
                        finish();
                    }
                });

    }

    @Override
    protected ContinueAddPresenter createPresenter() {
        return new ContinueAddPresenter(this);
    }

    @Override
    public void lazyLoad() {

        mPresenter.getNotAddList(volumeId);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void showNotAddList(List<WrongQuestionListBean> notaddlist) {
        // A null list hides the bottom button bar, while an empty list keeps it shown.
        if (notaddlist == null) {
            mRlContinueadd.setVisibility(View.GONE);
        } else {
            mRlContinueadd.setVisibility(View.VISIBLE);
        }
        this.notaddlist = notaddlist;
        // The adapter, layout manager and empty view are set only on the first result; later
        // results just replace the data.
        if (mAdapter == null) {
            mAdapter = new VolumeDetailAdapter(notaddlist, AccountHelper.getInstance().getAccessToken());

            mRcvContinueAdd.setLayoutManager(new LinearLayoutManager(this));
            mAdapter.setEmptyView(R.layout.layout_empty, mRcvContinueAdd);
            mRcvContinueAdd.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(notaddlist);
        }
    }

    @OnClick({R.id.continueadd_but_all, R.id.continueadd_but_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continueadd_but_all:
                // Both buttons do nothing until a list has arrived, which also guarantees that
                // mAdapter exists.
                if (notaddlist != null) {
                    TextView select = (TextView) v;
                    Drawable select_ok = null;
                    // The button's own text holds the mode: "全选" (select all) switches to all mode
                    // and relabels the button "全不选" (select none), and the reverse; any other text
                    // leaves select_ok null, which clears the top drawable.
                    if ("全选".equals(select.getText())) {
                        select_ok = getResources().getDrawable(R.drawable.ic_volume_select_all);
                        select.setText("全不选");
                        ifAllChoose = true;
                        mAdapter.setChooseAll(true);
                    } else if ("全不选".equals(select.getText())) {
                        select_ok = getResources().getDrawable(R.drawable.ic_volume_unselect_all);
                        select.setText("全选");
                        ifAllChoose = false;
                        mAdapter.setChooseAll(false);
                    }

                    select.setCompoundDrawablesWithIntrinsicBounds(null, select_ok, null, null);
                }
                break;
            case R.id.continueadd_but_ok:
                if (notaddlist != null) {
                    // Cleared so that a repeated press does not append to the ids from the last
                    // attempt.
                    ids = "";
                    if (ifChoose()) {
                        getChooseIds(ifAllChoose);
                    } else {
                        showPromptMessage("请选择您要添加的内容");
                    }
                }
                break;
        }
    }

    /**
     * Without all mode, the chosen items' ids go in the ids argument and exceptIds is empty; in
     * all mode, the unchosen items' ids go in exceptIds and ids is empty. Example: with A chosen,
     * B not and C chosen, this gives ids "A,C", or exceptIds "B" in all mode. The subject id comes
     * from the first item.
     */
    private void getChooseIds(boolean allChoose) {

        if (notaddlist != null) {
            if (!allChoose) {
                for (int i = 0; i < notaddlist.size(); i++) {
                    if (notaddlist.get(i).isIfChoose()) {
                        // The comma is added only once ids already holds an id, so there is no
                        // leading separator.
                        if (!"".equals(ids)) {
                            ids += ",";
                            ids += notaddlist.get(i).getId();
                        } else {
                            ids += notaddlist.get(i).getId();
                        }
                    }
                }
                mPresenter.joinToVolume(volumeId, ids, notaddlist.get(0).getSubjectId(), "");
            } else {
                for (int i = 0; i < notaddlist.size(); i++) {
                    if (!notaddlist.get(i).isIfChoose()) {
                        if (!"".equals(ids)) {
                            ids += ",";
                            ids += notaddlist.get(i).getId();
                        } else {
                            ids += notaddlist.get(i).getId();
                        }
                    }
                }
                mPresenter.joinToVolume(volumeId, "", notaddlist.get(0).getSubjectId(), ids);
            }
        }
    }

    /**
     * Stops at the first item with its choose flag set; an empty list gives false.
     */
    private boolean ifChoose() {
        boolean hasChoose = false;
        for (int i = 0; i < notaddlist.size(); i++) {
            if (notaddlist.get(i).isIfChoose()) {
                return true;
            }
        }
        return hasChoose;
    }

    @Override
    public void onSuccess() {
        // The caller receives result code 100 with the "volumeId" extra.
        Intent intent = new Intent();
        intent.putExtra("volumeId", volumeId);
        setResult(100, intent);
        finish();
    }
}
