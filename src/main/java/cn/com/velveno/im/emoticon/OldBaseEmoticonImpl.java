/*
 * Serves the older emoticon set by position from parallel static arrays, in the same form as
 * BaseEmoticonImpl. The text and drawable at one index belong together, and the IEmoticon getters
 * read them directly or copy them into new lists.
 */
package cn.com.velveno.im.emoticon;

import cn.com.velveno.im.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 内置表情
 *
 */
public class OldBaseEmoticonImpl implements IEmoticon {

    /**
     * Holds 35 entries, matching the 35 drawables; the last 11 repeat
     * BaseEmoticonImpl.emoticonTextOldData in the same order. Its length is what getEmoticonSize
     * reports.
     */
    public static String[] emoticonTextData = {
            "[可爱]", "[呲牙]", "[憨笑]", "[快哭了]", "[鄙视]", "[擦汗]", "[奋斗]", "[委屈]", "[亲亲]",
            "[色]", "[睡觉]", "[嘘]", "[抓狂]", "[晕]", "[再见]", "[偷笑]", "[吐]", "[委屈]", "[骷髅]", "[抱抱]",
            "[敲打]", "[惊恐]", "[闪电]", "[雷]",
            "[刀]", "[抱拳]", "[强]", "[弱]", "[胜利]", "[衰]", "[屎]", "[跳绳]", "[跳舞]", "[心碎]", "[猪头]"
    };

    /**
     * Must stay the same length as emoticonTextData; a text added without a drawable would make
     * getEmoticonIcon throw for that position.
     */
    public static Integer[] emoticonIconData = {
            R.drawable.old_chat_emoticon_0, R.drawable.old_chat_emoticon_1, R.drawable.old_chat_emoticon_2, R.drawable.old_chat_emoticon_3,
            R.drawable.old_chat_emoticon_4, R.drawable.old_chat_emoticon_5, R.drawable.old_chat_emoticon_6, R.drawable.old_chat_emoticon_7,
            R.drawable.old_chat_emoticon_8, R.drawable.old_chat_emoticon_9, R.drawable.old_chat_emoticon_10, R.drawable.old_chat_emoticon_11,
            R.drawable.old_chat_emoticon_12, R.drawable.old_chat_emoticon_13, R.drawable.old_chat_emoticon_14, R.drawable.old_chat_emoticon_15,
            R.drawable.old_chat_emoticon_16, R.drawable.old_chat_emoticon_17, R.drawable.old_chat_emoticon_18, R.drawable.old_chat_emoticon_19,
            R.drawable.old_chat_emoticon_20, R.drawable.old_chat_emoticon_21, R.drawable.old_chat_emoticon_22, R.drawable.old_chat_emoticon_23,
            R.drawable.old_chat_emoticon_24, R.drawable.old_chat_emoticon_25, R.drawable.old_chat_emoticon_26, R.drawable.old_chat_emoticon_27,
            R.drawable.old_chat_emoticon_28, R.drawable.old_chat_emoticon_29, R.drawable.old_chat_emoticon_30, R.drawable.old_chat_emoticon_31,
            R.drawable.old_chat_emoticon_32, R.drawable.old_chat_emoticon_33, R.drawable.old_chat_emoticon_34
    };

    @Override
    public int getEmoticonSize() {
        return emoticonTextData.length;
    }

    @Override
    public String getEmoticonText(int position) {
        // Valid positions are 0 to 34; any other throws ArrayIndexOutOfBoundsException.
        return emoticonTextData[position];
    }

    @Override
    public int getEmoticonIcon(int position) {
        return emoticonIconData[position];
    }

    @Override
    public ArrayList<Integer> getEmoticonIconList() {
        // Copies the array into a new list on each call, so callers can modify the result without
        // touching the static data.
        return new ArrayList<>(Arrays.asList(emoticonIconData));
    }

    @Override
    public ArrayList<String> getEmoticonTextList() {
        return new ArrayList<>(Arrays.asList(emoticonTextData));
    }
}
