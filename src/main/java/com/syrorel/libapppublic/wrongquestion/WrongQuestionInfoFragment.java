/*
 * Shows one wrong-question entry: an image preview in fl_content, plus a group of action buttons
 * chosen by the isSchoolCard and isClass flags. The caller sets bean, token, the flags, simStatus
 * and the listener before the view is bound. onBindView chooses which button group is visible, and
 * onLazyInitData loads the preview for the bean's image. onClick forwards delete, edit-picture and
 * download actions to the listener, and opens a label dialog that checks the new label before
 * passing it on. The dialog is held in a static field shared by every instance; onDestroy
 * dismisses it only when this fragment created it.
 */
package com.syrorel.libapppublic.wrongquestion;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.preview.ImagePreviewFragment;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.ToastUtil;

import com.syrorel.libapppublic.R;
import com.syrorel.libapppublic.R2;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

public class WrongQuestionInfoFragment extends BaseMvpFragment<WrongQuestionInfoPresenter> implements WrongQuestionInfoView {

  @BindView(R2.id.fl_content)
  FrameLayout flContent;
  @BindView(R2.id.ll_content)
  LinearLayout llContent;

  @BindView(R2.id.but_edt)
  ImageView mButEdtLabel;
  @BindView(R2.id.but_edtpic_app)
  ImageView mButEdtPic;
  @BindView(R2.id.name)
  TextView name;

  private String imgUrl = "";
  private ImagePreviewFragment mFragment;

  private EditText et;
  /**
   * Static, so it is shared by every instance. onDestroy compares the dialog's input view with et
   * to tell whether this fragment opened the dialog.
   */
  public static AppDialog cd;
  /**
   * Must be set before a click arrives while a bean is present, because onClick calls it without a
   * null check.
   */
  private WrongQuestionInfoUiListener listener;
  private boolean isClass = false;
  private boolean isSchoolCard = false;

  public void setWrongQuestionInfoListener(WrongQuestionInfoUiListener listener) {
    this.listener = listener;
  }

  public void setClass(boolean aClass) {
    isClass = aClass;
  }

  public void setSchoolCard(boolean schoolCard) {
    isSchoolCard = schoolCard;
  }

  /**
   * Null, an empty string and whitespace-only text all count as empty; for example, "  " trims to
   * length 0.
   */
  public static boolean isEmpty(String strSrc) {
    return strSrc == null || strSrc.trim().length() == 0;
  }


  @BindView(R2.id.but_del)
  ImageView mButDel;
  @BindView(R2.id.ll_content_app)
  LinearLayout llContentapp;
  @BindView(R2.id.ll_content_app_class)
  LinearLayout llContentappClass;

  /**
   * A non-empty value blocks every button action; the value is shown as a toast instead.
   */
  private String simStatus = "";

  public void setsimStatus(String simStatus) {
    this.simStatus = simStatus;
  }

  @Override
  protected WrongQuestionInfoPresenter createPresenter() {
    return new WrongQuestionInfoPresenter(getContext());
  }

  private WrongQuestionListBean bean;
  private String token;
  public void setToekn(String token){
    this.token=token;
  }

  public void setbean(WrongQuestionListBean bean){
    this.bean=bean;
  }

  @Override
  public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

    // When isSchoolCard is false, the class panel is shown whatever isClass is. ll_content_app
    // stays hidden in every branch.
    if (isSchoolCard) {
      name.setVisibility(View.VISIBLE);
      llContent.setVisibility(View.VISIBLE);
      llContentapp.setVisibility(View.GONE);
      llContentappClass.setVisibility(View.GONE);
    } else {
      if (isClass) {
        name.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);
        llContentapp.setVisibility(View.GONE);
        llContentappClass.setVisibility(View.VISIBLE);
      } else {
        name.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);
        llContentapp.setVisibility(View.GONE);
        llContentappClass.setVisibility(View.VISIBLE);
      }
    }

  }

  @Override
  public void onDestroy() {
    // The dialog is dismissed only if its new_lab_name view is this fragment's et, so a dialog
    // opened by another instance is left alone. cd is then cleared so the static field stops
    // holding the dismissed dialog.
    if (cd != null && et != null && cd.findViewById(R.id.new_lab_name) == et) {
      cd.dismiss();
      cd = null;
    }
    super.onDestroy();
  }

  @OnClick({R2.id.but_edt, R2.id.but_del, R2.id.but_edtlabel_app, R2.id.but_edtpic_app, R2.id.but_del_app, R2.id.but_edtlabel_class, R2.id.but_edtpic_class, R2.id.but_del_class, R2.id.but_download_class})
  public void onClick(View view) {

    // simStatus is checked before bean, so its toast appears even when no bean is set.
    if (!isEmpty(simStatus)) {
      ToastUtil.show(simStatus, Toast.LENGTH_LONG, 0, 80);
      return;
    }
    if (bean == null) {
      return;
    }
    if (view.getId() == R.id.but_edt) {
      // The fast-double-click check keeps quick taps from opening two dialogs. The class-layout
      // label button calls showEditLabelDialog without this check.
      if (!ButCommonUtils.isFastDoubleClick()) {
        showEditLabelDialog();
      }
    } else if (view.getId() == R.id.but_del) {
      // Only this delete button pops the fragment before asking the listener to delete; the app
      // and class delete buttons leave the fragment in place.
      pop();
      listener.delWrongQuestion(bean.getId());
    } else if (view.getId() == R.id.but_edtlabel_app) {
      if (!ButCommonUtils.isFastDoubleClick()) {
        showEditLabelDialog();
      }
    } else if (view.getId() == R.id.but_edtpic_app) {
      listener.editPic(bean);
    } else if (view.getId() == R.id.but_del_app) {
      listener.delWrongQuestion(bean.getId());
    } else if (view.getId() == R.id.but_edtlabel_class) {
      showEditLabelDialog();
    } else if (view.getId() == R.id.but_edtpic_class) {
      listener.editPic(bean);
    } else if (view.getId() == R.id.but_del_class) {
      listener.delWrongQuestion(bean.getId());
    } else if (view.getId() == R.id.but_download_class)
    {
      listener.downLoadPic(bean);
    }
  }

  @Override
  public Object setLayout() {
    return R.layout.fragment_wrong_question_info;
  }

  @Override
  public void onLazyInitData() {
    super.onLazyInitData();
    if (bean != null) {
      name.setText(bean.getWrongQuestionName());

      imgUrl = bean.getWrongQuestionImgPath();
      if (isSchoolCard) {
        // The preview always gets the same URL and token; only the third argument changes with
        // isSchoolCard.
        mFragment = ImagePreviewFragment.newInstance(0, imgUrl, 100,token);
      } else {
        mFragment = ImagePreviewFragment.newInstance(0, imgUrl, 0,token);
      }

      // With no bean, no preview is loaded and name is left unset.
      getSupportDelegate().loadRootFragment(R.id.fl_content, mFragment);
    }
  }



  private void showEditLabelDialog() {

    // Only the cancel and ok views report clicks to the listener below.
    int[] listenedItems = {R.id.but_cancel, R.id.but_ok};
    if (isSchoolCard) {
      // The dialog width is four fifths of the screen, computed in integer math; for a 1080-pixel
      // width, 1080*4/5 = 864. The height is half the screen for a school card and a third
      // otherwise.
      cd = new AppDialog(getContext(), R.layout.dialog_wq_edit_label, listenedItems, ScreenUtil.getScreenWidth() * 4 / 5,
              ScreenUtil.getScreenHeight() * 1 / 2, false);
    } else {
      if (isClass) {
        cd = new AppDialog(getContext(), R.layout.dialog_wq_edit_label_class, listenedItems, ScreenUtil.getScreenWidth() * 4 / 5,
                ScreenUtil.getScreenHeight() * 1 / 3, false);
      } else {
        cd = new AppDialog(getContext(), R.layout.dialog_wq_edit_label_app, listenedItems, ScreenUtil.getScreenWidth() * 4 / 5,
                ScreenUtil.getScreenHeight() * 1 / 3, false);
      }
    }
    cd.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
      @Override
      public void OnCustomDialogItemClick(AppDialog dialog, View v) {
        // Only but_ok is acted on here. A successful submit does not dismiss the dialog in this
        // code.
        if (v.getId() == R.id.but_ok) {

          // The checks use the trimmed text: an empty label is rejected, and so is one longer than
          // 10 characters. For example, "  abc  " trims to 3 characters and passes, but the
          // untrimmed text is what gets sent to the listener.
          if (et.getText().toString().trim().length() == 0) {
            ToastUtil.show("新标签不能为空");
          } else {
            if (et.getText().toString().trim().length() > 10) {
              ToastUtil.show("新标签不得超过10个字符");
            } else {
              listener.editWrongQuestionLabel(bean.getId(), et.getText().toString());
            }

          }
        }
      }
    });
    cd.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {

      }
    });
    cd.show();

    //新标签输入框
    et = (EditText) cd.findViewById(R.id.new_lab_name);

    //设置原始标签名字
    TextView tv = (TextView) cd.findViewById(R.id.original_lab_name);

    // bean is non-null here, because every caller is in onClick, which returns early when bean is
    // null.
    tv.setText(bean.getWrongQuestionName());

  }


}
