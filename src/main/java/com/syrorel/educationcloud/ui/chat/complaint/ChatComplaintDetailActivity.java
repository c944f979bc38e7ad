/*
 * Collects a complaint's text and screenshots, submits them, and then opens the complaint status
 * screen. pendPicList is the shared state: it holds the picked images and, while fewer than three
 * items are present, a trailing placeholder with id "-1" that the grid shows as the add button.
 * getPicDetail, addBeans, removeBean and removeAdd all edit that list, and the adapter is given it
 * to display. Submission runs the presenter on a background thread. Failure reaches the main
 * thread through mHandler, and success finishes both this screen and the category list.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.basebusiness.utils.ProgressHUD;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ComplaintStatusBean;
import com.syrorel.educationcloud.bean.PendPicBean;
import com.syrorel.educationcloud.ui.grow.PendPicListAdapter;
import com.syrorel.educationcloud.ui.grow.helper.ItemTouchHelperCallback;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.educationcloud.widget.CusNumEditText;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

/**
 * (投诉填写)
 */
@Route(path = ChatComplaintDetailActivity.path)
public class ChatComplaintDetailActivity extends BaseMvpActivity<ChatComplaintDetailPresenter> implements ChatComplaintDetailView {
    public static final String path = "/ChatComplaintDetail/ChatComplaintDetailActivity";
    /**
     * Grid items. This same list, including the placeholder when present, is passed to the
     * presenter on submit.
     */
    public ArrayList<PendPicBean> pendPicList = new ArrayList<>();
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_title_reason)
    TextView tv_title_reason;
    @BindView(R.id.rcv_pic)
    RecyclerView mRcyPic;
    @BindView(R.id.ed_reason)
    CusNumEditText ed_reason;
    /**
     * Filled by the router. The heading uses subTypeName when it is set and falls back to typeName
     * otherwise.
     */
    @Autowired(name = "identifier")
    String identifier;
    @Autowired(name = "typeId")
    String typeId;
    @Autowired(name = "typeName")
    String typeName;
    @Autowired(name = "subTypeId")
    String subTypeId;
    @Autowired(name = "subTypeName")
    String subTypeName;
    private PendPicListAdapter mAdapter;
    private ProgressHUD mProgressHUD;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message closes the progress dialog, but only what == 100 also shows its text
            // as a prompt.
            mProgressHUD.dismiss();
            switch (msg.what) {
                case 100:
                    showPromptMessage((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_chat_complaint_detail;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_chat_complaint));
        // Created once here and reused by ProgressHUD.show on submit and by both result paths.
        mProgressHUD = new ProgressHUD(this, R.style.ProgressHUD);
    }

    @Override
    protected ChatComplaintDetailPresenter createPresenter() {
        return new ChatComplaintDetailPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        mPresenter.initOss();
        tv_title_reason.setText(CheckUtil.isNotEmpty(subTypeName) ? subTypeName : typeName);
        ed_reason.setMaxLength(200);
        ed_reason.setHintText("请填写投诉内容");
        // Seeds the placeholder, so the grid starts with only the add button.
        getPicDetail();
    }

    /**
     * 投诉截图列表
     */
    public void showPicDetail(ArrayList<PendPicBean> pendPicListNet) {
        // The first call builds the grid (3 columns), drag handling and click handling; later
        // calls only swap in new data.
        if (mAdapter == null) {
            mAdapter = new PendPicListAdapter(pendPicListNet);
            mRcyPic.setLayoutManager(new GridLayoutManager(this, 3));
            ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(mAdapter);
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(mRcyPic);
            mRcyPic.setAdapter(mAdapter);
            mAdapter.setMyListener(new PendPicListAdapter.MyListener() {
                @Override
                public void onClick(View view, int position) {
                    if (ButCommonUtils.isFastDoubleClick()) {
                        return;
                    }
                    PendPicBean mPendPicBeanOne = mAdapter.getItem(position);
                    // The "-1" item is the add button and starts the permission check before the
                    // album pick; a real image opens the preview screen.
                    if (mPendPicBeanOne != null && "-1".equals(mPendPicBeanOne.getId())) {
                        checkAlbumPermissions();
                    } else if (mPendPicBeanOne != null) {
                        Postcard postCard = getPostcard("/GrowPic/GrowPicActivity");
                        // removeAdd strips the placeholder from pendPicList itself and returns
                        // that list for the preview.
                        postCard.withSerializable("item_list", removeAdd());
                        postCard.withInt("item_position", position);
                        if ("album".equals(mPendPicBeanOne.getSource())) {
                            // item_from is 3 for album-picked images and 1 otherwise; request code
                            // 1 marks the result as coming from the preview screen.
                            postCard.withInt("item_from", 3);
                        } else {
                            postCard.withInt("item_from", 1);
                        }
                        toActivityWithCallback(ChatComplaintDetailActivity.this, postCard, 1);
                    }
                }
            });

        } else {
            mAdapter.setNewData(pendPicListNet);
        }
    }

    private void checkAlbumPermissions() {
        PermissionsDialogHelper.checkPermissions(ChatComplaintDetailActivity.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new PermissionsDialogHelper.CheckCallBack() {
                    @Override
                    public void toDoCallback() {
                        // Asks only for what fits. With the placeholder plus one image, size is 2,
                        // and 4 - 2 = 2 more may be picked, for three in total.
                        mPresenter.toAlbum(4 - pendPicList.size());
                    }

                    @Override
                    public void toRequestCallback(String[] arrays, int reqCode) {
                        // Runtime permission requests exist only from API 23 (M), so the call is
                        // skipped on older versions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ChatComplaintDetailActivity.this.requestPermissions(arrays, reqCode);
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionsDialogHelper.onRequestPermissionsResult(ChatComplaintDetailActivity.this, requestCode, permissions, grantResults, new PermissionsDialogHelper.ResultCallBack() {
            @Override
            public void resultCallBack() {
                // Re-runs the check when the helper reports back, so a grant leads on to the album
                // pick.
                checkAlbumPermissions();
            }
        });
    }

    @Override
    public void getPicDetail() {
        // Adds a placeholder only when fewer than three items are present; three real images give
        // size 3, so none is added.
        if (pendPicList.size() == 0 || pendPicList.size() < 3) {
            PendPicBean mPendPicBeanAdd = new PendPicBean();
            mPendPicBeanAdd.setId("-1");
            pendPicList.add(mPendPicBeanAdd);
        }
        showPicDetail(pendPicList);
    }

    @Override
    public void addBeans(ArrayList<String> list) {
        for (int i = 0; i < list.size(); i++) {
            PendPicBean bean = new PendPicBean();
            bean.setPreviewPath(list.get(i));
            bean.setSource("album");
            bean.setSize(getFileSize(new File(list.get(i))));
            bean.setFilePath("");
            // Each image is inserted before the last element, which keeps the placeholder at the
            // end.
            pendPicList.add(pendPicList.size() - 1, bean);
        }
        // Once the list exceeds three items, the add button goes. For example, two images plus the
        // placeholder plus one new image gives 4.
        if (pendPicList.size() > 3) {
            removeAdd();
        }
        if (mAdapter != null) {
            mAdapter.setNewData(pendPicList);
        }
    }

    /**
     * Uses the stream's available() count as the size, or 0 if the file does not exist or any
     * exception occurs; the stream is closed after reading.
     */
    private int getFileSize(File f) {//取得文件大小
        int size = 0;
        try {
            if (f.exists()) {
                FileInputStream fis = new FileInputStream(f);
                try {
                    size = fis.available();
                } finally {
                    fis.close();
                }
            }
        } catch (Exception ignored) {
        }
        return size;
    }

    @Override
    public void removeBean(int position) {
        // Removes by index, then lets getPicDetail add a placeholder when the count drops below
        // three.
        pendPicList.remove(position);
        getPicDetail();
    }

    @Override
    public void complaintAddFail(final String msg) {
        // Posted to mHandler so the dialog dismissal and the prompt happen on the main thread,
        // since the submit thread may call this.
        mHandler.obtainMessage(100, msg).sendToTarget();//提示错误信息
    }

    /**
     * 投诉成功
     */
    @Override
    public void complaintAddSuccess() {

        mProgressHUD.dismiss();
        finish();
        // Requires the category list to have been bound, because its static reference is used to
        // close that screen.
        ChatComplaintActivity.chatComplaintActivity.finish();
        Postcard postCardActivity = getPostcard("/ChatComplaintStatus/ChatComplaintStatusActivity");
        postCardActivity.withString("item_code", identifier);
        ComplaintStatusBean b = new ComplaintStatusBean();
        // The status screen gets status "1" plus the same identifier under "item_code".
        b.setStatus("1");
        postCardActivity.withSerializable("item_data", b);
        toActivity(postCardActivity, false);
    }


    /**
     * 删除添加图片的占位项
     */
    private ArrayList<PendPicBean> removeAdd() {
        // Scans by index, removes each "-1" item found, and returns the same list object.
        for (int i = 0; i < pendPicList.size(); i++) {
            if ("-1".equals(pendPicList.get(i).getId())) {
                pendPicList.remove(i);
            }
        }
        return pendPicList;
    }

    @OnClick({R.id.bt_submit})
    public void onClick(View view) {
        // Clicks within 3000 ms of the previous one are ignored, which guards against double
        // submits.
        if (ButCommonUtils.isFastDoubleClick(3000)) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_submit:
                // A true result from the SIM-status check stops the submit before any progress is
                // shown.
                if (ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                    break;
                }
                ProgressHUD.show(this, "请稍后...", false, false, mProgressHUD);
                // The presenter call runs off the main thread, and ed_reason's text is read inside
                // that thread.
                new Thread() {
                    @Override
                    public void run() {
                        mPresenter.complaint(typeId, subTypeId, identifier, ed_reason.getTextValue(), pendPicList);

                    }
                }.start();
                break;
            default:
                break;
        }
    }
}
