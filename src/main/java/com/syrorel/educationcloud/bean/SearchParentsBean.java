/*
 * Holds one parent search result. Apart from plain accessors, getParentName chooses between
 * parentName and parentNameV4 from the JmsqHelper flag on each call.
 */
package com.syrorel.educationcloud.bean;

import com.syrorel.educationcloud.util.JmsqHelper;

public class SearchParentsBean  {

    /**
     * parentHeadPic : student.jpg,
     * childHeadPic : ，
     * parentCode : ,
     * parentName : ,
     * childCode : Child,
     * parentNameV4 : ,
     * userType : 1,
     * personHeadPic:student.jpg
     */

    private String parentCode;
    private String parentName;
    private String childHeadPic;
    private String childCode;
    /**
     * getParentName returns this instead of parentName when isJmsqUser() is true.
     */
    private String parentNameV4;
    /**
     * A primitive int, so an unset value reads as 0.
     */
    private int userType;
    private String personHeadPic;

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    /**
     * Checks the singleton every time, so the result follows later changes to the flag. When the
     * flag is true, a null parentNameV4 is returned even if parentName holds a value.
     */
    public String getParentName() {
        if(JmsqHelper.getInstance().isJmsqUser()){

            return parentNameV4;
        }
        return parentName;
    }

    /**
     * Affects only the branch of getParentName taken when isJmsqUser() is false.
     */
    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getChildHeadPic() {
        return childHeadPic;
    }

    public void setChildHeadPic(String childHeadPic) {
        this.childHeadPic = childHeadPic;
    }

    public String getChildCode() {
        return childCode;
    }

    public void setChildCode(String childCode) {
        this.childCode = childCode;
    }

    public String getParentNameV4() {
        return parentNameV4;
    }

    public void setParentNameV4(String parentNameV4) {
        this.parentNameV4 = parentNameV4;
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
}
