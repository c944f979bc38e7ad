/*
 * Renders the consumption-account card in the daily list as a balance text plus a donut chart
 * whose two slices compare the money spent with the remaining balance. The spent amount is also
 * written in the chart's centre. The layout depends on screen size, and nothing is bound when the
 * item's value is null.
 */
package com.syrorel.educationcloud.ui.daily;

import android.text.Html;

import cn.com.velveno.core.utils.SystemSizeHelper;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.app.XywApplication;
import com.syrorel.educationcloud.bean.DailyAccountBean;
import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @decs: 消费账户
 */
public class DailyAccountProvider extends BaseItemProvider<OptionItemBean<DailyAccountBean>, BaseViewHolder> {

    /**
     * Type 1 has to differ from the 0, 2, 3, 4 and 5 returned by the other daily providers so the
     * multi-type adapter sends this item here.
     */
    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        // layout() receives no context, so the size check reads the application's resources.
        if (SystemSizeHelper.isBigLayout(XywApplication.getInstance().getApplicationContext().getResources())) {
            return R.layout.item_daily_account_big;
        } else {
            return R.layout.item_daily_account;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, OptionItemBean<DailyAccountBean> item, int position) {
        DailyAccountBean dailyAccount = item.value;
        if (dailyAccount != null) {
            helper.setText(R.id.tv_balance, String.valueOf(dailyAccount.getMoney()));
            PieChart pcMoney = helper.getView(R.id.pc_money);
            pcMoney.setRotationEnabled(false);
            pcMoney.setHighlightPerTapEnabled(false);
            pcMoney.setDrawEntryLabels(false);
            // MPAndroidChart takes the hole radius as a percentage of the chart radius, so 80
            // leaves a thin ring.
            pcMoney.setHoleRadius(80);
            // An empty Description replaces the chart's default corner label.
            Description description = new Description();
            description.setText("");
            pcMoney.setDescription(description);
            pcMoney.setCenterTextSize(18);
            // 圆心文字
            pcMoney.setCenterText(Html.fromHtml("<big><font color=#FFBF11>"+dailyAccount.getCostMoney() + "</font></big><br>" + "元"));
            pcMoney.getLegend().setEnabled(false);


            // Slice order pairs with the colour order below: spent money gets color_daily_choose
            // and the balance gets color_daily_un_choose, so cost 30 and money 70 draw a 30% and
            // 70% ring.
            List<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry((float) item.value.getCostMoney(), "已使用的钱"));
            entries.add(new PieEntry((float) item.value.getMoney(), "剩下的钱"));
            PieDataSet dataSet = new PieDataSet(entries, "");
            // With values, entry labels and the legend all off, the slice labels are never shown.
            dataSet.setDrawValues(false);
            dataSet.setColors(new int[]{mContext.getResources().getColor(R.color.color_daily_choose), mContext.getResources().getColor(R.color.color_daily_un_choose)});
            PieData pieData = new PieData(dataSet);
            pcMoney.setData(pieData);
        }
    }


}
