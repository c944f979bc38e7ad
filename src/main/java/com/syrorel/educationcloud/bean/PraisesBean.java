/*
 * Holds one praise entry as plain fields with getters and setters. The only logic is in
 * getUserName, which picks one of two stored names according to a JmsqHelper flag that it reads
 * each time it is called.
 */
package com.syrorel.educationcloud.bean;

import com.syrorel.educationcloud.util.JmsqHelper;

public class PraisesBean {

    /**
     * parentHeadPic : ，
     * childHeadPic : ，
     * praiseId : TS20180103000000000004
     * childCode : Child
     * userName :
     * userCode : Student
     * userType : 1
     * personHeadPic :student.jpg
     * userNameV4 :
     */

    private String parentHeadPic;
    private String childHeadPic;
    private String praiseId;
    private String childCode;
    private String userName;
    private String userCode;
    /**
     * A primitive int, so an instance whose userType was never set reports 0 rather than null.
     */
    private int userType;
    private String personHeadPic;
    /**
     * getUserName returns this value instead of userName when isJmsqUser() is true. Its own getter
     * below returns it in every case.
     */
    private String userNameV4;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getParentHeadPic() {
        return parentHeadPic;
    }

    public void setParentHeadPic(String parentHeadPic) {
        this.parentHeadPic = parentHeadPic;
    }

    public String getChildHeadPic() {
        return childHeadPic;
    }

    public void setChildHeadPic(String childHeadPic) {
        this.childHeadPic = childHeadPic;
    }

    public String getPraiseId() {
        return praiseId;
    }

    public void setPraiseId(String praiseId) {
        this.praiseId = praiseId;
    }

    /**
     * Asks the JmsqHelper singleton on every call rather than once, so the same bean can return
     * different names if that flag changes. When the flag is true, userNameV4 is returned even if
     * it is null and userName holds a value.
     */
    public String getUserName() {
        if (JmsqHelper.getInstance().isJmsqUser()){
            return userNameV4;
        }
        return userName;
    }

    /**
     * Writes only userName, so this value is not seen through getUserName while isJmsqUser() is
     * true. Set userNameV4 for that branch.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getChildCode() {
        return childCode;
    }

    public void setChildCode(String childCode) {
        this.childCode = childCode;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getPersonHeadPic() {
        return personHeadPic;
    }

    public void setPersonHeadPic(String personHeadPic) {
        this.personHeadPic = personHeadPic;
    }

    public String getUserNameV4() {
        return userNameV4;
    }

    public void setUserNameV4(String userNameV4) {
        this.userNameV4 = userNameV4;
    }
}
