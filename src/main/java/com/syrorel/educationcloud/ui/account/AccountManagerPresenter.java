/*
 * Validates the account forms and drives the model and view for sign-up, forgot-password,
 * password-change and verification-code requests. Each public action runs the private checks in
 * order and stops at the first failure after showing its prompt. Otherwise it disables submit,
 * hashes passwords as upper-case MD5 of the trimmed text and calls the model. Response callbacks
 * null-check the view because it may be gone when the request finishes, and failures re-enable
 * submit for a retry.
 */
package com.syrorel.educationcloud.ui.account;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.MD5Util;
import cn.com.velveno.core.utils.RegexUtils;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.AccountItemBean;
import com.syrorel.educationcloud.bean.LoginDataBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.ArrayList;
import java.util.List;

public class AccountManagerPresenter extends BasePresenter<AccountManagerModel, AccountManagerView> {

    /**
     * Relationship labels offered at sign-up; the first one is the default held in relationship.
     */
    String[] relationshipArray = {"家长", "爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆"};
    String relationship = relationshipArray[0];
    /**
     * Row beans for the form list; initAccountData only appends to it.
     */
    List<AccountItemBean> mAccountItemBeans = new ArrayList<>();

    AccountManagerPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public AccountManagerModel bindModel() {
        return new AccountManagerModel();
    }


    /**
     * Types 1 and 2 build the same four rows (phone, code, password, confirmation), type 3 builds
     * old, new and confirm-new password rows, and other types add nothing. Rows are appended
     * without clearing, so a second call adds a second set, and showOption still receives the
     * current list, possibly empty.
     */
    public void initAccountData(int type) {
        switch (type) {
            case 1:
            case 2:
                mAccountItemBeans.add(new AccountItemBean(1, 3,
                        "请输入手机号码", R.drawable.ic_account_phone, 11, false));
                mAccountItemBeans.add(new AccountItemBean(2, 3,
                        "请输入验证码", R.drawable.ic_account_verify, 5, true));
                mAccountItemBeans.add(new AccountItemBean(3, 129,
                        "请输入密码", R.drawable.ic_account_password, 0, false));
                mAccountItemBeans.add(new AccountItemBean(4, 129,
                        "请确认密码", R.drawable.ic_account_confirm_password, 0, false));
                break;
            case 3:
                mAccountItemBeans.add(new AccountItemBean(5, 129,
                        "请输入旧密码", R.drawable.ic_account_password, 0, false));
                mAccountItemBeans.add(new AccountItemBean(3, 129,
                        "请输入新密码", R.drawable.ic_account_password, 0, false));
                mAccountItemBeans.add(new AccountItemBean(4, 129,
                        "请确认新密码", R.drawable.ic_account_confirm_password, 0, false));
            default:
        }
        if (mView != null)
            mView.showOption(mAccountItemBeans);
    }

    /**
     * Blank or whitespace-only codes fail; the code is not otherwise checked and is sent
     * untrimmed.
     */
    private boolean checkVerify(String verifyCode) {
        if ("".equals(verifyCode.trim())) {
            mView.showPromptMessage("请输入短信验证码");
            return false;
        }
        return true;
    }

    /**
     * Checks the old password in the change flow: blank fails first, then anything under six
     * characters, measured on the text as entered.
     */
    private boolean checkPassword(String password) {
        if ("".equals(password.trim())) {
            mView.showPromptMessage("请输入旧密码");
            return false;
        } else if (password.length() < 6) {
            mView.showPromptMessage("旧密码至少6位数");
            return false;
        }
        return true;
    }

    /**
     * Compares trimmed values, so "abc123 " and "abc123" count as the same password and are
     * rejected.
     */
    private boolean checkPasswordSame(String oldPassword, String password) {
        if (oldPassword.trim().equals(password.trim())) {
            mView.showPromptMessage("新密码不能与旧密码相同");
            return false;
        }
        return true;
    }

    /**
     * Only the first failing check is prompted: for "abc12" the length check fails (5 < 6) before
     * the confirmation is looked at. The comparison uses trimmed text, matching what is later
     * hashed.
     */
    private boolean checkPassword(String password, String confirmPassword) {
        if ("".equals(password.trim())) {
            mView.showPromptMessage("请输入密码");
            return false;
        } else if (password.trim().length() < 6) {
            mView.showPromptMessage("密码至少6位数");
            return false;
        } else if ("".equals(confirmPassword.trim())) {
            mView.showPromptMessage("请再输入一次密码");
            return false;
        } else if (!password.trim().equals(confirmPassword.trim())) {
            mView.showPromptMessage("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    /**
     * Same rules as the two-argument checkPassword, with prompts worded for the new password in
     * the change flow.
     */
    private boolean checkPassword1(String password, String confirmPassword) {
        if ("".equals(password.trim())) {
            mView.showPromptMessage("请输入新密码");
            return false;
        } else if (password.trim().length() < 6) {
            mView.showPromptMessage("新密码至少6位数");
            return false;
        } else if ("".equals(confirmPassword.trim())) {
            mView.showPromptMessage("请再输入一次新密码");
            return false;
        } else if (!password.trim().equals(confirmPassword.trim())) {
            mView.showPromptMessage("两次输入的新密码不一致");
            return false;
        }
        return true;
    }

    /**
     * Blank input is reported separately from a malformed number; the RegexUtils format test runs
     * on the untrimmed text.
     */
    private boolean checkAccount(String phone) {
        if ("".equals(phone.trim())) {
            mView.showPromptMessage("请输入您的手机号");
            return false;
        } else if (!RegexUtils.isMobileNO(phone)) {
            mView.showPromptMessage("手机号码格式不正确");
            return false;
        }
        return true;
    }

    /**
     * Blocks sign-up until the agreement box is checked.
     */
    private boolean checkChoose(boolean isCheck) {
        if (!isCheck) {
            mView.showPromptMessage("请阅读并同意《用户协议》及《隐私政策》");
            return false;
        }
        return true;
    }

    /**
     * On success the view disables the verify button and confirms the send; onError is not
     * overridden, so failures get BaseObserver's own handling.
     */
    public void getForgetPasswordVerifyCode(String phone) {
        if (!checkAccount(phone)) return;
        mModel.getForgetPasswordVerifyCode(phone, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> unionAppResponse) {
                if (mView != null) {
                    mView.disableVerify();
                    mView.showPromptMessage("验证码已发送,请查收!");
                }
            }
        });
    }

    /**
     * Same flow as getForgetPasswordVerifyCode, against the registration-code endpoint.
     */
    public void getRegisterVerifyCode(String phone) {
        if (!checkAccount(phone)) return;
        mModel.getRegisterVerifyCode(phone, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> unionAppResponse) {
                if (mView != null) {
                    mView.disableVerify();
                    mView.showPromptMessage("验证码已发送,请查收!");
                }
            }
        });
    }

    public void getResetVerifyCode(String phone) {
        if (!checkAccount(phone)) return;
        mModel.getResetVerifyCode(phone, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> unionAppResponse) {
                if (mView != null) {
                    mView.disableVerify();
                    mView.showPromptMessage("验证码已发送,请查收!");
                }
            }
        });
    }

    public void resetForgetPassword(String phone, String verifyCode, String password, String confirmPassword) {
        // The || chain short-circuits, so only the first failing check shows its prompt.
        if (!checkAccount(phone) || !checkVerify(verifyCode) || !checkPassword(password, confirmPassword))
            return;
        // Submit is disabled before the request so a second tap cannot send it twice; only onError
        // turns it back on, since success leaves the screen.
        mView.enableSubmit(false);
        // Only the trimmed password is hashed and sent; the confirmation field serves just the
        // check.
        String finalPassword = MD5Util.md5(password.trim()).toUpperCase();
        mModel.resetForgetPassword(phone, verifyCode, finalPassword, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> unionAppResponse) {
                if (mView != null) {
                    mView.showPromptMessage("修改密码成功!");
                    mView.toActivity("/Login/LoginActivity", true);
                }
            }

            // Shows the server's message without the default handling and re-enables submit for a
            // retry.
            @Override
            protected void onError(int errorCode, String message) {
                if (mView != null) {
                    mView.showPromptMessage(message);
                    mView.enableSubmit(true);
                }
            }
        });
    }

    public void resetPassword(String oldPassword, String password, String confirmPassword) {
        // The old password must pass its own checks and differ from the new one before the new
        // pair is checked.
        if (!checkPassword(oldPassword) || !checkPasswordSame(oldPassword, password) || !checkPassword1(password, confirmPassword))
            return;
        mView.enableSubmit(false);
        // Both passwords are trimmed, MD5-hashed and upper-cased the same way, then sent through
        // the two-argument resetPasswordNew.
        String oldPassword1 = MD5Util.md5(oldPassword.trim()).toUpperCase();
        String finalPassword = MD5Util.md5(password.trim()).toUpperCase();
        mModel.resetPasswordNew(oldPassword1,finalPassword, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> unionAppResponse) {
                if (mView != null) {
                    mView.showPromptMessage("修改密码成功!");
                    mView.toActivity("/Setting/SettingActivity", true);
                }
            }

            @Override
            protected void onError(int errorCode, String message) {
                if (mView != null) {
                    mView.showPromptMessage(message);
                    mView.enableSubmit(true);
                }
            }
        });
    }

    public void registerAccount(String phone, String verifyCode, String password, String confirmPassword, boolean isCheck) {
        if (!checkAccount(phone) || !checkVerify(verifyCode) || !checkPassword(password, confirmPassword)
                || !checkChoose(isCheck))
            return;
        mView.enableSubmit(false);
        String finalPassword = MD5Util.md5(password.trim()).toUpperCase();
        // relationship is whatever chooseRelationship last stored, or the first label if it was
        // never called.
        mModel.registerAccount(phone, verifyCode, finalPassword, relationship, new BaseObserver<UnionAppResponse<LoginDataBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<LoginDataBean> loginDataBeanUnionAppResponse) {
                // Stores the returned user, access and refresh tokens and tls in the AccountHelper
                // singleton before asking the view for the scan permission check.
                if (mView != null) {
                    AccountHelper accountHelper = AccountHelper.getInstance();
                    accountHelper.setUserData(loginDataBeanUnionAppResponse.getData().getUser());
                    accountHelper.setAccessToken(loginDataBeanUnionAppResponse.getData().getAccessToken());
                    accountHelper.setRefreshToken(loginDataBeanUnionAppResponse.getData().getRefreshToken());
                    accountHelper.setTls(loginDataBeanUnionAppResponse.getData().getTls());
                    mView.checkScanCodePermissions();
                }
            }

            // Unlike the reset flows, this keeps BaseObserver's default error handling and then
            // re-enables submit.
            @Override
            protected void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                if (mView != null) {
                    mView.enableSubmit(true);
                }
            }
        });
    }

    /**
     * Holds the label until registerAccount reads it.
     */
    public void chooseRelationship(String relationship) {
        this.relationship = relationship;
    }
}
