// Stand-in for the Tencent IM SDK's TIMImage (in-memory IM service, no server).
package com.tencent.imsdk;

/**
 * One stored size of a sent picture. The in-memory service keeps the picture where the sender had
 * it, so the url is that file's path.
 */
public class TIMImage {
    private final TIMImageType type;
    private final String url;
    private final String uuid;

    TIMImage(TIMImageType type, String url, String uuid) {
        this.type = type;
        this.url = url;
        this.uuid = uuid;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }
}
