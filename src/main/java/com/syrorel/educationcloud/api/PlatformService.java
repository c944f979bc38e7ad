/*
 * Declares the Retrofit endpoints that ApiCreator binds to API_HOST: parent login and token
 * refresh, registration and password changes, school and region lookups, student binding,
 * contacts, payments and device alias registration. Most calls return RxJava Observables wrapping
 * UnionAppResponse. The token, alias, logout and SIM status calls return plain Call objects over
 * BaseResponse, which can be run synchronously, as the refresh interceptor does. Every relative
 * path begins with a slash, so Retrofit resolves it against the host root of the base URL and
 * drops any path the base URL carries.
 */
package com.syrorel.educationcloud.api;

import cn.com.velveno.core.base.response.BaseResponse;

import com.syrorel.educationcloud.bean.AgreementBean;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.ChatContactBean;
import com.syrorel.educationcloud.bean.HomeBannerBean;
import com.syrorel.educationcloud.bean.IdentityReviewBean;
import com.syrorel.educationcloud.bean.JmsqStudentBean;
import com.syrorel.educationcloud.bean.LoginDataBean;
import com.syrorel.educationcloud.bean.MenuNewsBean;
import com.syrorel.educationcloud.bean.ProvinceBean;
import com.syrorel.educationcloud.bean.SchoolBean;
import com.syrorel.educationcloud.bean.SchoolInfoBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.bean.TokenInfoBean;
import com.syrorel.educationcloud.bean.VersionInfoBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface PlatformService {


    /**
     * Credentials travel as form fields in the body; the mobile argument is sent under the
     * loginName key.
     */
    @FormUrlEncoded
    @POST("/v1/parents/auth/login_new")
    Observable<UnionAppResponse<LoginDataBean>> login(
            @Field("loginName") String mobile,
            @Field("password") String password,
            @Field("verifyCode") String verifyCode,
            @Field("userTag") String userTag
    );

        /**
         * Returns a Call rather than an Observable so RefreshInvalidTokenInterceptor can execute
         * it synchronously on the thread already running the intercepted request, while holding
         * its lock.
         */
        @FormUrlEncoded
        @POST("/v1/parents/auth/refreshtoken")
        Call<BaseResponse<TokenInfoBean>> getNewToken(@Field("refreshToken") String refreshToken);


    /**
     * No parameters are sent, so the server has to identify the parent from request headers alone.
     */
    @GET("/v1/parents/info")
    Observable<UnionAppResponse<LoginDataBean>> getUserInfo();


    /**
     * Both filters are query parameters; Retrofit omits a query parameter whose argument is null,
     * so either filter may be left out.
     */
    @GET("/v1/sys/schools/schoolList")
    Observable<UnionAppResponse<List<SchoolInfoBean>>> getSchoolListNew(@Query("areaCode") String areaCode,
                                                                        @Query("schoolName") String schoolName);

    @GET("/v1/sys/schools/province")
    Observable<UnionAppResponse<List<ProvinceBean>>> getProvinceList();

    @GET("/v1/sys/parents/getFriendListV2/{studentCode}")
    Observable<UnionAppResponse<List<ChatContactBean>>> getContactList(@Path("studentCode") String studentCode);

    /**
     * Same shape as getContactList, but reads the community friend list for the student.
     */
    @GET("/v1/sys/parents/community/getFriendList/{studentCode}")
    Observable<UnionAppResponse<List<ChatContactBean>>> getJmsqContactList(@Path("studentCode") String studentCode);

    //信息栏
    @GET("/device/v2/menunotifys/")
    Observable<UnionAppResponse<List<MenuNewsBean>>> getNewsInfo(@Query("studentCode") String studentCode);


    @GET("/v1/sys/schools")
    Observable<UnionAppResponse<List<SchoolBean>>> getSchoolList(@Query("schoolName") String schoolName);

    @GET("/v1/sys/schools/city/{provinceCode}")
    Observable<UnionAppResponse<List<ProvinceBean>>> getCityList(@Path("provinceCode") String provinceCode);

    @GET("/v1/sys/schools/area/{cityCode}")
    Observable<UnionAppResponse<List<ProvinceBean>>> getDistrictList(@Path("cityCode") String cityCode);

    /**
     * Both codes are path segments, which Retrofit URL-encodes, so a slash inside a code cannot
     * add an extra segment.
     */
    @GET("/v1/sys/schools/{schoolCode}/{studentCode}")
    Observable<UnionAppResponse<StudentBean>> getStudentInfo(@Path("schoolCode") String schoolCode, @Path("studentCode") String studentCode);


    @GET("/v1/sys/programs/type/{appType}/max")
    Observable<UnionAppResponse<VersionInfoBean>> checkVersion(@Path("appType") String appType);

    /**
     * Response data is a plain string rather than a bean.
     */
    @GET("/v1/classdataversions/{classCode}")
    Observable<UnionAppResponse<String>> checkSchoolCardVersion(
            @Path("classCode") String classCode);


    /**
     * Each SMS code request pairs with the POST on the matching path: registersms with register,
     * setpasswordsms with setpassword, passwordsms with password.
     */
    @GET("/v1/sys/parents/registersms")
    Observable<UnionAppResponse<String>> getRegisterVerifyCode(@Query("mobile") String mobile);
    @GET("/v1/community/student/{uniqueCode}")
    Observable<UnionAppResponse<JmsqStudentBean>> getJmsqStudentInfo(@Path("uniqueCode") String uniqueCode );

    @GET("/v1/sys/parents/setpasswordsms")
    Observable<UnionAppResponse<String>> getForgetPasswordVerifyCode(@Query("mobile") String mobile);

    @GET("/v1/sys/parents/passwordsms")
    Observable<UnionAppResponse<String>> getResetVerifyCode(@Query("mobile") String mobile);

    /**
     * 移动社区->绑定学生
     */
    @POST("/v1/sys/students/community/student/bind")
    Observable<UnionAppResponse<List<BindsBean>>> bindJmsqStudent(@Body RequestBody params);


    /**
     * All values, the password included, are sent as form fields in the body, so no password
     * shows in a URL. The same holds for the other register and password calls below.
     */
    @FormUrlEncoded
    @POST("/v1/sys/parents/register")
    Observable<UnionAppResponse<LoginDataBean>> registerAccount(
            @Field("mobile") String mobile,
            @Field("verifyCode") String verifyCode,
            @Field("password") String password,
            @Field("title") String title
    );

    /**
     * Same fields as registerAccount minus title, on a separate path.
     */
    @FormUrlEncoded
    @POST("/v1/sys/parents/new-register")
    Observable<UnionAppResponse<LoginDataBean>> registerAccountNew(
            @Field("mobile") String mobile,
            @Field("verifyCode") String verifyCode,
            @Field("password") String password
    );

    /**
     * Sets a new password with only the SMS code from setpasswordsms; the old password is not
     * needed.
     */
    @FormUrlEncoded
    @POST("/v1/sys/parents/setpassword")
    Observable<UnionAppResponse<String>> resetForgetPassword(
            @Field("mobile") String mobile,
            @Field("verifyCode") String verifyCode,
            @Field("password") String password
    );

    /**
     * Needs both the SMS code and the old password; resetPasswordNew on the next path drops the
     * code.
     */
    @FormUrlEncoded
    @POST("/v1/sys/parents/password")
    Observable<UnionAppResponse<String>> resetPassword(
            @Field("verifyCode") String verifyCode,
            @Field("oldPassword") String oldPassword,
            @Field("password") String password
    );

    @FormUrlEncoded
    @POST("/v1/sys/parents/password_new")
    Observable<UnionAppResponse<String>> resetPasswordNew(
            @Field("oldPassword") String oldPassword,
            @Field("password") String password
    );

    //解绑
    @POST("/v1/sys/students/unlock-bind")
    Observable<UnionAppResponse<String>> unbind(@QueryMap WeakHashMap<String, Object> params);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url @NonNull String urlPath);

    @GET("/v1/get/app-agreement")
    Observable<UnionAppResponse<List<AgreementBean>>> getAgreementUrl();

    @GET("/v1/syscarouselfigures/")
    Observable<UnionAppResponse<List<HomeBannerBean>>> getBannerList();

    @POST("/v1/pay/weixin/prepay")
    Observable<UnionAppResponse<String>> wechatPay(@QueryMap WeakHashMap<String, String> params);

    @POST("/v1/pay/alipay/prepay")
    Observable<UnionAppResponse<String>> aliPay(@QueryMap WeakHashMap<String, String> params);

    /**
     * Both values travel as query parameters on a POST with no body.
     */
    @POST("/v1/sys/parents/set/device/and/alias")
    Call<BaseResponse<Boolean>> setAlias(@Query("parentCode") String parentCode, @Query("registrationId") String registrationId);

    @GET("/v1/parents/auth/logout")
    Call<BaseResponse<String>> authLogout();

    @POST("/v1/sys/parentregisters/audit")
    Observable<UnionAppResponse<String>> auditIdentity(@QueryMap WeakHashMap<String, String> params);

    /**
     * DELETE on the same path as auditIdentity, again with the parameters in the query string.
     */
    @DELETE("/v1/sys/parentregisters/audit")
    Observable<UnionAppResponse<String>> delIdentity(@QueryMap WeakHashMap<String, String> params);

    @GET("/v1/sys/parentregisters/audit")
    Observable<UnionAppResponse<List<IdentityReviewBean>>> getIdentityReviewList(@Query("studentCode") String studentCode);

    /**
     * Takes a single string for all codes; the response data is a list of untyped maps that
     * callers read by key.
     */
    @GET("/v1/sys/parents/sim/status")
    Call<BaseResponse<List<Map>>> getSimStatus(@Query("studentCodes") String studentCodes);
}
