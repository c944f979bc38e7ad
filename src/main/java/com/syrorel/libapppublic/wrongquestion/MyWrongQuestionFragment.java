/*
 * Shows a horizontal list of subjects and, for the chosen subject, a paged list of wrong-question
 * items, with a multi-select mode that can delete the chosen items, create a volume from them or
 * add them to an existing volume. Requests go out through the WrongQuestionUiListener, and results
 * come back through the WrongQuestionView callbacks (showBranchList, showWrongQuestionData,
 * showMoreWrongQuestionData, showDelWrongQuestionState) and the public showVolumeList. The setters
 * must run before onBindView, because isSchoolCard and isClass choose between three layouts there.
 * The callbacks share wrongQuestionListBeanList, DirId, isEdit, ifAllChoose and ids. ids holds the
 * chosen item ids normally, but the unchosen ones when ifAllChoose is set.
 */
package com.syrorel.libapppublic.wrongquestion;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.utils.LoggerUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.libapppublic.R;
import com.syrorel.libapppublic.R2;
import com.syrorel.libapppublic.bean.BranchBean;
import com.syrorel.libapppublic.bean.StaticActivityEvent;
import com.syrorel.libapppublic.bean.VolumeListBean;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the view for WrongQuestionPresenter and as a pull-to-refresh listener; most user
 * actions are forwarded to the listener field rather than to the presenter.
 */
public class MyWrongQuestionFragment extends BaseMvpFragment<WrongQuestionPresenter>
        implements WrongQuestionView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Current question list, null until the first showWrongQuestionData; each item carries its own
     * ifChoose flag, which every selection helper reads, and later pages are appended to this same
     * list.
     */
    private List<WrongQuestionListBean> wrongQuestionListBeanList;
    /**
     * Latest subject list; the subject click handler indexes into it by adapter position, so it
     * must stay in step with the data given to wrongQuestionSubjectAdapter.
     */
    private List<BranchBean> branchlist;
    /**
     * Created on the first showBranchList and then reused with setNewData.
     */
    private WrongQuestionSubjectAdapter wrongQuestionSubjectAdapter;
    /**
     * Created on the first showWrongQuestionData; setCanLoadMore and restore dereference it, so
     * they assume a list has already been shown.
     */
    private WrongQuestionListAdapter mAdapter;

    @BindView(R2.id.tv_edit_app)
    TextView mTvAppEdit;
    @BindView(R2.id.iv_carmer)
    ImageView mIvCarmer;
    @BindView(R2.id.rcv_subject)
    RecyclerView mRcvSubject;
    @BindView(R2.id.viewpager)
    RecyclerView viewpager;
    @BindView(R2.id.but_all_app)
    TextView mButAll;
    @BindView(R2.id.but_creat)
    TextView mButCreat;
    @BindView(R2.id.but_join)
    TextView mButJoin;
    @BindView(R2.id.but_delete)
    TextView mButDelete;
    @BindView(R2.id.no_data_info)
    LinearLayout noDataInfo;
    @BindView(R2.id.but)
    LinearLayout but;
    @BindView(R2.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R2.id.but_cancel)
    TextView butCancel;
    @BindView(R2.id.but_ok)
    TextView butOk;
    @BindView(R2.id.all_choose)
    ImageView allChoose;
    @BindView(R2.id.rl_nodata)
    RelativeLayout mRlNodata;

    @BindView(R2.id.iv_back_app)
    ImageView mAppBack;
    @BindView(R2.id.iv_edit_app)
    ImageView mAppEdit;
    @BindView(R2.id.iv_collection_app)
    ImageView mAppCollection;
    @BindView(R2.id.rl_title_app)
    RelativeLayout mAppTitle;
    @BindView(R2.id.ll_bottom_app)
    LinearLayout mLlAppBottom;

    @BindView(R2.id.all_choose_layout)
    LinearLayout allChooseLayout;

    @BindView(R2.id.rl_title)
    RelativeLayout mTitle;

    @BindView(com.syrorel.libapppublic.R2.id.rl_content)
    RelativeLayout mRelativeLayout;

    /**
     * Assigned only when the create-volume dialog is shown, and read when that dialog's confirm
     * button is clicked.
     */
    private EditText edtname;
    /**
     * Inverts the meaning of selection: when true, the request sends the unchosen item ids as
     * exclusions rather than the chosen ones.
     */
    private boolean ifAllChoose = false;
    /**
     * Comma-joined question ids rebuilt by getChooseIds on each call; it is also reset in restore()
     * and after a delete reply.
     */
    private String ids = "";
    /**
     * Target volume for joinToVolume; showVolumeList sets it to the first volume, and a row click
     * in the dialog replaces it.
     */
    private String Volumeid = "";
    private RecyclerView mRcvvolume;
    private VolumeListAdapter volumeListAdapter;

    /**
     * True while multi-select is active; subject clicks are then refused, and item clicks toggle
     * selection instead of opening the item.
     */
    private boolean isEdit = false;
    /**
     * Read in onBindView and throughout to choose the school-card layout (rl_title, ll_bottom,
     * allChoose icon) over the app layout (rl_title_app, ll_bottom_app, text all-select button).
     */
    private boolean isSchoolCard = false;
    private boolean isClass = false; // 1 是班级 0 是个人
    /**
     * Receiver of all data and navigation requests; only onLazyInitData and onrefurbishEvent check
     * it for null, and every other call site assumes it is set.
     */
    private WrongQuestionUiListener listener;
    /**
     * Handed to WrongQuestionListAdapter only when that adapter is first built, so a later
     * setToekn call does not reach an existing adapter.
     */
    private String token;
    /**
     * A non-blank value blocks the camera and edit actions and is itself shown as the toast text.
     */
    private String simStatus = "";
    /**
     * Id of the subject currently shown; it is passed as the subject argument to every list,
     * delete, create, join and refresh request.
     */
    private String DirId;


    /**
     * Must be set before the first lazy load, which asks it for the subject list.
     */
    public void setWrongQuestionListener(WrongQuestionUiListener listener) {
        this.listener = listener;
    }

    /**
     * Only takes effect if called before onBindView.
     */
    public void setSchoolCard(boolean schoolCard) {
        isSchoolCard = schoolCard;
    }

    /**
     * Pass a blank or null value to allow the camera and edit actions.
     */
    public void setsimStatus(String status) {
        simStatus = status;
    }

    /**
     * Selects the class styling (yellow title, class camera icon, class dialog buttons); the
     * school-card flag takes priority over it in onBindView.
     */
    public void setClass(boolean aClass) {
        isClass = aClass;
    }

    /**
     * Stores the token for the list adapter created later.
     */
    public void setToekn(String token) {
        this.token = token;
    }


    @Override
    protected WrongQuestionPresenter createPresenter() {
        // The presenter gets the fragment's current context.
        return new WrongQuestionPresenter(getContext());
    }

    /**
     * Applies one of three layouts: school card puts the subject list below rl_title with a
     * transparent background and shows the all-choose row, while class and personal both put it
     * below rl_title_app and differ only in title and camera drawables.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View contentView) {
        if (isSchoolCard) {
            mRelativeLayout.setBackground(getResources().getDrawable(R.drawable.wrongquestion_bg));
            mAppTitle.setVisibility(View.GONE);
            allChooseLayout.setVisibility(View.VISIBLE);
            mTitle.setVisibility(View.VISIBLE);
            // Reuses the existing params so rules from the XML are kept and BELOW is added to
            // them.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRcvSubject.getLayoutParams();
            lp.addRule(RelativeLayout.BELOW, R.id.rl_title);
            mRcvSubject.setLayoutParams(lp);
            mRcvSubject.setBackgroundColor(mActivity.getResources().getColor(com.syrorel.libapppublic.R.color.transparent));
        } else if (isClass) {
            mAppTitle.setBackground(getResources().getDrawable(R.drawable.bg_title_yellow));
            mIvCarmer.setBackground(getResources().getDrawable(R.drawable.ic_class_carmer));
            // Fresh params replace the XML ones, clearing their rules; the 12 given to setMargins
            // is in pixels, and the following lines then add BELOW to these same params.
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rl.setMargins(0, 12, 0, 0);
            mRcvSubject.setLayoutParams(rl);
            mAppTitle.setVisibility(View.VISIBLE);
            allChooseLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRcvSubject.getLayoutParams();
            lp.addRule(RelativeLayout.BELOW, R.id.rl_title_app);
            mRcvSubject.setLayoutParams(lp);
            mTitle.setVisibility(View.GONE);
        } else {
            mIvCarmer.setBackground(getResources().getDrawable(R.drawable.but_carmer));
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rl.setMargins(0, 12, 0, 0);
            mRcvSubject.setLayoutParams(rl);
            mAppTitle.setVisibility(View.VISIBLE);
            allChooseLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRcvSubject.getLayoutParams();
            lp.addRule(RelativeLayout.BELOW, R.id.rl_title_app);
            mRcvSubject.setLayoutParams(lp);
            mTitle.setVisibility(View.GONE);
        }
        // Toggles whole-list selection for the school-card row. The flag flips even when no list
        // is loaded yet; in that case the early return skips both the adapter call and the icon
        // change.
        allChooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ifAllChoose) {
                    ifAllChoose = true;
                    if (wrongQuestionListBeanList == null) return;
                    mAdapter.setChooseAll(true);
                    allChoose.setBackgroundResource(R.drawable.bt_choose_on);
                } else {
                    ifAllChoose = false;
                    if (wrongQuestionListBeanList == null) return;
                    mAdapter.setChooseAll(false);
                    allChoose.setBackgroundResource(R.drawable.bt_choose_off);
                }
            }
        });
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_my_wrong_question;
    }

    @Override
    public void onLazyInitData() {
        if (listener != null) {
            listener.getBranchList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 显示科目列表
     *
     * @param data
     */
    @Override
    public void showBranchList(List<BranchBean> data, String ID) {
        branchlist = data;
        // Outside school-card mode, only a null list counts as no data for the title icons; an
        // empty list still shows them.
        if (!isSchoolCard) {
            if (data == null) {
                mRlNodata.setVisibility(View.VISIBLE);
                mAppCollection.setVisibility(View.GONE);
                mAppEdit.setVisibility(View.GONE);
            } else {
                mRlNodata.setVisibility(View.GONE);
                mAppCollection.setVisibility(View.VISIBLE);
                mAppEdit.setVisibility(View.VISIBLE);
            }
        }

        if (wrongQuestionSubjectAdapter == null) {
            wrongQuestionSubjectAdapter = new WrongQuestionSubjectAdapter(data, isSchoolCard, isClass);
            mRcvSubject.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mRcvSubject.setAdapter(wrongQuestionSubjectAdapter);

            wrongQuestionSubjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Switching subject during multi-select is refused, so the selection cannot
                    // mix with another subject's list.
                    if (isEdit) {
                        ToastUtil.show("请先取消多选操作！");
                    } else {
                        // Records the subject before the request so later delete, create and
                        // refresh calls target it.
                        DirId = branchlist.get(position).getDirId();
                        wrongQuestionSubjectAdapter.setChoosePosition(position);
                        listener.getWrongQuestionListData(branchlist.get(position).getDirId(), 1);
                    }


                }
            });
        } else {
            wrongQuestionSubjectAdapter.setNewData(data);
        }
        // An empty or null list leaves the current DirId unchanged.
        if (data != null && data.size() > 0) {
            noDataInfo.setVisibility(View.GONE);
            if (ID != null && !ID.equals("")) {
                for (int i = 0; i < data.size(); i++) {
                    if (ID.equals(data.get(i).getDirId())) {
                        wrongQuestionSubjectAdapter.setChoosePosition(i);
                        DirId = data.get(i).getDirId();
                        listener.getWrongQuestionListData(ID, 1);
                        return;
                    }
                }
            } else {
                wrongQuestionSubjectAdapter.setChoosePosition(0);
                DirId = data.get(0).getDirId();
            }
        } else {
            // Only the school-card layout uses noDataInfo; the other layouts rely on mRlNodata
            // above.
            if (isSchoolCard) noDataInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Needs mAdapter, so it assumes showWrongQuestionData has run at least once.
        mAdapter.setEnableLoadMore(canLoadMore);
    }


    @Override
    public void showWrongQuestionData(List<WrongQuestionListBean> data) {
        wrongQuestionListBeanList = data;
        isShowTime();
        if (mAdapter == null) {
            mAdapter = new WrongQuestionListAdapter(data, false, token, isSchoolCard, isClass);
            viewpager.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter.setMyListener(new WrongQuestionListAdapter.MyListener() {
                @Override
                public void onClick(View v, int position, WrongQuestionListBean item) {
                    if (!isEdit) {
                        // Opening an item also sets DirId to that item's subject id.
                        DirId = wrongQuestionListBeanList.get(position).getSubjectId();
                        listener.starInfo(wrongQuestionListBeanList.get(position));
                    } else {
                        // Toggles the item's flag without touching ifAllChoose. So under
                        // all-choose, unchecking an item makes getChooseIds list it as an
                        // exclusion.
                        if (!item.isIfChoose()) {
                            item.setIfChoose(true);
                            //判断是否全部选中
                            if (isSchoolCard) {
                                // b ends true if any item is still unchosen; the school-card
                                // all-choose icon turns on only when none is.
                                boolean b = false;
                                for (int i = 0; i < wrongQuestionListBeanList.size(); i++) {
                                    if (!wrongQuestionListBeanList.get(i).isIfChoose()) {
                                        b = true;
                                    }
                                }
                                if (!b) {
                                    allChoose.setBackgroundResource(R.drawable.bt_choose_on);
                                }
                            }

                        } else {
                            item.setIfChoose(false);
                            if (isSchoolCard)
                                allChoose.setBackgroundResource(R.drawable.bt_choose_off);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public boolean onLongClick(View v, int position) {
                    // A long press enters multi-select only in school-card mode, showing ll_bottom
                    // and the all-choose row. Returning false does not consume the long press.
                    if (isSchoolCard) {
                        but.setVisibility(View.GONE);
                        mLlBottom.setVisibility(View.VISIBLE);
                        allChoose.setVisibility(View.VISIBLE);
                        allChooseLayout.setVisibility(View.VISIBLE);
                        mAdapter.setLongClick(true);
                        mAdapter.notifyDataSetChanged();
                        isEdit = true;
                    }
                    return false;
                }
            });
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The next page arrives at showMoreWrongQuestionData.
                    listener.getMoreWrongQuestionListData();
                }
            }, viewpager);
            viewpager.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void showMoreWrongQuestionData(List<WrongQuestionListBean> data) {
        if (mAdapter != null) {
            if (ifAllChoose) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setIfChoose(true);
                }
            }
            wrongQuestionListBeanList.addAll(data);
            // Dates are recomputed over the whole list, so the first new item gets a header only
            // if its day differs from the last item of the previous page.
            isShowTime();
            mAdapter.setNewData(wrongQuestionListBeanList);
        }
    }

    @Override
    public void showDelWrongQuestionState(boolean flag) {
        if (flag) {
            ToastUtil.show("删除成功");
            //刷新数据
            listener.getWrongQuestionListData(DirId, 1);
            restore();
        } else {
            ToastUtil.show("删除失败");
        }
        ids = "";
    }

    /**
     * Binds with R2 ids and branches on R ids. Each delete branch sends the same encoding: normal
     * selection with items 1 and 2 chosen gives delWrongQuestion(DirId, "1,2", ""). All-choose
     * with item 3 unchecked gives ("", "3"), and all-choose with nothing unchecked gives ("", "").
     */
    @OnClick({R2.id.but, R2.id.but_cancel, R2.id.but_ok, R2.id.iv_back_app, R2.id.iv_collection_app, R2.id.iv_edit_app,
            R2.id.tv_edit_app, R2.id.but_all_app, R2.id.but_creat_app, R2.id.but_join_app, R2.id.but_delete_app})
    public void onClick(View v) {
        if (v.getId() == R.id.but) {
            // Taps within 1500 ms of the previous one are ignored.
            if (!ButCommonUtils.isFastDoubleClick(1500)) {
                if (!isEmpty(simStatus)) {
                    ToastUtil.show(simStatus, Toast.LENGTH_LONG, Gravity.NO_GRAVITY, Gravity.BOTTOM);
                    return;
                }
                listener.starCarmer();
            }
        } else if (v.getId() == R.id.but_cancel) {
            restore();
        } else if (v.getId() == R.id.but_ok) {
            // ids is rebuilt first, so it reflects the selection at this moment. If every item is
            // unchecked, ifChoose fails even under all-choose and only the toast shows.
            getChooseIds(ifAllChoose);
            if (ifChoose()) {
                if (ifAllChoose) {
                    if (ifNoChoose()) {
                        listener.delWrongQuestion(DirId, "", ids);
                    } else {
                        listener.delWrongQuestion(DirId, "", "");
                    }
                } else {
                    listener.delWrongQuestion(DirId, ids, "");
                }
            } else {
                ToastUtil.show("请选择您要删除的内容");
            }
        } else if (v.getId() == R.id.iv_back_app) {
            listener.backActivity();

        } else if (v.getId() == R.id.iv_collection_app) {
            listener.starVolumePage();
        } else if (v.getId() == R.id.iv_edit_app) {
            // Entering edit mode is blocked while simStatus holds a message.
            if (!isEmpty(simStatus)) {
                ToastUtil.show(simStatus, Toast.LENGTH_LONG, Gravity.NO_GRAVITY, Gravity.BOTTOM);
                return;
            }
            isEdit = true;
            if (isSchoolCard) {
                // The list is anchored above the bottom bar of the active layout so that bar does
                // not cover its last rows.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewpager.getLayoutParams();
                lp.addRule(RelativeLayout.ABOVE, R.id.ll_bottom);
                viewpager.setLayoutParams(lp);
            } else {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewpager.getLayoutParams();
                lp.addRule(RelativeLayout.ABOVE, R.id.ll_bottom_app);
                viewpager.setLayoutParams(lp);
            }
            // The edit bar and selection boxes appear only when there is something to select;
            // isEdit has already been set either way.
            if (wrongQuestionListBeanList != null && wrongQuestionListBeanList.size() > 0) {
                mLlAppBottom.setVisibility(View.VISIBLE);
                but.setVisibility(View.GONE);
                mAppCollection.setVisibility(View.GONE);
                mAppEdit.setVisibility(View.GONE);
                mTvAppEdit.setVisibility(View.VISIBLE);
                mAdapter.setLongClick(true);
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.show("暂无数据");
            }
        } else if (v.getId() == R.id.tv_edit_app) {
            restore();
        } else if (v.getId() == R.id.but_all_app) {
            // The button's own text holds the toggle state: "全选" switches to all-choose and "全不选"
            // switches back. Any other text leaves drawable null, which clears the top icon.
            TextView but_all_word_app = (TextView) v;
            Drawable drawable = null;
            if ("全选".equals(but_all_word_app.getText())) {
                drawable = getResources().getDrawable(R.drawable.ic_volume_select_all);
                but_all_word_app.setText("全不选");
                ifAllChoose = true;
                if (wrongQuestionListBeanList == null) return;
                mAdapter.setChooseAll(true);
            } else if ("全不选".equals(but_all_word_app.getText())) {
                drawable = getResources().getDrawable(R.drawable.ic_volume_unselect_all);
                but_all_word_app.setText("全选");
                ifAllChoose = false;
                if (wrongQuestionListBeanList == null) return;
                mAdapter.setChooseAll(false);
            }
            but_all_word_app.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else if (v.getId() == R.id.but_creat_app) {
            // Create needs at least one chosen item; ids is built before the dialog so its confirm
            // handler can send it.
            getChooseIds(ifAllChoose);
            if (ifChoose()) {
                showCreatDialog();
            } else {
                ToastUtil.show("请选择您要添加的内容");
            }

        } else if (v.getId() == R.id.but_join_app) {
            // Only requests the subject's volumes; selection is checked later in showVolumeList.
            listener.getVolumeBySubjectId(DirId);
        } else if (v.getId() == R.id.but_delete_app) {
            getChooseIds(ifAllChoose);
            if (ifChoose()) {
                if (ifAllChoose) {
                    if (ifNoChoose()) {
                        listener.delWrongQuestion(DirId, "", ids);
                    } else {
                        listener.delWrongQuestion(DirId, "", "");
                    }
                } else {
                    listener.delWrongQuestion(DirId, ids, "");
                }
            } else {
                ToastUtil.show("请选择您要删除的内容");
            }
        }
    }


    @Override
    public void onRefresh() {
        listener.refreshTradingList(DirId);
    }

    /**
     * Confirms a delete using ids as last built by getChooseIds, with the same three-way encoding
     * as the delete buttons. The dialog is half the screen height for school card and a third
     * otherwise, and five sixths of the width in both cases.
     */
    private void showConfirmDialog() {
        int openDialogId[] = {R.id.but_ok, R.id.but_cancel};
        AppDialog appDialog;
        if (isSchoolCard) {
            appDialog = new AppDialog(getContext(), R.layout.dialog_confirm_result,
                    openDialogId, ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 2, true);
        } else {
            appDialog = new AppDialog(getContext(), R.layout.dialog_confirm_result,
                    openDialogId, ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 3, true);
        }
        appDialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                if (view.getId() == R.id.but_ok) {
                    LoggerUtil.e("xyw", "ids==" + ids);
                    if (ifAllChoose) {
                        if (ifNoChoose()) {
                            listener.delWrongQuestion(DirId, "", ids);
                        } else {
                            listener.delWrongQuestion(DirId, "", "");
                        }
                    } else {
                        listener.delWrongQuestion(DirId, ids, "");
                    }
                }
            }
        });
        appDialog.show();
    }

    /**
     * Asks for a volume name and creates it from the selection. Under all-choose, ids goes in the
     * fourth argument as exclusions, otherwise in the third. An empty name only shows a toast and
     * leaves the dialog state as is.
     */
    private void showCreatDialog() {
        int openDialogId[] = {R.id.creat_ok, R.id.creat_cancel};
        AppDialog appDialog = new AppDialog(getContext(), R.layout.dialog_creat_result,
                openDialogId, ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 3, true);
        appDialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                if (view.getId() == R.id.creat_ok) {
                    if (("").equals(edtname.getText().toString())) {
                        ToastUtil.show("请输入错题卷名称");
                    } else {
                        LoggerUtil.e("xyw", "==ids==" + ids);
                        if (ifAllChoose) {
                            listener.creatVolume(edtname.getText().toString(), DirId, "", ids);
                        } else {
                            listener.creatVolume(edtname.getText().toString(), DirId, ids, "");
                        }
                        restore();
                    }

                }
            }
        });
        appDialog.show();
        // The field lookup comes after show(), and the confirm handler reads the field only at
        // click time.
        edtname = (EditText) appDialog.findViewById(R.id.edtname);
        if (isClass) {
            appDialog.findViewById(R.id.creat_ok).setBackground(getResources().getDrawable(R.drawable.rect_6_yellow_class));
            appDialog.findViewById(R.id.creat_cancel).setBackground(getResources().getDrawable(R.drawable.rect_6_gray_class));
            TextView tv = (TextView) appDialog.findViewById(R.id.creat_cancel);
            tv.setTextColor(getResources().getColor(com.syrorel.libapppublic.R.color.cunw_class_gray));
        }
    }


    /**
     * Lists volumes to join. The caller has preset Volumeid to the first entry, so confirming
     * without tapping a row joins that one. ids goes in the second argument normally, or the
     * fourth under all-choose, and multi-select is then reset.
     */
    private void showVolumeListDialog(final List<VolumeListBean> list) {
        int openDialogId[] = {R.id.volume_ok, R.id.volume_cancel};
        AppDialog appDialog = new AppDialog(getContext(), R.layout.dialog_volumelist_result,
                openDialogId, ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 2, true);
        appDialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                if (view.getId() == R.id.volume_ok) {
                    if (ifAllChoose) {
                        listener.joinToVolume(Volumeid, "", DirId, ids);
                    } else {
                        listener.joinToVolume(Volumeid, ids, DirId, "");
                    }
                    restore();
                }
            }
        });
        appDialog.show();
        if (isClass) {
            appDialog.findViewById(R.id.volume_ok).setBackground(getResources().getDrawable(R.drawable.rect_6_yellow_class));
            appDialog.findViewById(R.id.volume_cancel).setBackground(getResources().getDrawable(R.drawable.rect_6_gray_class));
            TextView tv = (TextView) appDialog.findViewById(R.id.volume_cancel);
            tv.setTextColor(getResources().getColor(com.syrorel.libapppublic.R.color.cunw_class_gray));
        }
        mRcvvolume = (RecyclerView) appDialog.findViewById(R.id.rcv_volume);
        volumeListAdapter = new VolumeListAdapter(list);
        mRcvvolume.setLayoutManager(new LinearLayoutManager(getContext()));
        volumeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped row and makes it the join target.
                volumeListAdapter.setPosition(position);
                Volumeid = list.get(position).getId();
            }
        });
        mRcvvolume.setAdapter(volumeListAdapter);
    }

    /**
     * Rebuilds ids, then opens the dialog only if the list is non-null and something is chosen; a
     * null list means no volume exists for the subject yet.
     */
    public void showVolumeList(final List<VolumeListBean> list) {
        getChooseIds(ifAllChoose);
        if (list != null) {
            if (ifChoose()) {
                Volumeid = list.get(0).getId();
                showVolumeListDialog(list);
            } else {
                ToastUtil.show("请选择您要添加的内容");
            }
        } else {
            ToastUtil.show("请先新建该科目的错题卷");
        }

    }

    //把选中的ITEM的id追加到ids，全选时追加未选中的
    private void getChooseIds(boolean ifAllChoose) {
        ids = "";
        if (wrongQuestionListBeanList != null) {
            if (!ifAllChoose) {
                for (int i = 0; i < wrongQuestionListBeanList.size(); i++) {
                    if (wrongQuestionListBeanList.get(i).isIfChoose()) {
                        if (!("").equals(ids)) {
                            ids = ids + ",";
                            ids = ids + wrongQuestionListBeanList.get(i).getId();
                        } else {
                            ids = ids + wrongQuestionListBeanList.get(i).getId();
                        }
                    }
                }
            } else {
                for (int i = 0; i < wrongQuestionListBeanList.size(); i++) {
                    if (!wrongQuestionListBeanList.get(i).isIfChoose()) {
                        if (!("").equals(ids)) {
                            ids = ids + ",";
                            ids = ids + wrongQuestionListBeanList.get(i).getId();
                        } else {
                            ids = ids + wrongQuestionListBeanList.get(i).getId();
                        }
                    }
                }
            }
        }
    }

    //判断是否选中
    private boolean ifChoose() {
        boolean ifChoose = false;
        if (wrongQuestionListBeanList != null) {
            for (int i = 0; i < wrongQuestionListBeanList.size(); i++) {
                if (wrongQuestionListBeanList.get(i).isIfChoose()) {
                    ifChoose = true;
                }
            }
        }
        return ifChoose;
    }

    //判断是否有未选中的
    private boolean ifNoChoose() {
        boolean ifNoChoose = false;
        if (wrongQuestionListBeanList != null) {
            for (int i = 0; i < wrongQuestionListBeanList.size(); i++) {
                if (!wrongQuestionListBeanList.get(i).isIfChoose()) {
                    ifNoChoose = true;
                }
            }
        }
        return ifNoChoose;
    }

    /**
     * Marks an item to show its date header when the first 10 characters of its createDate differ
     * from the previous item's. Prefixes X, X and Y give true, false and true. Each createDate
     * must be non-null and at least 10 characters long, or substring throws.
     */
    private void isShowTime() {
        if (wrongQuestionListBeanList != null) {
            String beforeTime = "";
            for (int i = 0; i < wrongQuestionListBeanList.size(); i++) {
                if (!beforeTime.equals(wrongQuestionListBeanList.get(i).getCreateDate().substring(0, 10))) {
                    wrongQuestionListBeanList.get(i).setIsshowtime(true);
                } else {
                    wrongQuestionListBeanList.get(i).setIsshowtime(false);
                }
                beforeTime = wrongQuestionListBeanList.get(i).getCreateDate().substring(0, 10);
            }
        }
    }

    /**
     * Leaves multi-select and clears the selection state. Outside school card it also unchecks
     * every item and resets the text button to "全选" with its unselected icon; in school-card mode
     * it relies on the adapter's setChooseAll(false). Both paths need mAdapter to exist.
     */
    private void restore() {
        ids = "";
        if (!isSchoolCard) {
            isEdit = false;
            mLlAppBottom.setVisibility(View.GONE);
            mAppCollection.setVisibility(View.VISIBLE);
            mAppEdit.setVisibility(View.VISIBLE);
            mTvAppEdit.setVisibility(View.GONE);
            if (wrongQuestionListBeanList != null) {
                for (int i = 0; i < wrongQuestionListBeanList.size(); i++) {
                    wrongQuestionListBeanList.get(i).setIfChoose(false);
                }
            }
            ifAllChoose = false;
            mAdapter.setLongClick(false);
            mAdapter.notifyDataSetChanged();
            but.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_volume_unselect_all);
            mButAll.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mButAll.setText("全选");

        } else {
            isEdit = false;
            allChoose.setVisibility(View.GONE);
            allChooseLayout.setVisibility(View.GONE);
            but.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.GONE);
            ifAllChoose = false;
            allChoose.setBackgroundResource(R.drawable.bt_choose_off);
            ids = "";
            mAdapter.setChooseAll(false);
            mAdapter.setLongClick(false);
            mAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Reloads page 1 of the current subject.
     */
    public void upLableList() {
        listener.getWrongQuestionListData(DirId, 1);
    }

    /**
     * Runs on the main thread, reloads the subject list and then removes the sticky event, so a
     * later registration does not receive it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onrefurbishEvent(StaticActivityEvent messageEvent) {
        if (listener != null) listener.getBranchList();
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }

    /**
     * Treats null and whitespace-only strings as empty.
     */
    public static boolean isEmpty(String input) {
        if (input == null || input.trim().length() == 0)
            return true;
        return false;
    }
}
