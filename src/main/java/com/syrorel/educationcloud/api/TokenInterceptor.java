/*
 * Adds the stored access token as a Bearer Authorization header, plus a getToken header of 1, to
 * every request it intercepts.
 */
package com.syrorel.educationcloud.api;

import com.syrorel.educationcloud.util.AccountHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    private static final String TOKEN_PREFIX = "Bearer ";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request = buildRequest(request.newBuilder());
        return chain.proceed(request);
    }

    /**
     * Public and static so RefreshInvalidTokenInterceptor can re-stamp a retried request; header()
     * replaces existing values, and a null token gives the text "Bearer null".
     */
    public static Request buildRequest(Request.Builder requestBuilder) {
        String token = AccountHelper.getInstance().getAccessToken();
        requestBuilder.header("Authorization", TOKEN_PREFIX + token);
        requestBuilder.header("getToken", "1");
        return requestBuilder.build();
    }
}
