/*
 * Declares the requests behind the listening-mine screen: the category list, sub-category audio
 * lists, deletion, name search, a paged category detail list and an audio download address. Each
 * result is delivered asynchronously to the RxJava Observer passed in rather than returned.
 */
package com.syrorel.educationcloud.ui.listening.mine;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;

import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.bean.ListenCategoryBean;
import com.syrorel.educationcloud.bean.ListenSubBean;

import io.reactivex.Observer;

import java.util.List;

/**
 * The two paged queries take page size and page number in opposite orders, so arguments must
 * follow each signature.
 */
public interface ListeningMineApi {
    /**
     * 查询分类
     */
    void getMineCategoryList(Observer<BaseResponse<List<ListenCategoryBean>>> observer);

    /**
     * 删除
     */
    void delAudioResource(String type, String idList, Observer<BaseResponse<Boolean>> observer);

    /**
     * 查询听力音频列表的大匹配方法
     */
    void getMyAudioList(int categoryId, Observer<BaseResponse<List<ListenSubBean>>> observer);

    /**
     * 模糊查询列表 搜索功能 列表
     */
    void queryVagueMyAudioList(int pageSize, int pageNum, String categoryId, Observer<BaseResponse<BasePageDataBean<ListenAudioBean>>> observer);

    /**
     * 查询听力音频列表的大匹配方法 搜索功能 详情页
     */
    void queryMyDetailPage(int pageNum, int pageSize, String categoryId, Observer<BaseResponse<BasePageDataBean<ListenAudioBean>>> observer);

    /**
     *  获取音频下载地址
     */
    void getAudioUrl(String id, Observer<BaseResponse<String>> observer);
}
