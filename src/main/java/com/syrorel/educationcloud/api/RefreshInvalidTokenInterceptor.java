/*
 * Retries a request once when its JSON response carries code 401, after getting a fresh access
 * token. The token sent with the request is read before proceeding. Under a lock, a stored token
 * that has since changed counts as already refreshed; otherwise getNewToken calls the refresh
 * endpoint synchronously and stores the new access, tls and refresh tokens in AccountHelper. The
 * retry goes through TokenInterceptor.buildRequest so it carries the current token. A refresh
 * answered with 400 or 401 logs the user out and opens the login screen instead.
 */
package com.syrorel.educationcloud.api;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.com.velveno.core.base.response.BaseResponse;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrorel.educationcloud.bean.TokenInfoBean;
import com.syrorel.educationcloud.util.AccountHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;

public class RefreshInvalidTokenInterceptor implements Interceptor {
    /**
     * Access token the last refresh started from; volatile because request threads read and write
     * it and a main-thread timer clears it.
     */
    volatile String temp = "";

    @Override
    public Response intercept(Chain chain) throws IOException {


        Request request = chain.request();
        // Read before proceeding so that, after a 401, it can be compared with whatever token is
        // stored by then.
        String sentToken = AccountHelper.getInstance().getAccessToken();
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        MediaType type = body.contentType();
        if (type != null && type.equals(MediaType.parse("application/json; charset=UTF-8"))) {
            // peekBody copies at most 1 MiB without consuming the body, so the original response
            // still reaches the caller when no retry happens.
            String json = response.peekBody(1024 * 1024).string();
            if (isInvalid(json)) {
                boolean refreshed;
                synchronized (this) {
                    String current = AccountHelper.getInstance().getAccessToken();
                    // Example: requests A and B both go out with token T1 and both get 401. A
                    // takes the lock first and refreshes to T2; B then sees T1 differ from the
                    // current T2 and retries without a second refresh call.
                    refreshed = (sentToken != null && !sentToken.equals(current)) || getNewToken();
                }
                if (refreshed) {
                    // OkHttp requires the earlier response to be closed before proceed is called
                    // again on the same chain.
                    response.close();
                    // The rebuilt request still holds the old Authorization header; buildRequest
                    // replaces it with the newly stored token.
                    Request newRequest = TokenInterceptor.buildRequest(request.newBuilder());
                    response = chain.proceed(newRequest);
                }
            }
        } else {
            ResponseBody responseBody = body;
            return response.newBuilder().body(responseBody).build();
        }
        return response;
    }

    /**
     * 刷新token
     */
    private boolean getNewToken() {
        Log.e("ly", "进入getNewToken");
        String refreshToken = AccountHelper.getInstance().getRefreshToken();
        String token = AccountHelper.getInstance().getAccessToken();
        Log.e("ly", "temp====" + (temp == null || temp.isEmpty() ? "" : "***"));
        // If the stored token still equals the one the previous refresh started from, the method
        // reports success without calling the server and clears the marker 5 seconds later on the
        // main thread.
        if (temp != null && temp.equals(AccountHelper.getInstance().getAccessToken())) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 将temp改为空字符串
                    temp = "";
                }
            }, 5 * 1000);
            return true;
        }
        temp = token;
        Log.e("ly", "token====" + (token == null ? "null" : "***"));
        Call<BaseResponse<TokenInfoBean>> call = ApiCreator.getInstance().getPlatformService().getNewToken(refreshToken);
        try {
            BaseResponse<TokenInfoBean> tokenResponse = call.execute().body();
            // A 400 or 401 from the refresh call ends the session. The mobile number is read
            // before logout clears the account so the login screen can be prefilled, and the
            // new-task and clear-task flags let it start from a non-activity context and drop the
            // back stack.
            if (tokenResponse.getCode() == 401 || tokenResponse.getCode() == 400) {
                String mobile = AccountHelper.getInstance().getUserData() != null ? AccountHelper.getInstance().getUserData().getMobile() : "";
                AccountHelper.getInstance().logout();
                ARouter.getInstance().build("/Login/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withString("login_mobile", mobile).navigation();
                Log.e("ly", "tuichu====");
                return false;
            }
            TokenInfoBean data = tokenResponse.getData();
            AccountHelper.getInstance().setAccessToken(data.getAccessToken());
            AccountHelper.getInstance().setTls(data.getTls());
            AccountHelper.getInstance().setRefreshToken(data.getRefreshToken());
            Log.e("ly", "刷新token成功====");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ly", "刷新token失败====" + e.getMessage());
        }
        return false;
    }

    private boolean isInvalid(String json) {
        JSONObject jsonObject = JSON.parseObject(json);
        // The code is compared as a string, so both a numeric 401 and the text "401" in the JSON
        // match.
        if ("401".equals(jsonObject.getString("code"))) {
            return true;
        }
        return false;
    }
}
