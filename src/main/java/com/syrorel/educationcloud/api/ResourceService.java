/*
 * Declares the Retrofit endpoints that ApiCreator binds to API_HOST_RESOURCE: subject directories,
 * paged paper lists and question difficulty levels.
 */
package com.syrorel.educationcloud.api;

import cn.com.velveno.core.base.response.BasePageDataBean;

import com.syrorel.educationcloud.bean.PaperDifficultBean;
import com.syrorel.educationcloud.bean.SubjectBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.WeakHashMap;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ResourceService {

    /**
     * dirId is an int filled into the path in its decimal string form.
     */
    @GET("/v1/resource/dirs/{dirId}/dir/list")
    Observable<UnionAppResponse<List<SubjectBean>>> getSubject(@Path("dirId") int dirId);

    /**
     * Every map entry becomes a query parameter; the page wrapper holds plain strings.
     */
    @GET("/v1/studysmartassemblys/studysmartpaperlist")
    Observable<UnionAppResponse<BasePageDataBean<List<String>>>> getPaperList(@QueryMap WeakHashMap<String, Object> pramas);

    @GET("/v1/resource/resourcequestiontypes/getQuestionDifficult")
    Observable<UnionAppResponse<List<PaperDifficultBean>>> getDifficult(@QueryMap WeakHashMap<String, Object> pramas);

}
