/*
 * Serializable member entry for chat selection lists, with code, name, photo, type, check flag and
 * two sort keys. setName derives nameFirstChar from the whole name through getPinYin(String),
 * setPinYin stores an explicit uppercase key, and getPinYin() prefers the explicit key over the
 * derived one. MemberComparator sorts members by getPinYin().
 */
package com.syrorel.educationcloud.bean;

import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.HanziToPinyin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

public class ChatMemberBean implements Serializable {
    // 名字首字母(中文转拼音)
    private String nameFirstChar = "#";
    private String pinYin;
    private String code;
    private String name;   // 名称
    private String profilePhoto; // 头像
    private int type;
    private boolean isCheck;  // 是否选中

    public ChatMemberBean(){}

    /**
     * The constructor sets name directly, so nameFirstChar stays "#" unless setName or
     * setNameFirstChar runs later.
     */
    public ChatMemberBean(String code, String name, String profilePhoto, int type) {
        this.code = code;
        this.name = name;
        this.profilePhoto = profilePhoto;
        this.type = type;
    }

    public String getPinYin() {
        // Falls back to nameFirstChar when CheckUtil.isNotEmpty rejects pinYin, so a member with
        // neither key set sorts on "#".
        return CheckUtil.isNotEmpty(pinYin)? pinYin : nameFirstChar;
    }

    public void setPinYin(String pinYin) {
        // The value is uppercased on the way in, so a null argument throws NullPointerException.
        this.pinYin = pinYin.toUpperCase();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        if(name!=null){
            // The whole converted name is stored here, not only its first letter.
            nameFirstChar = getPinYin(name);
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Joins one piece per HanziToPinyin token, taking the target for tokens of type 2 and the
     * source text otherwise, then uppercases the result. A null or empty token list yields "*".
     */
    public String getPinYin(String input) {
        ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(input);
        StringBuilder sb = new StringBuilder();
        if (tokens != null && tokens.size() > 0) {
            for (HanziToPinyin.Token token : tokens) {
                // 类型 2 的 token 取转换后的拼音，其余取原文
                if (2 == token.type) {
                    sb.append(token.target);
                } else {
                    sb.append(token.source);
                }
            }
        } else {
            sb.append("*");
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Same character-by-character ordering as ContactComparator, but keyed on getPinYin(), so an
     * explicit pinYin takes part in sorting; null keys compare as empty and sort first.
     */
    public static class MemberComparator implements Comparator<ChatMemberBean> {

        @Override
        public int compare(ChatMemberBean obj1, ChatMemberBean obj2) {
            // 按名字拼音逐字符排序
            String s1 = obj1.getPinYin();  // 名字拼音
            String s2 = obj2.getPinYin();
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

        public int compare(String s1, String s2) {
            return s1.compareTo(s2);
        }
    }
}
