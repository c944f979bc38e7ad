/*
 * Turns a list of MenuBean codes into screen decisions. Each isShow method scans the list for one
 * code and reports whether it is present. showHomeFragment and showMineFragment walk the list once
 * and build an OptionItemBean for each code they recognise, holding a text resource, an icon, an
 * int value and a path string. The code constants are the only shared state, and no method keeps
 * anything between calls, so the methods can be called in any order. Home tiles read their int
 * value from AccountHelper while the list is built, so building the list again picks up the
 * current values.
 */
package com.syrorel.educationcloud.util;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.MenuBean;
import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :  用来判断功能是否应该展示在应用主页面上的类
 */
public class ModuleUtils {

    /**
     * 和模块有关的常量
     */
    //公告
    private static String NOTICE = "APP0001";
    //公告（新）
    private static String NOTICE_NEW = "APP0028";
    //成长档案
    private static String GROW = "APP0026";
    //班级互动
    private static String HOME_CHAT = "APP0002";
    //课堂表现
    private static String HOME_DAILYPERFORMANCE = "APP0003";
    //位置
    private static String HOME_LOCATION = "APP0004";
    //作业
    private static String HOME_HOMEWORK = "APP0005";
    //校园考勤
    private static String HOME_ATTENDANCE = "APP0006";
    //考试成绩
    private static String HOME_RESULT = "APP0007";
    //微运动
    private static String HOME_STEP = "APP0008";
    //校园消费
    private static String HOME_TRADING = "APP0009";
    //扫码
    private static String HOME_SWEEPCODE = "APP0010";
    //课程收听
    private static String HOME_LISTENING = "APP0011";
    //课程预约
    private static String HOME_LISTTENINGMANAGE = "APP0012";
    //智能错题本
    private static String HOME_WRONGQUESTION = "APP0013";
    //我的课表
    private static String MINE_SCHEDULE = "APP0014";
    //我的身份
    private static String MINE_IDENTITY = "APP0015";
    //校园一卡通
    private static String MINE_IPASS = "APP0016";
    //通用设置
    private static String MINE_SETTING = "APP0017";
    //二维码
    private static String MINE_QRCODE = "APP0018";
    //添加设备
    private static String MINE_ADDDEVICE = "APP0019";
    //解绑设备
    private static String MINE_CHANGEDEVICE = "APP0020";
    //人脸录入
    private static String MINE_FACEINPUT = "APP0021";
    //关于我们
    private static String MINE_ABOUT = "APP0022";
    //校园卡
    private static String SCHOOLCARD = "APP0024";
    //切换身份
    private static String MINE_CHANGEIDENTITY = "APP0025";
    //在线查询请假
    private static String LEAVE = "APP0027";
    //家庭成员
    private static String MINE_FAMILY = "APP0030";

    /**
     * 判断是否展示校园卡
     */
    public static boolean isShowSchoolCard(List<MenuBean> menusBeans) {
        // This is a linear scan that stops at the first matching code, and an empty list gives
        // false. A null list or a null element throws NullPointerException when size() or
        // getCode() is called. Because the constant is on the left of equals, a null code simply
        // fails to match.
        for (int i = 0; i < menusBeans.size(); i++) {
            if (SCHOOLCARD.equals(menusBeans.get(i).getCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否展示成长档案
     */
    public static boolean isShowGrow(List<MenuBean> menusBeans) {
        for (int i = 0; i < menusBeans.size(); i++) {
            if (GROW.equals(menusBeans.get(i).getCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否展示考勤页
     */
    public static boolean isShowAttendance(List<MenuBean> menusBeans) {
        for (int i = 0; i < menusBeans.size(); i++) {
            // This compares against the literal APP0023 rather than HOME_ATTENDANCE (APP0006), so
            // editing that constant does not change this check.
            if ("APP0023".equals(menusBeans.get(i).getCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否展示公告页
     */
    public static boolean isShowNotice(List<MenuBean> menusBeans) {
        for (int i = 0; i < menusBeans.size(); i++) {
            if (NOTICE.equals(menusBeans.get(i).getCode())) {
                return true;
            }
        }
        return false;
    }
    /**
     * This is the same scan as isShowNotice but for NOTICE_NEW. The two codes are checked
     * independently, so a list may report both, either or neither.
     */
    public static boolean isShowNoticeNew(List<MenuBean> menusBeans) {
        for (int i = 0; i < menusBeans.size(); i++) {
            if (NOTICE_NEW.equals(menusBeans.get(i).getCode())) {
                return true;
            }
        }
        return false;
    }
    /**
     * 判断是否在线查询请假
     */
    public static boolean isShowLeave(List<MenuBean> menusBeans) {
        for (int i = 0; i < menusBeans.size(); i++) {
            if (LEAVE.equals(menusBeans.get(i).getCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否展示智能充值功能
     */
    public static boolean isShowRecharge(List<MenuBean> menusBeans) {
        for (int i = 0; i < menusBeans.size(); i++) {
            // This is keyed on HOME_TRADING, the same code that adds the trading tile in
            // showHomeFragment, so this check and that tile are driven by one code.
            if (HOME_TRADING.equals(menusBeans.get(i).getCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据菜单权限 判断那些主页功能模块显示在主页显示
     */
    public static List<OptionItemBean<Integer>> showHomeFragment(List<MenuBean> menuBeanList) {
        // Tiles come out in the order their codes appear in menuBeanList, not in a fixed order.
        // Codes with no branch are skipped, and a code listed twice yields two tiles. Example: the
        // codes [APP0005, APP0099, APP0002] give a homework tile and then a chat tile.
        List<OptionItemBean<Integer>> menu = new ArrayList<>();
        for (MenuBean menuBean : menuBeanList) {
            // Each menuBean.getCode() is compared with the constant first, so a null code falls
            // through every branch without throwing.
            if (HOME_CHAT.equals(menuBean.getCode())) {
                menu.add(new OptionItemBean<>(R.string.txt_home_chat, R.drawable.ic_home_chat,
                        isHasNews(112), "/Communication/CommunicationActivity"));
            } else if (HOME_DAILYPERFORMANCE.equals(menuBean.getCode())) {
                menu.add(new OptionItemBean<>(R.string.txt_home_daily_performance, R.drawable.ic_home_class_performance,
                        isHasNews(113), "/DailyPerformance/DailyPerformanceActivity"));
            } else if (HOME_LOCATION.equals(menuBean.getCode())) {
                menu.add(new OptionItemBean<>(R.string.txt_home_location, R.drawable.ic_home_location,
                        isHasNews(114), "/Location/LocationActivity"));
            } else if (HOME_HOMEWORK.equals(menuBean.getCode())) {
                menu.add(new OptionItemBean<>(R.string.txt_home_homework, R.drawable.ic_home_homework,
                        isHasNews(115), "/HomeworkCenter/HomeworkCenterActivity"));
            } else if (HOME_ATTENDANCE.equals(menuBean.getCode())) {
                menu.add(new OptionItemBean<>(R.string.txt_home_attendance, R.drawable.ic_home_attendance,
                        isHasNews(116), "/Attendance/AttendanceActivity"));
            } else if (HOME_RESULT.equals(menuBean.getCode())) {
                menu.add(new OptionItemBean<>(R.string.txt_home_test_score, R.drawable.ic_home_test_score,
                        isHasNews(118), "/Results/ResultsActivity"));
            } else if (HOME_STEP.equals(menuBean.getCode())) {
                menu.add(new OptionItemBean<>(R.string.txt_home_step, R.drawable.ic_home_step,
                        isHasNews(119), "/Step/StepActivity"));
            } else if (HOME_TRADING.equals(menuBean.getCode())) {
                menu.add(new OptionItemBean<>(R.string.txt_home_trading, R.drawable.ic_home_trading,
                        isHasNews(120), "/Trading/TradingActivity"));
            } else if (HOME_SWEEPCODE.equals(menuBean.getCode())) {
                menu.add(new OptionItemBean<>(R.string.txt_home_sweepcode, R.drawable.ic_home_sweepcode,
                        isHasNews(121), "/SweepCode/SweepCodeActivity"));
            } else if (HOME_LISTENING.equals(menuBean.getCode())) {
                // The HOME_LISTENING and HOME_LISTTENINGMANAGE entries differ only in their text
                // resource. Both use the same icon, the same isHasNews key and the same path.
                menu.add(new OptionItemBean<>(R.string.txt_home_listening, R.drawable.ic_home_accompany,
                        isHasNews(128), "/listening/ListeningManageActivity"));
            } else if (HOME_LISTTENINGMANAGE.equals(menuBean.getCode())) {
                menu.add(new OptionItemBean<>(R.string.txt_home_accompany, R.drawable.ic_home_accompany,
                        isHasNews(128), "/listening/ListeningManageActivity"));
            } else if (HOME_WRONGQUESTION.equals(menuBean.getCode())) {
                menu.add(new OptionItemBean<>(R.string.txt_home_wrong_question, R.drawable.ic_home_wrongquestion,
                        isHasNews(121), "/WrongQuestion/WrongQuestionActivity"));
            }
        }
        // A new list is returned on each call, and it is empty when no home code is present.
        return menu;
    }

    /**
     * 根据权限 判断我的那些子类功能模块显示和显示在那个模块(更多或是常用)
     */
    public static List<OptionItemBean<Integer>> showMineFragment(List<MenuBean> menuBeanList) {
        // This uses the same scan-and-map approach as showHomeFragment, but the third value is a
        // fixed 0 or 1 instead of a value read from AccountHelper, and only the change-device
        // entry gets 1. MINE_CHANGEIDENTITY is matched by an empty branch and so produces no
        // entry. Codes handled only by the home or isShow methods also produce nothing here.
        List<OptionItemBean<Integer>> myMenu = new ArrayList<>();
        for (MenuBean menuBean : menuBeanList) {
            if (MINE_SCHEDULE.equals(menuBean.getCode())) {
                myMenu.add(new OptionItemBean<>(R.string.txt_mine_schedule,
                        R.drawable.ic_mine_schedule, 0, "/Schedule/ScheduleActivity"));
            } else if (MINE_IDENTITY.equals(menuBean.getCode())) {
                myMenu.add(new OptionItemBean<>(R.string.txt_mine_verify,
                        R.drawable.ic_mine_verify, 0, "/IdentityReview/IdentityReviewActivity"));
            } else if (MINE_CHANGEIDENTITY.equals(menuBean.getCode())) {
                // 切换身份不在此处展示
            } else if (MINE_FAMILY.equals(menuBean.getCode())) {
                myMenu.add(new OptionItemBean<>(R.string.txt_mine_family_member, R.drawable.ic_mine_family_member,
                        0, "/FamilyMember/FamilyMemberActivity"));
            } else if (MINE_ADDDEVICE.equals(menuBean.getCode())) {
                myMenu.add(new OptionItemBean<>(R.string.txt_mine_add_device,
                        R.drawable.ic_mine_add_device, 0, "/ScanDevice/ScanDeviceActivity"));
            } else if (MINE_CHANGEDEVICE.equals(menuBean.getCode())) {
                myMenu.add(new OptionItemBean<>(R.string.txt_mine_change_device, R.drawable.ic_mine_change_device,
                        1, "/ChangeDevice/ChangeDeviceActivity"));
            } else if (MINE_QRCODE.equals(menuBean.getCode())) {
                myMenu.add(new OptionItemBean<>(R.string.txt_mine_share, R.drawable.ic_mine_share,
                        0, "/QrCode/QrCodeActivity"));
            } else if (MINE_FACEINPUT.equals(menuBean.getCode())) {
                myMenu.add(new OptionItemBean<>(R.string.txt_mine_face_input, R.drawable.ic_mine_face_input,
                        0, "/FaceInput/FaceInputActivity"));
            } else if (MINE_IPASS.equals(menuBean.getCode())) {
                myMenu.add(new OptionItemBean<>(R.string.txt_mine_ipass, R.drawable.ic_mine_ipass,
                        0, "/iPass/iPassActivity"));
            } else if (MINE_SETTING.equals(menuBean.getCode())) {
                myMenu.add(new OptionItemBean<>(R.string.txt_mine_setting, R.drawable.ic_mine_setting,
                        0, "/Setting/SettingActivity"));
            } else if (MINE_ABOUT.equals(menuBean.getCode())) {
                myMenu.add(new OptionItemBean<>(R.string.txt_mine_about_us, R.drawable.ic_mine_user_manual,
                        0, "/about/AboutUsActivity"));
            }
        }
        // The result is empty when no mine code matches, and a fresh list is built on every call.
        return myMenu;
    }

    /**
     * This looks up the int stored under the decimal string of code in AccountHelper's singleton;
     * for example, 112 becomes the key "112". The value is copied into the bean as it is built, so
     * an existing tile does not change when the stored value later changes.
     */
    private static int isHasNews(int code) {
        return AccountHelper.getInstance().getNewsInfoValue(String.valueOf(code));
    }
}
