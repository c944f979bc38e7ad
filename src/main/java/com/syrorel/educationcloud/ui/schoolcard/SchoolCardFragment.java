/*
 * Shows the school card option list and turns user input into presenter calls. Loading starts in
 * onLazyInitData, and the presenter answers through the view callbacks showOption, notifyData,
 * showDialog and getNewsInfo. Row taps and the step switch both pass through checkHasBindStudent
 * first. The confirmation dialogs call back into the presenter only when OK is pressed.
 */
package com.syrorel.educationcloud.ui.schoolcard;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.dialog.StandardDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.SystemSizeHelper;
import cn.com.velveno.core.views.TitleLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.ui.main.MainActivity;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class SchoolCardFragment extends BaseMvpFragment<SchoolCardPresenter> implements SchoolCardView, View.OnClickListener {

    /**
     * Argument key for whether the fragment sits in its own activity; getInstance always stores
     * true under it.
     */
    private static final String IS_ACTIVITY = "isActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_option)
    RecyclerView mRcvOption;
    /**
     * Read from the arguments in onBindView, where it chooses which title layout is shown.
     */
    boolean isActivity = false;
    private StandardDialog dialog;
    private SchoolCardOptionAdapter mAdapter;

    /**
     * Builds the fragment with its title and with the activity flag set to true, both read later
     * by onBindView.
     */
    public static SchoolCardFragment getInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putBoolean(IS_ACTIVITY, true);
        SchoolCardFragment fragment = new SchoolCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SchoolCardPresenter createPresenter() {
        return new SchoolCardPresenter(getContext());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // A missing flag reads as false and selects the TitleLayoutManager branch instead of the
        // default title layout.
        isActivity = getArguments().getBoolean(IS_ACTIVITY, false);
        if (isActivity) {
            TitleLayoutUtil.loadDefaultTitleLayout(mActivity, mRlTitle, getArguments().getString("title"));
        } else {
            TitleLayoutManager.getManager(mActivity, mRlTitle).setTitle(getArguments().getString("title"), -1, 19);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_school_card;
    }

    @Override
    public void onLazyInitData() {
        // Makes three presenter requests in this order: the option list, the card status, then
        // news info; each answer comes back through the view callbacks below.
        mPresenter.initOptionData();
        mPresenter.getSchoolCardStatus();
        mPresenter.getNewsInfo();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void getNewsInfo() {
        // Only forwards when the host is MainActivity; inside the standalone school card activity
        // it does nothing.
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).getNewsInfo();
        }
    }

    @Override
    public void notifyData() {
        // Redraws every row from the adapter's current list; before showOption has built the
        // adapter, this does nothing.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Asks the user to confirm turning the step switch on. OK calls switchStep(true) and Cancel
     * does nothing, so the switch stays off.
     */
    private void showConfirmDialog() {
        int[] ids = new int[]{R.id.but_ok, R.id.but_cancel};
        AppDialog confirmDialog;
        // Sizes use integer maths, multiplying before dividing. A 1080 by 1920 screen gives 900
        // wide, and 640 high on a big layout or 480 otherwise.
        if (SystemSizeHelper.isBigLayout(getResources())) {
            confirmDialog = new AppDialog(mActivity
                    , R.layout.dialog_template
                    , ids
                    , ScreenUtil.getScreenWidth() * 5 / 6
                    , ScreenUtil.getScreenHeight() * 1 / 3, true);
        } else {
            confirmDialog = new AppDialog(mActivity
                    , R.layout.dialog_template
                    , ids
                    , ScreenUtil.getScreenWidth() * 5 / 6
                    , ScreenUtil.getScreenHeight() * 1 / 4, true);
        }
        confirmDialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View v) {
                int id = v.getId();
                if (id == R.id.but_ok) {
                    mPresenter.switchStep(true);
                } else if (id == R.id.but_cancel) {
                }
            }

        });
        // The content and tips are filled after show(), and the title is left as dialog_template
        // sets it.
        confirmDialog.show();
        TextView tvContent = (TextView) confirmDialog.findViewById(R.id.tv_content);
        TextView tvContent1 = (TextView) confirmDialog.findViewById(R.id.tv_tips);
        tvContent.setText(getResources().getString(R.string.txt_step_content));
        tvContent1.setText(getResources().getString(R.string.txt_step_tips));
    }

    @Override
    public void showOption(List<OptionItemBean<Integer>> optionData) {
        // The adapter, both listeners and the layout manager are set up only once; later calls
        // just swap in the new list with setNewData.
        if (mAdapter == null) {
            mAdapter = new SchoolCardOptionAdapter(optionData, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isPressed filters out state changes made by setChecked from code, so only a
                    // user toggle runs this logic.
                    if (buttonView.isPressed()) {
                        if (checkHasBindStudent()) {
                            // The switch first goes back to its old state and keeps the new state
                            // only if toastWithSimStatus(true) returns false. Even then, an on
                            // request is reverted again until the dialog's OK is pressed, while an
                            // off request is sent at once through switchStep(false).
                            buttonView.setChecked(!isChecked);
                            if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                                buttonView.setChecked(isChecked);
                                if (isChecked) {
                                    buttonView.setChecked(!isChecked);
                                    showConfirmDialog();
                                } else {
                                    mPresenter.switchStep(isChecked);
                                }
                            }
                        } else {
                            // With no bound student, the toggle is undone after
                            // checkHasBindStudent has shown its prompt.
                            buttonView.setChecked(!isChecked);
                        }
                    }
                }
            });
            mRcvOption.setLayoutManager(new LinearLayoutManager(mActivity));
            RecyclerView.ItemAnimator animator = mRcvOption.getItemAnimator();
            // A zero change duration stops rows from cross-fading when notifyDataSetChanged
            // redraws them.
            animator.setChangeDuration(0);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (checkHasBindStudent()) {
                        // Rapid repeated taps are dropped so that one option is not opened twice.
                        if (ButCommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        mPresenter.toOption((OptionItemBean) mAdapter.getItem(position));
                    }
                }
            });
            mRcvOption.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(optionData);
        }
    }

    /**
     * Returns true only when student data exists. Otherwise it returns false after a prompt: add a
     * student when the audit list is null or empty, or wait when that list has entries.
     */
    private boolean checkHasBindStudent() {
        if (AccountHelper.getInstance().getStudentData() == null) {
            if (AccountHelper.getInstance().getAuditStudentList() == null || AccountHelper.getInstance().getAuditStudentList().size() == 0) {
                showPromptMessage(getString(R.string.txt_add_student_first));
            } else {
                showPromptMessage(getString(R.string.txt_wait_first));
            }
            return false;
        }
        return true;
    }

    /**
     * Generic confirmation dialog for the action options, where action is the option's string
     * resource id. OK runs the matching presenter call for shutdown, reset or search, and any
     * other id does nothing.
     */
    @Override
    public void showDialog(String title, String content, String tips, @StringRes int action) {
        int[] ids = new int[]{R.id.but_cancel, R.id.but_ok};
        AppDialog dialog;
        if (SystemSizeHelper.isBigLayout(getResources())) {
            dialog = new AppDialog(mActivity
                    , R.layout.dialog_template
                    , ids
                    , ScreenUtil.getScreenWidth() * 4 / 5
                    , ScreenUtil.getScreenHeight() * 1 / 3, false);
        } else {
            dialog = new AppDialog(mActivity
                    , R.layout.dialog_template
                    , ids
                    , ScreenUtil.getScreenWidth() * 4 / 5
                    , ScreenUtil.getScreenHeight() * 1 / 4, false);
        }
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View v) {
                int id = v.getId();
                if (id == R.id.but_cancel) {
                } else if (id == R.id.but_ok) {
                    if (action == R.string.txt_school_card_shutdown) {
                        mPresenter.shutdownSchoolCard();
                    } else if (action == R.string.txt_school_card_reset) {
                        mPresenter.resetSchoolCard();
                    } else if (action == R.string.txt_school_card_search) {
                        mPresenter.searchSchoolCard();
                    }
                }
            }
        });
        dialog.show();
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvTips = (TextView) dialog.findViewById(R.id.tv_tips);

        tvTitle.setText(title);
        tvContent.setText(content);
        // Only an exactly empty string hides the tips line; null tips leave the line visible with
        // no text.
        if (!"".equals(tips)) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(tips);
        } else {
            tvTips.setVisibility(View.GONE);
        }
    }

}
