/*
 * Add/edit screen for one contact, where the injected bean decides the mode. A null bean means
 * adding, with mLlRight hidden. A non-null bean fills the fields and switch, changes the title to
 * edit and shows mLlRight. Save passes the typed text, a flag derived from the switch and the bean
 * to the presenter, which validates and picks create or update. The title's back action finishes
 * the screen, and ACTION_DELETE deletes the contact by bean.getId().
 */
package com.syrorel.educationcloud.ui.schoolcard.communication;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.CommunicationBean;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

@Route(path = CommunicationAddActivity.path)
public class CommunicationAddActivity extends BaseMvpActivity<CommunicationAddPresenter> implements CommunicationAddView {
    public static final String path = "/CommunicationAdd/CommunicationAddActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.et_communication_name)
    EditText mEtCommunicationName;
    @BindView(R.id.et_communication_phone)
    EditText mEtCommunicationPhone;
    @BindView(R.id.sw_communication_emergency)
    Switch mSwitch;
    /**
     * Action id for the title's delete text; action 0 is handled as back.
     */
    private static final int ACTION_DELETE = 1;

    /**
     * Public and named "item_data" so the generated injector can assign it from the intent extra.
     */
    @Autowired(name = "item_data")
    public CommunicationBean bean;

    @Override
    protected CommunicationAddPresenter createPresenter() {
        return new CommunicationAddPresenter(this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil
                .loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_add_communication))
                .addRightText(getString(R.string.txt_delete), ACTION_DELETE)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int i) {
                        if (i == 0) {
                            CommunicationAddActivity.this.finish();
                        } else if (i == ACTION_DELETE) {
                            if (!ButCommonUtils.isFastDoubleClick()) {
                                // Deletion uses getId(), while the presenter's edit path uses
                                // getTelId(). mLlRight is shown only when bean is non-null.
                                mPresenter.deleteCommunication(bean.getId());
                            }
                        }
                    }
                });
        // The listener is removed before the switch is set from the bean, then attached again
        // below, so setting it from code does not reach the listener.
        mSwitch.setOnCheckedChangeListener(null);
        if (bean != null) {
            mLlRight.setVisibility(View.VISIBLE);
            mTitle.setText(getString(R.string.txt_edit_communication));
            mEtCommunicationName.setText(bean.getTelName());
            mEtCommunicationPhone.setText(bean.getTel());
            // The cursor goes to the end of the name but no further than 8; a 5-character name
            // gives 5, a 12-character name gives 8.
            if (bean.getTelName().length() > 8) {
                mEtCommunicationName.setSelection(8);
            } else {
                mEtCommunicationName.setSelection(bean.getTelName().length());
            }
            // Only flag "1" turns the switch on; null or any other value leaves it off.
            if ("1".equals(bean.getEmergencyContactFlag())) {
                mSwitch.setChecked(true);
            } else {
                mSwitch.setChecked(false);
            }
        } else {
            mLlRight.setVisibility(View.GONE);
        }
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reacts only to changes made by the user's press, not to ones made from code.
                if (buttonView.isPressed()) {
                    mSwitch.setChecked(isChecked);
                }
            }
        });
    }

    @OnClick({R.id.tv_communication_save})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_communication_save) {
            if (!ButCommonUtils.isFastDoubleClick()) {
                // An on switch sends "1" and an off switch sends "2", the values the list adapter
                // reads when choosing the avatar.
                if (mSwitch.isChecked()) {
                    mPresenter.saveCommunication(bean, mEtCommunicationName.getText().toString(),
                            mEtCommunicationPhone.getText().toString(), "1");
                } else {
                    mPresenter.saveCommunication(bean, mEtCommunicationName.getText().toString(),
                            mEtCommunicationPhone.getText().toString(), "2");
                }
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_communication_add;
    }

    /**
     * A contact picked in the system contacts fills the phone field with its first number.
     */
    @Override
    public void setNumber(List<String> phone) {
        // The list must hold at least one number, since element 0 is read unchecked.
        mEtCommunicationPhone.setText(phone.get(0));
    }
}
