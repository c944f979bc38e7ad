/*
 * Hosts the wrong-question screen. It creates a MyWrongQuestionFragment, gives it the access token
 * and a status flag from ArrearsHelper, and registers itself as the fragment's listener. Requests
 * from the fragment go to WrongQuestionPresenter, and the presenter's results come back through
 * the WrongQuestionView methods into the same fragment. The camera and detail screens open only
 * after a PermissionsDialogHelper check. The item chosen for the detail screen is kept in a field
 * until the permission result comes back. A new intent that carries "picpath" refreshes the label
 * list. On destroy, two cache directories are pruned.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.RegexUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.libapppublic.bean.BranchBean;
import com.syrorel.libapppublic.bean.VolumeListBean;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;
import com.syrorel.libapppublic.camera.TakePhoteActivity;
import com.syrorel.libapppublic.wrongquestion.MyWrongQuestionFragment;
import com.syrorel.libapppublic.wrongquestion.WrongQuestionUiListener;

import java.io.File;
import java.util.List;

/**
 * Describe: 我的错题 主界面
 */
@Route(path = WrongQuestionActivity.path)
public class WrongQuestionActivity extends BaseSupportMvpActivity<WrongQuestionPresenter> implements WrongQuestionView, WrongQuestionUiListener {
    public static final String path = "/WrongQuestion/WrongQuestionActivity";
    // 创建fragment
    private MyWrongQuestionFragment myWrongQuestionFragment;
    private WrongQuestionListBean wrongQuestionListBean;
    /**
     * The generated ARouter injector fills this from the "item_data" extra. showBranchList passes
     * it on to the fragment.
     */
    @Autowired(name = "item_data")
    String subjectId;
    /**
     * Request codes: TAKEPHOTE for the camera activity, ADDLABEL for the add-label screen and INFO
     * for the detail screen.
     */
    public static final int TAKEPHOTE = 1001;
    public static final int ADDLABEL = 1002;
    public static final int INFO = 1003;

    @Override
    protected WrongQuestionPresenter createPresenter() {
        return new WrongQuestionPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        // A new fragment is built on each bind and loaded as the root of fl_content. Every view
        // callback below uses this field, so onBindView must run before them.
        myWrongQuestionFragment = new MyWrongQuestionFragment();
        myWrongQuestionFragment.setSchoolCard(false);
        myWrongQuestionFragment.setsimStatus(ArrearsHelper.getInstance().toastWithSimStatus(true, false));
        myWrongQuestionFragment.setWrongQuestionListener(this);
        myWrongQuestionFragment.setToekn(AccountHelper.getInstance().getAccessToken());
        getSupportDelegate().loadRootFragment(R.id.fl_content, myWrongQuestionFragment);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only whether "picpath" is present matters here. Its value is not used.
        String pic = intent.getStringExtra("picpath");
        if (pic != null) {
            upLableEvent();
        }
    }

    @Override
    public void showBranchList(List<BranchBean> list) {
        // The subject id from the route goes along with the branch list.
        myWrongQuestionFragment.showBranchList(list, subjectId);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        myWrongQuestionFragment.setCanLoadMore(canLoadMore);
    }

    @Override
    public void showWrongQuestionData(List<WrongQuestionListBean> trendsBeans) {
        myWrongQuestionFragment.showWrongQuestionData(trendsBeans);
    }

    @Override
    public void showMoreWrongQuestionData(List<WrongQuestionListBean> trendsBeans) {
        myWrongQuestionFragment.showMoreWrongQuestionData(trendsBeans);
    }

    @Override
    public void showDelWrongQuestionState(boolean et) {
        myWrongQuestionFragment.showDelWrongQuestionState(et);
    }

    @Override
    public void toFragment(String picpath) {
        // The picture path is checked on disk. If the file is missing, nothing happens.
        File file = new File(picpath);
        if (file.exists()) {
            Postcard postcard = getPostcard("/WrongQuestion/AddLabelActivity");
            postcard.withString("item_data", picpath);
            toActivityWithCallback(this, postcard, ADDLABEL);
        }

    }

    @Override
    public void addLabel(String subjectId) {
        // This instance finishes first and then a new one opens for the given subject. The screen
        // restarts rather than adding a second copy on top.
        finish();
        Postcard postcard = getPostcard("/WrongQuestion/WrongQuestionActivity");
        postcard.withString("item_data", subjectId);
        toActivity(postcard, false);
    }

    @Override
    public void getBranchList() {
        // The result of toastWithSimStatus is ignored here. In starCarmer the same kind of call
        // decides whether the camera can open.
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        mPresenter.getSubjectList(subjectId);
    }

    @Override
    public void getWrongQuestionListData(String subjectId, int pindex) {
        mPresenter.getWrongQuestionList(subjectId, pindex);
    }

    @Override
    public void getMoreWrongQuestionListData() {
        mPresenter.getMoreWrongQuestionList();

    }

    @Override
    public void refreshTradingList(String subjectId) {
        mPresenter.refreshTradingList(subjectId);
    }

    @Override
    public void loadMoreTradingList(String subjectId, int pindex) {
        mPresenter.loadMoreTradingList(subjectId, pindex);
    }

    @Override
    public void delWrongQuestion(String subjectId, String ids, String exceptIds) {
        mPresenter.delWrongQuestion(subjectId, ids, exceptIds);
    }


    @Override
    public void creatVolume(String volumeName, String subjectId, String ids, String exceptIds) {
        // A volume name that contains emoji is rejected with a prompt and never reaches the
        // presenter.
        if (RegexUtils.isEmoji(volumeName)) {
            showPromptMessage("不支持emoji表情");
        } else {
            mPresenter.creatVolume(volumeName, subjectId, ids, exceptIds);
        }
    }

    @Override
    public void getVolumeBySubjectId(String subjectId) {
        mPresenter.getVolumeBySubjectId(subjectId);
    }

    @Override
    public void joinToVolume(String volumeId, String collectionIds, String subjectId, String exceptIds) {
        mPresenter.joinToVolume(volumeId, collectionIds, subjectId, exceptIds);
    }

    @Override
    public void starCarmer() {
        // The camera flow goes on only when toastWithSimStatus(true) returns false.
        if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
            checkCameraPermissions();
        }
    }

    @Override
    public void starInfo(WrongQuestionListBean bean) {
        checkStoragePermissions(bean);
    }

    @Override
    public void backActivity() {
        finish();
    }

    @Override
    public void starVolumePage() {
        // isFastDoubleClick skips quick repeat taps, so one tap opens one volume page.
        if (!ButCommonUtils.isFastDoubleClick()) {
            // 去习题册页面
            Postcard postcard = getPostcard("/WrongQuestion/VolumeActivity");
            toActivity(postcard, false);
        }
    }


    private void checkStoragePermissions(WrongQuestionListBean bean) {
        // The item is stored before the check because the detail screen may open later, from
        // onRequestPermissionsResult.
        wrongQuestionListBean = bean;
        PermissionsDialogHelper.checkPermissions(this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                }, new PermissionsDialogHelper.CheckCallBack() {
                    @Override
                    public void toDoCallback() {
                        if (!ButCommonUtils.isFastDoubleClick()) {
                            Postcard postcard = getPostcard("/WrongQuestion/DetailActivity");
                            postcard.withSerializable("item_data", wrongQuestionListBean);
                            toActivityWithCallback(WrongQuestionActivity.this, postcard, INFO);
                        }
                    }

                    @Override
                    public void toRequestCallback(String[] permissions, int reqCode) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            // Request code 4 is fixed here. onRequestPermissionsResult treats code
                            // 4 as the detail flow and any other code as the camera flow.
                            requestPermissions(permissions, 4);
                        }
                    }

                });
    }

    /**
     * 检测相机权限
     */
    private void checkCameraPermissions() {
        PermissionsDialogHelper.checkPermissions(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                if (!ButCommonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(WrongQuestionActivity.this, TakePhoteActivity.class);
                    intent.putExtra("isSchoolCard", false);
                    startActivityForResult(intent, TAKEPHOTE);
                }
            }

            @Override
            public void toRequestCallback(String[] permissions, int requestCode) {
                if (Build.VERSION.SDK_INT >= 23) {
                    // This uses the code supplied by the helper. Any value other than 4 sends the
                    // result back into checkCameraPermissions.
                    requestPermissions(permissions, requestCode);
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionsDialogHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionsDialogHelper.ResultCallBack() {
            @Override
            public void resultCallBack() {
                // Code 4 opens the detail screen for the stored item. Any other code runs the
                // camera check again.
                if (requestCode == 4) {
                    Postcard postcard = getPostcard("/WrongQuestion/DetailActivity");
                    postcard.withSerializable("item_data", wrongQuestionListBean);
                    toActivityWithCallback(WrongQuestionActivity.this, postcard, INFO);
                } else {
                    checkCameraPermissions();
                }
            }
        });
    }

    @Override
    public void upLableEvent() {
        myWrongQuestionFragment.upLableList();
    }

    @Override
    public void showVolumeList(List<VolumeListBean> list) {
        myWrongQuestionFragment.showVolumeList(list);
    }

    @Override
    protected void onDestroy() {
        // Calls FileUtil.delTimeFile with argument 7 on the photo-save and homework cache
        // directories, before the base class tears down.
        FileUtil.delTimeFile(FileUtil.PHOTO_SAVE_DIR, 7);
        FileUtil.delTimeFile(FileUtil.HOMEWORK_CACHE_DIR, 7);
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_wrong_question;
    }

    /**
     * Nothing is loaded here. Data requests come from the fragment through the listener methods.
     */
    @Override
    public void lazyLoad() {

    }

}
