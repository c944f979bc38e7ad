/*
 * Drives a paged transaction-history screen with a balance display. It keeps a type filter, a
 * begin/end date range and the last loaded page number, asks TradingModel for pages, and pushes
 * the results to TradingView. initTradingDateRange sets the default range and loads page 1.
 * Changing the type and returning from another activity also reload page 1, while
 * loadMoreTradingList asks for the page after the last one that loaded. The date picker edits one
 * bound at a time, chosen by initBeginDatePicker or initEndDatePicker. The balance kept by
 * getStudentBalance is what toRecharge hands to the recharge screen.
 */
package com.syrorel.educationcloud.ui.trading;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.DateUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.bean.StudentConsumptionAccountBean;
import com.syrorel.educationcloud.bean.TradingBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class TradingPresenter extends BasePresenter<TradingModel,TradingView>{

      /**
       * Sent with every request; whether more pages exist is decided by the server's isLastPage
       * flag, not by this count.
       */
      private final int PAGE_SIZE = 20;//加载每页列表条数

      /**
       * Holds one of TRADING, RECHARGE or CONSUMPTION; the two switches below map it to a display
       * label and to the value sent to the server.
       */
      private int transactionType = TRADING;//默认全部

      /**
        * @details 全部
        */
       public static final int TRADING = 0;
       /**
        * @details 充值
        */
       public static final int RECHARGE = 1;
       /**
        * @details 消费
        */
       public static final int CONSUMPTION = 2;

      /**
       * Updates the label and restarts from page 1, so rows of the old type are replaced rather
       * than mixed with the new type.
       */
      public void setTransactionType(int transactionType){
          this.transactionType = transactionType;
          mView.setStatusText(getTransactionTypeName());
          refreshTradingList();
      }

      /**
       * Any value outside the three constants shows the same label as TRADING.
       */
      public String getTransactionTypeName(){
          switch (transactionType){
            case TRADING:
                return "全部";
            case RECHARGE:
                return "充值";
            case CONSUMPTION:
                return "消费";
            default:
                return "全部";
          }
      }

      /**
       * Server-side value of the filter; an unknown value falls back to "trading", matching the
       * label fallback above.
       */
      private String getTransactionType(){
          switch (transactionType){
              case TRADING:
                  return "trading";
              case RECHARGE:
                  return "charge";
              case CONSUMPTION:
                  return "consume";
              default:
                  return "trading";
          }
      }

      @Override
      public TradingModel bindModel() {
          return new TradingModel();
      }

      TradingPresenter(Context context){
           super(context);
      }

      //交易记录所在页面
      private int pageIndex;

      /**
        * @details 获取刷新流水数据
        */
       public void refreshTradingList(){
           // Page 1 makes onSuccess replace the whole list instead of appending.
           getTradingList(1);
       }

      /**
        * @details 加载更多流水数据
        */
       public void loadMoreTradingList(){
           // The field only changes after a successful response, so a failed load-more asks for
           // the same page again next time.
           getTradingList(pageIndex + 1);
       }

      /**
       * The parameter shadows the field; the field is written through TradingPresenter.this only
       * once the page has arrived.
       */
      private void getTradingList(int pageIndex){
          mModel.getConsumption(beginDate, endDate, getTransactionType(), pageIndex, PAGE_SIZE,
                  new BaseObserver<UnionAppResponse<BasePageDataBean<TradingBean>>>(mContext) {
                      @Override
                      public void onSuccess(UnionAppResponse<BasePageDataBean<TradingBean>> response) {
                            // For example, if page 3 fails, pageIndex stays 2 and the next
                            // load-more requests page 3 again.
                            TradingPresenter.this.pageIndex = pageIndex;
                            if(pageIndex == 1){
                                mView.showTradingList(response.getData().getList());
                            }else {
                                mView.appendTradingList(response.getData().getList());
                            }

                            // Load-more stays enabled until the server marks this page as the last
                            // one.
                            mView.setCanLoadMore(!response.getData().isLastPage());
                      }
                  });
      }

      //交易时间
      private String beginDate,endDate;

      /**
       * A null amount or a failed request both show "0.0", and money keeps the value shown so
       * toRecharge passes the same figure on.
       */
      public void getStudentBalance(){
          mModel.getStudentBalance(new BaseObserver<UnionAppResponse<StudentConsumptionAccountBean>>(mContext) {
              @Override
              public void onSuccess(UnionAppResponse<StudentConsumptionAccountBean> response) {
                  money = response.getData().getMoney();
                  if(money == null){
                      money = "0.0";
                  }
                  mView.showStudentMoney(money);
              }

              @Override
              protected void onError(int status, String msg) {
                  super.onError(status, msg);
                  money = "0.0";
                  mView.showStudentMoney(money);
              }
          });
      }

      //余额
      private String money;

      private boolean pickerBegin = true;//开始 or 结束


      /**
       * Checks the picked date against the other stored bound in yyyy-MM-dd form: a new begin date
       * must not be after endDate, and beginDate must not be after a new end date.
       */
      private boolean checkDateEffective(String date){
          if(pickerBegin){
              if(DateUtil.after(date,endDate,"yyyy-MM-dd")){
                  return false;
              }
          }else {
              if (DateUtil.after(beginDate,date,"yyyy-MM-dd")) {
                  return false;
              }
          }
          return true;
      }


      /**
       * Sets the default range from 180 days before today up to today; the pickers, labels and
       * list requests all read these two fields.
       */
      public void initTradingDateRange(){
          this.beginDate = DateUtil.getDayByTodayBefore("yyyy-MM-dd",180);
          this.endDate = DateUtil.getCurrDay();

          refreshTradingList();
      }


      /**
       * pickerBegin decides which bound the date replaces. A rejected date shows a prompt and
       * moves the picker back to the stored value. Accepted dates only update the label; the list
       * is not reloaded here.
       */
      public void onDateChanged(String date){
          if(checkDateEffective(date)){
              if(pickerBegin){
                  this.beginDate = date;
                  mView.setBeginText(DateUtil.handlerTimeToTime(beginDate,"yyyy-MM-dd","yyyy年MM月dd日"));
              }else {
                  this.endDate = date;
                  mView.setEndText(DateUtil.handlerTimeToTime(endDate,"yyyy-MM-dd","yyyy年MM月dd日"));
              }
          }else {
              mView.showPromptMessage( pickerBegin ? "开始时间不能在结束时间之后" : "结束时间不能在开始时间之前");
              if(pickerBegin){
                  mView.setPickerData(DateUtil.parseDate(beginDate,"yyyy-MM-dd"));
              }else {
                  mView.setPickerData(DateUtil.parseDate(endDate,"yyyy-MM-dd"));
              }
          }
      }

      /**
       * Marks the begin bound as the one being edited and puts the picker on its current date.
       */
      public void initBeginDatePicker(){
          this.pickerBegin = true;
          mView.setPickerData(DateUtil.parseDate(beginDate,"yyyy-MM-dd"));
      }

      /**
       * Same as above for the end bound, so onDateChanged checks against beginDate.
       */
      public void initEndDatePicker(){
          this.pickerBegin = false;
          mView.setPickerData(DateUtil.parseDate(endDate,"yyyy-MM-dd"));
      }

      /**
       * Shows both bounds as yyyy年MM月dd日 and positions the picker on the begin date; pickerBegin
       * is left as it was.
       */
      public void initWindowData(){
          mView.setBeginText(DateUtil.handlerTimeToTime(beginDate,"yyyy-MM-dd","yyyy年MM月dd日"));
          mView.setEndText(DateUtil.handlerTimeToTime(endDate,"yyyy-MM-dd","yyyy年MM月dd日"));
          mView.setPickerData(DateUtil.parseDate(beginDate,"yyyy-MM-dd"));
      }


      /**
       * Runs whatever the request and result codes are: reloads page 1 and the balance, then calls
       * setIpass while a view is attached.
       */
      @Override
      public void onActivityResult(int requestCode, int resultCode, Intent data) {
          refreshTradingList();

          getStudentBalance();
          if(mView != null)
              mView.setIpass();
      }

      /**
       * Passes the cached balance as "item_data" and uses request code 0, so the result comes back
       * through onActivityResult above.
       */
      public void toRecharge(){
          Postcard postcard = mView.getPostcard("/Recharge/RechargeActivity")
                  .withString("item_data",money);
          mView.toActivityWithCallback((Activity) mContext,postcard,0);
      }
  }
