/*
 * View contract for the transaction screen: list replace and append, load-more switch, filter and
 * date labels, balance and picker position.
 */
package com.syrorel.educationcloud.ui.trading;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.TradingBean;

import java.util.Date;
import java.util.List;

public interface TradingView extends BaseView {

    /**
     * Adds a later page to the rows already shown, whereas showTradingList replaces them with page
     * 1.
     */
    void appendTradingList(List<TradingBean> tradingList);

    void showTradingList(List<TradingBean> tradingList);

    /**
      * @details 设置是否可以加载更多
      */
     void setCanLoadMore(boolean can);

    /**
      * @details 设置交易类型文案，全部、充值、消费
      */
     void setStatusText(String text);

    void showStudentMoney(String money);

    void setPickerData(Date date);

    void setBeginText(String text);

    void setEndText(String text);

    void setIpass();

}
