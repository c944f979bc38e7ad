// Stand-in for the Tencent IM SDK's TIMImageElem (in-memory IM service, no server).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A picture. The sender's element keeps the local path; the list of stored images is filled when
 * it is sent, and the receiver's copy has only that list (empty path).
 */
public class TIMImageElem extends TIMElem {
    private String path = "";
    private int level;
    private ArrayList<TIMImage> imageList = new ArrayList<>();

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 0 sends the original, 1 a compressed copy; the in-memory service stores the file as it is.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public List<TIMImage> getImageList() {
        return imageList;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }

    /**
     * Called when the message is sent: both sizes point at the sender's file.
     */
    void upload() {
        if (imageList.isEmpty()) {
            String uuid = UUID.randomUUID().toString();
            imageList.add(new TIMImage(TIMImageType.Thumb, path, uuid));
            imageList.add(new TIMImage(TIMImageType.Original, path, uuid));
        }
    }

    @Override
    TIMElem copyForReceiver() {
        TIMImageElem copy = new TIMImageElem();
        copy.level = level;
        copy.imageList = new ArrayList<>(imageList);
        return copy;
    }
}
