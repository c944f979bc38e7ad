/*
 * Serializable contact entry for a friend list, holding code, name, photo, type and a check flag,
 * plus a sort key nameFirstChar that starts as "#". setFriendName refreshes that key through
 * TextUtil.getSpells, and the nested ContactComparator orders contacts by it.
 */
package com.syrorel.educationcloud.bean;

import cn.com.velveno.core.utils.TextUtil;

import java.io.Serializable;
import java.util.Comparator;

public class ChatContactBean implements Serializable {
    // 名字首字母(中文转拼音)
    private String nameFirstChar = "#";
    private String friendCode;
    private String friendName;   // 好友姓名
    private String profilePhoto; // 好友头像
    private int friendType;
    private boolean isCheck;  // 是否选中

    public ChatContactBean(){}

    /**
     * This constructor assigns friendName directly and bypasses the setter, so nameFirstChar stays
     * "#" until setFriendName or setNameFirstChar is called.
     */
    public ChatContactBean(String friendCode, String friendName, String profilePhoto, int friendType) {
        this.friendCode = friendCode;
        this.friendName = friendName;
        this.profilePhoto = profilePhoto;
        this.friendType = friendType;
    }

    public String getFriendCode() {
        return friendCode;
    }

    public void setFriendCode(String friendCode) {
        this.friendCode = friendCode;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
        // A null name leaves the previous sort key in place rather than resetting it.
        if(friendName!=null){
            nameFirstChar = TextUtil.getSpells(friendName);
        }
    }

    public String getNameFirstChar() {
        return nameFirstChar;
    }

    public void setNameFirstChar(String nameFirstChar) {
        this.nameFirstChar = nameFirstChar;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getFriendType() {
        return friendType;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }

    /**
     * Compares sort keys one character at a time with String.compareTo; a null key counts as
     * empty, and once a key runs out it compares as "", which sorts before any character. For "AB"
     * against "A", position 1 gives "B" against "", a positive result, so "A" comes first.
     */
    public static class ContactComparator implements Comparator<ChatContactBean> {

        @Override
        public int compare(ChatContactBean obj1, ChatContactBean obj2) {
            // 按名字拼音逐字符排序
            String s1 = obj1.getNameFirstChar();  // 名字首字母(中文转拼音)
            String s2 = obj2.getNameFirstChar();
            if (s1 == null) {
                s1 = "";
            }
            if (s2 == null) {
                s2 = "";
            }
            int len = Math.max(s1.length(), s2.length());
            for (int i = 0; i < len; i++) {
                String p1 = "";
                String p2 = "";
                if (s1.length() > i) {
                    p1 = s1.substring(i, i + 1);
                }
                if (s2.length() > i) {
                    p2 = s2.substring(i, i + 1);
                }
                int rv = compare(p1, p2);
                if (rv != 0) {
                    return rv;
                }
            }
            return 0;
        }

        /**
         * Overload used by the loop above, which only passes one-character or empty strings, never
         * null.
         */
        public int compare(String s1, String s2) {
            return s1.compareTo(s2);
        }
    }
}
