/*
 * Runs the screen where a parent writes a text, picks up to nine pictures, chooses first- and
 * second-level labels and a visibility type, then publishes. The picture list arrives through the
 * route extra "item_list" and is shared by the grid adapter, the add and remove methods and the
 * publish call. An entry whose id is "-1" stands for the add tile and is appended when the list
 * holds fewer than nine entries. The presenter drives the label, tag and type lists by calling the
 * show methods back. Publishing runs on a worker thread, and its outcome returns through
 * ReleaseSuccess or ReleaseFail.
 */
package com.syrorel.educationcloud.ui.grow;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.basebusiness.utils.ProgressHUD;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.PendPicBean;
import com.syrorel.educationcloud.bean.ReleaseLabelBean;
import com.syrorel.educationcloud.bean.ReleaseObjectBean;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.ui.grow.helper.ItemTouchHelperCallback;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 成长档案-发布
 */
@Route(path = ReleaseActivity.path)
public class ReleaseActivity extends BaseMvpActivity<ReleasePresenter> implements ReleaseView {

    public static final String path = "/Release/ReleaseActivity";
    /**
     * Injected by the router from the extra "item_list"; getPicDetail calls size() on it, so the
     * caller must supply a list, even an empty one.
     */
    @Autowired(name = "item_list")
    public ArrayList<PendPicBean> pendPicList;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;//标题栏
    @BindView(R.id.et_describe)
    EditText mEdt;//描述
    @BindView(R.id.rcv_pic)
    RecyclerView mRcyPic;//图片文件
    @BindView(R.id.rcv_label)
    RecyclerView mRcyLabel;//标签(1级)
    @BindView(R.id.rcv_secondtags)
    RecyclerView mRcyTag;//标签(2级)
    @BindView(R.id.rcv_type)
    RecyclerView mRcyType;//可见范围类型
    private ProgressHUD mProgressHUD;//转圈
    private PendPicListAdapter mAdapter;
    private ReleaseLabelAdapter mLabelAdapter, mTagAdapter;
    private ReleaseTypeAdapter mTypeAdapter;
    /**
     * Index of the last clicked first-level label, sent with each second-level click so the
     * presenter knows which label the tag belongs to; it stays 0 until a label is clicked.
     */
    private int labelPosition = 0;

    /**
     * Bound to the looper of the thread that builds the activity, so a failure reported from the
     * publish thread dismisses the spinner and shows its text on that thread; every message
     * dismisses the spinner, but only what 100 shows a prompt.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mProgressHUD.dismiss();
            if (msg.what == 100) {
                showPromptMessage((String) msg.obj);
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_release;
    }

    @Override
    public void onBindView() {
        // Title action 0 goes through onBackPressed, so the back arrow gets the same discard check
        // as the hardware back key.
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_grow_release))
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int actionId) {
                        if (actionId == 0) {
                            onBackPressed();
                        }
                    }
                });
        mProgressHUD = new ProgressHUD(this, R.style.ProgressHUD);//转圈
    }

    @Override
    protected ReleasePresenter createPresenter() {
        return new ReleasePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        mPresenter.initOss();//oss
        getPicDetail();//获取图片文件list
        mPresenter.getLabelList();//标签
        mPresenter.initData();
    }

    /**
     * 接收内容&图片文件
     */
    @Override
    public void getPicDetail() {
        // The size() == 0 test is already covered by size() < 9; a list of up to eight entries
        // gains one tile, e.g. 8 pictures become 9 entries, while 9 pictures get none.
        if (pendPicList.size() == 0 || pendPicList.size() < 9) {
            PendPicBean pendPicBean = new PendPicBean();
            pendPicBean.setId("-1");
            pendPicList.add(pendPicBean);
        }
        showPicDetail(pendPicList);
    }

    /**
     * 标签(2级)
     */
    @Override
    public void showtagList(List<ReleaseLabelBean> data) {
        // The adapter, layout manager and click listener are built on the first call only; later
        // calls just swap the data.
        if (mTagAdapter == null) {
            mTagAdapter = new ReleaseLabelAdapter(R.layout.item_release_tag, data);
            // A wrapping Flexbox row lets chips of different widths flow onto new lines; vertical
            // scrolling is turned off so the list does not scroll on its own.
            mRcyTag.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Example: clicking the third tag after choosing the second label calls
                    // changeTags(1, 2).
                    mPresenter.changeTags(labelPosition, position);//换选
                }
            });
            mRcyTag.setAdapter(mTagAdapter);
        } else {
            mTagAdapter.setNewData(data);
        }
    }

    /**
     * 标签(1级)
     */
    @Override
    public void showLabelList(List<ReleaseLabelBean> data) {
        if (mLabelAdapter == null) {
            mLabelAdapter = new ReleaseLabelAdapter(R.layout.item_release_label, data);
            mRcyLabel.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The second-level row becomes visible only once a first-level label has been
                    // clicked.
                    mRcyTag.setVisibility(View.VISIBLE);
                    labelPosition = position;
                    mPresenter.changeLabel(position);//换选
                }
            });
            mRcyLabel.setAdapter(mLabelAdapter);
        } else {
            mLabelAdapter.setNewData(data);
        }
    }

    /**
     * 图片文件
     */
    public void showPicDetail(ArrayList<PendPicBean> data) {
        if (mAdapter == null) {
            mAdapter = new PendPicListAdapter(data);
            // Three columns, so a full list of nine entries fills three rows.
            mRcyPic.setLayoutManager(new GridLayoutManager(this, 3));
            // The callback is given the adapter so touch gestures on the grid act on its items.
            ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(mAdapter);
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(mRcyPic);
            mRcyPic.setAdapter(mAdapter);
            mAdapter.setMyListener(new PendPicListAdapter.MyListener() {
                @Override
                public void onClick(View v, int p) {
                    // Taps that follow the previous one too quickly are ignored.
                    if (ButCommonUtils.isFastDoubleClick()) {
                        return;
                    }
                    PendPicBean pendPicBean = mAdapter.getItem(p);
                    // The add tile leads to the album after a storage permission check; any other
                    // entry opens the picture viewer.
                    if (pendPicBean != null && "-1".equals(pendPicBean.getId())) {
                        checkAlbumPermissions();
                    } else {
                        if (pendPicBean != null) {
                            Postcard card = getPostcard("/GrowPic/GrowPicActivity");
                            // removeAdd strips the add tile from pendPicList itself and hands over
                            // that same list; position p still matches because the tile sits after
                            // all pictures.
                            card.withSerializable("item_list", removeAdd());
                            card.withInt("item_position", p);
                            // item_from is 3 for pictures picked from the album on this screen and
                            // 1 for any other source; request code 1 tags the result.
                            if ("album".equals(pendPicBean.getSource())) {//相册跳转
                                card.withInt("item_from", 3);
                            } else {//网络图片
                                card.withInt("item_from", 1);
                            }
                            toActivityWithCallback(ReleaseActivity.this, card, 1);
                        }
                    }
                }
            });
        } else {
            mAdapter.setNewData(data);
        }
    }

    /**
     * 可见范围类型
     */
    @Override
    public void showTypeList(List<ReleaseObjectBean> data) {
        if (mTypeAdapter == null) {
            mTypeAdapter = new ReleaseTypeAdapter(data);
            // Three-column grid whose vertical scrolling is switched off.
            mRcyType.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the clicked position is reported; the view keeps no selection state of
                    // its own.
                    mPresenter.changeType(position);//换选
                }
            });
            mRcyType.setAdapter(mTypeAdapter);
        } else {
            mTypeAdapter.setNewData(data);
        }
    }

    /**
     * 添加图片
     */
    @Override
    public void addBean(String path) {
        PendPicBean pendPicBean = new PendPicBean();
        pendPicBean.setPreviewPath(path);
        pendPicBean.setSource("album");
        // The size is read at once from the local file; a missing or unreadable file gives 0.
        pendPicBean.setSize(getFileSize(new File(path)));
        pendPicBean.setFilePath("");
        // Inserts ahead of the last entry, the add tile, so pictures keep their picked order in
        // front of it.
        pendPicList.add(pendPicList.size() - 1, pendPicBean);
        // Example: 8 pictures plus the tile make 9 entries; adding one makes 10, so the tile is
        // dropped and 9 pictures remain.
        if (pendPicList.size() > 9) {
            removeAdd();
        }
        if (mAdapter != null) {
            mAdapter.setNewData(pendPicList);
        }
    }

    /**
     * 添加多个图片
     */
    @Override
    public void addBeans(ArrayList<String> pathlist) {
        for (int i = 0; i < pathlist.size(); i++) {
            PendPicBean pendPicBean = new PendPicBean();
            pendPicBean.setPreviewPath(pathlist.get(i));
            pendPicBean.setSource("album");
            pendPicBean.setSize(getFileSize(new File(pathlist.get(i))));
            pendPicBean.setFilePath("");
            // Each path goes in ahead of the last entry, so the tile stays last while the loop
            // runs.
            pendPicList.add(pendPicList.size() - 1, pendPicBean);
        }
        // The count is checked once after the loop, so at most the tile is removed, however many
        // paths came in.
        if (pendPicList.size() > 9) {
            removeAdd();
        }
        if (mAdapter != null) {
            mAdapter.setNewData(pendPicList);
        }
    }

    /**
     * 获取文件大小
     */
    private int getFileSize(File file) {
        try {
            FileInputStream fis = null;
            if (file.exists()) {
                fis = new FileInputStream(file);
                try {
                    return fis.available();
                } finally {
                    fis.close();
                }
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void removeBean(int p) {
        // getPicDetail then appends a tile whenever fewer than nine entries remain and hands the
        // list to the grid.
        pendPicList.remove(p);
        getPicDetail();
    }

    //移除id为-1的添加占位项
    private ArrayList<PendPicBean> removeAdd() {
        for (int i = 0; i < pendPicList.size(); i++) {
            if ("-1".equals(pendPicList.get(i).getId())) {
                pendPicList.remove(i);
            }
        }
        return pendPicList;
    }

    //发布
    @OnClick(R.id.tv_release)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_release) {
            // A 3000 ms guard drops a second tap on publish.
            if (ButCommonUtils.isFastDoubleClick(3000)) {//禁点
                return;
            }
            // Stops when the arrears helper returns true; the spinner is not shown in that case.
            if (ArrearsHelper.getInstance().toastWithSimStatus(true)) {//欠费
                return;
            }
            mProgressHUD.show(this, "请稍后...", false, false, mProgressHUD);
            // Publishing runs off the main thread; the text and the whole picture list, including
            // any add tile, reach the presenter from that thread.
            new Thread() {
                @Override
                public void run() {
                    mPresenter.release(mEdt.getText().toString(), pendPicList);
                }
            }.start();
        }
    }

    @Override
    public void ReleaseSuccess( ) {
        mProgressHUD.dismiss();
        finish();
        EventBus.getDefault().postSticky(new RefreshPageEvent("releaseSuccess"));
    }

    @Override
    public void ReleaseFail(String msg) {
        // Goes through mHandler so the spinner and the prompt are touched on the handler's thread
        // even when this is called from the publish thread.
        mHandler.obtainMessage(100, msg).sendToTarget();
    }

    //是否确认
    private void showConfirmDialog() {
        int[] listeners = new int[]{R.id.but_ok, R.id.but_cancel};
        // The dialog is five sixths of the screen width and a quarter of its height.
        AppDialog dialog = new AppDialog(this, R.layout.dialog_template, listeners, ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 4, true);
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                // Only OK finishes the screen; the content text warns that leaving drops the
                // current edits.
                if (view.getId() == R.id.but_ok) {
                    finish();
                }
            }
        });
        dialog.show();
        // The content text is set after show().
        TextView view = (TextView) dialog.findViewById(R.id.tv_content);
        view.setText("放弃本次操作后，将不保存当前编辑过的状态。");
    }

    private void checkAlbumPermissions() {
        // Both external-storage permissions are checked before the album opens.
        String[] strings = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        PermissionsDialogHelper.checkPermissions(this, strings, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                // The count includes the add tile, which tops the list up to nine pictures: 3
                // pictures plus the tile make 4 entries, so 10 - 4 = 6 may be picked.
                mPresenter.toAlbum(10 - pendPicList.size());//获取相册
            }

            @Override
            public void toRequestCallback(String[] deniedPermissions, int requestCode) {
                // Runtime permission requests exist only from API 23, so on older versions nothing
                // is requested here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(deniedPermissions, requestCode);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionsDialogHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionsDialogHelper.ResultCallBack() {
            @Override
            public void resultCallBack() {
                // When the helper calls back, the check runs again so a granted permission leads
                // on to the album.
                checkAlbumPermissions();
            }
        });
    }

    //重写回退键处理
    @Override
    public void onBackPressed() {
        if (ArrearsHelper.getInstance().getCurrentStatus()) {
            // More than one entry means at least one picture besides the tile, so any picture or
            // non-empty text asks for confirmation; otherwise the screen closes at once.
            if (mAdapter != null && (mAdapter.getData().size() > 1 || !"".equals(mEdt.getText().toString()))) {
                showConfirmDialog();//放弃编辑框
            } else {
                finish();
            }
        } else {//欠费状态下编辑框按返回不提示
            finish();
        }
    }
}
