/*
 * Callbacks the listening lists use to ask their host to add or remove a whole category, a
 * category resource or a single audio, and to play one. The add and remove calls carry the row's
 * ImageView and list positions along with the bean.
 */
package com.syrorel.educationcloud.ui.listening.listener;

import android.widget.ImageView;

import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.bean.ListenSubBean;

public interface MainListener {
    void addAudioByCategoryId(ListenSubBean item);

    void deleteAudioByCategoryId(ListenSubBean item);

    void addAudioRes(ListenSubBean item, ImageView ivCat, int gPosition, int position);

    void delAudioRes(ListenSubBean item, ImageView ivCat, int gPosition, int position);

    void addAudioById(ListenAudioBean item, ImageView ivFlag, int position);

    void deleteAudioById(ListenAudioBean item, ImageView ivFlag, int position);

    void playOnlineRes(ListenAudioBean audioItem);
}
