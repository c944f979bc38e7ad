/*
 * Shows the user's own listening resources: a horizontal strip of categories, a sectioned grid of
 * resources for the selected category, and a search mode that swaps the grid for a paged result
 * list. Requests go to ListeningMinePresenter, and the view methods below receive the lists, build
 * each adapter the first time and afterwards only replace its data. One pageType value, changed
 * from the title bar, is pushed into both resource adapters so their items act in listen, delete
 * or normal mode. Audio plays through the shared MyMediaUtil player, and sticky EventBus events
 * both trigger and announce reloads after deletions or a reset.
 */
package com.syrorel.educationcloud.ui.listening.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.EmptyViewUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.bean.ListenCategoryBean;
import com.syrorel.educationcloud.bean.ListenSubBean;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.bean.event.RefreshTaskEvent;
import com.syrorel.educationcloud.ui.listening.adapter.ListenCategoryAdapter;
import com.syrorel.educationcloud.ui.listening.adapter.MineResAdapter;
import com.syrorel.educationcloud.ui.listening.adapter.ResEntityAdapter;
import com.syrorel.educationcloud.ui.listening.adapter.SearchResultAdapter;
import com.syrorel.educationcloud.ui.listening.adapter.SectionedSpanSizeLookup;
import com.syrorel.educationcloud.ui.listening.listener.MineListener;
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

@Route(path = ListeningMineActivity.path)
public class ListeningMineActivity extends BaseMvpActivity<ListeningMinePresenter> implements ListeningMineView, MineListener {
    /**
     * Current item mode; starts as MINE_LISTEN, is changed by the title bar actions and by the
     * clear dialog, and is handed to adapters whenever they are created or given new data.
     */
    private UnionUtils.ModePage pageType = UnionUtils.ModePage.MINE_LISTEN;
    /**
     * Index of the selected category. It is not reset by refreshPage, so a reload selects the same
     * index again while that index is still in the list; otherwise it falls back to 0.
     */
    private int lastPos = 0;

    public static final String path = "/listening/ListeningMineActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.rcvCategory)
    RecyclerView rcvCategory;
    @BindView(R.id.rcvMine)
    RecyclerView rcvMine;
    @BindView(R.id.rcvResult)
    RecyclerView rcvResult;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.layoutShowMine)
    LinearLayout layoutShowMine;
    @BindView(R.id.layoutEmpty)
    LinearLayout layoutEmpty;
    @BindView(R.id.tvSearchResult)
    TextView tvSearchResult;

    private ListenCategoryAdapter categoryAdapter;
    private MineResAdapter resAdapter;
    private SearchResultAdapter resultAdapter;

    /**
     * Path of the last file passed to playVoice; starting empty means the first call never matches
     * and always starts playback.
     */
    private String oldFile = "";
    /**
     * Set when the category list arrives as null, so showNormalLayout can bring back the empty
     * layout instead of the resource layout after a search is cancelled.
     */
    private boolean isNoData = false;

    /**
     * Grid position of the last resource whose detail page was requested; showDetailPage passes it
     * to the adapter so the detail rows go under that item.
     */
    private int last = -1;
    /**
     * Total count of search hits; starts from the server total and is decremented locally when a
     * non-trial item is deleted from the results.
     */
    private int mSum = 0;

    /**
     * Action codes handed to the title bar with each right item; the listener switches on them,
     * and code 0 finishes the activity.
     */
    private static final int ACTION_LISTEN = 10;    //模式
    private static final int ACTION_DELETE = 8;
    private static final int ACTION_RESET = 9;
    private static final int ACTION_CANCEL_LISTEN = 11; //取消体验
    private static final int ACTION_CANCEL_EDIT = 12;

    private static final String REFRESH_MINE_UI = "refresh_mine_ui";

    private int source;
    private ListenCategoryBean mSelectedCategory;
    /**
     * List shown by the search adapter; appendVagueMyAudios adds load-more pages into this same
     * list before handing it back to the adapter.
     */
    List<ListenAudioBean> audioBeanlist;

    @Override
    protected ListeningMinePresenter createPresenter() {
        return new ListeningMinePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_accompany_mine;
    }

    @Override
    public void lazyLoad() {
        // The boolean result is ignored here; only the call's own side effect is wanted before the
        // first category request.
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        mPresenter.queryMineCategoryList();
    }

    @Override
    public void onBindView() {
        TitleLayout titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle,
                "我的");
        titleLayout.getTitleView().setTextSize(19);

        // Five right items are added in this order, and getRightView is called below with indices
        // 0 to 4 in that same order; only index 1 stays visible at start.
        titleLayout.addRightIcon(R.mipmap.icon_listen, ACTION_LISTEN);
        titleLayout.addRightIcon(R.mipmap.icon_mine_delete, ACTION_DELETE);
        titleLayout.addRightIcon(R.mipmap.icon_reset, ACTION_RESET);
        titleLayout.addRightTxt("取消试听", ACTION_CANCEL_LISTEN);
        titleLayout.addRightTxt("结束编辑", ACTION_CANCEL_EDIT);

        titleLayout.getRightView(0).setVisibility(View.GONE);
        titleLayout.getRightView(2).setVisibility(View.GONE);
        titleLayout.getRightView(3).setVisibility(View.GONE);
        titleLayout.getRightView(4).setVisibility(View.GONE);

        // Each action switches pageType and shows one set of title items: listen shows only 3,
        // delete shows only 4, end editing shows only 1, cancel listen shows 0, 1 and 2. After the
        // switch, every code, including 0 and unknown ones, clears the search adapter's last
        // position and stops playback.
        titleLayout.setActionListener(actionCode -> {
            switch (actionCode) {
                case ACTION_LISTEN: //设置体验模式
                    // The whole action is skipped when ButCommonUtils.isFastDoubleClick(1000)
                    // returns true for this tap.
                    if (!ButCommonUtils.isFastDoubleClick(1000)) {
                        if (pageType != UnionUtils.ModePage.MINE_LISTEN)
                            pageType = UnionUtils.ModePage.MINE_LISTEN;
                        titleLayout.getRightView(0).setVisibility(View.GONE);
                        titleLayout.getRightView(1).setVisibility(View.GONE);
                        titleLayout.getRightView(2).setVisibility(View.GONE);
                        titleLayout.getRightView(3).setVisibility(View.VISIBLE);
                        titleLayout.getRightView(4).setVisibility(View.GONE);

                        if (resultAdapter != null)
                            resultAdapter.setType(pageType);
                        if (resAdapter != null)
                            resAdapter.setType(pageType);
                    }

                    break;
                case ACTION_DELETE: //设置删除模式
                    if (!ButCommonUtils.isFastDoubleClick(1000)) {
                        if (ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                            // This break leaves only the switch, so the mode stays unchanged but
                            // the shared reset after the switch still runs.
                            break;
                        }

                        if (pageType != UnionUtils.ModePage.DELETE)
                            pageType = UnionUtils.ModePage.DELETE;
                        titleLayout.getRightView(0).setVisibility(View.GONE);
                        titleLayout.getRightView(1).setVisibility(View.GONE);
                        titleLayout.getRightView(2).setVisibility(View.GONE);
                        titleLayout.getRightView(3).setVisibility(View.GONE);
                        titleLayout.getRightView(4).setVisibility(View.VISIBLE);

                        if (resultAdapter != null)
                            resultAdapter.setType(pageType);
                        if (resAdapter != null)
                            resAdapter.setType(pageType);
                    }
                    break;
                case ACTION_RESET:   //重置我的资源
                    if (!ButCommonUtils.isFastDoubleClick(1000)) {
                        // Resetting needs a selected category; before any category list has
                        // loaded, only a prompt is shown.
                        if (mSelectedCategory != null)
                            showClearDialog();
                        else
                            showPromptMessage("当前无资源");
                    }
                    break;
                case ACTION_CANCEL_EDIT:  //取消编辑
                    if (!ButCommonUtils.isFastDoubleClick(1000)) {
                        if (pageType == UnionUtils.ModePage.DELETE) {
                            pageType = UnionUtils.ModePage.MINE_LISTEN;
                        }
                        titleLayout.getRightView(0).setVisibility(View.GONE);
                        titleLayout.getRightView(1).setVisibility(View.VISIBLE);    //编辑
                        titleLayout.getRightView(2).setVisibility(View.GONE);

                        titleLayout.getRightView(3).setVisibility(View.GONE);
                        titleLayout.getRightView(4).setVisibility(View.GONE);


                        if (resultAdapter != null)
                            resultAdapter.setType(pageType);
                        if (resAdapter != null)
                            resAdapter.setType(pageType);
                    }

                    break;
                case ACTION_CANCEL_LISTEN: //取消试听模式
                    if (!ButCommonUtils.isFastDoubleClick(1000)) {
                        if (pageType == UnionUtils.ModePage.MINE_LISTEN) {
                            pageType = UnionUtils.ModePage.NORMAL;
                        }

                        titleLayout.getRightView(0).setVisibility(View.VISIBLE);
                        titleLayout.getRightView(1).setVisibility(View.VISIBLE);    //编辑
                        titleLayout.getRightView(2).setVisibility(View.VISIBLE);

                        titleLayout.getRightView(3).setVisibility(View.GONE);
                        titleLayout.getRightView(4).setVisibility(View.GONE);

                        if (resultAdapter != null)
                            resultAdapter.setType(pageType);
                        if (resAdapter != null)
                            resAdapter.setType(pageType);
                    }
                    break;
                case 0:    //返回
                    finish();
                    break;
                default:
                    break;
            }

            if (resultAdapter != null)
                resultAdapter.setLastPosition("");

            handleSound();
        });

        // Focus is cleared before the listener is attached, so the screen opens in normal mode
        // without showing the search layout or the keyboard.
        edtSearch.clearFocus();
        edtSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showSearchLayout();
                InputMethodUtils.show(edtSearch);
            } else {
                InputMethodUtils.hide(edtSearch);
            }
        });

        //编辑框监听
        edtSearch.setSingleLine();
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // Searching starts only from the keyboard's search action; other editor actions return
        // false and are left to the default handling.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String str = edtSearch.getText().toString();
                search(str);
                return true;
            }
            return false;
        });
    }

    public void search(String str) {
        // The old result list is dropped on every search, even when the input is empty and no
        // request is made.
        audioBeanlist = new ArrayList<>();
        if (str.isEmpty()) {
            showPromptMessage("请输入要搜索的内容");
        } else {
            handleSound();
            // Clearing focus runs the focus listener's else branch, which hides the keyboard
            // before the results arrive.
            edtSearch.clearFocus();
            mPresenter.loadVagueMyAudioList(str);
        }
    }

    /**
     * Stops the player and resets the grid adapter's playing section to -1 so no item keeps
     * showing a playing state after the redraw.
     */
    private void handleSound() {
        stopSound();
        if (resAdapter != null) {
            resAdapter.setLastSection(-1);
            resAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCategoryList(List<ListenCategoryBean> categoryList) {
        // A null list means no data and shows the empty layout; an empty but non-null list keeps
        // the resource layout visible but selects nothing and requests no resources.
        if (categoryList == null) {
            isNoData = true;
            layoutShowMine.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            isNoData = false;
            layoutShowMine.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
        }
        if (categoryAdapter == null) {  //分类资源
            categoryAdapter = new ListenCategoryAdapter(categoryList);
            rcvCategory.setLayoutManager(new LinearLayoutManager(ListeningMineActivity.this,
                    LinearLayoutManager.HORIZONTAL, false));
            rcvCategory.setAdapter(categoryAdapter);
            categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the selected category only refreshes its highlight; a different one
                    // stops sound, clears the adapter's map and loads that category's resources.
                    categoryAdapter.setChoosePosition(position);
                    if (position != lastPos) {
                        handleSound();
                        if (resAdapter != null) {
                            resAdapter.ClearMap();
                        }

                        mSelectedCategory = categoryList.get(position);
                        lastPos = position;
                        mPresenter.queryMyAudioList(categoryList.get(position).getId());
                    }
                }
            });
        } else {
            categoryAdapter.setNewData(categoryList);
        }

        // Restores the saved selection, e.g. lastPos 3 with a new list of 2 categories falls back
        // to 0, selects the first category and requests its resources.
        if (categoryList != null && categoryList.size() > 0) {
            if (lastPos >= categoryList.size())
                lastPos = 0;
            categoryAdapter.setChoosePosition(lastPos);
            mSelectedCategory = categoryList.get(lastPos);
            mPresenter.queryMyAudioList(categoryList.get(lastPos).getId());
        }
    }

    @Override
    public void showSubCategoryList(List<ListenSubBean> list) {
        if (resAdapter == null) {
            resAdapter = new MineResAdapter(ListeningMineActivity.this, list, pageType);
            // Three columns; SectionedSpanSizeLookup decides per position how many of the three
            // spans an item takes.
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            manager.setSpanSizeLookup(new SectionedSpanSizeLookup(resAdapter, manager));
            rcvMine.setLayoutManager(manager);
            resAdapter.setListener(this);

            // 在调用 setAdapter 之前调用setSpanSizeLookup
            rcvMine.setAdapter(resAdapter);
            resAdapter.setOnclick(new ResEntityAdapter.IonClick() {
                @Override
                public void onItemPack() {
                    handleSound();
                }

                @Override
                public void onItemClick(int pos, String rootId) {
                    // Only stops the player, unlike the other item callbacks, which also reset the
                    // playing section; then requests page 1 of the tapped item's details.
                    stopSound();
                    last = pos;
                    mPresenter.queryMyDetailPage(1, rootId);
                }

                @Override
                public void onClickToPage(ListenSubBean listenSubBean) {
                    handleSound();
                    if (!ButCommonUtils.isFastDoubleClick(1500)) {
                        ListeningPageMineActivity.start(ListeningMineActivity.this, listenSubBean, pageType);
                    }
                }
            });
        } else {
            // Later lists reuse the adapter and carry the current pageType along with the data.
            resAdapter.setData(list, pageType);
        }
    }

    private void updateNum(int mSum) {
        // Builds the same result count text as showVagueMyAudios, used after local deletions
        // change mSum.
        String numStr = "搜索到" + mSum + "个音频";
        tvSearchResult.setText(numStr);
    }

    @Override
    public void showVagueMyAudios(List<ListenAudioBean> audioBeanlist, int total) {
        // The count comes from the server total, not from the size of this first page.
        if (tvSearchResult != null) {
            tvSearchResult.setVisibility(View.VISIBLE);
            mSum = total;
            String numStr = "搜索到" + mSum + "个音频";
            tvSearchResult.setText(numStr);
        }

        this.audioBeanlist = audioBeanlist;
        if (resultAdapter == null) {
            resultAdapter = new SearchResultAdapter(audioBeanlist);
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            rcvResult.setLayoutManager(manager);

            // Load more asks the presenter for the next page; its result comes back through
            // appendVagueMyAudios, and setSearchCanLoadMore turns paging off.
            resultAdapter.setOnLoadMoreListener(() ->
                    mPresenter.appendVagueMyAudioList(), rcvResult);

            rcvResult.setAdapter(resultAdapter);
            resultAdapter.setType(pageType);
            resultAdapter.setListener(this);
            // The empty view is installed once with the new adapter; later searches keep it
            // because only the data is replaced.
            EmptyViewUtil.build(rcvResult, resultAdapter, "未搜索到数据");
        } else {
            resultAdapter.setNewData(audioBeanlist);
            resultAdapter.setType(pageType);
        }
    }

    @Override
    public void appendVagueMyAudios(List<ListenAudioBean> list) {
        if (resultAdapter != null) {
            // Appends to the list held from showVagueMyAudios and passes the grown list back, so
            // the adapter holds every loaded page.
            audioBeanlist.addAll(list);
            resultAdapter.setNewData(audioBeanlist);
        }
    }

    @Override
    public void setSearchCanLoadMore(boolean enable) {
        if (resultAdapter != null) {
            resultAdapter.setEnableLoadMore(enable);
            // When no more pages exist, a footer from rcv_footer is inflated and set on the
            // adapter at the end of the results.
            if (!enable) {
                View view = LayoutInflater.from(this).inflate(R.layout.rcv_footer, null, false);
                resultAdapter.setFooterView(view);
            }
        }
    }

    @Override
    public void showDetailPage(List<ListenAudioBean> list) {
        if (resAdapter != null) {
            // Uses the position stored in onItemClick; it stays -1 until a resource has been
            // tapped.
            resAdapter.setDetailData(list, pageType, last);
        }
    }

    @OnClick({R.id.edtSearch, R.id.tvCancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.edtSearch:
                // Making the field focusable and requesting focus fires the focus listener, which
                // opens the search layout and the keyboard.
                edtSearch.setFocusable(true);
                edtSearch.setFocusableInTouchMode(true);
                edtSearch.requestFocus();
                break;
            case R.id.tvCancel:
                edtSearch.clearFocus();
                edtSearch.setText("");
                showNormalLayout();
                handleSound();

                // The search adapter is discarded, so the next search builds a fresh one with its
                // own load-more listener, empty view and current pageType.
                if (resultAdapter != null) {
                    resultAdapter = null;
                    rcvResult.setAdapter(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 正常显示我的布局
     */
    @Override
    public void showNormalLayout() {
        // Undoes showSearchLayout; which main layout comes back depends on whether the last
        // category load had data.
        tvCancel.setVisibility(View.GONE);
        if (isNoData) {
            layoutShowMine.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutShowMine.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
        }
        rcvResult.setVisibility(View.GONE);

        tvSearchResult.setVisibility(View.GONE);
    }

    @Override
    public void showClearDialog() {
        // Dialog width is three quarters of the screen, e.g. 810 px on a 1080 px wide screen; its
        // height follows its content.
        AppDialog appDialog = new AppDialog(this, R.layout.dialog_clear_audios, new int[]{R.id.tvCancel, R.id.tvConfirm},
                ScreenUtil.getScreenWidth() * 3 / 4,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        appDialog.setOnDialogItemClickListener((dialog, view) -> {
            if (view.getId() == R.id.tvConfirm) {
                // Confirming puts the page back in normal mode before asking the presenter to
                // clear all resources.
                pageType = UnionUtils.ModePage.NORMAL;
                mPresenter.clearAll();
            }
        });
        appDialog.show();
    }

    @Override
    public void playVoice(File file) {

        // Both lists are redrawn before playback changes so item icons match the new state.
        if (resAdapter != null)
            resAdapter.notifyDataSetChanged();

        if (resultAdapter != null)
            resultAdapter.notifyDataSetChanged();

        // A second tap on the same file toggles: while it plays it is stopped, otherwise it plays
        // again; a different file always starts from scratch.
        if (oldFile.equals(file.getPath())) {
            if (MyMediaUtil.getInstance().getPlayer().isPlaying()) {
                stopSound();
            } else {
                playAudioRes(file);
            }
        } else {
            playAudioRes(file);
        }
        oldFile = file.getPath();
    }

    private void playAudioRes(File file) {
        // Stopping first means at most one stream plays through the shared player.
        stopSound();

        try {
            FileInputStream fis = new FileInputStream(file);

            MyMediaUtil.getInstance().play(fis);
            // The listener is set on each play; when playback stops, both adapters stop their item
            // animations.
            MyMediaUtil.getInstance().setEventListener(new MyMediaUtil.EventListener() {
                @Override
                public void onStop() {
                    stopSound();
                    if (resAdapter != null)
                        resAdapter.stopImageAnim();

                    if (resultAdapter != null)
                        resultAdapter.stopImageAnim();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            if (resAdapter != null)
                resAdapter.stopImageAnim();

            if (resultAdapter != null)
                resultAdapter.stopImageAnim();
            showPromptMessage("当前资源无法播放");
        }
    }

    /**
     * Static, so other code can stop the shared player without holding this activity.
     */
    public static void stopSound() {
        MyMediaUtil.getInstance().stop();
    }

    private void showSearchLayout() {
        tvCancel.setVisibility(View.VISIBLE);
        layoutShowMine.setVisibility(View.GONE);
        rcvResult.setVisibility(View.VISIBLE);
    }

    /**
     * Sticky delivery on the main thread; only the REFRESH_MINE_UI type reloads the selected
     * category, and every received event is removed from the sticky store so it is not delivered
     * again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSignEvent(RefreshTaskEvent event) {
        if (REFRESH_MINE_UI.equals(event.getType())) {
            if (mSelectedCategory != null)
                mPresenter.queryMyAudioList(mSelectedCategory.getId());
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void refreshPage() {    //刷新界面
        // Selection and all three adapters are dropped so the next callbacks rebuild them from
        // scratch; lastPos is kept so the same category index is chosen again.
        if (mSelectedCategory != null)
            mSelectedCategory = null;

        if (resAdapter != null) {
            resAdapter = null;
            rcvMine.setAdapter(null);
        }

        if (categoryAdapter != null) {
            categoryAdapter = null;
            rcvCategory.setAdapter(null);
        }

        if (resultAdapter != null) {
            resultAdapter = null;
            rcvResult.setAdapter(null);
        }

        // Tells other subscribers that the data changed before this screen reloads its own
        // category list.
        EventBus.getDefault().postSticky(new RefreshTaskEvent("refresh_ui"));
        mPresenter.queryMineCategoryList();
    }

    @Override
    public void deleteAudioById(ListenAudioBean list, int source) {
        // Remembers where the delete came from, then hands the audio item to the presenter.
        this.source = source;
        mPresenter.deleteAudioResource(list);
    }

    @Override
    public void deleteSuccess() {
        // Announces the change to page screens through a sticky event, then reloads the selected
        // category's resources.
        EventBus.getDefault().postSticky(new RefreshPageEvent("page_refresh_ui"));
        if (mSelectedCategory != null) {
            mPresenter.queryMyAudioList(mSelectedCategory.getId());
        }
    }

    @Override
    public void delSuccess(ListenAudioBean bean) {
        // Posts two sticky events: a general refresh and REFRESH_MINE_UI, the type onSignEvent
        // answers by reloading the selected category.
        EventBus.getDefault().postSticky(new RefreshTaskEvent("refresh_ui"));
        EventBus.getDefault().postSticky(new RefreshTaskEvent(REFRESH_MINE_UI));

        if (resultAdapter != null) {
            // Class status 0 items are removed from the results and the count drops, clamped at
            // zero, e.g. 1 becomes 0 and 0 stays 0; other items stay listed with student status
            // set to 0.
            if (bean.getClassStatus() == 0) { //非体验类资源
                resultAdapter.getData().remove(bean);
                mSum--;

                if (mSum <= 0)
                    mSum = 0;
            } else {
                bean.setStudentStatus(0);
            }

            resultAdapter.notifyDataSetChanged();
            updateNum(mSum);
        }

    }

    @Override
    public void deleteAudioRes(ListenSubBean listenSubBean, int source, int index) {
        // Stores the source, then passes the resource and its index to the presenter.
        this.source = source;
        mPresenter.delAudioRes(listenSubBean, index);
    }

    @Override
    public void deleteAudioByCategoryId(ListenSubBean listenSubBean) {
        // Passes the resource to the presenter for deletion by category id.
        mPresenter.delAudioByCategoryId(listenSubBean);
    }

    @Override
    public void refreshCurPage() {
        // Unlike refresh, this also announces the change with a sticky event and clears the
        // adapter's map before reloading.
        EventBus.getDefault().postSticky(new RefreshPageEvent("page_refresh_ui"));

        if (resAdapter != null)
            resAdapter.ClearMap();

        if (mSelectedCategory != null)
            mPresenter.queryMyAudioList(mSelectedCategory.getId());
    }

    @Override
    public void refresh() {
        // Reloads only the resources of the selected category; nothing happens before a category
        // has been selected.
        if (mSelectedCategory != null)
            mPresenter.queryMyAudioList(mSelectedCategory.getId());
    }

    @Override
    public void playOnlineRes(ListenAudioBean bean) {
        try {
            // The local copy is looked up as the music directory plus the item name plus .mp3; a
            // missing file is fetched through the presenter, an existing one plays through
            // playVoice.
            File file = new File(FileUtils.getMusicDir() + bean.getName() + ".mp3");
            if (!file.exists()) {
                mPresenter.getAudioUrl(bean);
            } else {
                playVoice(file);
            }
        } catch (Exception e) {
            showPromptMessage("当前资源无法播放");
        }
    }

}
