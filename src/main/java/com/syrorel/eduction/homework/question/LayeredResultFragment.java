/*
 * Shows answered questions as a six-column grid of numbered circles above a WebView that renders
 * them from a bundled HTML page, with an arrow that expands or collapses the grid. initLayout sets
 * up the WebView and registers TopicJS so the page can call back. showTopic then stores the list
 * in beanList, which the grid height, the page callbacks and item taps all read. When the page
 * picks a medium, a callback finds it in beanList, records it in the openFile fields and posts
 * openfile, which passes it to the listener. Local audio plays through the shared MyMediaUtil
 * player.
 */
package com.syrorel.eduction.homework.question;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.utils.CheckUtil;
import cn.com.velveno.core.utils.DialogUtil;
import cn.com.velveno.core.utils.MyMediaUtil;
import cn.com.velveno.core.utils.ScreenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.MediaBean;
import com.syrorel.eduction.homework.bean.WebTopicDataBean;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

public class LayeredResultFragment extends BaseMvpFragment {


    @BindView(com.syrorel.educationcloud.R.id.rcv_person_day_report)
    RecyclerView mRcvAnswerList;
    @BindView(com.syrorel.educationcloud.R.id.web_topic)
    WebView mWebTopic;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    private LayeredListAdapter mAdapter;

    /**
     * False means the collapsed grid height; the arrow toggles it and setRcvHeight reads it.
     */
    private boolean mIsExpand=false;
    /**
     * Set by showTopic. setRcvHeight and the TopicJS callbacks index into it, so they rely on
     * showTopic having run first.
     */
    private List<WebTopicDataBean>   beanList;
    private TopicWebViewClient topicWebViewClient;
    /**
     * Receives the media chosen on the page; while it is unset, taps on media open nothing.
     */
    private AnswerOnlineOptionListener listener ;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initLayout();
    }


    public void setListener(AnswerOnlineOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_layered_result;
    }

    public void initLayout() {
        DialogUtil.dismiss();
        DialogUtil.createLoadingDialog(getContext(), false, "题目加载中...",null).show();

        if(topicWebViewClient == null) {
            topicWebViewClient = new TopicWebViewClient(mWebTopic);
        }
        mWebTopic.setWebViewClient(topicWebViewClient);
        mWebTopic.setWebChromeClient(new WebChromeClient());
        mWebTopic.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = mWebTopic.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Registered before loadUrl because an added JavaScript interface only becomes visible to
        // the page after the next load; the page reaches it as "android".
        mWebTopic.addJavascriptInterface(new TopicJS(), "android");
        mWebTopic.setHapticFeedbackEnabled(false);

        mWebTopic.loadUrl("file:///android_asset/OnlineDetail.html");

        // Dismisses the loading dialog once the page has fully loaded
        mWebTopic.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 100) {
                    DialogUtil.dismiss();
                }
            }
        });
    }

    public void showTopic(List<WebTopicDataBean> list){
        beanList=list;
        if (mAdapter == null) {
            mAdapter = new LayeredListAdapter(list);
            mRcvAnswerList.setLayoutManager(new GridLayoutManager(mActivity,6));
            mRcvAnswerList.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(list);
        }
        topicWebViewClient.setWebData(list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The page receives the adapter position plus one, so the first circle scrolls to
                // 1.
                smoothMoveToPosition(position+1);;
            }
        });

        // A null or empty list leaves the arrow and the grid height unchanged. More than 12 items
        // (more than two rows of six) shows the arrow; 12 or fewer hides it but keeps its space.
        if(CheckUtil.isNotEmpty(list)){
            if(list.size()>12){
                mIvArrow.setVisibility(View.VISIBLE);
            }else{
                mIvArrow.setVisibility(View.INVISIBLE);
            }
            setRcvHeight();
        }
    }

    public void smoothMoveToPosition(int position){
        mWebTopic.loadUrl("javascript:smoothMoveToPosition("+position+")");
    }

    @OnClick(R.id.iv_arrow)
    public void onClick(View view) {
        // Each click flips mIsExpand, resizes the grid for the new state and swaps the arrow
        // drawable.
        if(!mIsExpand) {
            mIsExpand=true;
           setRcvHeight();
            mIvArrow.setBackgroundResource(R.drawable.ic_online_up);
        }else{
            mIsExpand=false;
            setRcvHeight();
            mIvArrow.setBackgroundResource(R.drawable.ic_online_down);
        }
    }

    /**
     * The height depends on the state and the item count. Collapsed, it is 45 dp for up to 6 items
     * and 90 dp otherwise. Expanded, it is 135 dp for up to 18 items and 180 dp above that. For 20
     * items, collapsed gives 90 dp and expanded gives 180 dp; for 4 items, expanded still gives
     * 135 dp.
     */
    private void setRcvHeight(){
        ViewGroup.LayoutParams layoutParams =  mRcvAnswerList.getLayoutParams();
      int num=  beanList.size();
        if(mIsExpand){
            if(num>18) {
                layoutParams.height = ScreenUtil.dip2px(mActivity, 180);
            }else{
                layoutParams.height = ScreenUtil.dip2px(mActivity, 135);
            }
        } else{
            if(num<=6) {
                layoutParams.height = ScreenUtil.dip2px(mActivity, 45);
            }else{
                layoutParams.height = ScreenUtil.dip2px(mActivity, 90);
            }
        }
        mRcvAnswerList.setLayoutParams(layoutParams);
    }

    /**
     * The page script calls these methods through the bridge on a thread other than the UI thread.
     * They only record a choice and post openfile to handler.
     */
    class TopicJS {
        @JavascriptInterface
        public void playVoice(String[] args) {
            if (ButCommonUtils.isFastDoubleClick()) return;
            // args[0] is the zero-based index into beanList and args[3] is the media id. A
            // non-numeric index throws NumberFormatException, and an index outside beanList
            // throws.
            int position= Integer.parseInt(args[0]);
            String idStr=args[3];
            List<MediaBean.CustomBean>  audios= beanList.get(position).ansMedia.getAudios();
            for (MediaBean.CustomBean bean: audios) {
                // Only the first audio whose id equals idStr is recorded; if none matches, nothing
                // is posted.
                if(bean.getIdStr().equals(idStr)){
                    openFileId=bean.getIdStr();
                    openFileUrl=bean.getImagePath();
                    openFileType=""+bean.getFileType();
                    handler.post(openfile);
                    break;
                }
            }
        }

        @JavascriptInterface
        public void clickPhoto(String[] args) {
            if (ButCommonUtils.isFastDoubleClick()) return;
            // Any audio that is playing stops before a photo or video is opened.
            stopLocationVoice();
            int position= Integer.parseInt(args[0]);
            int fileType= Integer.parseInt(args[2]);
            String idStr=args[3];
            WebTopicDataBean bean= beanList.get(position);
            // args[2] selects the list searched: 1 for photos, 2 for videos. Any other value opens
            // nothing.
            switch (fileType) {
                case 1:
                    List<MediaBean.CustomBean> photos= bean.ansMedia.getPhotos();
                    for (MediaBean.CustomBean customBean: photos) {
                        if(customBean.getIdStr().equals(idStr)){
                            openFileId=customBean.getIdStr();
                            openFileUrl=customBean.getImagePath();
                            openFileType=""+customBean.getFileType();
                            handler.post(openfile);
                            break;
                        }
                    }
                    break;
                case 2:
                    List<MediaBean.CustomBean> videos= bean.ansMedia.getVideos();
                    for (MediaBean.CustomBean customBean:videos) {
                        if(customBean.getIdStr().equals(idStr)){
                            openFileId=customBean.getIdStr();
                            openFileUrl=customBean.getImagePath();
                            openFileType=""+customBean.getFileType();
                            handler.post(openfile);
                            break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Acts as a toggle: if the player is already playing, it stops instead of starting this file.
     * If opening or playing the file fails, the page's voice animation is stopped. When playback
     * stops, the page's voice animation is stopped too.
     */
    public void playLocationVoice(File file){
        if(MyMediaUtil.getInstance().getPlayer().isPlaying()){
            stopLocationVoice();
        }else {
            try {
                FileInputStream inputStream = new FileInputStream(file);
                MyMediaUtil.getInstance().play(inputStream);
                MyMediaUtil.getInstance().setEventListener(new MyMediaUtil.EventListener() {
                    @Override
                    public void onStop() {
                       userJsStopVoice();
                    }
                });
            } catch (Exception e) {
                userJsStopVoice();
            }
        }
    }

    /**
     * Does nothing while the player is idle. Otherwise it tells the page to stop its animation,
     * then stops the player.
     */
    public void stopLocationVoice(){
        if(MyMediaUtil.getInstance().getPlayer().isPlaying()){
            userJsStopVoice();
            MyMediaUtil.getInstance().stop();
        }
    }

    public void userJsStopVoice() {
        // Posted to the UI thread because WebView calls must run there. It is reached from the
        // player's stop callback and from bridge calls through stopLocationVoice.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebTopic.loadUrl("javascript:stopLastVoiceAnimation()");
            }
        });
    }

    /**
     * These hold the latest selection from TopicJS until openfile runs on the handler; a newer
     * selection before that overwrites them.
     */
    private String openFileId;
    private String openFileUrl;
    private String openFileType;
    /**
     * Bound to the thread that constructs the fragment, so openfile runs there and not on the
     * bridge thread.
     */
    private Handler handler = new Handler();
    Runnable openfile = new Runnable() {
        @Override
        public void run() {
            if(listener!=null){
                listener.openFile(openFileId,openFileUrl,openFileType);
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any audio still playing so it does not keep playing after the fragment is
        // destroyed.
        stopLocationVoice();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
