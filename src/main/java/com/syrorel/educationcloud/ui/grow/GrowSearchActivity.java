/*
 * Search screen for the growth section. The keyboard's search action sends the typed keyword to
 * GrowSearchPresenter, and results arrive through the GrowSearchView callbacks showParentsResult,
 * showClassSpaceResult, showNoData and showMore. Two lists show matching parents and class spaces;
 * tapping a row opens MyClassSpaceActivity. The "more" links open GrowSearchMoreActivity with the
 * last submitted keyword, so they follow the search on screen rather than the text currently
 * typed.
 */
package com.syrorel.educationcloud.ui.grow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.SearchClassSpacesBean;
import com.syrorel.educationcloud.bean.SearchParentsBean;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

@Route(path = GrowSearchActivity.path)
public class GrowSearchActivity extends BaseMvpActivity<GrowSearchPresenter> implements GrowSearchView {
    /**
     * Route key that ARouter resolves to this activity.
     */
    public static final String path = "/GrowSearch/GrowSearchActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.et_search)
    EditText mEdSearch;
    @BindView(R.id.rcv_search_parent)
    RecyclerView mRcvParent;
    @BindView(R.id.rcv_search_classspace)
    RecyclerView mRcvClassSpace;
    @BindView(R.id.tv_search_parent)
    TextView mTvParent;
    @BindView(R.id.tv_search_classspace)
    TextView mTvClassSpace;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    @BindView(R.id.tv_search_parent_more)
    TextView mParentMore;
    @BindView(R.id.tv_search_classspace_more)
    TextView mClassSpaceMore;

    /**
     * Set only when a search is submitted, so it is null until the first search. Both "more" links
     * pass it as item_code.
     */
    private String keyword;

    private GrowSearchParentAdapter mParentAdapter;
    private GrowSearchClassSpaceAdapter mClassSpaceAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_grow_search;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_grow_search));
        mEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action is consumed. Other editor actions return false, so
                // their default handling still runs. The keyboard closes first, even when the
                // query is empty or the tap is a fast repeat.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    closeSoftInputFromWindow(mEdSearch);
                    // An empty field shows a prompt instead of searching. Whitespace-only text is
                    // not empty, so it is searched.
                    if ("".equals(mEdSearch.getText().toString())) {
                        showPromptMessage("请输入要查找的内容");
                    } else if (!ButCommonUtils.isFastDoubleClick()) {
                        keyword = mEdSearch.getText().toString();
                        mPresenter.getSearchResult(keyword);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected GrowSearchPresenter createPresenter() {
        return new GrowSearchPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void showParentsResult(List<SearchParentsBean> data, String keyword) {
        // The section header hides for null or empty data, but the list below is still updated
        // with that data.
        if (data == null || data.size() == 0) {
            mTvParent.setVisibility(View.GONE);
        } else {
            mTvParent.setVisibility(View.VISIBLE);
        }
        // The adapter, layout manager and click listener are created only on the first result.
        // Later results put the new keyword and data into the existing adapter.
        if (mParentAdapter == null) {
            mParentAdapter = new GrowSearchParentAdapter(data, keyword);
            mRcvParent.setLayoutManager(new LinearLayoutManager(this));
            mParentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        // Codes are read from the adapter's current data, so a tap after a new
                        // search uses the new rows.
                        String parentCode =mParentAdapter.getData().get(position).getParentCode();
                        String childCode =mParentAdapter.getData().get(position).getChildCode();
                        // A row whose codes differ from the signed-in parent's and current
                        // student's opens that family's space by intent with from 1. A row
                        // matching the user's own codes opens their own space through the router
                        // with from 0.
                        if (!checkCode(parentCode,childCode)){
                            Intent intent = new Intent(GrowSearchActivity.this, MyClassSpaceActivity.class);
                            intent.putExtra("item_code", parentCode);
                            intent.putExtra("item_data", mParentAdapter.getData().get(position).getParentName());
                            intent.putExtra("item_list", childCode);
                            intent.putExtra("item_type", mParentAdapter.getData().get(position).getUserType());
                            intent.putExtra("item_from", 1);
                            startActivity(intent);
                        }else {
                           toActivity(getPostcard("/MyClassSpace/MyClassSpaceActivity")
                                            .withInt("item_from", 0)
                                    , false);
                        }
                    }
                }
            });
            mRcvParent.setAdapter(mParentAdapter);
        } else {
            mParentAdapter.setKeyword(keyword);
            mParentAdapter.setNewData(data);
        }
    }

    @Override
    public void showClassSpaceResult(List<SearchClassSpacesBean> data, String keyword) {
        if (data == null || data.size() == 0) {
            mTvClassSpace.setVisibility(View.GONE);
        } else {
            mTvClassSpace.setVisibility(View.VISIBLE);
        }
        if (mClassSpaceAdapter == null) {
            mClassSpaceAdapter = new GrowSearchClassSpaceAdapter(data, keyword);
            mRcvClassSpace.setLayoutManager(new LinearLayoutManager(this));
            mClassSpaceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        Intent intent = new Intent(GrowSearchActivity.this, MyClassSpaceActivity.class);
                        // The class space id is sent under the "item_position" key, together with
                        // from 2.
                        intent.putExtra("item_position", mClassSpaceAdapter.getData().get(position).getClassSpaceId());
                        intent.putExtra("item_from", 2);
                        startActivity(intent);
                    }
                }
            });
            mRcvClassSpace.setAdapter(mClassSpaceAdapter);
        } else {
            mClassSpaceAdapter.setKeyword(keyword);
            mClassSpaceAdapter.setNewData(data);
        }
    }

    @Override
    public void showNoData(boolean b) {
        if (b) {
            mTvNoData.setVisibility(View.VISIBLE);
        } else {
            mTvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMore(int p, int c) {
        mParentMore.setVisibility(p == 0 ? View.GONE : View.VISIBLE);
        mClassSpaceMore.setVisibility(c == 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_clear, R.id.tv_search_parent_more, R.id.tv_search_classspace_more})
    public void onClick(View view) {
        // One debounce check guards all three targets. Clear only empties the field and leaves the
        // results and the stored keyword as they are.
        if (!ButCommonUtils.isFastDoubleClick()) {
            if (view.getId() == R.id.tv_clear) {
                mEdSearch.setText("");
            } else if (view.getId() == R.id.tv_search_parent_more) {
                Postcard postcard = getPostcard("/GrowSearchMore/GrowSearchMoreActivity");
                // The parent link sends from 0 and the class-space link sends from 1, each with
                // the last submitted keyword.
                postcard.withInt("item_from", 0);
                postcard.withString("item_code",keyword);
                toActivity(postcard, false);
            } else if (view.getId() == R.id.tv_search_classspace_more) {
                Postcard postcard = getPostcard("/GrowSearchMore/GrowSearchMoreActivity");
                postcard.withInt("item_from", 1);
                postcard.withString("item_code",keyword);
                toActivity(postcard, false);
            }
        }

    }

    @Override
    public void finish() {
        // The keyboard is hidden after super.finish(), and only when the input method is active
        // and the focused view still has a window token.
        super.finish();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void closeSoftInputFromWindow(View view) {
        // Hides the soft keyboard for the given view's window. The search action calls this before
        // checking the query.
        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 判断是否是家长进入自己的空间
     */
    private boolean checkCode(String parentCode, String childCode) {
        // True only when the row's parent code equals the signed-in parent's code and its child
        // code equals the current student's code. The row's parentCode and childCode must be
        // non-null for equals to run.
        return parentCode.equals(AccountHelper.getInstance().getUserData().getParentCode()) &&
                childCode.equals(AccountHelper.getInstance().getStudentData().getStudentCode());
    }
}
