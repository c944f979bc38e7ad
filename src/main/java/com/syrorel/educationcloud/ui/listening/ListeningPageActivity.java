/*
 * Shows the audio items of one listening subcategory in a three-column grid, lets the user add or
 * remove single items or the whole subcategory, and plays items as previews. lazyLoad asks the
 * presenter for page 1, and the presenter answers through showAudioDetailList,
 * appendAudioDetailList and setCanLoadMore. Adapter clicks arrive through the MainListener methods
 * and are forwarded to the presenter, whose results come back in addSuccess, delSuccess and
 * refreshData. The static pageType and selectSum are set by start() before launch and are read by
 * the Handler, which redraws the whole-category check box. Playback runs playOnlineRes, then a
 * cached file or a presenter download, then playVoice, then playAudioRes.
 */
package com.syrorel.educationcloud.ui.listening;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.EmptyViewUtil;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.bean.ListenSubBean;
import com.syrorel.educationcloud.bean.event.RefreshTaskEvent;
import com.syrorel.educationcloud.ui.listening.adapter.ListenPageAdapter;
import com.syrorel.educationcloud.ui.listening.listener.MainListener;
import cn.com.velveno.core.utils.MyMediaUtil;
import com.syrorel.educationcloud.ui.listening.play.util.FileUtils;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.educationcloud.util.UnionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import static com.syrorel.educationcloud.util.UnionUtils.ModePage.EDIT;
import static com.syrorel.educationcloud.util.UnionUtils.ModePage.LISTEN;

@Route(path = ListeningPageActivity.path)
public class ListeningPageActivity extends BaseMvpActivity<ListeningPagePresenter> implements ListeningPageView, MainListener {
    public static final String path = "/listening/ListeningPageActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rcvMoreRes)
    RecyclerView rcvMoreRes;
    @BindView(R.id.layoutCheck)
    LinearLayout layoutCheck;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    /**
     * Action ids registered on the title bar; the listener below also treats action 0 by finishing
     * the screen.
     */
    private static final int ACTION_LISTEN = 1;
    private static final int ACTION_CANCEL = 4;
    /**
     * Path of the last file given to playVoice; it starts empty, so the first play always counts
     * as a new file.
     */
    private String oldFile = "";
    /**
     * Number of this subcategory's items the user has selected; start() seeds it from
     * getMyAudioSum and the add and delete callbacks adjust it, and being static it carries over
     * from start() into the new instance.
     */
    private static int selectSum;
    /**
     * EDIT shows the check box and the listen icon, LISTEN hides the check box and shows the
     * cancel text; being static, the last mode stays for later launches whenever start() gets a
     * null type.
     */
    private static UnionUtils.ModePage pageType = UnionUtils.ModePage.EDIT;
    private ListenSubBean mListenSub;
    private ListenPageAdapter audioAdapter;
    /**
     * Source value handed over by the adapter with the last single add or delete; when it is 1 the
     * success callbacks redraw the whole adapter.
     */
    private int source;
    /**
     * Read from the intent with default 0; 0 hides the right-hand layout, any other value shows
     * it.
     */
    private int isShow;

    @Override
    protected ListeningPagePresenter createPresenter() {
        return new ListeningPagePresenter(this);
    }

    /**
     * When subBean is null no extras are put, so onCreate reads a null bean and isShow 0, and
     * initView then skips the title and the check-box refresh.
     */
    public static void start(Context context, ListenSubBean subBean, UnionUtils.ModePage type, int isShow) {
        Intent intent = new Intent(context, ListeningPageActivity.class);
        if (subBean != null) {
            selectSum = subBean.getMyAudioSum();
            intent.putExtra("sub_bean", subBean);
            intent.putExtra("isShow", isShow);
        }
        if (type != null) {
            ListeningPageActivity.pageType = type;
        }
        context.startActivity(intent);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mListenSub = (ListenSubBean) getIntent().getSerializableExtra("sub_bean");
            isShow = getIntent().getIntExtra("isShow", 0);
        }
        initView();

    }

    /**
     * The check-box state is not drawn inline here; it is posted through mHandler as message 0
     * after 100 ms.
     */
    private void initView() {
        if (mListenSub != null) {
            tvTitle.setText(mListenSub.getName());
            ivCheck.setVisibility(pageType == LISTEN ? View.GONE : View.VISIBLE);
            mHandler.sendEmptyMessageDelayed(0, 100);
        }
        if (isShow == 0) {
            mLlRight.setVisibility(View.GONE);
        } else {
            mLlRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Message 0 redraws the whole-category check box: it is checked only when all items are
     * selected, e.g. myAudioSum 12 of audioSum 12, and unchecked at 11 of 12. In EDIT mode it also
     * binds the whole-category click, which sends the add or delete request and updates the bean
     * locally right away without waiting for the server. It then schedules another redraw 500 ms
     * later. In LISTEN mode the click is removed.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                ivCheck.setVisibility(pageType == LISTEN ? View.GONE : View.VISIBLE);
                if (mListenSub.getMyAudioSum() == mListenSub.getAudioSum()) {
                    ivCheck.setBackgroundResource(R.mipmap.icon_cb_checked);
                } else {
                    ivCheck.setBackgroundResource(R.mipmap.icon_cb_unchecked);
                }
                if (pageType == EDIT) {
                    layoutCheck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Returns early when ButCommonUtils.isFastDoubleClick(1500) reports a
                            // repeat tap, so a quick double tap does not send both an add and a
                            // delete.
                            if (ButCommonUtils.isFastDoubleClick(1500)) {
                                return;
                            }
                            if (mListenSub.getIsTick() == 0) {
                                addAudioByCategoryId(mListenSub);
                                selectSum = mListenSub.getAudioSum();
                                mListenSub.setIsTick(1);
                            } else {
                                deleteAudioByCategoryId(mListenSub);
                                selectSum = 0;
                                mListenSub.setIsTick(0);
                            }
                            mListenSub.setMyAudioSum(selectSum);
                            mHandler.sendEmptyMessageDelayed(0, 500);
                        }
                    });
                } else {
                    layoutCheck.setOnClickListener(null);
                }
            }
            return false;
        }
    });

    @Override
    public int getLayout() {
        return R.layout.activity_listening_page;
    }

    @Override
    public void lazyLoad() {
        // Called with false and its result ignored, so the page load is never gated by it; the
        // listen and add actions call it with true and stop when it returns true.
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        if (mListenSub != null) {
            mPresenter.loadDetailList(mListenSub.getCategoryId() + "");
        }
    }

    @Override
    public void onBindView() {
        // The listen icon and the cancel text are toggled by index 0 and 1: EDIT shows 0 and
        // LISTEN shows 1, both here and in the actions below.
        final TitleLayout titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "");
        titleLayout.addRightIcon(R.drawable.icon_listen, ACTION_LISTEN);
        titleLayout.addRightTxt("取消试听", ACTION_CANCEL);
        titleLayout.getRightView(0).setVisibility(pageType == EDIT ? View.VISIBLE : View.GONE);
        titleLayout.getRightView(1).setVisibility(pageType == LISTEN ? View.VISIBLE : View.GONE);
        titleLayout.setActionListener(new TitleLayout.onActionListener() {
            @Override
            public void action(int action) {
                switch (action) {
                    case 0:
                        ListeningPageActivity.this.finish();
                        break;
                    case ACTION_LISTEN:
                        if (!ButCommonUtils.isFastDoubleClick()
                                && !ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                            // Switching mode resets the adapter's last position to an empty string
                            // and passes the new type to it, so items are rebound under the new
                            // mode.
                            if (pageType != LISTEN) {
                                pageType = LISTEN;
                            }
                            titleLayout.getRightView(0).setVisibility(View.GONE);
                            titleLayout.getRightView(1).setVisibility(View.VISIBLE);
                            if (audioAdapter != null) {
                                audioAdapter.setLastPosition("");
                                audioAdapter.setType(pageType);
                            }
                        }
                        break;
                    case ACTION_CANCEL:
                        if (!ButCommonUtils.isFastDoubleClick()) {
                            if (pageType == LISTEN) {
                                pageType = EDIT;
                            }
                            titleLayout.getRightView(0).setVisibility(View.VISIBLE);
                            titleLayout.getRightView(1).setVisibility(View.GONE);
                            if (audioAdapter != null) {
                                audioAdapter.setLastPosition("");
                                audioAdapter.setType(pageType);
                            }
                        }
                        break;
                }
                // Runs after every action, including finish, so the check box is redrawn for the
                // new mode and any playing preview stops.
                mHandler.sendEmptyMessageDelayed(0, 500);
                stopSound();
            }
        });
    }

    @Override
    public void showAudioDetailList(int curPage, List<ListenAudioBean> data) {
        if (audioAdapter == null) {
            audioAdapter = new ListenPageAdapter(data);
            audioAdapter.setType(pageType);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            rcvMoreRes.setLayoutManager(layoutManager);
            audioAdapter.setListener(ListeningPageActivity.this);
            audioAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The presenter adds 1 to the last page it loaded, so this hook never passes a
                    // page number itself.
                    mPresenter.loadMoreDetailList(mListenSub.getCategoryId());
                }
            }, rcvMoreRes);
            rcvMoreRes.setAdapter(audioAdapter);
            EmptyViewUtil.build(rcvMoreRes, audioAdapter, "暂无数据");
        } else {
            audioAdapter.setType(pageType);
            audioAdapter.setNewData(data);
        }
    }

    @Override
    public void appendAudioDetailList(int curPage, List<ListenAudioBean> data) {
        if (audioAdapter != null) {
            audioAdapter.addData(data);
            // Marks the load-more round as finished, so the adapter can ask for the next page
            // again.
            audioAdapter.loadMoreComplete();
        }
    }

    @Override
    public void refreshData() {
        EventBus.getDefault().postSticky(new RefreshTaskEvent("refresh_ui"));
        if (mListenSub != null) {
            mPresenter.loadDetailList(mListenSub.getCategoryId() + "");
        }
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        if (audioAdapter != null) {
            audioAdapter.setEnableLoadMore(canLoadMore);
            if (!canLoadMore) {
                // Each call with false inflates and sets a fresh footer view, marking the end of
                // the list.
                View curFooter = LayoutInflater.from(this).inflate(R.layout.rcv_footer, null, false);
                audioAdapter.setFooterView(curFooter);
            }
        }
    }

    @Override
    public void playVoice(File file) {
        if (audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
        }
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

    @Override
    public void addSuccess(int response, ImageView ivCheck) {
        if (source == 1 && audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
        }
        EventBus.getDefault().postSticky(new RefreshTaskEvent("refresh_ui"));
        ivCheck.setBackground(this.getDrawable(R.mipmap.icon_mine_select));
        if (mListenSub != null) {
            if (response == 1) {
                selectSum += 1;
                if (selectSum == mListenSub.getAudioSum()) {
                    mListenSub.setIsTick(1);
                }
            } else if (response == 2) {
                selectSum = mListenSub.getAudioSum();
                mListenSub.setIsTick(1);
            }
            mListenSub.setMyAudioSum(selectSum);
            mHandler.sendEmptyMessageDelayed(0, 100);
        }
    }

    @Override
    public void delSuccess(int response, ImageView ivCheck) {
        if (source == 1 && audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
        }
        EventBus.getDefault().postSticky(new RefreshTaskEvent("refresh_ui"));
        ivCheck.setBackground(null);
        if (mListenSub != null) {
            if (response == 1) {
                selectSum -= 1;
            } else if (response == 2) {
                selectSum = 0;
            }
            mListenSub.setIsTick(0);
            mListenSub.setMyAudioSum(selectSum);
            mHandler.sendEmptyMessageDelayed(0, 100);
        }
    }

    /**
     * Static because it only acts on the shared MyMediaUtil player, not on activity state.
     */
    public static void stopSound() {
        MyMediaUtil.getInstance().stop();
    }

    @Override
    public void playOnlineRes(ListenAudioBean audioBean) {
        try {
            File file = new File(FileUtils.getMusicDir() + audioBean.getName() + ".mp3");
            if (!file.exists()) {
                mPresenter.getAudioUrl(audioBean);
            } else {
                playVoice(file);
            }
        } catch (Exception e) {
            showPromptMessage("当前资源无法播放");
        }
    }

    private void playAudioRes(File file) {
        // The current sound is stopped first, so only one preview plays at a time.
        stopSound();
        try {
            FileInputStream fis = new FileInputStream(file);
            MyMediaUtil.getInstance().play(fis);
            // The stop listener is replaced on each play; when playback stops it also stops the
            // adapter's item animation.
            MyMediaUtil.getInstance().setEventListener(new MyMediaUtil.EventListener() {
                @Override
                public void onStop() {
                    stopSound();
                    if (audioAdapter != null) {
                        audioAdapter.stopImageAnim();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            showPromptMessage("当前资源无法播放");
        }
    }

    @Override
    public void addAudioRes(ListenSubBean subBean, ImageView ivCheck, int position, int level) {

    }

    @Override
    public void delAudioRes(ListenSubBean subBean, ImageView ivCheck, int position, int level) {

    }

    @Override
    public void addAudioById(ListenAudioBean audioBean, ImageView ivCheck, int source) {
        this.source = source;
        mPresenter.addAudioResource(audioBean, ivCheck);
    }

    @Override
    public void addAudioByCategoryId(ListenSubBean subBean) {
        // Whole-category adds are skipped when toastWithSimStatus(true) returns true; the
        // whole-category delete below has no such check.
        if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
            mPresenter.addAudioByCategoryId(subBean);
        }
    }

    @Override
    public void deleteAudioById(ListenAudioBean audioBean, ImageView ivCheck, int source) {
        this.source = source;
        mPresenter.deleteAudioResource(audioBean, ivCheck);
    }

    @Override
    public void deleteAudioByCategoryId(ListenSubBean subBean) {
        mPresenter.delAudioByCategoryId(subBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (MyMediaUtil.getInstance().getPlayer() != null) {
            MyMediaUtil.getInstance().stop();
        }
        MyMediaUtil.getInstance().setEventListener(null);
        FileUtil.delTimeFile(FileUtils.getMusicDir(), 2);
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler = null;
        }
    }
}
