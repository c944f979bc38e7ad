/*
 * Shows the audio items saved under one listening category as a three-column grid, plays them, and
 * lets the user delete single items or the whole category. The category arrives as the "sub_bean"
 * intent extra, lazyLoad asks the presenter for page 1, and the presenter answers through
 * showAudioDetailList, appendAudioDetailList and setCanLoadMore. The static pageType holds the
 * browse-or-delete mode; start sets it before launch, and the title actions and handler message 0
 * keep the title icons, the check view and the adapter in step with it. Playback goes through the
 * MyMediaUtil singleton, and oldFile remembers the last played path so that a second tap on the
 * playing item stops it.
 */
package com.syrorel.educationcloud.ui.listening.mine;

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
import com.syrorel.educationcloud.ui.listening.adapter.ListenPageMineAdapter;
import com.syrorel.educationcloud.ui.listening.listener.MineListener;
import cn.com.velveno.core.utils.MyMediaUtil;
import com.syrorel.educationcloud.ui.listening.play.util.FileUtils;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.educationcloud.util.UnionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = ListeningPageMineActivity.path)
public class ListeningPageMineActivity extends BaseMvpActivity<ListeningPageMinePresenter> implements ListeningPageMineView, MineListener {

    public static final String path = "/listening/ListeningPageMineActivity";
    /**
     * Action ids handed to the title layout with the right icon and text and returned to the
     * action listener, where the back button arrives as 0.
     */
    private static final int ACTION_DELETE = 0x08;
    private static final int ACTION_CANCEL = 0x04;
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
    /**
     * Static, so start can set it before any instance exists; nothing resets it on destroy, so a
     * later start call with a null modePage keeps whichever mode was last used.
     */
    private static UnionUtils.ModePage pageType = UnionUtils.ModePage.MINE_LISTEN;
    private ListenPageMineAdapter audioAdapter;
    private ListenSubBean mListenSub;
    private int source;
    /**
     * Starts empty so the first playVoice call can never match a file path and always starts
     * playback.
     */
    private String oldFile = "";
    /**
     * Message 0 syncs the check icon with pageType: it is shown only in delete mode, and only then
     * does a tap on layoutCheck delete the whole category.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                ivCheck.setVisibility(pageType == UnionUtils.ModePage.DELETE ? View.VISIBLE : View.GONE);
                ivCheck.setBackgroundResource(R.mipmap.icon_del_sub);
                if (pageType == UnionUtils.ModePage.DELETE) {
                    layoutCheck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fast-double-click guard drops repeated taps, so one press sends
                            // one category delete request.
                            if (!ButCommonUtils.isFastDoubleClick(1500)) {
                                deleteAudioByCategoryId(mListenSub);
                            }
                        }
                    });
                } else {
                    // Cleared in browse mode so the hidden check area cannot still trigger a
                    // category delete.
                    layoutCheck.setOnClickListener(null);
                }
            }
            return false;
        }
    });

    /**
     * The bean travels as a Serializable extra and is read back in onCreate; a null modePage
     * leaves the current static mode unchanged.
     */
    public static void start(Context context, ListenSubBean mListenSub, UnionUtils.ModePage modePage) {
        Intent intent = new Intent(context, ListeningPageMineActivity.class);
        if (mListenSub != null) {
            intent.putExtra("sub_bean", mListenSub);
        }
        if (modePage != null) {
            pageType = modePage;
        }
        context.startActivity(intent);
    }

    @Override
    protected ListeningPageMinePresenter createPresenter() {
        return new ListeningPageMinePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);//检测是否已经申请权限

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, mListenSub stays null and initView, lazyLoad and refreshPage
        // then do nothing.
        if (getIntent() != null) {
            mListenSub = (ListenSubBean) getIntent().getSerializableExtra("sub_bean");
        }
        initView();
    }

    private void initView() {
        if (mListenSub != null) {
            tvTitle.setText(mListenSub.getName());
            ivCheck.setBackgroundResource(R.mipmap.icon_del_sub);
            // Defers the check-view sync by 100 ms through handler message 0 instead of running it
            // inline.
            mHandler.sendEmptyMessageDelayed(0, 100L);
        }
    }

    @Override
    public void lazyLoad() {
        if (null != mListenSub) {
            // The category id is turned into a String by concatenation because loadDetailList
            // takes a String.
            mPresenter.loadDetailList(mListenSub.getCategoryId() + "");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_listening_page;
    }

    @Override
    public void onBindView() {
        // The code treats right view 0 as the delete icon and right view 1 as the end-edit text,
        // matching the order they are added below; exactly one of them is visible for the current
        // mode.
        final TitleLayout titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this,
                mRlTitle, "");
        titleLayout.addRightIcon(R.mipmap.icon_mine_delete, ACTION_DELETE);
        titleLayout.addRightTxt("结束编辑", ACTION_CANCEL);
        titleLayout.getRightView(0).setVisibility(pageType == UnionUtils.ModePage.MINE_LISTEN ? View.VISIBLE : View.GONE);
        titleLayout.getRightView(1).setVisibility(pageType == UnionUtils.ModePage.DELETE ? View.VISIBLE : View.GONE);
        titleLayout.setActionListener(new TitleLayout.onActionListener() {
            @Override
            public void action(int action) {
                switch (action) {
                    case 0: // back
                        finish();
                        break;
                    case ACTION_DELETE:
                        if (!ButCommonUtils.isFastDoubleClick()) {
                            if (pageType != UnionUtils.ModePage.DELETE) {
                                pageType = UnionUtils.ModePage.DELETE;
                            }
                            titleLayout.getRightView(0).setVisibility(View.GONE);
                            titleLayout.getRightView(1).setVisibility(View.VISIBLE);
                            if (audioAdapter != null) {
                                audioAdapter.setType(pageType);
                            }
                        }
                        break;
                    case ACTION_CANCEL:
                        if (!ButCommonUtils.isFastDoubleClick()) {
                            if (pageType == UnionUtils.ModePage.DELETE) {
                                pageType = UnionUtils.ModePage.MINE_LISTEN;
                            }
                            titleLayout.getRightView(0).setVisibility(View.VISIBLE);
                            titleLayout.getRightView(1).setVisibility(View.GONE);
                            if (audioAdapter != null) {
                                audioAdapter.setType(pageType);
                            }
                        }
                        break;
                }

                // Runs after every action, back included: it resyncs the check view to the new
                // mode, stops any sound, and resets the adapter's remembered position before a
                // full redraw.
                mHandler.sendEmptyMessage(0);
                stopSound();
                if (audioAdapter != null) {
                    audioAdapter.setLastPosition("");
                    audioAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void showAudioDetailList(List<ListenAudioBean> list) {
        // The first page builds the adapter, grid, load-more hook and empty view once; any later
        // first-page load, such as from refreshPage, only replaces the data and reapplies the
        // mode.
        if (audioAdapter == null) {
            audioAdapter = new ListenPageMineAdapter(list);
            audioAdapter.setType(pageType);

            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
            rcvMoreRes.setLayoutManager(mLayoutManager);
            audioAdapter.setListener(this);

            audioAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Asks the presenter for the page after the last one that loaded successfully.
                    mPresenter.loadMoreDetailList(mListenSub.getCategoryId());
                }
            }, rcvMoreRes);

            rcvMoreRes.setAdapter(audioAdapter);

            EmptyViewUtil.build(rcvMoreRes, audioAdapter, "暂无数据");
        } else {
            audioAdapter.setType(pageType);
            audioAdapter.setNewData(list);
        }
    }

    @Override
    public void appendAudioDetailList(List<ListenAudioBean> list) {
        // loadMoreComplete ends the adapter's loading state so that a later scroll can request the
        // next page.
        if (audioAdapter != null) {
            audioAdapter.addData(list);
            audioAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        if (audioAdapter != null) {
            audioAdapter.setEnableLoadMore(canLoadMore);
            // When no more pages remain, a freshly inflated footer view is set on the adapter.
            if (!canLoadMore) {
                View vFooter = LayoutInflater.from(this).inflate(R.layout.rcv_footer, null, false);
                audioAdapter.setFooterView(vFooter);
            }
        }
    }

    @Override
    public void playVoice(File file) {
        if (audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
        }
        // Toggle rule. Tap A and it plays, with oldFile set to A; tap A while it plays and it
        // stops; tap A again and it replays; tap B and B plays. oldFile is updated in every case.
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
    public void deleteAudioRes(ListenSubBean subBean, int res, int position) {

    }

    public static void stopSound() {
        MyMediaUtil.getInstance().stop();
    }

    @Override
    public void playOnlineRes(ListenAudioBean music) {
        try {
            // Downloaded audio is cached as music dir + name + ".mp3". A cache hit plays at once;
            // a miss asks the presenter for the URL, and after the download it calls playVoice
            // with the new file. Any exception only shows a cannot-play prompt.
            String fileName = FileUtils.getMusicDir() + music.getName() + ".mp3";
            File mFile = new File(fileName);
            if (!mFile.exists()) {
                mPresenter.getAudioUrl(music);
            } else {
                playVoice(mFile);
            }
        } catch (Exception e) {
            showPromptMessage("当前资源无法播放");
        }
    }

    private void playAudioRes(File mFile) {

        // Stops the current sound before opening the new file, so only one clip plays at a time.
        stopSound();
        try {
            FileInputStream fd = new FileInputStream(mFile);
            MyMediaUtil.getInstance().play(fd);
            // When playback ends, the player is stopped and the adapter's item animation is reset.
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
            // Open or play failures are logged, the user is told and the item animation is reset.
            e.printStackTrace();
            showPromptMessage("当前资源无法播放");
            if (audioAdapter != null) {
                audioAdapter.stopImageAnim();
            }
        }
    }

    @Override
    public void refreshPage() {
        // Posts two sticky refresh events for other screens, then reloads page 1, which replaces
        // the adapter data through showAudioDetailList.
        EventBus.getDefault().postSticky(new RefreshTaskEvent("refresh_ui"));
        EventBus.getDefault().postSticky(new RefreshTaskEvent("refresh_mine_ui"));
        if (null != mListenSub) {
            mPresenter.loadDetailList(mListenSub.getCategoryId() + "");
        }
    }

    @Override
    public void delSuccess(ListenAudioBean audioBean) {
        EventBus.getDefault().postSticky(new RefreshTaskEvent("refresh_ui"));
        EventBus.getDefault().postSticky(new RefreshTaskEvent("refresh_mine_ui"));
        if (audioAdapter != null) {
            // A classStatus of 0 removes the item from the list; any other value keeps it and only
            // sets its studentStatus to 0.
            if (audioBean.getClassStatus() == 0) {
                audioAdapter.getData().remove(audioBean);
            } else {
                audioBean.setStudentStatus(0);
            }
            audioAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteAudioById(ListenAudioBean audioBean, int mClassStatus) {
        // Records the class status passed in by the adapter, then lets the presenter send the
        // delete request; delSuccess follows on success.
        source = mClassStatus;
        mPresenter.deleteAudioResource(audioBean);
    }

    @Override
    public void deleteAudioByCategoryId(ListenSubBean mListenSub) {
        // Removes every item in the category; on success the presenter calls refreshPage.
        this.mPresenter.delAudioByCategoryId(mListenSub);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared player and drops its listener so its callback no longer reaches this
        // activity's adapter, then prunes the music cache directory with FileUtil.delTimeFile.
        if (MyMediaUtil.getInstance().getPlayer() != null) {
            MyMediaUtil.getInstance().stop();
        }
        MyMediaUtil.getInstance().setEventListener(null);
        FileUtil.delTimeFile(FileUtils.getMusicDir(), 2);
        // Removes any pending message 0 and drops the handler so a delayed sync cannot touch views
        // after destroy.
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler = null;
        }
    }

    @Override
    public void finishPage() {
        // Called by the presenter when a page response carries no data.
        finish();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void deleteSuccess() {
    }
}
