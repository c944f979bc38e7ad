/*
 * A three-level address picker for province, city and district. Three tabs share one RecyclerView,
 * and its backing list mRvData is refilled from the list kept for whichever tab is selected. The
 * caller loads provinces with initData; when the listener reports a tapped province or city code,
 * the caller supplies the next level through changeData, since the view never loads data itself.
 * Tapping an item stores it, resets the deeper levels and moves to the next tab. The confirm
 * button passes the joined address and codes to the listener once at least a province and a city
 * are chosen.
 */
package com.syrorel.educationcloud.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerView extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    //确定按钮
    private TextView mTvSure;
    // 省市区
    private TabLayout mTabLayout;
    private RecyclerView mRvList;
    //适配器
    private AddressAdapter mAdapter;
    // 数据集合
    private List<ProvinceBean> mRvData;
    //被选中时颜色
    private int  defaultSelectedColor= Color.parseColor("#50AA00");
    //未被选中时颜色
    private int defaultUnSelectedColor = Color.parseColor("#262626");
    //未选完整时确认按钮颜色
    private int defaultSureUnClickColor = Color.parseColor("#7F7F7F");
    //选择完整后确认按钮颜色
    private int defaultSureCanClickColor = Color.parseColor("#50AA00");
    //未选择时默认个数
    private int defaultTabCount = 3;
    //默认省份
    private String defaultProvince = "省份";
    //默认城市
    private String defaultCity = "城市";
    //默认地区
    private String defaultDistrict = "区县";
    // 省份值
    private ProvinceBean mSelectProvice;
    // 城市值
    private ProvinceBean mSelectCity;
    // 区域值
    private ProvinceBean mSelectDistrict;

    /**
     * Lists for each level, refilled from mRvData when an item at that level is tapped so a later
     * tab switch can show them again; initData and changeData store the caller's own list objects
     * here.
     */
    private List<ProvinceBean> mSelectProvicelist = new ArrayList<>();
    private List<ProvinceBean> mSelectCitylist = new ArrayList<>();
    private List<ProvinceBean> mSelectDistrictlist = new ArrayList<>();

    /**
     * Index of the last tapped item per level, used to scroll back when that tab is shown again;
     * the city and district indexes reset to 0 when a higher level changes.
     */
    private int mSelectProvicePosition = 0;

    private int mSelectCityPosition = 0;

    private int mSelectDistrictPosition = 0;

    private OnAddressPickerSureListener mOnAddressPickerSureListener;

    public AddressPickerView(Context context) {
        super(context);
        init(context);
    }

    public AddressPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddressPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.mContext = context;
        mRvData = new ArrayList<>();
        // 初始化布局控件，给RecyclerView设置LayoutManager
        View view = inflate(mContext, R.layout.address_picker_view, this);

        mTvSure = (TextView) view.findViewById(R.id.tvSure);
        // The button starts in the not-ready colour and turns to the ready colour only after a
        // district is tapped.
        mTvSure.setTextColor(defaultSureUnClickColor);
        mTvSure.setOnClickListener(this);

        mTabLayout = (TabLayout) view.findViewById(R.id.tlTabLayout);
        // 设置初始文字
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));

        // Registered after the three tabs are added, so the automatic selection of the first added
        // tab does not run the handler while mRvData is still empty.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
        // 设置RecyclerView
        mRvList = (RecyclerView) view.findViewById(R.id.rvList);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AddressAdapter();
        mRvList.setAdapter(mAdapter);
    }

    /**
     * Clears all three selections and tab labels; a null list leaves the picker unchanged.
     */
    public void initData(List<ProvinceBean> provinceList) {
        if (provinceList != null) {
            mSelectDistrict =null;
            mSelectCity =null;
            mSelectProvice=null;
            mTabLayout.getTabAt(0).setText(defaultProvince);
            mTabLayout.getTabAt(1).setText(defaultCity);
            mTabLayout.getTabAt(2).setText(defaultDistrict);
            // The caller's list itself is kept, and a later province tap clears and refills it
            // from mRvData.
            this.mSelectProvicelist = provinceList;
            // If tab 0 is already selected this fires no selection callback, which is why mRvData
            // is refilled directly below.
            mTabLayout.getTabAt(0).select();
            mRvData.clear();
            mRvData.addAll(provinceList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Type 1 stores the city list and any other value stores the district list. The list is shown
     * at once whatever tab is selected, so it belongs after the matching tab has come up, for
     * example in response to onClickProvince or onClickCity.
     */
    public void changeData(List<ProvinceBean> addressList,int type) {
        if (type==1){
            mSelectCitylist =addressList;
        }else {
            mSelectDistrictlist =addressList;
        }
        if (addressList != null) {
            mRvData.clear();
            mRvData.addAll(addressList);
            mAdapter.notifyDataSetChanged();
        } else {
            // A null list leaves the view empty; the null is also kept, so onTabSelected later
            // shows that level as empty.
            mRvData = new ArrayList<>();
            mAdapter.notifyDataSetChanged();
        }
    }

    //点击事件
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSure) {
            sure();
        }
    }

    private void sure() {
        // Province and city are required but the district is optional, even though the button
        // keeps its not-ready colour until a district is tapped.
        if (mSelectProvice != null && mSelectCity != null) {
            if (mOnAddressPickerSureListener != null) {
                if (mSelectDistrict == null){
                    // Example: short names A and B give "A省B市" with an empty district code; with
                    // district C the text becomes "A省B市C区".
                    mOnAddressPickerSureListener.onSureClick(mSelectProvice.getShortName()+"省"+mSelectCity.getShortName()+"市",mSelectProvice.getCode(),mSelectCity.getCode(), "");
                }else {
                    mOnAddressPickerSureListener.onSureClick(mSelectProvice.getShortName()+"省"+mSelectCity.getShortName()+"市"+mSelectDistrict.getShortName()+"区",mSelectProvice.getCode(),mSelectCity.getCode(), mSelectDistrict.getCode());
                }
            }
        } else {
            Toast.makeText(mContext, "地址还没有选完整哦", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
    //点击tab切换列表数据
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            // Each case refills mRvData for the chosen level and scrolls to that level's last
            // tapped index.
            switch (tab.getPosition()) {
                case 0:
                    mRvData.clear();
                    mRvData.addAll(mSelectProvicelist);
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectProvicePosition);
                    break;
                case 1:
                    if (mSelectProvice != null) {
                        mRvData.clear();
                        if (mSelectCitylist != null) {
                            mRvData.addAll(mSelectCitylist);
                        }
                    } else {
                        // Selecting tab 0 runs case 0 at once, which reloads the provinces before
                        // this case goes on to notify and scroll.
                        mTabLayout.getTabAt(0).select();
                        Toast.makeText(mContext, "请您先选择省份", Toast.LENGTH_SHORT).show();
                    }
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectCityPosition);
                    break;
                case 2:
                    if (mSelectProvice != null && mSelectCity != null) {
                        mRvData.clear();
                        if (mSelectDistrictlist != null) {
                            mRvData.addAll(mSelectDistrictlist);
                        }
                    } else {
                        // Jumps back to the first level still missing, province before city.
                        if (mSelectProvice == null) {
                            mTabLayout.getTabAt(0).select();
                        } else if (mSelectCity == null) {
                            mTabLayout.getTabAt(1).select();
                        }
                        Toast.makeText(mContext, "请您先选择省份与城市", Toast.LENGTH_SHORT).show();
                    }
                    mAdapter.notifyDataSetChanged();
                    mRvList.smoothScrollToPosition(mSelectDistrictPosition);
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Renders mRvData as one text row per entry; the selected tab decides which selection is
     * highlighted and what a tap changes.
     */
    class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_text, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The tab is read at bind time and captured for the click handler; every tab change
            // calls notifyDataSetChanged, so rows are rebound with the current tab.
            final int tabSelectPosition = mTabLayout.getSelectedTabPosition();
            holder.mTitle.setText(mRvData.get(position).getName());
            // Rows are reused, so the colour is reset before the one row whose code equals that
            // level's selection is highlighted.
            holder.mTitle.setTextColor(defaultUnSelectedColor);
            switch (tabSelectPosition) {
                case 0:
                    if (mRvData.get(position) != null && mSelectProvice!=null && mRvData.get(position).getCode().equals(mSelectProvice.getCode())) {
                        holder.mTitle.setTextColor(defaultSelectedColor);
                    }
                    break;
                case 1:
                    if (mRvData.get(position) != null && mSelectCity!=null && mRvData.get(position).getCode().equals(mSelectCity.getCode())) {
                        holder.mTitle.setTextColor(defaultSelectedColor);
                    }
                    break;
                case 2:
                    if (mRvData.get(position) != null && mSelectDistrict!=null && mRvData.get(position).getCode().equals(mSelectDistrict.getCode())) {
                        holder.mTitle.setTextColor(defaultSelectedColor);
                    }
                    break;
            }
            holder.mTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    switch (tabSelectPosition) {
                        case 0:
                            // Stores the tapped province and clears city and district, so sure()
                            // cannot pair this province with a city left over from an earlier one.
                            mSelectProvice = mRvData.get(position);
                            if (mSelectProvicelist !=null){
                                mSelectProvicelist.clear();
                            }
                            // Copies the rows just shown back into the province list, so tab 0 can
                            // show them again.
                            mSelectProvicelist.addAll(mRvData);
                            mSelectCity = null;
                            mSelectDistrict = null;
                            mSelectCityPosition=0;
                            mSelectDistrictPosition=0;
                            mTabLayout.getTabAt(1).setText(defaultCity);
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(0).setText(mSelectProvice.getShortName());
                            // The tab switches before onClickProvince is called, so tab 1 briefly
                            // shows the previous city list until the listener calls changeData
                            // with type 1.
                            mTabLayout.getTabAt(1).select();
                            mTvSure.setTextColor(defaultSureUnClickColor);
                            mSelectProvicePosition=position;
                            if (mOnAddressPickerSureListener != null) {
                                mOnAddressPickerSureListener.onClickProvince(mSelectProvice.getCode());
                            }
                            break;
                        case 1:
                            mSelectCity = mRvData.get(position);
                            if (mSelectCitylist !=null){
                                mSelectCitylist.clear();
                            }
                            mSelectCitylist.addAll(mRvData);
                            mSelectDistrict = null;
                            mSelectDistrictPosition=0;
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(1).setText(mSelectCity.getShortName());
                            mTabLayout.getTabAt(2).select();
                            mTvSure.setTextColor(defaultSureUnClickColor);
                            mSelectCityPosition=position;
                            if (mOnAddressPickerSureListener != null) {
                                mOnAddressPickerSureListener.onClickCity(mSelectCity.getCode());
                            }
                            break;
                        case 2:
                            mSelectDistrict = mRvData.get(position);
                            if (mSelectDistrictlist !=null){
                                mSelectDistrictlist.clear();
                            }
                            mSelectDistrictlist.addAll(mRvData);
                            mTabLayout.getTabAt(2).setText(mSelectDistrict.getShortName());
                            // A district tap does not change the tab, so the list is redrawn here
                            // to move the highlight.
                            notifyDataSetChanged();
                            mTvSure.setTextColor(defaultSureCanClickColor);
                            mSelectDistrictPosition=position;
                            if (mOnAddressPickerSureListener != null) {
                                mOnAddressPickerSureListener.onClickDistrict(mSelectDistrict.getCode());
                            }
                            break;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts whichever level's rows mRvData currently holds.
            return mRvData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTitle;

            ViewHolder(View itemView) {
                super(itemView);
                mTitle = (TextView) itemView.findViewById(R.id.itemTvTitle);
            }
        }
    }

    /**
     * 开放接口
     */

    //点击监听
    public interface OnAddressPickerSureListener{
        //点击省份监听
        void onClickProvince(String proviceId);
        //点击城市监听
        void onClickCity(String cityId);
        //点击地区监听
        void onClickDistrict(String districtId);
        //点击确定后监听
        void onSureClick(String fullAddress, String proviceId,String cityId,String districtId);
    }

    //设置点击监听
    public void setOnAddressPickerSure(OnAddressPickerSureListener listener){
        // One listener at a time; every call site checks for null, so passing null turns the
        // callbacks off.
        mOnAddressPickerSureListener = listener;
    }
}
