/*
 * Holds the app's shared constants. These are string keys for account, student and item data, and
 * notice type codes kept as strings. They also include integer codes for app modules, account
 * screens, edit actions and permission requests, and view type numbers for list item providers.
 * Several groups derive their values by adding to a base member, so changing that base shifts
 * every member after it. Values repeat between groups: ACCOUNT_REGISTER, ACCOUNT_PHONE,
 * DIALOG_CHECK and PERMISSION_CAMERA are all 1, so a value has meaning only together with its
 * group.
 */
package com.syrorel.educationcloud.util;

/**
 * 常量工具类
 */

public class ConstantUtils {
    /**
     * These string values act as lookup keys, so the quoted text matters, not the constant name.
     */
    public static final String APPS_INFO = "apps_info";//app信息

    public static final String SAVE_INFO = "save_info";//存储信息

    public static final String USER_DATA = "user_data";// 用户信息
    public static final String LOGIN_MOBILE = "login_mobile";// 登录手机号
    public static final String APPS_REFRESH_TOKEN = "apps_refresh_token";// 刷新token
    public static final String APPS_ACCESS_TOKEN = "apps_access_token";// 访问token
    public static final String APPS_VERSION_NAME = "apps_version_name";// 版本名称
    public static final String APPS_VERSION_CODE = "apps_version_code";// 版本码
    public static final String APPS_VERSION_UPGRADE_REMIND = "apps_version_upgrade_remind";//升级提醒
    public static final String APPS_FIRST_INSTALL = "apps_first_install";//首次安装

    /**
     * The value is camel case, unlike the snake-case keys around it, and any lookup must use it
     * exactly as written.
     */
    public static final String REGIISTRATIONIID = "registrationId";// 设备号token信息

    public static final String USER_INFO = "user_info";// 用户信息
    public static final String AGREEMENT_DATA = "agreement_data";// 协议信息
    public static final String BINDS_DATA = "binds_data";// 绑定信息
    public static final String ITEM_DATA = "item_data";// 信息详情
    public static final String SIM_STATUS = "sim_status";// SIM卡状态信息

    public static final String STUDENT_DATA = "student_data";// 学生信息
    public static final String STUDENT_NAME = "student_name";// 学生名字
    public static final String CLASS_CODE = "class_code";// 学校班级号
    public static final String CLASS_NAME = "class_name";// 学校班级名称
    public static final String SCHOOL_CODE = "school_code";// 学校号
    public static final String SCHOOL_NAME = "school_name";// 学校名字
    public static final String GRADE_CODE = "grade_code";// 年级号
    public static final String GRADE_NAME = "grade_name";// 年级名字
    public static final String ITEM_CODE = "item_code";// 信息码
    public static final String ITEM_POSITION = "item_position";// 信息位置
    public static final String ITEM_TYPE = "item_type";// 信息类型
    public static final String ITEM_FROM = "item_from";// 信息来源
    public static final String ITEM_LIST = "item_list";// 信息列表
    /**
     * "Student" is an operation name, not a storage key like its neighbours.
     */
    public static final String OPERATE_NAME = "Student";// 操作名字
    public static final String TLS = "tls";// 有无

    /**
     * Notice types are strings, so comparisons must use string equality against these values; "1"
     * and "10" are different codes.
     */
    public static final String NOTICE_DAFAULT = "1";// 默认通知

    public static final String NOTICE_ATTENDANCE_REPORT = "8";// 考勤通知(到校、离校图文)
    public static final String NOTICE_DAILY = "6";// 学情日报通知
    public static final String NOTICE_RECHARGE = "10";//充值通知
    /**
     * 7 is a general code covering both recharge and attendance, separate from the more specific
     * 10 and 8.
     */
    public static final String NOTICE_ATTENDANCE = "7";//通用(充值和考勤)
    public static final String NOTICE_HOMEWORK = "14";//作业推送
    public static final String NOTICE_BATTERY = "15";//设备电量
    public static final String NOTICE_SOS = "16";//SOS求助


    public static final String KEFU_PHONE = "000-00000000";// 客服热线

    public static final String NEWS_INFO = "news_info";//消息内容

    public static final String RECEIVER_DATA = "receiver_data";//接收通知

    public static final String AUDIT_DATA = "audit_data";//审核列表

    public static final String SCHOOLCARDVERSION = "schoolcardversion";

    public static final String ACCOUNT_STATUS = "account_status";// 注册和重置

    public static final String TYPE_PARENT_APP = "0";// 家长app

    /**
     * Register is 1 and reset is 3; no constant in this pair uses 2.
     */
    public static final int ACCOUNT_REGISTER = 1;// 注册
    public static final int ACCOUNT_RESET = 3;// 重置

    /**
     * Account input ids run from 1 to 6, and ACCOUNT_VERIFY repeats 2, the value of
     * ACCOUNT_FORGET, so those two cannot be told apart by value.
     */
    public static final int ACCOUNT_PHONE = 1;// 手机
    public static final int ACCOUNT_FORGET = 2;// 忘记
    public static final int ACCOUNT_PASSWORD = 3;// 密码
    public static final int ACCOUNT_PASSWORD_CONFIRM = 4;// 密码确认
    public static final int ACCOUNT_PASSWORD_ORIGINAL = 5;// 原密码
    public static final int ACCOUNT_RELATIONSHIP = 6;// 关系
    public static final int ACCOUNT_VERIFY = 2;// 校验

    /**
     * Module codes 128 to 136 count upward here, while the block below counts downward from 127 to
     * 112.
     */
    public static final int CODE_ACCOMPANY = 128;// 家长代替接报送
    public static final int CODE_RESULT_EXAM = 129;// 考试成绩
    public static final int CODE_RESULT_HOMEWORK = 130;// 作业成绩
    public static final int CODE_SHOP = 131;// 商城
    public static final int CODE_GROW = 132;// 成长档案
    public static final int CODE_RESULT_ONLINE = 133;// 在线测试成绩
    public static final int CODE_MESSAGE = 134;// 消息
    public static final int CODE_ACTIVITY = 135;// 活动互动
    public static final int CODE_PROCLAMATION = 136;// 通知公告

    public static final int CODE_NOTICE = 127;// 通知书
    public static final int CODE_PERSONAL = 126;// 个人中心
    public static final int CODE_STUDY = 125;// 在线学习
    public static final int CODE_HOME = 124;// 云端之家
    public static final int CODE_SCHOOL_APP = 123;// 校园应用
    public static final int CODE_CLASS_CIRCLE = 122;// 班级圈
    public static final int CODE_SWEEPCODE = 121;// 扫一扫
    public static final int CODE_TRADING = 120;// 在线重体育
    public static final int CODE_STEP = 119;// 运动步数
    public static final int CODE_TEST_SCORE = 118;// 测试成绩
    /**
     * 115 sits before 116 although this list otherwise counts down, and no constant in this class
     * uses 117.
     */
    public static final int CODE_HOMEWORK = 115;// 在线作业
    public static final int CODE_ATTENDANCE = 116;// 电子考勤
    public static final int CODE_LOCATION = 114;// 空间定位
    public static final int CODE_CLASS_PERFORMANCE = 113;// 班级表现
    public static final int CODE_CHAT = 112;// 在线交流

    /**
     * 200 lies outside the 112–136 module range, so it cannot collide with those codes.
     */
    public static final int CODE_STEP_SWITCH = 200;// 步数开关

    /**
     * This response code is an int, unlike the string notice types above.
     */
    public static final int HTTP_CODE_WAITING_SYNC = 90002; //WAITING SYNC

    /**
     * Action codes run from 1 to 3; ACTION_TYPE below is a key string, not one of these codes.
     */
    public static final int ACTION_ADD = 1;// 添加
    public static final int ACTION_DELETE = 2;// 从删除
    public static final int ACTION_EDIT = 3;// 编辑

    public static final String ACTION_TYPE = "action_type";// 操作类型

    //=================版本更新标识=============================================
    public static final int DIALOG_CHECK = 1;
    /**
     * Resolves to 2.
     */
    public static final int DIALOG_UPDATE = DIALOG_CHECK + 1;

    //=================================================================权限申请
    public static final int PERMISSION_CAMERA = 1;// 相机
    /**
     * Each request code is one more than the one before: camera 1, chat 2, storage 3, wrong
     * question 4, audio 5, location 6, contact 7.
     */
    public static final int PERMISSION_CHAT = PERMISSION_CAMERA + 1;// 聊天
    public static final int PERMISSION_EXTERNAL_STORAGE = PERMISSION_CHAT + 1;// 外部存储
    public static final int PERMISSION_WRONGQUESTION = PERMISSION_EXTERNAL_STORAGE + 1;// 错题
    public static final int PERMISSION_RECORD_AUDIO = PERMISSION_WRONGQUESTION + 1;// 录音
    public static final int PERMISSION_LOCATION = PERMISSION_RECORD_AUDIO + 1;// 定位
    public static final int PERMISSION_CONTACT = PERMISSION_LOCATION + 1;// 通讯录

    //=======================================================================聊天
    public static final int PROVIDER_SWITCH = 2;// 添加一条Item
    /**
     * Resulting values: arrow 1, switch 2, input 3, choose 4, title 5, content 6, empty 7. SWITCH
     * is a literal 2, so changing PROVIDER_ARROW could make it collide with another member.
     */
    public static final int PROVIDER_ARROW = 1;// 添加一条Item
    public static final int PROVIDER_CHOOSE = PROVIDER_ARROW + 3;// 添加一条Item
    public static final int PROVIDER_INPUT = PROVIDER_ARROW + 2;// 添加一条Item
    public static final int PROVIDER_TITLE = PROVIDER_CHOOSE + 1;// 添加一条Item
    public static final int PROVIDER_CONTENT = PROVIDER_TITLE + 1;// 添加一条Item
    public static final int PROVIDER_EMPTY = PROVIDER_CONTENT + 1;// 空布局


    //=======================================================================聊天
    public static final int PROVIDER_CHAT_DATE = 1;// 时间
    /**
     * Resolves to 2.
     */
    public static final int PROVIDER_CHAT_DETAIL = PROVIDER_CHAT_DATE + 1;// 详情内容

    //=======================================================================学情日报
    public static final int PROVIDER_DAILY_ATTENDANCE = 0;// 考勤
    /**
     * Daily report types run from 0 to 5 as offsets from PROVIDER_DAILY_ATTENDANCE, so they stay
     * distinct if that base changes.
     */
    public static final int PROVIDER_DAILY_ACCOUNT = PROVIDER_DAILY_ATTENDANCE + 1;// 消费
    public static final int PROVIDER_DAILY_STEP = PROVIDER_DAILY_ATTENDANCE + 2;// 步数
    public static final int PROVIDER_DAILY_JOB = PROVIDER_DAILY_ATTENDANCE + 3;// 作业
    public static final int PROVIDER_DAILY_PERFORMANCE = PROVIDER_DAILY_ATTENDANCE + 4;// 日表现
    public static final int PROVIDER_DAILY_SUMMARY = PROVIDER_DAILY_ATTENDANCE + 5;// 总评

    //=======================================================================作业成绩结果
    public static final int PROVIDER_HOMEWORK_RESULT_INFO = 1;// 成绩
    /**
     * These resolve to 2 and 3.
     */
    public static final int PROVIDER_HOMEWORK_RESULT_RANK = PROVIDER_HOMEWORK_RESULT_INFO + 1;// 排名
    public static final int PROVIDER_HOMEWORK_RESULT_DETAIL = PROVIDER_HOMEWORK_RESULT_INFO + 2;// 详情

    //=======================================================================考试成绩结果
    public static final int PROVIDER_SCORE_DETAIL_TOTAL = 1;// 总分
    /**
     * These resolve to 2 and 3, the same values as the homework result types, so the two sets
     * cannot be told apart by value.
     */
    public static final int PROVIDER_SCORE_DETAIL_SUBJECT = PROVIDER_SCORE_DETAIL_TOTAL + 1;// 科目
    public static final int PROVIDER_SCORE_DETAIL_REMARK = PROVIDER_SCORE_DETAIL_TOTAL + 2;// 评语
}
