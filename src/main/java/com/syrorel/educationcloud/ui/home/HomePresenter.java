package com.syrorel.educationcloud.ui.home;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.im.IMManager;
import cn.com.velveno.im.event.MessageEvent;
import cn.com.velveno.im.event.RefreshEvent;
import cn.com.velveno.im.session.ChatSession;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.AttendanceBean;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.ComplaintStatusBean;
import com.syrorel.educationcloud.bean.HomeBannerBean;
import com.syrorel.educationcloud.bean.LoginDataBean;
import com.syrorel.educationcloud.bean.MenuBean;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.ModuleUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Home tab. Tiles come from the current student's menu list (ModuleUtils.showHomeFragment). The
 * chat and location tiles wait for the view's permission checks; their route stays pending until
 * toActivity(). New IM messages refresh the chat tile's red dot, so removeObserver() must be
 * called when the fragment goes away.
 */
public class HomePresenter extends BasePresenter<HomeModel, HomeView> implements Observer {
    //待跳转的路由
    private Postcard postcard;

    HomePresenter(Context mContext) {
        super(mContext);
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
    }

    @Override
    public HomeModel bindModel() {
        return new HomeModel();
    }

    @Override
    public void update(Observable o, Object arg) {
        checkRed();
    }

    public void removeObserver() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    private List<MenuBean> getMenuList() {
        BindsBean studentData = AccountHelper.getInstance().getStudentData();
        return studentData != null ? studentData.getAppMenuList() : null;
    }

    /**
     * 是否展示消息通知
     */
    public void isShowNotice() {
        if (mView == null) return;
        List<MenuBean> menus = getMenuList();
        mView.showNotice(menus != null && (ModuleUtils.isShowNotice(menus) || ModuleUtils.isShowNoticeNew(menus)));
    }

    /**
     * 是否展示考勤
     */
    public void isShowAttendance() {
        if (mView == null) return;
        List<MenuBean> menus = getMenuList();
        mView.showAttendance(menus != null && ModuleUtils.isShowAttendance(menus));
    }

    /**
     * 刷新模块
     */
    public void updataOptionData() {
        if (mView == null) return;
        List<MenuBean> menus = getMenuList();
        if (menus != null) {
            mView.showOption(ModuleUtils.showHomeFragment(menus));
            checkRed();
        } else {
            mView.showOption(new ArrayList<OptionItemBean<Integer>>());
        }
    }

    /**
     * 在线咨询小红点: 1 while any chat conversation has unread messages, else 0.
     */
    public void checkRed() {
        if (mView == null || AccountHelper.getInstance().getStudentData() == null) return;
        long unread = 0;
        try {
            for (TIMConversation conversation : IMManager.getConversationList()) {
                if (conversation.getType() == null
                        || conversation.getType().value() == TIMConversationType.System.value()) {
                    continue;
                }
                unread += new ChatSession(conversation).getUnreadNum();
            }
        } catch (Exception e) {
            // IM not ready: no red dot
        }
        mView.updataChatRed(unread > 0 ? 1 : 0);
    }

    /**
     * Keeps the IM login of the current parent alive when the page comes back.
     */
    public void changeAlive() {
        BindsBean studentData = AccountHelper.getInstance().getStudentData();
        if (studentData == null || AccountHelper.getInstance().getTls() == null) return;
        if (!IMManager.isLogin(studentData.getParentCode())) {
            IMManager.loginAccount(studentData.getParentCode(), AccountHelper.getInstance().getTls());
        }
    }

    public void getNewsInfo() {
        if (AccountHelper.getInstance().getStudentData() != null && mView != null) {
            mView.getNewsInfo();
        }
    }

    public void getBindStudentList() {
        if (mView == null) return;
        List<BindsBean> bindsData = AccountHelper.getInstance().getBindsData();
        if (bindsData != null && bindsData.size() > 0 && AccountHelper.getInstance().getStudentData() != null) {
            int index = 0;
            for (int i = 0; i < bindsData.size(); i++) {
                if (bindsData.get(i).getStudentCode().equals(AccountHelper.getInstance().getStudentData().getStudentCode())) {
                    index = i;
                }
            }
            Collections.swap(bindsData, index, 0);
            mView.showStudentChooseWindow(bindsData);
        } else if (AccountHelper.getInstance().getAuditStudentList() != null && AccountHelper.getInstance().getAuditStudentList().size() != 0) {
            mView.showPromptMessage(mContext.getString(R.string.txt_wait_first));
        } else {
            mView.toBind();
        }
    }

    /**
     * 消息通知: the information centre when the new notice module is on, else the notice list.
     */
    public void toNotice() {
        if (mView == null) return;
        List<MenuBean> menus = getMenuList();
        if (menus == null) return;
        if (ModuleUtils.isShowNoticeNew(menus)) {
            mView.toActivity("/Information/InformationActivity");
        } else if (ModuleUtils.isShowNotice(menus)) {
            AccountHelper.getInstance().setNewsInfo(String.valueOf(127), 0);
            mView.checkNews();
            mView.toActivity("/Notice/NoticeActivity");
        }
    }

    public void toOption(OptionItemBean<Integer> optionItemBean) {
        if (mView == null) return;
        if (AccountHelper.getInstance().getStudentData() == null) {
            if (AccountHelper.getInstance().getAuditStudentList() != null && AccountHelper.getInstance().getAuditStudentList().size() != 0) {
                mView.showPromptMessage(mContext.getString(R.string.txt_wait_first));
            } else {
                mView.showPromptMessage(mContext.getString(R.string.txt_add_student_first));
            }
            return;
        }
        Postcard postcard = mView.getPostcard(optionItemBean.actionPath);
        // The listening tile (APP0011) opens the audio screen for listening only (item_position 0);
        // the course tile (APP0012) opens it for managing what is on the card.
        if (optionItemBean.text == R.string.txt_home_accompany) {
            postcard.withInt("item_position", 1);
        }
        // Chat waits for camera/audio/storage and the complaint status; location waits for the
        // location permission. Both open through toActivity().
        if (optionItemBean.text == R.string.txt_home_chat) {
            this.postcard = postcard;
            mView.checkPermissions();
        } else if (optionItemBean.text == R.string.txt_home_location) {
            this.postcard = postcard;
            mView.checkLocationPermissions();
        } else {
            mView.toActivity(postcard, false);
        }
    }

    public void toActivity() {
        if (postcard != null && mView != null) {
            mView.toActivity(postcard, false);
        }
    }

    /**
     * 查询投诉会话状态
     */
    public void getUserChatStatus() {
        mModel.getUserChatStatus(new BaseObserver<UnionAppResponse<ComplaintStatusBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<ComplaintStatusBean> response) {
                if (mView != null && response.getData() != null) {
                    mView.showUserChatStatus(response.getData());
                }
            }
        });
    }

    public void getBannerList() {
        mModel.getBannerList(new BaseObserver<UnionAppResponse<List<HomeBannerBean>>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<List<HomeBannerBean>> response) {
                List<String> urls = new ArrayList<>();
                if (response.getData() != null) {
                    for (HomeBannerBean bean : response.getData()) {
                        urls.add(bean.getImageUrl());
                    }
                }
                if (mView != null) {
                    mView.showBannerList(urls);
                }
            }
        });
    }

    public void getAttendanceList(String date) {
        if (AccountHelper.getInstance().getStudentData() == null) return;
        mModel.getAttendanceNew(date, new BaseObserver<UnionAppResponse<List<AttendanceBean>>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<List<AttendanceBean>> response) {
                if (mView != null) {
                    mView.setAttendanceList(response.getData());
                }
            }
        });
    }

    /**
     * Refreshes the parent, binds and current student from the server, then the menu.
     */
    public void getUserInfo() {
        mModel.getUserInfo(new BaseObserver<UnionAppResponse<LoginDataBean>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<LoginDataBean> response) {
                AccountHelper instance = AccountHelper.getInstance();
                LoginDataBean data = response.getData();
                if (data != null) {
                    instance.setAuditStudentList(data.getAuditStudentList());
                    instance.setUserData(data.getUser());
                    instance.setTls(data.getTls());
                    List<BindsBean> binds = data.getBinds();
                    if (binds != null && binds.size() > 0) {
                        instance.setBindsData(binds);
                        BindsBean current = binds.get(0);
                        if (instance.getStudentData() != null) {
                            for (BindsBean b : binds) {
                                if (b.getStudentCode().equals(instance.getStudentData().getStudentCode())) {
                                    current = b;
                                    break;
                                }
                            }
                        }
                        instance.setStudentData(current);
                        ApiCreator.getInstance().buildSchoolService(current.getSchoolUrl());
                    } else if (instance.getBindsData() != null) {
                        instance.setBindsData(null);
                        instance.setStudentData(null);
                    }
                    ArrearsHelper.getInstance().getAllSimStatus();
                    if (mView != null) {
                        mView.setStudentAvatar();
                        mView.setMenu();
                        isShowAttendance();
                    }
                }
            }
        });
    }
}
