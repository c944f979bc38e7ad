// Stand-in for the Tencent IM SDK's TIMOfflinePushToken (in-memory IM service, no server).
package com.tencent.imsdk;

/**
 * A vendor push token for offline push; the in-memory service pushes nothing offline.
 */
public class TIMOfflinePushToken {
    private final long businessId;
    private final String token;

    public TIMOfflinePushToken(long businessId, String token) {
        this.businessId = businessId;
        this.token = token;
    }
}
