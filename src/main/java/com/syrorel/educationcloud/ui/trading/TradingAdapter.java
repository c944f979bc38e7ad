/*
 * Adapter for trading record rows in item_trading. convert fills the type icon, the title, the
 * trade date and a signed, coloured amount for each bound TradingBean.
 */
package com.syrorel.educationcloud.ui.trading;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.TradingBean;
import com.syrorel.educationcloud.util.CheckUtil;

import java.util.List;

/**
 * 类名： TradingAdapter.java
 * 内容简介：交易记录的适配器
 */
public class TradingAdapter extends BaseQuickAdapter<TradingBean, BaseViewHolder> {
    public TradingAdapter(@Nullable List<TradingBean> data) {
        super(R.layout.item_trading, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradingBean item) {
        //icon
        if ("0".equals(item.getType())) {
            helper.setImageResource(R.id.iv_trading_type, R.drawable.ic_trading_recharge);
        } else if ("1".equals(item.getType())) {
            helper.setImageResource(R.id.iv_trading_type, R.drawable.ic_trading_consumption);
        }
        //标题
        TextView tvTradingTypeName = helper.getView(R.id.tv_trading_type_name);
        // Without an address, the type name is shown in the primary colour; with one, the address
        // is shown in the plain item colour.
        if (CheckUtil.isEmpty(item.getAddr())) {
            tvTradingTypeName.setText(item.getTypeName());
            tvTradingTypeName.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setText(R.id.tv_trading_type_name, item.getAddr());
            tvTradingTypeName.setTextColor(mContext.getResources().getColor(R.color.color_item_text));
        }
        //时间
        helper.setText(R.id.tv_trading_time, item.getTradeDate());
        //金额
        TextView tvTradingMoney = helper.getView(R.id.tv_trading_money);
        // The sign is read from the string form. For example, -12.5 shows as "-12.5" in the item
        // colour, while 12.5 shows as "+12.5" and 0 as "+0" in the primary colour.
        String money = String.valueOf(item.getMoney());
        if (money.contains("-")) {
            tvTradingMoney.setText(money);
            tvTradingMoney.setTextColor(mContext.getResources().getColor(R.color.color_item_text));
        } else {
            tvTradingMoney.setText("+" + item.getMoney());
            tvTradingMoney.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
    }
}
