/*
 * Groups integer codes and user-facing message strings for the HTTP layer: negative local error
 * codes, server result codes, client-side error categories and standard HTTP statuses.
 */
package cn.com.velveno.core.http;

/**
 * http响应码
 */
public class HttpResponseCode {

    /**
     * The negative values cannot collide with the zero or positive server and HTTP codes below.
     */
    public static final int UNKNOWN_ERROR = -100000;
    public static final int NETWORK_ERROR = -100002;
    public static final int SUCCESS_200 = 200;

    //定义一些服务器返回来的错误码
    public static final int SUCCESS = 0;//请求成功
    public static final int REMOTE_LOGIN_OTHER = 483;//被挤下线


    public static final int HTTP_ERROR = 1003;
    public static final int PARSE_ERROR = 1001;
    public static final int SSL_ERROR = 1005;


    public static final int HYSTRIX_ERROR = 403;

    /**
     * http error code
     */

    public static final int UNAUTHORIZED_ERROR = 401;

    /**
     * Shares the value 401 with UNAUTHORIZED_ERROR, so a switch cannot use both as separate case
     * labels.
     */
    public static final int REMOTE_LOGIN_ERROR = 401;

    public static final int NOT_FOUND_ERROR = 404;

    public static final int INTERNAL_SERVER_ERROR = 500;

    public static final int SERVICE_UNAVAILABLE_ERROR = 503;

    /**
     * 服务器异常
     */
    public static final String INTERFACE_EXCEPTION = "网络异常,请稍后重试！";

    public static final String CONNECTION_EXCEPTION = "网络异常,请稍后重试！";

    public static final String NET_NOT_AVAILABLE = "网络异常，请检查网络";
}
