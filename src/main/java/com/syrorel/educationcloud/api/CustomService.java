/*
 * Declares the Retrofit endpoints that ApiCreator binds to a caller-chosen base URL through
 * buildCustomService: student card binding, class and grade lookups, and streamed file downloads.
 */
package com.syrorel.educationcloud.api;

import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.ClassBean;
import com.syrorel.educationcloud.bean.GradeBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.util.List;
import java.util.WeakHashMap;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CustomService {

     /**
      * Every map entry goes into the URL query string even though this is a POST; bindStudentNew
      * does the same on its own path.
      */
     @POST("/v1/sys/students/bind")//绑定学生卡
     Observable<UnionAppResponse<List<BindsBean>>> bindStudent(@QueryMap WeakHashMap<String, String> params);
 
    @POST("/v1/sys/students/bind/student")
    Observable<UnionAppResponse<List<BindsBean>>> bindStudentNew(@QueryMap WeakHashMap<String, String> params);

    /**
     * orgCode fills the path segment while schoolCode is sent as a query parameter.
     */
    @GET("/v1/sys/schools/class/{orgCode}")
    Observable<UnionAppResponse<List<ClassBean>>> getClassList(@Path("orgCode") String orgCode, @Query("schoolCode") String schoolCode);
    @GET("/v1/sys/schools/grade/{schoolCode}")
    Observable<UnionAppResponse<List<GradeBean>>> getGradeList(@Path("schoolCode") String schoolCode);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url @NonNull String urlPath);

    /**
     * As with the first overload, the absolute URL replaces the base URL and the body is streamed,
     * so the caller must read and close it; map entries are appended as query parameters.
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url @NonNull String urlPath, @QueryMap WeakHashMap<String, Object> params);
}
