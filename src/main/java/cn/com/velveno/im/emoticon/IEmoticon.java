/*
 * Gives position-based access to an emoticon set: its size, each entry's text and icon, and both
 * as lists.
 */
package cn.com.velveno.im.emoticon;

import java.util.ArrayList;

public interface IEmoticon {

    int getEmoticonSize();

    String getEmoticonText(int position);

    int getEmoticonIcon(int position);

    ArrayList<Integer> getEmoticonIconList();

    ArrayList<String> getEmoticonTextList();
}
