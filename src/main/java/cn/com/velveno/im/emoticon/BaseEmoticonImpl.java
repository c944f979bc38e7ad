/*
 * Serves the built-in emoticon set by position from two parallel static arrays, where the text at
 * an index pairs with the drawable at the same index. The IEmoticon getters read these arrays
 * directly or copy them into lists.
 */
package cn.com.velveno.im.emoticon;

import cn.com.velveno.im.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 内置表情
 *
 */
public class BaseEmoticonImpl implements IEmoticon {

    /**
     * Holds 25 entries, matching the 25 drawables; the last is the only entry without brackets.
     * getEmoticonSize counts this array, so it must stay as long as emoticonIconData.
     */
    public static String[] emoticonTextData = {
            "[爱]", "[白眼]", "[闭嘴]", "[大哭]", "[大笑]", "[愤怒]", "[汗颜]", "[机灵]", "[惊吓]", "[开心]", "[恐惧]",
            "[酷]", "[困]", "[难过]", "[难受]", "[亲吻]", "[生病]", "[吐舌]", "[微笑]", "[喜欢]", "[喜极而泣]", "[眼冒金星]", "[阳光]", "[音乐]",
            "删除"
    };

    /**
     * Eleven strings that also form the tail, indexes 24 to 34, of
     * OldBaseEmoticonImpl.emoticonTextData, in the same order.
     */
    public static String[] emoticonTextOldData = {
            "[刀]", "[抱拳]", "[强]", "[弱]", "[胜利]", "[衰]", "[屎]", "[跳绳]", "[跳舞]", "[心碎]", "[猪头]"
    };

    public static Integer[] emoticonIconData = {
            R.drawable.chat_emoticon_0, R.drawable.chat_emoticon_1, R.drawable.chat_emoticon_2, R.drawable.chat_emoticon_3,
            R.drawable.chat_emoticon_4, R.drawable.chat_emoticon_5, R.drawable.chat_emoticon_6, R.drawable.chat_emoticon_7,
            R.drawable.chat_emoticon_8, R.drawable.chat_emoticon_9, R.drawable.chat_emoticon_10, R.drawable.chat_emoticon_11,
            R.drawable.chat_emoticon_12, R.drawable.chat_emoticon_13, R.drawable.chat_emoticon_14, R.drawable.chat_emoticon_15,
            R.drawable.chat_emoticon_16, R.drawable.chat_emoticon_17, R.drawable.chat_emoticon_18, R.drawable.chat_emoticon_19,
            R.drawable.chat_emoticon_20, R.drawable.chat_emoticon_21, R.drawable.chat_emoticon_22, R.drawable.chat_emoticon_23,
            R.drawable.chat_emoticon_24
    };

    @Override
    public int getEmoticonSize() {
        return emoticonTextData.length;
    }

    @Override
    public String getEmoticonText(int position) {
        // Positions outside 0 to 24 throw ArrayIndexOutOfBoundsException.
        return emoticonTextData[position];
    }

    @Override
    public int getEmoticonIcon(int position) {
        return emoticonIconData[position];
    }

    @Override
    public ArrayList<Integer> getEmoticonIconList() {
        // Returns a fresh copy on each call, so changing the list leaves the shared static array
        // as it is.
        return new ArrayList<Integer>(Arrays.asList(emoticonIconData));
    }

    @Override
    public ArrayList<String> getEmoticonTextList() {
        return new ArrayList<String>(Arrays.asList(emoticonTextData));
    }
}
