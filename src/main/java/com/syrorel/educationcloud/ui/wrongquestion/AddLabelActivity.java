/*
 * Screen that files an image, whose path arrives as "item_data", as a wrong question under a
 * chosen subject. lazyLoad asks the presenter for subjects, and AllSubjectList shows them in a
 * four-column grid. A tap on the grid updates both the presenter's selection and the adapter's
 * highlight. The confirm button compresses the image with Luban and then uploads it through the
 * presenter under the typed name or a timestamped default. success returns the subject id with
 * result code 100 and closes the screen; fail and compression errors dismiss the progress dialog
 * and show a message.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ProgressHUD;
import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;
import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.libapppublic.bean.BranchBean;

import java.io.File;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Route(path = AddLabelActivity.path)
public class AddLabelActivity extends BaseSupportMvpActivity<AddLabelPresenter> implements AddLabelView{
    public static final String path = "/WrongQuestion/AddLabelActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_paper)
    RecyclerView mRcvPaper;

    @BindView(R.id.ed_text)
    EditText mEditText;

    /**
     * Image path to upload; after compression it is replaced by the compressed file's path.
     */
    @Autowired(name = "item_data")
    String filepath;

    @Override
    protected AddLabelPresenter createPresenter() {
        return new AddLabelPresenter(this);
    }
    /**
     * Created only when the confirm button starts an upload; success, fail and the compression
     * error each dismiss it.
     */
    private ProgressHUD mProgressHUD;

    @Override
    protected void isRestart(@Nullable Bundle bundle) {
        // Hands the restored state bundle to PermissionsDialogHelper when the activity is
        // recreated.
        PermissionsDialogHelper.hasRefuse(bundle, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this,mRlTitle,getString(R.string.txt_add_label)).setActionListener(new TitleLayout.onActionListener() {
            @Override
            public void action(int index) {
                // Title action 0 closes the screen.
                if(0 == index){
                    finish();
                }
            }
        });

    }

    @Override
    public void lazyLoad() {
        // The subject list arrives later through AllSubjectList.
        mPresenter.getAllSubjectList();
    }

    private AddLabelAdapter mAdapter;
    @Override
    public void AllSubjectList(List<BranchBean> branchBeans) {
        // A new four-column manager is set on every call, with vertical scrolling disabled.
        mRcvPaper.setLayoutManager(new GridLayoutManager(this,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Only the first call builds the adapter, click listener and divider; later calls just
        // swap in the data, so the divider is never added twice.
        if(null == mAdapter){
            mAdapter = new AddLabelAdapter(branchBeans);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AddLabelAdapter addLabelAdapter = (AddLabelAdapter)adapter;
                    // The presenter's selection is set first so the upload uses the tapped
                    // subject. The whole grid is then redrawn so the old highlight is cleared.
                    mPresenter.chooseSubject(addLabelAdapter.getItem(position).getDirId());
                    addLabelAdapter.setChoosePosition(position);
                    addLabelAdapter.notifyDataSetChanged();
                }
            });
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration();
            // White 5 dp dividers.
            dividerItemDecoration.setDividerLookup(new HorizontalDividerLookup.Builder().setColor(getResources().getColor(R.color.white)).setDividerSize(ScreenUtil.dip2px(this,5)).build());
            mRcvPaper.addItemDecoration(dividerItemDecoration);
            mRcvPaper.setAdapter(mAdapter);
        }else {
            mAdapter.setNewData(branchBeans);
        }

    }

    @Override
    public void success(String subjectId) {
        mProgressHUD.dismiss();
        showPromptMessage("保存成功");
        Intent intent = new Intent();
        intent.putExtra("subjectId",subjectId);
        // Result code 100 with a "subjectId" extra tells the caller which subject the upload went
        // to.
        setResult(100,intent);
        finish();
    }

    @Override
    public void fail(String msg) {
        mProgressHUD.dismiss();
        showPromptMessage(msg);

    }

    @OnClick({R.id.btn_ok})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.btn_ok:
                // The presenter selects the first subject once the list loads, so null here means
                // no subjects have loaded.
                if (mPresenter.getChooseSubject() != null) {
                    mProgressHUD = new ProgressHUD(this, R.style.ProgressHUD);
                    ProgressHUD.show(this, "上传中...", false, false, mProgressHUD);
                    // Compression runs before uploading: files under the ignoreBy threshold are
                    // left as they are, alpha is kept, and output goes to FileUtil.PHOTO_SAVE_DIR.
                    Luban.with(this)
                            .load(filepath)
                            .ignoreBy(100)
                            .setFocusAlpha(true)
                            .setTargetDir(FileUtil.PHOTO_SAVE_DIR)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Only non-empty paths that do not end in .gif, ignoring case,
                                    // are compressed.
                                    return !(path == null || "".equals(path)) && !path.toLowerCase().endsWith(".gif");
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // An empty name is replaced by a default built from the
                                    // current time as yyyy-MM-dd kk:mm:ss, where kk counts hours 1
                                    // to 24.
                                    String name = mEditText.getText().toString();
                                    if ("".equals(name)) {
                                        name = "智联家校圈于" + DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString() + "上传";
                                    }
                                    // The compressed file replaces filepath, so a retry after a
                                    // failed upload compresses that file again.
                                    filepath = file.getAbsolutePath();
                                    mPresenter.uploadFile(filepath, name);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A compression error ends the attempt without any upload
                                    // request.
                                    mProgressHUD.dismiss();
                                    showPromptMessage("图片压缩失败,请重试");
                                }
                            }).launch();
                } else {
                    showPromptMessage("科目加载异常,请稍后重试");
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_label;
    }
}
