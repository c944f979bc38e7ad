/*
 * Tracks the school card status of the current student and shows a warning toast when that status
 * is 1, 3 or 4. getSimStatus and getAllSimStatus query the platform on a background thread. They
 * store a merged student-code-to-status map as JSON through AccountHelper and set the in-memory
 * status for the current student. Both toastWithSimStatus overloads use that in-memory status when
 * it is non-zero and fall back to parsing the stored JSON only while it is still 0. The instance
 * is a lazily created singleton, so one status value is shared by every caller.
 */
package com.syrorel.educationcloud.util;

import android.view.Gravity;
import android.widget.Toast;

import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.utils.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.syrorel.educationcloud.api.ApiCreator;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Description: 校牌欠费处理类
 */
public class ArrearsHelper {
    private static ArrearsHelper arrearsHelper;
    /**
     * 0 means no status has been loaded yet, which sends the toast methods to the stored JSON; 1,
     * 3 and 4 are the abnormal codes that produce a tip.
     */
    private int currentStatus = 0;

    public static ArrearsHelper getInstance() {
        if (arrearsHelper == null) {
            arrearsHelper = new ArrearsHelper();
        }
        return arrearsHelper;
    }

    /**
     * Description: 设置当前的状态
     */
    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    /**
     * Description: 校牌状态是否正常
     */
    public boolean getCurrentStatus() {
        // Example: 3 gives false, while 0 and 2 both give true, so an unknown or unloaded status
        // counts as normal.
        return currentStatus == 1 || currentStatus == 3 || currentStatus == 4 ? false : true;
    }

    /**
     * Description:弹出校牌状态的提示
     */
    public boolean toastWithSimStatus(boolean needToast) {
        if (AccountHelper.getInstance().getStudentData() == null) {
            return false;
        }

        // This local copy shadows the field, so a value read from storage here is never written
        // back to the field.
        int currentStatus = 0;
        if (this.currentStatus != 0) {
            currentStatus = this.currentStatus;
        } else {
            String simStatus = AccountHelper.getInstance().getSimStatus();
            if (CheckUtil.isEmpty(simStatus)) {
                return false;
            }
            Map simStatusMap = JSON.parseObject(simStatus, Map.class);

            try {
                // The map is keyed by student code; a missing entry or a non-int value throws, is
                // caught, and leaves the status at 0, which yields no tip and a false result.
                currentStatus = (int) simStatusMap.get(AccountHelper.getInstance().getStudentData().getStudentCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String tips = "";
        if (currentStatus == 1) {
            tips = "您的校牌未插入SIM卡或未正常使用";
        } else if (currentStatus == 3) {
            tips = "您的校牌已欠费或未正常使用";
        } else if (currentStatus == 4) {
            tips = "您的校牌服务已到期或未正常使用";
        }

        if (tips.length() > 0) {
            // needToast only picks the second line: "cannot operate" when true, "no latest data
            // yet" when false; the toast is shown in both cases.
            tips = needToast ? tips + "\n无法操作" : tips + "\n暂无最新数据";
            ToastUtil.show(tips, Toast.LENGTH_LONG, 0, Gravity.BOTTOM);
            return true;
        }
        return false;
    }

    /**
     * Description:弹出校牌状态的提示
     */
    public String toastWithSimStatus(boolean needToast, boolean isToast) {
        // Same lookup as the boolean overload, but it returns the tip text, which is empty when
        // the status is normal or unknown, and shows the toast only when isToast is true.
        if (AccountHelper.getInstance().getStudentData() == null) {
            return "";
        }

        int currentStatus = 0;
        if (this.currentStatus != 0) {
            currentStatus = this.currentStatus;
        } else {
            String simStatus = AccountHelper.getInstance().getSimStatus();
            if (CheckUtil.isEmpty(simStatus)) {
                return "";
            }
            Map simStatusMap = JSON.parseObject(simStatus, Map.class);

            try {
                currentStatus = (int) simStatusMap.get(AccountHelper.getInstance().getStudentData().getStudentCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String tips = "";
        if (currentStatus == 1) {
            tips = "您的校牌未插入SIM卡或未正常使用";
        } else if (currentStatus == 3) {
            tips = "您的校牌已欠费或未正常使用";
        } else if (currentStatus == 4) {
            tips = "您的校牌服务已到期或未正常使用";
        }

        if (tips.length() > 0) {
            tips = needToast ? tips + "\n无法操作" : tips + "\n暂无最新数据";
            if (isToast) {
                ToastUtil.show(tips, Toast.LENGTH_LONG, 0, Gravity.BOTTOM);
            }
        }
        return tips;
    }

    /**
     * Description: 获取sim状态
     */
    public void getSimStatus() {
        if (AccountHelper.getInstance().getStudentData() == null) {
            return;
        }
        // A new thread is needed because call.execute() runs the request synchronously; results
        // reach the rest of the app only through the field and the stored JSON.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
                Call<BaseResponse<List<Map>>> call = ApiCreator.getInstance().getPlatformService().getSimStatus(studentCode);
                try {
                    BaseResponse<List<Map>> res = call.execute().body();
                    if (res != null && res.getCode() == 0) {
                        List<Map> list = res.getData();
                        // Each response item maps student codes to statuses; putAll merges them,
                        // and a later item overwrites an earlier one for the same code.
                        Map compoundMap = new HashMap();
                        for (Map item : list) {
                            compoundMap.putAll(item);
                            if (CheckUtil.isNotEmpty(item.get(studentCode).toString())) {
                                setCurrentStatus((int) item.get(studentCode));
                            }
                        }
                        // This merged JSON is what toastWithSimStatus parses while the field is
                        // still 0.
                        AccountHelper.getInstance().setSimStatus(JSON.toJSONString(compoundMap));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Description: 获取所有绑定学生的sim状态
     */
    public void getAllSimStatus() {
        if (AccountHelper.getInstance().getBindsData() == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String studentCodes = "";
                for (int i = 0; i < AccountHelper.getInstance().getBindsData().size(); i++) {
                    studentCodes += AccountHelper.getInstance().getBindsData().get(i).getStudentCode() + ",";
                }
                // Codes are joined with a trailing comma that substring removes: codes A and B
                // give "A,B," and then "A,B".
                Call<BaseResponse<List<Map>>> call = ApiCreator.getInstance().getPlatformService().getSimStatus(studentCodes.substring(0, studentCodes.length() - 1));
                try {
                    BaseResponse<List<Map>> res = call.execute().body();
                    // Only the current student's entry updates the field; the statuses of the
                    // other bound students are kept only in the stored map.
                    String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
                    if (res != null && res.getCode() == 0) {
                        List<Map> list = res.getData();
                        Map compoundMap = new HashMap();
                        for (Map item : list) {
                            compoundMap.putAll(item);
                            // 其他绑定学生的状态中不含当前学生
                            if (item.get(studentCode) != null && CheckUtil.isNotEmpty(item.get(studentCode).toString())) {
                                setCurrentStatus((int) item.get(studentCode));
                            }
                        }
                        AccountHelper.getInstance().setSimStatus(JSON.toJSONString(compoundMap));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }
}
