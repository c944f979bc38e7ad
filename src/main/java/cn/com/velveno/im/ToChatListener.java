/*
 * Callbacks that open a chat from ToChatInfo, or resolve names for a list of ids.
 */
package cn.com.velveno.im;

import cn.com.velveno.im.bean.ToChatInfo;

import java.util.List;

public interface ToChatListener {
    void toChat(ToChatInfo info);

    void toName(List<String> identifyList, boolean isGroup);
}
