/*
 * Shows a paged list of wrong-question volumes and lets the user open, preview, share or delete
 * them. The presenter pushes pages into showVolumeList and appendVolumeList, and VolumeAdapter
 * reports row taps back through MyListener. Edit mode (islongclick) and the select-all flag
 * (ifChooseAll) are shared by the title button, the bottom bar and the delete logic, and setHide
 * is where both are switched. Preview and send both go through checkFilePermissions, which builds
 * a file name and starts a download. The download callbacks then read the field action to decide
 * whether to open the file or share it.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.basebusiness.utils.ProgressHUD;
import cn.com.velveno.core.app.AppConfig;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.ShareUtils;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.libapppublic.bean.VolumeListBean;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = VolumeActivity.path)
public class VolumeActivity extends BaseMvpActivity<VolumePresenter> implements VolumeView {
    public static final String path = "/WrongQuestion/VolumeActivity";
    /**
     * Request code passed when a row's detail screen is opened.
     */
    public static final int UPDATEVOLUMENAME = 1006;
    /**
     * Tag of the right-hand title text. It is also reused as the action value that means preview,
     * while 2 means send.
     */
    private static final int ACTION_EDIT = 1;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_volume)
    RecyclerView mRcvVolume;
    @BindView(R.id.volume_ll_bottom)
    LinearLayout mLLVolumeBottom;
    @BindView(R.id.volume_but_all)
    TextView mButAll;
    private TitleLayout titleLayout;
    /**
     * Replaced by showVolumeList and grown by appendVolumeList. The adapter is handed this same
     * list, so the choose flags the adapter sets on its beans are what the delete code reads here.
     */
    private List<VolumeListBean> volumelist = new ArrayList<>();
    private VolumeAdapter mAdapter;
    //是否处于编辑（多选）状态
    boolean islongclick = false;
    private ProgressHUD mProgressHUD;
    private int action = 0;
    /**
     * Name of the file most recently requested for download, rebuilt on every preview or send tap.
     */
    private String filename = "";

    @Override
    public void onBindView() {
        // Builds the title bar with a right-hand text whose tag is ACTION_EDIT; tag 0 finishes the
        // screen.
        titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_volume_list))
                .addRightText("编辑", ACTION_EDIT).setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int tag) {
                        if (tag == 0) {
                            finish();
                        } else if (tag == ACTION_EDIT) {
                            // If toastWithSimStatus(true) returns true, the toggle stops; the same
                            // check gates preview and send in the adapter.
                            if (ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                                return;
                            }
                            // A tap within 1000 ms of the previous one is dropped, so edit mode
                            // does not flip twice.
                            if (ButCommonUtils.isFastDoubleClick(1000)) {
                                return;
                            }
                            // islongclick true means edit mode is on, so the button leaves it;
                            // otherwise the button enters it.
                            if (islongclick) {
                                setHide(true);
                            } else {
                                setHide(false);
                            }
                        }
                    }
                });
    }

    @Override
    protected VolumePresenter createPresenter() {
        return new VolumePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        // Called with false and its result ignored before the first page request, which asks for
        // page 1.
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        mPresenter.getVolumeList(1);
    }

    @Override
    public void showVolumeList(List<VolumeListBean> list) {
        // With no list the edit button is hidden, since there is nothing to select.
        if (list == null) {
            titleLayout.getRightView(0).setVisibility(View.GONE);
        } else {
            titleLayout.getRightView(0).setVisibility(View.VISIBLE);
        }
        volumelist = list;
        // The adapter, its listener, empty view and load-more hook are set up only on the first
        // result; later refreshes just swap the data.
        if (mAdapter == null) {
            mAdapter = new VolumeAdapter(volumelist);
            mRcvVolume.setLayoutManager(new LinearLayoutManager(this));
            mAdapter.setMyListener(new VolumeAdapter.MyListener() {
                @Override
                public void onClick(View view, int position) {
                    if (ButCommonUtils.isFastDoubleClick()) return;
                    // Outside edit mode a tap opens the detail screen with the whole bean and its
                    // id. In edit mode the tap does nothing here, and rows are chosen through the
                    // choose icon instead.
                    if (!islongclick) {
                        if (ButCommonUtils.isFastDoubleClick()) return;
                        Postcard postcard = getPostcard("/VolumeDetail/VolumeDetailActivity");
                        postcard.withSerializable("item_data", (Serializable) volumelist.get(position));
                        postcard.withString("item_code", volumelist.get(position).getId());
                        toActivityWithCallback(VolumeActivity.this, postcard, UPDATEVOLUMENAME);
                    }
                }

                @Override
                public boolean onLongClick(View view, int position) {
                    // A long press enters edit mode. Returning false leaves the event unconsumed,
                    // and because edit mode is now on, a click that follows is ignored by onClick.
                    setHide(false);
                    return false;
                }

                @Override
                public void onClickPreview(View view, int position) {
                    // Preview and send differ only in the action value stored before the shared
                    // permission check and download.
                    action = VolumeActivity.ACTION_EDIT;
                    checkFilePermissions(volumelist.get(position).getId());
                }

                @Override
                public void onClickSend(View view, int position) {
                    action = 2;
                    checkFilePermissions(volumelist.get(position).getId());
                }
            });
            mAdapter.setEmptyView(R.layout.layout_empty, mRcvVolume);
            // Further pages are fetched by the presenter; setCanLoadMore switches this hook on or
            // off.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadMoreVolumeList();
                }
            }, mRcvVolume);
            mRcvVolume.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(volumelist);
        }
    }

    @Override
    public void appendVolumeList(List<VolumeListBean> list) {
        if (mAdapter != null) {
            // While select-all is on, newly loaded rows arrive already chosen, so the selection
            // stays complete across pages.
            if (ifChooseAll) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIfChoose(true);
                }

            }
            // Appends to the shared list and resets the adapter to it, which redraws every row.
            volumelist.addAll(list);
            mAdapter.setNewData(volumelist);
        }
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        if (mAdapter != null) {
            mAdapter.setEnableLoadMore(canLoadMore);
        }
    }

    @Override
    public void setHide(boolean b) {
        if (b) {
            islongclick = false;
            ifChooseAll = false;
            mLLVolumeBottom.setVisibility(View.GONE);
            ((TextView) titleLayout.getRightView(0)).setText("编辑");
            mAdapter.setShowChoose(false);
        } else {
            islongclick = true;
            ifChooseAll = false;
            mLLVolumeBottom.setVisibility(View.VISIBLE);
            ((TextView) titleLayout.getRightView(0)).setText("取消");
            // Entering edit mode resets the bottom button to its select-all label and unselected
            // icon, to match the cleared flags.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_volume_unselect_all);
            mButAll.setText("全选");
            mButAll.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mAdapter.setShowChoose(true);
        }
    }

    /**
     * Set by the select-all button. When true, delete sends the excluded ids instead of the chosen
     * ones.
     */
    boolean ifChooseAll = false;

    @OnClick({R.id.volume_but_del, R.id.volume_but_all})
    public void onClick(View v) {
        if (v.getId() == R.id.volume_but_all) {
            TextView v1 = (TextView) v;
            Drawable drawable = null;
            // The button's own label holds the state. The select-all label switches to select-none
            // and marks every loaded row; the select-none label does the reverse and clears them.
            if ("全选".equals(v1.getText())) {
                drawable = getResources().getDrawable(R.drawable.ic_volume_select_all);
                v1.setText("全不选");
                mAdapter.setChooseAll(true);
                ifChooseAll = true;
            } else if ("全不选".equals(v1.getText())) {
                drawable = getResources().getDrawable(R.drawable.ic_volume_unselect_all);
                v1.setText("全选");
                mAdapter.setChooseAll(false);
                ifChooseAll = false;
            }
            v1.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

        } else if (v.getId() == R.id.volume_but_del) {
            StringBuilder sb = new StringBuilder();
            // No delete request is sent unless at least one loaded row is chosen.
            if (ifChoose()) {
                //要删除的
                if (ifChooseAll) {
                    for (int i = 0; i < volumelist.size(); i++) {
                        if (!volumelist.get(i).isIfChoose()) {
                            // A comma goes before every id except the first, so three ids give
                            // "A,B,C".
                            if (!"".equals(sb.toString())) {
                                sb.append(",");
                                sb.append(volumelist.get(i).getId());
                            } else {
                                sb.append(volumelist.get(i).getId());
                            }
                        }
                    }
                    mPresenter.delVolumeList("", sb.toString());
                } else {
                    // Without select-all, the chosen ids go as the first argument. For example, A
                    // and C chosen with B not chosen give delVolumeList("A,C", "").
                    for (int i = 0; i < volumelist.size(); i++) {
                        if (volumelist.get(i).isIfChoose()) {
                            if (!"".equals(sb.toString())) {
                                sb.append(",");
                                sb.append(volumelist.get(i).getId());
                            } else {
                                sb.append(volumelist.get(i).getId());
                            }
                        }
                    }
                    mPresenter.delVolumeList(sb.toString(), "");
                }
            } else {
                showPromptMessage("请选择您要删除的内容");
            }
        }
    }

    /**
     * Returns true as soon as one loaded row is chosen; an empty list gives false.
     */
    private boolean ifChoose() {
        boolean if_choose = false;
        for (int i = 0; i < volumelist.size(); i++) {
            if (volumelist.get(i).isIfChoose()) {
                if_choose = true;
                break;
            }
        }
        return if_choose;
    }

    //下载文件成功
    @Override
    public void showDownloadSuccessDialog(final String filepath) {
        if (filepath == null || "".equals(filepath)) return;
        FileUtil.refreshPath(filepath);
        mProgressHUD.dismiss();
        toDo(filepath);
    }

    //下载文件失败
    @Override
    public void showDownloadFailDialog() {
        mProgressHUD.dismiss();
        showPromptMessage("操作失败,请稍后重试");
    }


    /**
     * Acts on the downloaded file according to the action stored by the last preview or send tap.
     */
    private void toDo(String filepath) {
        if (action == ACTION_EDIT) {
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.addCategory(Intent.CATEGORY_DEFAULT);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = null;
            // From API 24 the file is passed to the viewer as a FileProvider content URI with a
            // temporary read grant, because plain file URIs may not be shared with other apps
            // there. Older versions use a file URI.
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(this, AppConfig.getApplicationContext().getPackageName() + ".file.openofficefileprovider", new File(filepath));
                // 给目标应用一个临时授权
                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(new File(filepath));
            }
            // Sets the Word document MIME type, so the chooser offers apps that handle that type.
            it.setDataAndType(uri, "application/msword");
            startActivity(it);
        } else if (action == 2) {
            // Sending hands the file path to the share confirmation dialog as a "file" item.
            ShareUtils.showConfirmDialog(this, filepath, "file", false);
        }
    }



    //检测权限
    private void checkFilePermissions(String id) {
        PermissionsDialogHelper.checkPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                //生成文件名称（时间格式）
                filename = "wrongquestion_" + DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString() + ".docx";
                // Downloads the volume with this id into FileUtil.PHOTO_SAVE_DIR. The progress
                // dialog is created after the request starts, and showDownloadSuccessDialog or
                // showDownloadFailDialog dismisses it.
                mPresenter.getFileDownLoadPath(FileUtil.PHOTO_SAVE_DIR, filename, id);
                //加载提示对话框
                mProgressHUD = new ProgressHUD(VolumeActivity.this, R.style.ProgressHUD);
                ProgressHUD.show(VolumeActivity.this, "请稍后...", false, false, mProgressHUD);
            }

            @Override
            public void toRequestCallback(String[] permissions, int requestCode) {
                // Runtime permission requests exist only from API 23 (M), so older versions skip
                // the request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissions, requestCode);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go to the helper with an empty callback, so a grant does not restart the
        // download; the user has to tap preview or send again.
        PermissionsDialogHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionsDialogHelper.ResultCallBack() {
            @Override
            public void resultCallBack() {

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_volume;
    }
}
