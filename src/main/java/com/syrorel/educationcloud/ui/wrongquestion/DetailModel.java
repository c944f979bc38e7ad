/*
 * Sends the detail screen's rename and delete requests through ApiCreator's school service. Each
 * request carries the current student's code from AccountHelper in a string map, applies
 * RxScheduler.compose() and subscribes the caller's observer. Rename passes the item id separately
 * from the map, which carries the new label. Delete passes the subject id separately and the item
 * ids in the map under "ids".
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.util.AccountHelper;

import io.reactivex.Observer;

import java.util.WeakHashMap;

public class DetailModel extends BaseModel implements DetailApi {


    /**
     * 修改错题名称
     *
     * @param label
     * @param observer
     */
    @Override
    public void editWrongQuestionName(String id, String label, Observer<BaseResponse> observer) {

        WeakHashMap<String, String> map = new WeakHashMap<>();

        map.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        map.put("label", label);

        ApiCreator.getInstance().getSchoolService().editWrongQuestionName(id, map)
                .compose(RxScheduler.compose())
                .subscribe(observer);

    }

    /**
     * 删除错题
     *
     * @param ids
     * @param observer
     */
    @Override
    public void delWrongQuestion(String subjectId, String ids, Observer<BaseResponse> observer) {
        WeakHashMap<String, String> map = new WeakHashMap<>();

        map.put("studentCode", AccountHelper.getInstance().getStudentData().getStudent().getStudentCode());
        // The ids value is sent as given; DetailActivity passes the id of a single item.
        map.put("ids", ids);
        ApiCreator.getInstance().getSchoolService().delWrongQuestion(subjectId, map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
