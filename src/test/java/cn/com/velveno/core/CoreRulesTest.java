/*
 * Checks three shared rules under Robolectric: how BaseObserver routes server codes and connection
 * failures, which strings RegexUtils.isMobileNO accepts, and how DateUtil.handlerTimeToTime
 * reformats or rejects dates. The run and response helpers build the inputs, and each observer
 * check reads the first callback that run records.
 */
package cn.com.velveno.core;

import android.app.Application;

import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.HttpResponseCode;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.RegexUtils;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules that every request, the account screens and the dated lists rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreRulesTest {

    /**
     * Records each callback as a string. Observable.just and Observable.error emit on the
     * subscribing thread when no scheduler is set, so the list is already filled when subscribe
     * returns.
     */
    private static List<String> run(Observable<BaseResponse<String>> source) {
        final List<String> calls = new ArrayList<>();
        source.subscribe(new BaseObserver<BaseResponse<String>>(null, false) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Successes are recorded as "ok " plus the data, e.g. "ok token".
                calls.add("ok " + response.getData());
            }

            @Override
            protected void onError(int errorCode, String message) {
                // Failures are recorded as the code, a space, then the message.
                calls.add(errorCode + " " + message);
            }
        });
        return calls;
    }

    private static BaseResponse<String> response(int code, String message, String data) {
        BaseResponse<String> response = new BaseResponse<>();
        response.setCode(code);
        response.setMessage(message);
        response.setData(data);
        return response;
    }

    /**
     * Code 0 reaches onSuccess with the data; the non-zero server code 4742 reaches onError with
     * the server's code and message unchanged; a ConnectException reaches onError with
     * NETWORK_ERROR as its code.
     */
    @Test
    public void observerPassesServerFailuresAndLostConnectionsToOnError() {
        assertEquals("ok token", run(Observable.just(response(0, "成功", "token"))).get(0));
        assertEquals("4742 密码错误", run(Observable.just(response(4742, "密码错误", null))).get(0));
        assertTrue(run(Observable.<BaseResponse<String>>error(new ConnectException()))
                .get(0).startsWith(HttpResponseCode.NETWORK_ERROR + " "));
    }

    @Test
    public void mobileNumbersAndDatesAsTheScreensUseThem() {
        // Eleven digits starting with 1 pass, while ten digits or a leading 2 fail.
        assertTrue(RegexUtils.isMobileNO("13812345678"));
        assertFalse(RegexUtils.isMobileNO("1381234567"));
        assertFalse(RegexUtils.isMobileNO("23812345678"));
        // Reformatting drops the seconds; input that does not match the source pattern yields an
        // empty string instead of an exception.
        assertEquals("2024-05-06 08:30",
                DateUtil.handlerTimeToTime("2024-05-06 08:30:15", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        assertEquals("", DateUtil.handlerTimeToTime("not a date", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
    }
}
