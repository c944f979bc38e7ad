package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.CommentsBean;
import com.syrorel.educationcloud.bean.MyClassSpaceBean;
import com.syrorel.educationcloud.bean.PraisesBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * @Name 班级空间
 */
public interface AlumniCircleApi {

    /**
     * 全部列表
     *
     * @param pageNum
     * @param pageSize
     * @param observer
     */
    void getAllClassSpaceList(int pageNum, int pageSize,
                              BaseObserver<UnionAppResponse<BasePageDataBean<MyClassSpaceBean>>> observer);

    /**
     * 删除班级空间
     *
     * @param classSpaceCode
     * @param observer
     */
    void delClassSpace(String classSpaceCode, BaseObserver<BaseResponse<String>> observer);

    /**
     * 添加班级空间点赞
     *
     * @param classSpaceCode
     * @param observer
     */
    void addPraise(String classSpaceCode, BaseObserver<BaseResponse<PraisesBean>> observer);

    /**
     * 取消班级空间点赞
     *
     * @param praiseCode
     * @param observer
     */
    void cancelPraise(String praiseCode, BaseObserver<BaseResponse<String>> observer);

    /**
     * 添加班级评论
     *
     * @param classSpaceCode
     * @param commentContent
     * @param userType
     * @param userCode
     * @param replyStudentCode
     * @param replyRelationCode
     * @param parentRelationCode
     * @param observer
     */
    void addComment(String classSpaceCode, String commentContent,int userType, String userCode,String replyStudentCode,int replyRelationCode, String parentRelationCode,
                    BaseObserver<BaseResponse<CommentsBean>> observer);

    /**
     * 删除评论
     *
     * @param curCommentCode
     * @param observer
     */
    void delComment(String curCommentCode, BaseObserver<BaseResponse<String>> observer);
}
