/*
 * Screen where the user picks a region, school, grade and class, types a student name, chooses a
 * relationship and submits a binding request. Clicks go through onClick to the presenter. Its
 * answers come back through the view methods, which open a shared dropdown popup or fill the
 * address picker. Picking a popup item hands the choice back through chooseSchool, chooseGrade or
 * chooseClass. The areaCode field links the region picker to school search and submission, and it
 * stays empty until a region is confirmed. On success or a pending result, the screen finishes
 * together with ScanStudentActivity's static instance, if one is set.
 */
package com.syrorel.educationcloud.ui.bind;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.StandardDialog;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ClassBean;
import com.syrorel.educationcloud.bean.GradeBean;
import com.syrorel.educationcloud.bean.ProvinceBean;
import com.syrorel.educationcloud.bean.SchoolInfoBean;
import com.syrorel.educationcloud.bean.event.BindStudentEvent;
import com.syrorel.educationcloud.ui.mine.identity.IdentityAdapter;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.educationcloud.view.AddressPickerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = BindStudentInfoActivity.path)
public class BindStudentInfoActivity extends BaseMvpActivity<BindStudentInfoPresenter>
        implements BindStudentInfoView {
    public static final String path = "/BindStudentInfo/BindStudentInfoActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.ll_left)
    LinearLayout mLeft;
    @BindView(R.id.et_school_name)
    EditText mEtSchoolName;
    @BindView(R.id.tv_grade_name)
    TextView mTvGradeName;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.et_student_name)
    EditText mEtStudentName;
    @BindView(R.id.tv_region_name)
    TextView mTvRegion;//地区
    @BindView(R.id.rcv_identity)
    RecyclerView mRcyIdentity;
    private BasePopupWindow mPopupWindow;
    private BasePopupWindow mPhotoPopupWindow;
    private StudentInfoAdapter studentInfoAdapter;
    private AddressPickerView mApvAddress;
    /**
     * Filled from the "item_from" extra; bindSucces forwards 1 when it is 1, otherwise 2.
     */
    @Autowired(name = "item_from")
    int from; // 用于固定跳转路线

    private TitleLayout titleLayout;
    private IdentityAdapter mAdapter;
    /**
     * Seven entries shown by IdentityAdapter in a four-column grid; the last one, at index 6, is
     * the item the span lookup widens.
     */
    String[] relationshipArray = {"爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆", "-1"};

    /**
     * Number of rows the chooser popup shows at once before its list becomes scrollable.
     */
    private final int MAX = 5;
    /**
     * Last school name picked from the popup; setSchoolName writes it back over whatever was typed
     * in the school field.
     */
    private String schoolName;
    /**
     * Empty until the region picker is confirmed; afterwards it holds the town code, or the area
     * code if no town was chosen.
     */
    private String areaCode = "";

    @Override
    public int getLayout() {
        return R.layout.activity_bind_student_info;
    }

    @Override
    public void onBindView() {
        titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "绑定学生信息");
        initData();
    }

    private void initData() {
        mAdapter = new IdentityAdapter(this, relationshipArray);
        // Vertical scrolling is disabled, so the grid shows all seven items in place and does not
        // scroll on its own.
        final GridLayoutManager manager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcyIdentity.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 4 columns, items 0-3 fill the first row and items 4 and 5 take one column
                // each; item 6 takes two, which completes the second row.
                if (position == 6) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mAdapter.setonClickCallBack(new IdentityAdapter.onClickCallBack() {
            @Override
            public void ChooseText(int position) {
                // The selection only changes while the list is idle and not laying out, because
                // RecyclerView throws if notifyDataSetChanged is called during layout computation.
                if (mRcyIdentity.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                        && !mRcyIdentity.isComputingLayout()) {
                    mAdapter.setChoosePosition(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mRcyIdentity.setAdapter(mAdapter);
    }

    @Override
    protected BindStudentInfoPresenter createPresenter() {
        return new BindStudentInfoPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @OnClick({R.id.iv_search_school, R.id.tv_class_name, R.id.et_student_name, R.id.tv_grade_name, R.id.rl_region_name, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_student_name:
                // The student-name field is made focusable only when tapped, then it takes focus
                // so typing can start.
                mEtStudentName.setFocusable(true);
                mEtStudentName.setFocusableInTouchMode(true);
                mEtStudentName.requestFocus();
                break;
            case R.id.rl_region_name://修改所属区域
                // The soft keyboard is hidden first so that it does not cover the bottom-anchored
                // region popup.
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏输入法
                showPopWindow();
                break;
            case R.id.iv_search_school:
                // Searches with the trimmed school text; before a region is chosen, areaCode is
                // passed as an empty string.
                mPresenter.getSchoolList(areaCode, mEtSchoolName.getText().toString().trim());
                break;
            case R.id.tv_grade_name:
                // The field is reset to the chosen school name before grades are requested, so any
                // edited text is replaced.
                setSchoolName();
                mPresenter.getGradeList();
                break;
            case R.id.tv_class_name:
                setSchoolName();
                mPresenter.getClassList();
                break;
            case R.id.bt_submit:
                setSchoolName();
                // Submission sends the area code, the trimmed student name and the relationship
                // adapter's title to the presenter for checking.
                mPresenter.checkInfo(areaCode, mEtStudentName.getText().toString().trim(), mAdapter.getTitle());
                break;
        }
    }

    private void setSchoolName() {
        // Null or empty means no school has been picked yet, and the typed text is then left
        // untouched.
        if (null != schoolName && !"".equals(schoolName)) {
            mEtSchoolName.setText(schoolName);
            mEtSchoolName.setSelection(schoolName.length());
        }
    }

    public void showPopWindow() {
        // The region popup is built once and reused; the picker reference, the province request
        // and the listener are renewed on every open.
        if (mPhotoPopupWindow == null) {
            mPhotoPopupWindow = new BasePopupWindow.Builder(this)
                    .setContentViewId(R.layout.popup_bind_area_choose)
                    .setBackgroundDim(true)
                    .setWidth(ScreenUtil.getScreenWidth())
                    .setHeight(ScreenUtil.getScreenHeight() / 2)
                    .build();
        }
        mApvAddress = (AddressPickerView) mPhotoPopupWindow.getView(R.id.apvAddress);
        // The result comes back through getProvinceList, which relies on mApvAddress already being
        // set on the line above.
        mPresenter.getProvinceList();
        mApvAddress.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String province, String city, String area, String town) {
                // Only the province name is shown in the region label, even when a deeper level
                // was chosen.
                mTvRegion.setText(province);
                mPhotoPopupWindow.dismiss();
                // Example: if the town is "" and the area is "X", areaCode becomes "X"; if a town
                // code is given, it is used instead.
                if (!"".equals(town)) {//   如果选择了街道
                    areaCode = town;
                } else {//    未选择街道，默认选择区镇
                    areaCode = area;
                }
                // Changing the region empties every dependent field and clears the presenter's
                // choices, because the earlier school may not belong to the new area.
                mEtSchoolName.setText("");
                mTvGradeName.setText("");
                mTvClassName.setText("");
                mEtStudentName.setText("");
                // 切换区域，清空之前的选择的数据
                mPresenter.chooseSchool(null);
                mPresenter.chooseGrade(null);
                mPresenter.chooseClass(null);
            }

            @Override
            public void onClickProvince(String provinceCode) {
                mPresenter.getCityList(provinceCode);
            }

            @Override
            public void onClickCity(String cityCode) {
                mPresenter.getDistrictList(cityCode);
            }

            @Override
            public void onClickDistrict(String districtCode) {

            }
        });
        mPhotoPopupWindow.showAtLocation(mRlTitle, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    public void buildChoosePopupWindow(List list) {
        // 弹窗高度为五行半输入框的高度
        int heigth = mEtSchoolName.getHeight() * MAX + mEtSchoolName.getHeight() / 2;
        // A new popup is built on each call and made as wide as the school field; touching outside
        // closes it.
        mPopupWindow = new BasePopupWindow.Builder(BindStudentInfoActivity.this)
                .setContentViewId(R.layout.popup_input_student_info)
                .setAnimationStyle(R.style.anim_panel_down_from_top)
                .setWidth(mEtSchoolName.getWidth())
                .setHeight(heigth)
                .setOutSideTouchable(true)
                .setBackgroundDim(false)
                .build();

        RecyclerView recyclerView = (RecyclerView) mPopupWindow.getView(R.id.rcv_student_info_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // Scrolling is enabled only above MAX items, so 5 items stay fixed and 6 items
                // scroll.
                return list.size() > MAX ? true : false;
            }
        });

        // One adapter serves the school, grade and class lists; it is created once, and later
        // calls replace its data.
        if (studentInfoAdapter == null) {
            studentInfoAdapter = new StudentInfoAdapter(list);
        } else {
            studentInfoAdapter.setNewData(list);
        }
        recyclerView.setAdapter(studentInfoAdapter);

        studentInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Because the same adapter shows all three lists, the item's type decides which
                // choice is reported to the presenter.
                Object o = adapter.getItem(position);
                if (o instanceof SchoolInfoBean) {
                    mPresenter.chooseSchool((SchoolInfoBean) o);
                } else if (o instanceof GradeBean) {
                    mPresenter.chooseGrade((GradeBean) o);
                } else if (o instanceof ClassBean) {
                    mPresenter.chooseClass((ClassBean) o);
                }
                mPopupWindow.dismiss();
            }
        });
        // The window is dimmed to 0.5 while the popup is open and set back to full opacity when it
        // is dismissed.
        mPopupWindow.setDismissListener(new BasePopupWindow.DismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
    }

    @Override
    public void showChooseSchoolName(String schoolName) {
        // The name is stored so that later setSchoolName calls can restore it; grade, class and
        // student name are cleared because they depend on the school.
        this.schoolName = schoolName;
        mEtSchoolName.setText(schoolName);
        mTvGradeName.setText("");
        mTvClassName.setText("");
        mEtStudentName.setText("");
    }

    @Override
    public void showChooseGradeName(String gradeName) {
        // A new grade makes the earlier class and student name invalid, so both are cleared.
        mTvGradeName.setText(gradeName);
        mTvClassName.setText("");
        mEtStudentName.setText("");
    }

    @Override
    public void showChooseClassName(String className) {
        mTvClassName.setText(className);
        mEtStudentName.setText("");
    }

    @Override
    public void showSchoolPopup(List list) {
        // 先清除学校输入框的焦点
        mEtSchoolName.clearFocus();
        // A null list shows a not-found prompt; an empty list still opens the popup with no rows.
        if (null == list) {
            showPromptMessage("未搜索到相应学校");
        } else {
            buildChoosePopupWindow(list);
            mPopupWindow.showAsDropDown(mEtSchoolName, 0, 0, Gravity.BOTTOM);
        }
    }

    @Override
    public void showGradePopup(List list) {
        buildChoosePopupWindow(list);
        mPopupWindow.showAsDropDown(mTvGradeName, 0, 0, Gravity.BOTTOM);
    }

    @Override
    public void showClassPopup(List list) {
        buildChoosePopupWindow(list);
        mPopupWindow.showAsDropDown(mTvClassName, 0, 0, Gravity.BOTTOM);
    }

    @Override
    public void getProvinceList(List<ProvinceBean> provinces) {
        // mApvAddress stays null until the region popup has been opened once, and any list that
        // arrives earlier is dropped.
        if (mApvAddress != null) {
            mApvAddress.initData(provinces);
        }
    }

    @Override
    public void getCityList(List<ProvinceBean> cities) {
        if (mApvAddress != null) {
            // Level 1 replaces the picker's city column; getAreaList uses level 2 for districts.
            mApvAddress.changeData(cities, 1);
        }
    }

    @Override
    public void getAreaList(List<ProvinceBean> areas) {
        if (mApvAddress != null) {
            mApvAddress.changeData(areas, 2);
        }
    }

    @Override
    public void bindSucces() {
        // Opens the device-scan screen with item_from and isBuy, then finishes this screen and, if
        // it exists, the scan-student screen.
        Postcard postcard = getPostcard("/ScanDevice/ScanDeviceActivity");
        postcard.withInt("item_from", from == 1 ? 1 : 2);
        postcard.withInt("isBuy", mPresenter.getisBuySchFaceDevice());
        toActivity(postcard, false);
        finish();
        if (ScanStudentActivity.scanStudentActivity != null) {
            ScanStudentActivity.scanStudentActivity.finish();
        }
    }

    private StandardDialog dialog;

    @Override
    public void buildDialog(String title, String content,
                            String confirmText, int confirmTextColor, View.OnClickListener onConfirmListener,
                            String cancelText, int cancelTextColor, View.OnClickListener onCancelListener) {
        // The dialog is created once at 0.32 height; later calls rewrite its title, content and
        // whichever buttons have non-null text.
        if (dialog == null) {
            dialog = new StandardDialog(this);
            dialog.setHeightFloat(0.32f);
        }
        dialog.setTitle(title, R.color.black)
                .setContent(content);
        if (confirmText != null) {
            dialog.setConfirmButton(confirmText, confirmTextColor, onConfirmListener);
        }
        if (cancelText != null) {
            dialog.setCancelButton(cancelText, cancelTextColor, onCancelListener);
        }
        dialog.builder().show();
    }

    @Override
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
        // 发送绑定学生事件
        EventBus.getDefault().postSticky(new BindStudentEvent("WAIT"));
        finish();
        if (ScanStudentActivity.scanStudentActivity != null) {
            ScanStudentActivity.scanStudentActivity.finish();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param alpha
     */
    private void backgroundAlpha(float alpha) {
        // Changes the window's alpha and sets FLAG_DIM_BEHIND, so the value applies to the whole
        // activity window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
