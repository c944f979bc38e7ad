/*
 * Callbacks for the user's own listening list. SearchResultAdapter uses deleteAudioById, always
 * with type 1, and playOnlineRes.
 */
package com.syrorel.educationcloud.ui.listening.listener;

import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.bean.ListenSubBean;

public interface MineListener {
    void refresh();

    void deleteAudioByCategoryId(ListenSubBean item);

    void deleteAudioRes(ListenSubBean item, int type, int position);

    void deleteAudioById(ListenAudioBean audioItem, int type);

    void playOnlineRes(ListenAudioBean audioItem);
}
