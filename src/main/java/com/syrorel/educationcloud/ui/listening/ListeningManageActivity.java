/*
 * Screen for browsing and managing companion-listening audio: a horizontal category bar drives a
 * sectioned sub-category grid, and a search box swaps that grid for a paged result grid. Requests
 * go out through ListeningManagePresenter, whose results come back through the view callbacks
 * here, while the adapters call back through MainListener to play, add or delete audio. pageType
 * (EDIT or LISTEN) is shared by both grids and pushed into their adapters whenever it changes.
 * source records which grid started an add or delete, so addSuccess and deleteSuccess refresh that
 * grid. Playback goes through the shared MyMediaUtil player, which most navigation steps stop
 * first.
 */
package com.syrorel.educationcloud.ui.listening;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.utils.EmptyViewUtil;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.SystemSizeHelper;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.bean.ListenCategoryBean;
import com.syrorel.educationcloud.bean.ListenStageBean;
import com.syrorel.educationcloud.bean.ListenSubBean;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.bean.event.RefreshTaskEvent;
import com.syrorel.educationcloud.ui.listening.adapter.DataAdapter;
import com.syrorel.educationcloud.ui.listening.adapter.ListenAudioAdapter;
import com.syrorel.educationcloud.ui.listening.adapter.ListenCategoryAdapter;
import com.syrorel.educationcloud.ui.listening.adapter.ResEntityAdapter;
import com.syrorel.educationcloud.ui.listening.adapter.SectionedSpanSizeLookup;
import com.syrorel.educationcloud.ui.listening.listener.MainListener;
import cn.com.velveno.core.utils.MyMediaUtil;
import com.syrorel.educationcloud.ui.listening.play.util.FileUtils;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.InputMethodUtils;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.educationcloud.util.UnionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reachable through ARouter at path. The isShow field is filled by the injector for the
 * "item_position" extra.
 */
@Route(path = ListeningManageActivity.path)
public class ListeningManageActivity extends BaseMvpActivity<ListeningManagePresenter> implements
        ListeningManageView, MainListener {

    /**
     * Also passed to toActivity-style navigation by other screens that open this one.
     */
    public static final String path = "/listening/ListeningManageActivity";
    /**
     * Type string that onSignEvent compares against a RefreshTaskEvent's type.
     */
    public static final String REFRESH_UI = "refresh_ui";
    /**
     * Action codes given to the title bar's right-side views; the title listener switches on them,
     * and code 0 is the back action.
     */
    public static final int ACTION_LISTEN = 1;
    public static final int ACTION_MANAGE = 2;
    public static final int ACTION_CANCEL = 4;
    /**
     * 搜索框
     **/
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    /**
     * 标题栏
     **/
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    /**
     * 标题栏右侧
     **/
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    /**
     * 一级分类
     **/
    @BindView(R.id.rcvCategory)
    RecyclerView rcvCategory;
    /**
     * 二级分类列表
     **/
    @BindView(R.id.rcvContent)
    RecyclerView rcView;
    /**
     * 资源展示
     **/
    @BindView(R.id.layoutShow)
    LinearLayout layoutShow;
    /**
     * 搜索内容展示
     **/
    @BindView(R.id.rcvSearchResult)
    RecyclerView rcvSearchResult;
    /**
     * 取消搜索
     **/
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    /**
     * 搜索结果展示
     **/
    @BindView(R.id.tvSearchResult)
    TextView tvSearchResult;
    /**
     * Opens the stage multi-select popup. It is hidden in LISTEN mode and while searching.
     */
    @BindView(R.id.tvStageType)
    TextView tvStageType;
    /**
     * 页面类型
     **/
    private UnionUtils.ModePage pageType = UnionUtils.ModePage.EDIT;
    /**
     * 为0时隐藏右上角按钮, 只能伴听
     **/
    @Autowired(name = "item_position")
    int isShow;
    /**
     * 阶段选择弹窗
     **/
    private BasePopupWindow mPopupStage = null;
    /**
     * 阶段信息
     **/
    private List<ListenStageBean> mStageList = new ArrayList<ListenStageBean>();
    /**
     * 分类adapter
     **/
    private ListenCategoryAdapter categoryAdapter;
    /**
     * 点击分类位置
     **/
    private int lastPos = 0;
    /**
     * 当前选择的分类
     **/
    private ListenCategoryBean mSelectedCategory;
    /**
     * 二级分类adapter
     **/
    private ResEntityAdapter entityAdapter;
    /**
     * 音频adapter
     **/
    private ListenAudioAdapter audioAdapter;
    /**
     * 记录上一次点击下标
     **/
    private int last = -1;
    /**
     * Search results backing the search adapter. search() resets it, showVagueAudios replaces it,
     * and appendVagueAudios grows it in place.
     */
    List<ListenAudioBean> audioBeanlist;
    /**
     * 界面多选时用到资源, 新增加的id
     **/
    private List<String> addIds = new ArrayList<String>();
    /**
     * 界面多选时用到的资源, 删除的id
     **/
    private List<String> delIds = new ArrayList<String>();
    /**
     * 是否进入搜索
     **/
    private boolean isSearch = false;
    /**
     * 当前播放的文件
     **/
    private String oldFile = "";

    @Override
    public int getLayout() {
        return R.layout.activity_accompany_manager;
    }

    @Override
    protected ListeningManagePresenter createPresenter() {
        return new ListeningManagePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    /**
     * Starts the first data load. The ArrearsHelper call passes false and its result is not used,
     * so loading goes ahead either way.
     */
    @Override
    public void lazyLoad() {
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        initData();
    }

    /**
     * 初始化数据
     **/
    private void initData() {
        // Both requests are issued together; nothing here orders stage data before category data.
        mPresenter.queryStageList();
        mPresenter.queryCategoryList();
    }

    /**
     * 标题栏处理
     **/
    @Override
    public void onBindView() {
        // Sets up the title bar, then wires the search box to switch layouts on focus and to
        // search on the IME search key.
        TitleLayout titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "伴听管理");
        titleLayout.getTitleView().setTextSize(19.0f);
        // When isShow is 0, pageType becomes LISTEN before any grid adapter exists, so
        // showSubCategoryList builds its adapter in listen mode from the start.
        if (isShow == 0) { //只能伴听，不能编辑
            mLlRight.setVisibility(View.GONE);
            tvStageType.setVisibility(View.GONE);
            pageType = UnionUtils.ModePage.LISTEN;
            titleLayout.setTitle("伴听");
        } else {
            mLlRight.setVisibility(View.VISIBLE);
        }
        // All three right-side views are added whatever isShow is. The manage view is hidden at
        // once and the cancel text is shown only after entering listen mode.
        titleLayout.addRightIcon(R.mipmap.icon_listen, ACTION_LISTEN); //伴听
        titleLayout.addRightIcon(R.mipmap.icon_manage, ACTION_MANAGE);
        titleLayout.addRightTxt("取消试听", ACTION_CANCEL);
        titleLayout.getRightView(ACTION_MANAGE).setVisibility(View.GONE);
        titleLayout.setActionListener(new TitleLayout.onActionListener() {
            @Override
            public void action(int action) {
                switch (action) {
                    // Action 0 is the title bar's back button.
                    case 0: //返回
                        if (!ButCommonUtils.isFastDoubleClick()) {
                            ListeningManageActivity.this.finish();
                        }
                        break;
                    // Entering listen mode only goes ahead when toastWithSimStatus(true) returns
                    // false. It hides the stage selector, swaps the right-side views so only the
                    // cancel text shows, and pushes LISTEN into whichever adapters exist.
                    case ACTION_LISTEN:
                        if (!ButCommonUtils.isFastDoubleClick()
                                && !ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                            tvStageType.setVisibility(View.GONE);
                            if (pageType != UnionUtils.ModePage.LISTEN) {
                                pageType = UnionUtils.ModePage.LISTEN;
                            }
                            titleLayout.getRightView(0).setVisibility(View.GONE);
                            titleLayout.getRightView(1).setVisibility(View.GONE);
                            titleLayout.getRightView(2).setVisibility(View.VISIBLE);
                            if (audioAdapter != null) {
                                audioAdapter.setType(pageType);
                            }
                            if (entityAdapter != null) {
                                entityAdapter.setType(pageType);
                            }
                        }
                        break;
                    // Returns to EDIT and leaves search mode. It reloads the selected category's
                    // list so the grid is current when the user comes back, then opens the "mine"
                    // screen.
                    case ACTION_MANAGE: //我的
                        if (!ButCommonUtils.isFastDoubleClick()) {
                            isSearch = false;
                            pageType = UnionUtils.ModePage.EDIT;
                            //跳转我的之前先刷一下列表
                            if (mSelectedCategory != null) {
                                mPresenter.queryAudioList(mSelectedCategory.getId());
                            }
                            toActivity("/listening/ListeningMineActivity", false);
                        }
                        break;
                    // Back to EDIT mode. The stage selector reappears only when not searching,
                    // because the search layout keeps it hidden.
                    case ACTION_CANCEL:
                        if (!ButCommonUtils.isFastDoubleClick()) {
                            if (isSearch) {
                                tvStageType.setVisibility(View.GONE);
                            } else {
                                tvStageType.setVisibility(View.VISIBLE);
                            }
                            if (pageType == UnionUtils.ModePage.LISTEN) {
                                pageType = UnionUtils.ModePage.EDIT;
                            }
                            titleLayout.getRightView(0).setVisibility(View.VISIBLE);
                            titleLayout.getRightView(1).setVisibility(View.VISIBLE);
                            titleLayout.getRightView(2).setVisibility(View.GONE);
                            if (audioAdapter != null) {
                                audioAdapter.setType(pageType);
                            }
                            if (entityAdapter != null) {
                                entityAdapter.setType(pageType);
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Runs after every action, including back and unknown codes. It clears the search
                // adapter's remembered position and stops playback, resetting the sub-category
                // grid's open section.
                if (audioAdapter != null) {
                    audioAdapter.setLastPosition("");
                }
                handleSoundAndNotify();
            }
        });
        //搜索
        edtSearch.clearFocus();
        // Gaining focus switches to the search layout (which sets isSearch) and opens the
        // keyboard; losing focus only hides the keyboard.
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSearchLayout();
                    InputMethodUtils.show(edtSearch);
                } else {
                    InputMethodUtils.hide(edtSearch);
                }
            }
        });
        edtSearch.setSingleLine();
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is consumed. Returning false for other actions lets
                // the EditText handle them itself.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = edtSearch.getText().toString();
                    search(keyword);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 关键词搜索
     **/
    public void search(String keyword) {
        // The list is reset before the empty check, so even an empty keyword drops the previous
        // result list. A keyword made only of spaces is not empty and is sent as is.
        audioBeanlist = new ArrayList<>();
        if (keyword.isEmpty()) {
            showPromptMessage("请输入要搜索的内容");
            return;
        }
        // Stops playback and clears focus, which hides the keyboard through the focus listener,
        // before requesting results.
        handleSoundAndNotify();
        edtSearch.clearFocus();
        mPresenter.loadVagueAudioList(keyword);
    }

    /**
     * 阶段信息
     **/
    @Override
    public void showStageList(List<ListenStageBean> list) {
        // Keeps the presenter's list itself. showStagePop later sets selection flags directly on
        // these beans.
        mStageList = list;
    }

    /**
     * 分类列表数据
     **/
    @Override
    public void showCategoryList(List<ListenCategoryBean> list) {
        // The first delivery creates the adapter, its horizontal layout and its click handler.
        // Later deliveries only replace the data, so the handler is attached once.
        if (categoryAdapter == null) {
            categoryAdapter = new ListenCategoryAdapter(list);
            rcvCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            rcvCategory.setAdapter(categoryAdapter);
            categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    categoryAdapter.setChoosePosition(position);
                    // Tapping the already-chosen category only re-marks it. No reload or playback
                    // stop happens.
                    if (position != lastPos) {
                        handleSoundAndNotify();
                        if (entityAdapter != null) {
                            // ClearMap runs before the new category's request so the grid does not
                            // keep state from the old category.
                            entityAdapter.ClearMap();
                        }
                        mSelectedCategory = (ListenCategoryBean) adapter.getData().get(position);
                        lastPos = position;
                        mPresenter.queryAudioList(mSelectedCategory.getId());
                    }
                }
            });
            EmptyViewUtil.build(rcvCategory, categoryAdapter, "暂无数据");
        } else {
            categoryAdapter.setNewData(list);
        }
        // Every delivery reselects lastPos and reloads its audio list, falling back to 0 if the
        // list shrank. For example, lastPos 5 with a new list of 3 selects index 0. A null or
        // empty list selects nothing and leaves mSelectedCategory as it was.
        if (list != null && list.size() > 0) {
            if (lastPos >= list.size()) {
                lastPos = 0;
            }
            categoryAdapter.setChoosePosition(lastPos);
            mSelectedCategory = list.get(lastPos);
            mPresenter.queryAudioList(mSelectedCategory.getId());
        }
    }

    /**
     * 停止播放
     **/
    private void handleSound() {
        // Stops audio without resetting the grid's open section. onItemClick uses this because the
        // detail data for that section is about to load.
        stopSound();
    }

    /**
     * 停止播放并刷新二级列表
     **/
    private void handleSoundAndNotify() {
        // Stops audio, resets the grid's last section to -1 and redraws the whole grid.
        stopSound();
        if (entityAdapter != null) {
            entityAdapter.setLastSection(-1);
            entityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 二级列表信息
     **/
    @Override
    public void showSubCategoryList(List<ListenSubBean> list) {
        // The first delivery builds a 3-column grid whose span sizes come from
        // SectionedSpanSizeLookup, so section headers can span differently from items. Later
        // deliveries pass the current pageType with the new data.
        if (entityAdapter == null) {
            entityAdapter = new ResEntityAdapter(this, list, pageType);
            GridLayoutManager layoutManager = new GridLayoutManager(this,3);
            layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(entityAdapter,layoutManager));
            rcView.setLayoutManager(layoutManager);
            entityAdapter.setListener(this);
            rcView.setAdapter(entityAdapter);
            entityAdapter.setOnclick(new ResEntityAdapter.IonClick() {
                @Override
                public void onItemPack() {
                    handleSoundAndNotify();
                }

                @Override
                public void onItemClick(int position, String categoryId) {
                    // Stores the tapped position in last, which showAudioDetailList later hands to
                    // the adapter with the detail data for categoryId.
                    handleSound();
                    last = position;
                    mPresenter.loadDetailList(categoryId);
                }

                @Override
                public void onClickToPage(ListenSubBean categoryId) {
                    handleSoundAndNotify();
                    // Opening the page view uses a 1500 ms double-tap window and passes on the
                    // current mode and isShow.
                    if (!ButCommonUtils.isFastDoubleClick(1500)) {
                        ListeningPageActivity.start(ListeningManageActivity.this,
                                categoryId, pageType, isShow);
                    }
                }
            });
        } else {
            entityAdapter.setData(list, pageType);
        }
    }

    /**
     * 切换页面时刷新界面
     **/
    @Override
    protected void onRestart() {
        // Returning to this screen always leaves search mode. It hides the keyboard, restores the
        // normal layout, empties the box and drops the search adapter.
        super.onRestart();
        if (entityAdapter != null) {
            entityAdapter.notifyDataSetChanged();
        }
        if (InputMethodUtils.isShow(edtSearch)) {
            InputMethodUtils.hide(edtSearch);
        }
        isSearch = false;
        showNormalLayout();
        edtSearch.setText("");
        if (audioAdapter != null) {
            // With the adapter null, the next showVagueAudios builds a fresh one, and
            // refreshCurPage does nothing until then.
            audioAdapter = null;
            rcvSearchResult.setAdapter(null);
        }
    }

    /**
     * 二级分类下的音频列表
     **/
    @Override
    public void showAudioDetailList(String categoryId, List<ListenAudioBean> list) {
        if (entityAdapter != null) {
            // Uses last from the most recent onItemClick so the details attach to the tapped
            // section.
            entityAdapter.setDetailData(list, pageType, last);
        }
    }

    @Override
    public void appendAudioDetailList(String categoryId, List<ListenAudioBean> list) {

    }

    /**
     * 模糊搜索
     **/
    @Override
    public void showVagueAudios(List<ListenAudioBean> list, String searchTips) {
        // Shows the presenter's summary text above the results.
        if (tvSearchResult != null) {
            tvSearchResult.setVisibility(View.VISIBLE);
            tvSearchResult.setText(searchTips);
        }
        // Keeps the list reference so appendVagueAudios can add later pages to it.
        audioBeanlist = list;
        // Created once per search session with a 3-column grid. Scrolling to the end calls
        // appendVagueAudioList, whose pages arrive in appendVagueAudios.
        if (audioAdapter == null) {
            audioAdapter = new ListenAudioAdapter(list);
            audioAdapter.setType(pageType);
            GridLayoutManager layoutManager = new GridLayoutManager(this,3);
            rcvSearchResult.setLayoutManager(layoutManager);
            audioAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.appendVagueAudioList();
                }
            }, rcvSearchResult);
            rcvSearchResult.setAdapter(audioAdapter);
            audioAdapter.setListener(this);
            EmptyViewUtil.build(rcvSearchResult, audioAdapter, "未搜索到数据");
        } else {
            // On reuse the mode is set again, because listen or edit may have changed since the
            // adapter was built.
            audioAdapter.setType(pageType);
            audioAdapter.setNewData(list);
        }
    }

    /**
     * 模糊搜索加载更多数据
     **/
    @Override
    public void appendVagueAudios(List<ListenAudioBean> list) {
        if (audioAdapter != null) {
            // Appends to the list the adapter already shows, then hands the same list back so the
            // adapter redraws. Pages are dropped while no search adapter exists.
            audioBeanlist.addAll(list);
            audioAdapter.setNewData(audioBeanlist);
        }
    }

    /**
     * 搜索是否有更多数据
     **/
    @Override
    public void setSearchCanLoadMore(boolean hasMore) {
        if (audioAdapter != null) {
            // When no pages remain, load-more is disabled and rcv_footer is added as the footer.
            audioAdapter.setEnableLoadMore(hasMore);
            if (!hasMore) {
                View footerView = LayoutInflater.from(this).inflate(R.layout.rcv_footer, null, false);
                audioAdapter.setFooterView(footerView);
            }
        }
    }

    /**
     * 按钮点击事件
     **/
    @OnClick({R.id.tvCancel, R.id.tvStageType, R.id.edtSearch})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.edtSearch:
                // Makes the box focusable again before requesting focus, so the focus listener
                // switches to the search layout.
                edtSearch.setFocusable(true);
                edtSearch.setFocusableInTouchMode(true);
                edtSearch.requestFocus();
                break;
            case R.id.tvStageType:
                // The stage popup opens only when toastWithSimStatus(true) returns false.
                if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                    showStagePop(mStageList, view);
                }
                break;
            case R.id.tvCancel:
                // Leaves search mode and drops the search adapter, so the next search builds a new
                // one.
                isSearch = false;
                edtSearch.clearFocus();
                edtSearch.setText("");
                showNormalLayout();
                handleSoundAndNotify();
                if (audioAdapter != null) {
                    audioAdapter = null;
                    rcvSearchResult.setAdapter(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 搜索结束跳转
     **/
    private void showNormalLayout() {
        // Restores the category and sub-category area. The stage selector follows pageType, so it
        // stays hidden in LISTEN mode.
        tvCancel.setVisibility(View.GONE);
        layoutShow.setVisibility(View.VISIBLE);
        rcvSearchResult.setVisibility(View.GONE);
        tvSearchResult.setVisibility(View.GONE);
        if (pageType == UnionUtils.ModePage.LISTEN) {
            tvStageType.setVisibility(View.GONE);
        } else {
            tvStageType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 搜索开始跳转
     **/
    private void showSearchLayout() {
        // Sets isSearch, which ACTION_CANCEL reads to keep the stage selector hidden.
        isSearch = true;
        tvCancel.setVisibility(View.VISIBLE);
        layoutShow.setVisibility(View.GONE);
        rcvSearchResult.setVisibility(View.VISIBLE);
        tvStageType.setVisibility(View.GONE);
    }

    /**
     * 多选阶段pop展示
     **/
    private void showStagePop(final List<ListenStageBean> list, View view) {
        // Without stage data there is nothing to show, so a network prompt appears and no popup
        // opens.
        if (UnionUtils.isEmpty(list)) {
            showPromptMessage("网络异常,请稍后重试!");
            return;
        }
        // addIds is rebuilt from each stage's studentStatus every time the popup opens. delIds is
        // not cleared here; it keeps building until multiSelectFinish(true).
        if (!UnionUtils.isEmpty(addIds)) {
            addIds.clear();
        }
        for (ListenStageBean stageBean : list) {
            // A nonzero studentStatus counts as already included, so the stage starts ticked and
            // is listed in addIds.
            if (stageBean.getStudentStatus() != 0) { //包含的
                stageBean.setSelected(true);
                addIds.add(String.valueOf(stageBean.getId()));
            } else { //不包含的
                stageBean.setSelected(false);
            }
        }
        // The popup is as wide as the anchor, or 1.4 times that on big layouts. For example, a 200
        // px anchor gives a 280 px popup.
        int width = view.getWidth();
        if (SystemSizeHelper.isBigLayout(getResources())) {
            width = (int) (width * 1.4);
        }
        // The popup is built only once, so the width from the first opening is kept for later
        // ones.
        if (mPopupStage == null) {
            mPopupStage = new BasePopupWindow.Builder(this)
                    .setWidth(width)
                    .setAnimationStyle(R.style.anim_panel_down_from_top)
                    .setContentViewId(R.layout.pop_data_choose)
                    .build();
        }
        RecyclerView rvStage = (RecyclerView) mPopupStage.getView(R.id.recycler_view);
        TextView tvConfirm = (TextView) mPopupStage.getView(R.id.tvConfirm);
        rvStage.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter over the same beans is attached each time the popup opens.
        final DataAdapter adapter = new DataAdapter(list);
        rvStage.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                ListenStageBean stageType = (ListenStageBean) quickAdapter.getData().get(position);
                // Toggles the bean's flag, then moves its id between addIds and delIds, so each
                // toggled id sits in just one of the two lists.
                stageType.setSelected(!stageType.isSelected());
                String id = String.valueOf(stageType.getId());
                if (stageType.isSelected()) {
                    if (!UnionUtils.contain(addIds, id)) {
                        addIds.add(id);
                    }
                    if (UnionUtils.contain(delIds, id)) {
                        delIds.remove(id);
                    }
                } else {
                    if (UnionUtils.contain(addIds, id)) {
                        addIds.remove(id);
                    }
                    if (!UnionUtils.contain(delIds, id)) {
                        delIds.add(id);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On confirm, both id lists are sent as comma-joined strings. The grid's cached
                // map is cleared and playback stops before the popup closes.
                String s = UnionUtils.listToStr(addIds, ",");
                String d = UnionUtils.listToStr(delIds, ",");
                mPresenter.queryResourceByStageType(s, d);
                if (entityAdapter != null) {
                    entityAdapter.ClearMap();
                }
                handleSoundAndNotify();
                mPopupStage.dismiss();
            }
        });
        mPopupStage.showAsDropDown(view);
    }

    /**************************************** 伴听播放  *************************************/

    /**
     * 在线播放
     **/
    @Override
    public void playOnlineRes(ListenAudioBean bean) {
        //先检查权限, 本地没有则下载
        this.bean = bean;
        // The bean is stored before the check because the permission callback, possibly run later
        // after a grant, reads this field rather than a parameter.
        checkPermissions();
    }

    /**
     * 当前要播放的音频
     **/
    private ListenAudioBean bean;

    /**
     * Needs storage read and write permission. Once granted, it plays the cached mp3 if present
     * and otherwise asks the presenter to fetch the audio.
     */
    public void checkPermissions() {
        PermissionsDialogHelper.checkPermissions(this,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionsDialogHelper.CheckCallBack() {
                    @Override
                    public void toDoCallback() {
                        try {
                            // The path is the music directory string with the bean's name and
                            // ".mp3" appended directly. Any exception, including a null bean name,
                            // only shows a "cannot play" prompt.
                            File file = new File(FileUtils.getMusicDir() + bean.getName() + ".mp3");
                            if (!file.exists()) {
                                //去下载
                                mPresenter.getAudioUrl(bean);
                            } else {
                                //去播放
                                playVoice(file);
                            }
                        } catch (Exception e) {
                            showPromptMessage("当前资源无法播放");
                        }
                    }

                    @Override
                    public void toRequestCallback(String[] permissions, int requestCode) {
                        // Runtime permission requests exist only from API 23, so older versions
                        // skip the request.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(permissions, requestCode);
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // When the helper reports the result, checkPermissions runs again, so playback continues
        // after the user grants access.
        PermissionsDialogHelper.onRequestPermissionsResult(this, requestCode, permissions,
                grantResults, new PermissionsDialogHelper.ResultCallBack() {
                    @Override
                    public void resultCallBack() {
                        checkPermissions();
                    }
                });
    }

    /**
     * 播放伴听资源
     **/
    @Override
    public void playVoice(File file) {
        // Both grids redraw first so their play indicators match the new state.
        if (entityAdapter != null) {
            entityAdapter.notifyDataSetChanged();
        }
        if (audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
        }
        //判断当前播放资源和点击的是否是同一个资源
        if (oldFile.equals(file.getPath())) {
            //点击已经播放或暂停的资源
            if (MyMediaUtil.getInstance().getPlayer().isPlaying()) {
                stopSound();
            } else {
                playAudioRes(file);
            }
        } else {
            playAudioRes(file);
        }
        // Recorded after the choice above, so the next tap is compared with this file.
        oldFile = file.getPath();
    }

    /**
     * 播放伴听资源
     **/
    private void playAudioRes(File file) {
        // Stops any current track before handing a new stream to the shared player. The stop
        // listener then stops the player and ends both adapters' playing animations.
        stopSound();
        try {
            FileInputStream fd = new FileInputStream(file);
            MyMediaUtil.getInstance().play(fd);
            MyMediaUtil.getInstance().setEventListener(new MyMediaUtil.EventListener() {
                @Override
                public void onStop() {
                    stopSound();
                    if (entityAdapter != null) {
                        entityAdapter.stopImageAnim();
                    }
                    if (audioAdapter != null) {
                        audioAdapter.stopImageAnim();
                    }
                }
            });
        } catch (Exception e) {
            // A failure to open or play is only printed; no prompt is shown.
            e.printStackTrace();
        }
    }

    /**
     * 停止播放
     **/
    public static void stopSound() {
        // Static, so it stops the one shared MyMediaUtil player whichever screen started it.
        MyMediaUtil.getInstance().stop();
    }

    /**
     * Set by the add and delete callbacks before the presenter call, and read by addSuccess and
     * deleteSuccess to pick which grid to redraw.
     */
    private int source;

    /**
     * 添加伴听
     **/
    @Override
    public void addAudioById(ListenAudioBean bean, ImageView view, int source) {
        this.source = source; //0: 二级分类列表, 1: 搜索结果列表
        mPresenter.addAudioResource(bean, view);
    }

    /**
     * 添加伴听资源
     **/
    @Override
    public void addAudioRes(ListenSubBean bean, ImageView view, int source, int position) {
        // Passes the item position on so the presenter can report back against the right item.
        this.source = source;
        mPresenter.addAudioRes(bean, view, position);
    }

    /**
     * 删除伴听资源
     **/
    @Override
    public void delAudioRes(ListenSubBean bean, ImageView view, int source, int position) {
        this.source = source;
        mPresenter.deleteAudioRes(bean, view, position);
    }

    /**
     * 按分类添加伴听
     **/
    @Override
    public void addAudioByCategoryId(ListenSubBean bean) {
        // Adding a whole category is refused when toastWithSimStatus(true) returns true.
        if (ArrearsHelper.getInstance().toastWithSimStatus(true)) {
            return;
        }
        mPresenter.addAudioByCategoryId(bean);
    }

    /**
     * 删除伴听
     **/
    @Override
    public void deleteAudioById(ListenAudioBean bean, ImageView view, int source) {
        this.source = source;
        mPresenter.deleteAudioResource(bean, view);
    }

    /**
     * 按分类删除伴听
     **/
    @Override
    public void deleteAudioByCategoryId(ListenSubBean categoryId) {
        mPresenter.deleteAudioByCategoryId(categoryId);
    }

    /**
     * 退出编辑后的刷新页面
     **/
    @Override
    public void multiSelectFinish(boolean isFinish) {
        // After multi-select ends, both id lists are emptied and stages and categories reload.
        // showCategoryList then reselects lastPos and reloads its audio.
        if (isFinish) {
            if (addIds != null) {
                addIds.clear();
            }
            if (delIds != null) {
                delIds.clear();
            }
            mPresenter.queryStageList();
            mPresenter.queryCategoryList();
        }
    }

    @Override
    public void refreshCurPage() {
        // Reruns the current keyword only while a search adapter exists, which means search mode
        // is active.
        String keyword = edtSearch.getText().toString();
        if (audioAdapter != null) {
            mPresenter.loadVagueAudioList(keyword);
        }
    }

    /**
     * 刷新二级列表
     **/
    @Override
    public void refreshData(ListenSubBean categoryId) {
        // The argument is not used; the whole grid redraws.
        if (entityAdapter != null) {
            entityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除伴听之后更新
     **/
    @Override
    public void deleteSuccess(ImageView view) {
        // Clears the tapped icon's background, then redraws only the grid that source names.
        view.setBackground(null);
        if (source == 0 && entityAdapter != null) {
            entityAdapter.notifyDataSetChanged();
        }
        if (source == 1 && audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加伴听之后更新
     **/
    @Override
    public void addSuccess(ImageView view) {
        // Marks the tapped icon as added, then redraws only the grid that source names.
        view.setBackground(getDrawable(R.mipmap.icon_mine_select));
        if (source == 0 && entityAdapter != null) {
            entityAdapter.notifyDataSetChanged();
        }
        if (source == 1 && audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sticky, so an event posted before this screen subscribed is still delivered. It is removed
     * whatever its type so it is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSignEvent(RefreshTaskEvent event) {
        if (REFRESH_UI.equals(event.getType())) {
            if (mSelectedCategory != null) {
                mPresenter.queryAudioList(mSelectedCategory.getId());
            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshPageEvent event) {
        // Clears the grid's cached map before reloading the selected category, unlike onSignEvent,
        // which only reloads.
        if ("page_refresh_ui".equals(event.getType())) {
            if (entityAdapter != null) {
                entityAdapter.ClearMap();
            }
            if (mSelectedCategory != null) {
                mPresenter.queryAudioList(mSelectedCategory.getId());
            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared player and detaches this screen's listener so the player no longer
        // calls back into this activity. The music directory is then handed to delTimeFile with 2.
        if (MyMediaUtil.getInstance().getPlayer() != null) {
            MyMediaUtil.getInstance().stop();
        }
        MyMediaUtil.getInstance().setEventListener(null);
        FileUtil.delTimeFile(FileUtils.getMusicDir(), 2);
    }
}
