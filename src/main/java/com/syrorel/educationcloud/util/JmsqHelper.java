/*
 * Decides whether a student is a JMSQ user by checking whether the student number contains "JMSQ",
 * using either the current student or a number passed in.
 */
package com.syrorel.educationcloud.util;

/**
 * Description: 是否JMSQ用户
 */
public class JmsqHelper {
    private static JmsqHelper jmsqHelper;

    public static JmsqHelper getInstance() {
        if (jmsqHelper == null) {
            jmsqHelper = new JmsqHelper();
        }
        return jmsqHelper;
    }

    /**
     * Description: 返回是否为JMSQ用户
     */
    public boolean isJmsqUser() {
        // No current student or no student number counts as not a JMSQ user; getStudent() must be
        // non-null whenever student data exists.
        if (AccountHelper.getInstance().getStudentData() == null ||
                AccountHelper.getInstance().getStudentData().getStudent().getStudentNo() == null ||
                !AccountHelper.getInstance().getStudentData().getStudent().getStudentNo().contains("JMSQ")) {
            return false;
        }
        return true;
    }

    /**
     * Description: 返回是否为JMSQ用户
     */
    public boolean isJmsqUser(String studentNo) {
        // This is a case-sensitive substring test, and studentNo must not be null.
        if (studentNo.contains("JMSQ")) {
            return true;
        }
        return false;
    }
}
