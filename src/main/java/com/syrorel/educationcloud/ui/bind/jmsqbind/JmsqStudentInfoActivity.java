/*
 * Collects the student's name and the parent's relationship before binding. The name field is
 * locked to the known name when the student already has a first parent; otherwise the user types
 * it in. Relationship choices appear in a four-column grid backed by IdentityAdapter. On submit, a
 * student without a first parent goes through validation and a confirm dialog, and then the
 * updated bean is sent to JmsqScanDeviceActivity. A student with a first parent is bound directly
 * through the presenter, whose toWait callback closes this screen and ScanStudentActivity.
 */
package com.syrorel.educationcloud.ui.bind.jmsqbind;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.dialog.StandardDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.RegexUtils;
import cn.com.velveno.core.utils.ScreenUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.JmsqStudentBean;
import com.syrorel.educationcloud.bean.event.BindStudentEvent;
import com.syrorel.educationcloud.ui.bind.ScanStudentActivity;
import com.syrorel.educationcloud.ui.mine.identity.IdentityAdapter;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import org.greenrobot.eventbus.EventBus;

@Route(path = JmsqStudentInfoActivity.path)
public class JmsqStudentInfoActivity extends BaseMvpActivity<JmsqStudentInfoPresenter> implements JmsqStudentInfoView {
    public static final String path = "/JmsqStudentInfo/JmsqStudentInfoActivity";
    /**
     * Filled from the "item_data" extra. initEditText checks it for null, but onClick dereferences
     * it directly.
     */
    @Autowired(name = "item_data")
    public JmsqStudentBean jmsqStudentBean;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_identity)
    RecyclerView mRcyIdentity;
    @BindView(R.id.ed_name)
    EditText mEdtName;

    private StandardDialog dialog;
    private IdentityAdapter mAdapter;
    /**
     * Seven entries are shown in the relationship grid. The last one, at index 6, is the one given
     * two columns.
     */
    String[] relationshipArray = {"爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆", "-1"};

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_jmsq_student_info));
        initEditText();
        initData();
    }

    @Override
    protected JmsqStudentInfoPresenter createPresenter() {
        return new JmsqStudentInfoPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_jmsq_student_info;
    }

    private void initEditText() {
        // A non-zero whetherBindFirstParent locks the field to the bean's name in the hint colour.
        // Zero leaves it empty and editable.
        if (jmsqStudentBean != null && jmsqStudentBean.getWhetherBindFirstParent() != 0) {
            mEdtName.setTextColor(getResources().getColor(R.color.color_item_text_hint));
            mEdtName.setText(jmsqStudentBean.getStudentName());
            mEdtName.setEnabled(false);
        }
    }

    private void initData() {
        mAdapter = new IdentityAdapter(this, relationshipArray);
        // With four columns and vertical scrolling turned off, the grid shows all entries in place
        // instead of scrolling inside the page.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcyIdentity.setLayoutManager(layoutManager);
        // With four columns, indices 0 to 3 fill the first row. Indices 4 and 5 take two cells of
        // the second row, and index 6 spans the remaining two, so the seven entries fill exactly
        // two rows.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 6) {//position是从0开始的，所以position = 6是就是第七项的意思
                    return 2;//即返回2，则指定当前第七项（position=6）跨2列
                } else {
                    return 1;//第七项之外的item没有跨列（1）
                }
            }
        });
        mAdapter.setonClickCallBack(new IdentityAdapter.onClickCallBack() {
            @Override
            public void ChooseText(int position) {
                if (mRcyIdentity.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                        || mRcyIdentity.isComputingLayout()) {//解决RecyclerView正在滚动或进行布局计算时，但还没有调用完onLayout和onScrolled方法，直接调RecycleView的notifyDataSetChanged()函数无效
                    // The tap is dropped rather than deferred, so the selection stays as it was
                    // until the user taps again.
                    return;
                }
                mAdapter.setChoosePosition(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        mRcyIdentity.setAdapter(mAdapter);
    }

    @OnClick({R.id.bt_submit})
    public void onClick(View view) {
        // isFastDoubleClick filters repeat taps here, on top of the debouncing listener that the
        // view binding attaches to bt_submit.
        if (view.getId() == R.id.bt_submit && !ButCommonUtils.isFastDoubleClick()) {
            // Checks run in order: the name is non-empty, a title is selected, and the title is
            // Chinese characters only. The first failing check shows its message and stops.
            if (jmsqStudentBean.getWhetherBindFirstParent() == 0) {//未绑定过第一家长
                if (CheckUtil.isEmpty(mEdtName.getText().toString())) {
                    showPromptMessage("请输入学生姓名");
                } else if ("".equals(mAdapter.getTitle())) {
                    showPromptMessage("请选择或输入您的身份");
                } else if (!RegexUtils.checkChinese(mAdapter.getTitle())) {
                    showPromptMessage("身份仅支持汉字");
                } else {
                    showConfirmDialog();
                }
            } else {//绑定过第一家长
                // Here the name comes from the bean rather than the edit field, and the selected
                // title is sent as is.
                mPresenter.bindJmsqStudent(mAdapter.getTitle(), jmsqStudentBean.getStudentCode(), jmsqStudentBean.getStudentName());
            }
        }
    }

    private void showConfirmDialog() {
        int[] listenedItems = {R.id.but_ok, R.id.but_cancel};
        // The size uses integer arithmetic: a 1080-pixel-wide screen gives 1080 * 5 / 6 = 900, and
        // a 1920-pixel-high screen gives 1920 / 4 = 480.
        AppDialog dialog = new AppDialog(this, R.layout.dialog_template, listenedItems,
                ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 4, true);

        //设置对话框监听

        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.but_ok:
                        // OK copies the edited name and chosen title into the bean and passes it
                        // under "item_data" to the scan screen. Cancel only closes the dialog.
                        jmsqStudentBean.setStudentName(mEdtName.getText().toString());
                        jmsqStudentBean.setIdentity(mAdapter.getTitle());
                        Postcard postcard = getPostcard(JmsqScanDeviceActivity.path);
                        postcard.withSerializable("item_data", jmsqStudentBean);
                        toActivity(postcard, false);
                        break;
                    case R.id.but_cancel:
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
        TextView content = (TextView) dialog.findViewById(R.id.tv_content);
        // The message is set after show(), through the tv_content view of dialog_template.
        content.setText("姓名确定后不可修改，是否继续使用该姓名？");
    }

    @Override
    public void buildDialog(String title, String content, String confirmButton, int confirmColor, View.OnClickListener confirmListener, String cancelButton, int cancelColor, View.OnClickListener cancelListener) {
        // Created on the first call and reused after that. Null button texts skip their setters,
        // as on the scan screen.
        if (dialog == null) {
            dialog = new StandardDialog(this);//提示界面
            dialog.setHeightFloat(0.32f);
        }
        dialog.setTitle(title, R.color.black).setContent(content);
        if (confirmButton != null) {
            dialog.setConfirmButton(confirmButton, confirmColor, confirmListener);
        }
        if (cancelButton != null) {
            dialog.setCancelButton(cancelButton, cancelColor, cancelListener);
        }
        dialog.builder().show();
    }

    public void dialogDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void toWait() {
        if (dialog != null) {
            dialog.dismiss();
        }
        EventBus.getDefault().postSticky(new BindStudentEvent("WAIT"));
        finish();
        if (ScanStudentActivity.scanStudentActivity != null) {
            ScanStudentActivity.scanStudentActivity.finish();
        }
    }

}
