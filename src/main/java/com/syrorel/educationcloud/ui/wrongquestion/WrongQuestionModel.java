/*
 * Sends each wrong-question request through ApiCreator's school service. A parameter map is built
 * that always holds the logged-in student's code from AccountHelper. RxScheduler.compose is
 * applied, and the caller's observer is subscribed. Results reach the caller only through that
 * observer, and nothing is returned or cached. Every method calls getStudentData().getStudent()
 * directly, so student data must be loaded before any request.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.libapppublic.bean.VolumeListBean;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

import io.reactivex.Observer;

import java.util.WeakHashMap;

public class WrongQuestionModel extends BaseModel implements WrongQuestionApi {

    @Override
    public void getSubjectList(Observer<BaseResponse<Object>> observer) {
        // The keys are string literals, which stay strongly reachable, so the WeakHashMap keeps
        // its entries until the request is built.
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        ApiCreator.getInstance()
                .getSchoolService()
                .getWrongQuestionSubjectList(params)
                .compose(RxScheduler.<BaseResponse<Object>>compose())
                .subscribe(observer);
    }

    @Override
    public void getWrongQuestionList(String subjectId, int pageIndex, int PAGE_SIZE, Observer<BaseResponse<BasePageDataBean<WrongQuestionListBean>>> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        params.put("subjectId", subjectId);
        // The map holds only strings, so the numbers are converted. For example, page 2 with size
        // 15 is sent as "2" and "15".
        params.put("pageNum", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(PAGE_SIZE));

        ApiCreator.getInstance()
                .getSchoolService()
                .getWrongQuestionCollectionList(params)
                .compose(RxScheduler.<BaseResponse<BasePageDataBean<WrongQuestionListBean>>>compose())
                .subscribe(observer);
    }

    @Override
    public void delWrongQuestion(String subjectId, String ids, String exceptIds, Observer<BaseResponse> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        // ids and exceptIds are passed through exactly as the caller gave them.
        params.put("ids", ids);
        params.put("exceptIds", exceptIds);

        ApiCreator.getInstance()
                .getSchoolService()
                .delWrongQuestion(subjectId, params)
                .compose(RxScheduler.<BaseResponse>compose())
                .subscribe(observer);
    }


    @Override
    public void creatVolume(String volumeName, String subjectId, String ids, String exceptIds, Observer<UnionAppResponse<BasePageDataBean<String>>> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        params.put("volumeName", volumeName);
        params.put("subjectId", subjectId);
        params.put("ids", ids);
        params.put("exceptIds", exceptIds);

        ApiCreator.getInstance()
                .getSchoolService()
                .creatVolume(params)
                .compose(RxScheduler.<UnionAppResponse<BasePageDataBean<String>>>compose())
                .subscribe(observer);
    }


    @Override
    public void getVolumeBySubjectId(String subjectId, Observer<BaseResponse<BasePageDataBean<VolumeListBean>>> observer) {
        // Unlike the other methods, this map has Object values, matching what getVolumeBySubjectId
        // expects.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("subjectId", subjectId);
        params.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());

        ApiCreator.getInstance()
                .getSchoolService()
                .getVolumeBySubjectId(params)
                .compose(RxScheduler.<BaseResponse<BasePageDataBean<VolumeListBean>>>compose())
                .subscribe(observer);
    }

    @Override
    public void joinToVolume(String volumeId, String collectionIds, String subjectId, String exceptIds, Observer<BaseResponse> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        // The selected question ids are sent under the key "collectionIds" here, while
        // delWrongQuestion and creatVolume use "ids".
        params.put("collectionIds", collectionIds);
        params.put("volumeId", volumeId);
        params.put("subjectId", subjectId);
        params.put("exceptIds", exceptIds);

        ApiCreator.getInstance()
                .getSchoolService()
                .joinToVolume(params)
                .compose(RxScheduler.<BaseResponse>compose())
                .subscribe(observer);
    }

}
