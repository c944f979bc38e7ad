/*
 * Requests the student's volume list, deletes volumes, and downloads a volume's file through the
 * shared school service. The first two build a parameter map that includes the current student's
 * code, apply RxScheduler and subscribe the caller's observer. The download maps the response body
 * to a File through the observer's own saveFile before delivering it on the main thread.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.observer.FileDownloadObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.libapppublic.bean.VolumeListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.ResponseBody;

public class VolumeModel extends BaseModel implements VolumeApi {
    @Override
    public void getVolumeList(int pageNum, int pageSize, Observer<BaseResponse<BasePageDataBean<VolumeListBean>>> baseObserver) {
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("subjectId", "");
        map.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        // Page values are stored as Integer objects, unlike the string maps in VolumeDetailModel,
        // which is why this map is typed to Object.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        ApiCreator.getInstance().getSchoolService()
                .getVolumeBySubjectId(map)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    @Override
    public void delVolumeList(String volumeIds, String exceptIds, BaseObserver<UnionAppResponse<String>> baseObserver) {
        // volumeIds and exceptIds are both sent together with the student's code, and the observer
        // receives the server response.
        WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        map.put("volumeIds", volumeIds);
        map.put("exceptIds", exceptIds);
        map.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        ApiCreator.getInstance().getSchoolService().delVolumeList(map).compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    @Override
    public void getFileDownLoadPath(String filePath, String fileName, String volumeId, FileDownloadObserver<File> observer) {
        WeakHashMap<String, String> map = new WeakHashMap<String, String>();
        map.put("volumeId", volumeId);
        // The request is subscribed on the io scheduler. The last observeOn before map is the
        // computation scheduler, so the file save runs there, and the resulting File is handed to
        // the observer on the main thread.
        ApiCreator.getInstance().getSchoolService().getFileDownLoadPath(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(@NonNull ResponseBody responseBody) throws Exception {
                        // The observer converts the body into the File it then receives in its
                        // callbacks. An exception thrown here ends the stream with an error.
                        return observer.saveFile(responseBody, filePath, fileName);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
