// Stand-in for the Tencent IM SDK's ProgressInfo (in-memory IM service, no server).
package com.tencent.imsdk.conversation;

/**
 * Progress of a download: bytes done of bytes in all.
 */
public class ProgressInfo {
    private final long currentSize;
    private final long totalSize;

    public ProgressInfo(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
}
