/*
 * Shows one day's location points on an AMap 2D map, with a popup for picking a recent day and
 * custom zoom buttons. The presenter loads today's points in lazyLoad and passes them to
 * showTrajectoryList; picking a day in the popup reloads through the same path. When a day has no
 * points, the presenter calls initLocation, which takes one device fix, marks it and then destroys
 * the location client. Tapping a point marker starts an asynchronous reverse geocode, and
 * onRegeocodeSearched shows the address together with that point's time. The map is created on
 * first need, and a non-null mAMap tells the lifecycle methods that MapView.onCreate has already
 * run.
 */
package com.syrorel.educationcloud.ui.location;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.LocationBean;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the MVP view for LocationTrajectoryPresenter and as the geocode callback target
 * registered in onBindView.
 */
@Route(path = LocationTrajectoryActivity.path)
public class LocationTrajectoryActivity extends BaseMvpActivity<LocationTrajectoryPresenter>
        implements LocationTrajectoryView, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * 路由配置地址
     */
    public static final String path = "/LocationTrajectory/LocationTrajectoryActivity";

    @BindView(R.id.tv_title)
    TextView txTitle;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.mv_location)
    MapView mMvLocation;

    @BindView(R.id.iv_location_map_sub)
    ImageView mIvLocationMapSub;

    @BindView(R.id.iv_location_map_add)
    ImageView mIvLocationMapAdd;

    /**
     * Kept from onCreate because MapView.onCreate is put off until the map is first needed, which
     * happens after onCreate has returned.
     */
    private Bundle savedInstanceState;
    private AMap mAMap;
    /**
     * Action id given to the title bar's search icon and matched in the action listener; it must
     * differ from 0, which the listener treats as close.
     */
    private final static int ACTION_SEARCH = 1;
    private BasePopupWindow mPopupWindow;
    private LocationTrajectoryAdapter mAdapter;
    /**
     * Created in onBindView and reused for every reverse-geocode query, so ReGeoCode must not run
     * before onBindView.
     */
    private GeocodeSearch search;
    /**
     * Snippet of the last tapped marker, which is the reformatted point time; onRegeocodeSearched
     * puts it under the address.
     */
    private String date;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    protected LocationTrajectoryPresenter createPresenter() {
        return new LocationTrajectoryPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        // Action 0 finishes the activity, and ACTION_SEARCH, tied to the right-hand search icon,
        // opens the day picker.
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_location_trajectory))
                .addRightImage(R.drawable.ic_location_trajectory_search, ACTION_SEARCH)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int action) {
                        if (action == 0) {
                            finish();
                        } else if (action == ACTION_SEARCH) {
                            showSearchWindow();
                        }
                    }
                });
        // Reverse-geocode results for marker taps come back to this activity through
        // onRegeocodeSearched.
        search  = new GeocodeSearch(this);
        search.setOnGeocodeSearchListener(this);
    }

    @Override
    public void lazyLoad() {
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        // The no-argument overload requests today's points; the reply reaches showTrajectoryList
        // or, for an empty day, initLocation.
        mPresenter.getTrajectoryList();
    }

    @Override
    public void showTrajectoryList(List<LocationBean> list, String date) {
        // The title stays the default for today; any other day shows the date followed by a fixed
        // suffix, so the title tells which day the markers belong to.
        if (date.equals(DateUtil.getCurrDay())) {
            txTitle.setText(getString(R.string.txt_location_trajectory));
        } else {
            txTitle.setText(date + "轨迹");
        }
        // The first data also creates the map: MapView.onCreate gets the saved state, the camera
        // zooms in by 6 levels, and setUpMap applies UI settings. The location listener holds the
        // same block, and whichever runs first creates the map.
        if (mAMap == null) {
            mMvLocation.onCreate(savedInstanceState);
            mAMap = mMvLocation.getMap();
            mAMap.moveCamera(CameraUpdateFactory.zoomBy(6));
            setUpMap();
        }
        // Removes markers from an earlier day, or the single device marker, before the new set is
        // drawn.
        mAMap.clear();
        List<LatLng> arrayList = new ArrayList<>();
        for (LocationBean bean : list) {
            // Points with a null or empty coordinate are skipped; any other text goes straight to
            // Double.valueOf.
            if (bean.getPointX() != null && bean.getPointY() != null && !"".equals(bean.getPointX()) && !"".equals(bean.getPointY())) {
                double x = Double.valueOf(bean.getPointX());
                double y = Double.valueOf(bean.getPointY());
                // pointX is used as latitude and pointY as longitude (see getMarker); the snippet
                // carries the reformatted point time that a tap later shows.
                mAMap.addMarker(getMarker(x, y, bean.getPointDate(), R.drawable.ic_location_trajectory_point));
            }
        }
        // Only the first entry sets the camera target, at zoom 18 through getLocation; if that
        // entry lacks coordinates, the camera stays put even when later points are valid.
        if (list.size() > 0 && list.get(0).getPointX() != null && list.get(0).getPointY() != null && !"".equals(list.get(0).getPointX()) && !"".equals(list.get(0).getPointY())) {
            double x = Double.valueOf(list.get(0).getPointX());
            double y = Double.valueOf(list.get(0).getPointY());
            mAMap.animateCamera(getLocation(x, y));
        }
        // Replaced on every load; it reads the tapped marker's snippet and position.
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                // Stored before the asynchronous query so that onRegeocodeSearched can pair the
                // address with this time.
                LocationTrajectoryActivity.this.date = marker.getSnippet();
                ReGeoCode(
                        marker.getPosition().latitude,
                        marker.getPosition().longitude);
                // Returning true marks the tap as handled, so AMap's default marker handling is
                // skipped.
                return true;
            }
        });
    }

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    @Override
    public void initLocation() {
        // destroyLocation sets the option to null after each fix, so a later empty day needs a
        // fresh option object here.
        if (locationOption == null) locationOption = new AMapLocationClientOption();
        // The client uses the application context and lives until the first good fix or onDestroy.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(locationListener);
        startLocation();
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * Handles fixes from the client; only a non-null location with error code 0 is drawn.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    try {
                        // The map may not exist yet when the first loaded day was empty, so it is
                        // created here the same way as in showTrajectoryList.
                        if (mAMap == null) {
                            mMvLocation.onCreate(savedInstanceState);
                            mAMap = mMvLocation.getMap();
                            mAMap.moveCamera(CameraUpdateFactory.zoomBy(6));
                            setUpMap();
                        }
                        double mLat = Double.valueOf(amapLocation.getLatitude());
                        double mLon = Double.valueOf(amapLocation.getLongitude());
                        // After clearing, only the device marker remains, drawn with a
                        // transparent-point icon and the address as its snippet.
                        mAMap.clear();
                        mAMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_transparent_point)).snippet(amapLocation.getAddress()).position(new LatLng(mLat, mLon)));
                        mAMap.animateCamera(getLocation(mLat, mLon));
                        // One fix is enough: the client is destroyed after drawing, so later fixes
                        // never move the camera.
                        if (locationClient != null) destroyLocation();
                    } catch (Exception e) {

                    }
                }
            }
        }
    };

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        if (null != locationClient) {
            // Both references are dropped; the null checks in the listener, initLocation and
            // onDestroy rely on locationClient being null after this.
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    private void ReGeoCode(double mLat, double mLon) {

        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(mLat, mLon), 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng(经纬度)，第二参数表示范围多少米，第三个 GeocodeSearch.AMAP表示是国测局坐标系还是GPS原生坐标系
        // The result arrives asynchronously in onRegeocodeSearched through the listener set in
        // onBindView.
        search.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A non-success code, a null result or a missing address drops the tap without any
        // message.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();

        // The message has the formatted address on the first line and the tapped point's time on
        // the second.
        builder.append(regeocodeResult.getRegeocodeAddress().getFormatAddress()).append("\n");

        builder.append(date);
        showPromptMessage(builder.toString());
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    protected void onDestroy() {
        // The location client is released first, then the map, but the map only if it was ever
        // created.
        if (locationClient != null) destroyLocation();
        if (mAMap != null) mMvLocation.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded only once the map exists, because MapView.onCreate is not called before that.
        if (mAMap != null) mMvLocation.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAMap != null) mMvLocation.onPause();
    }


    @OnClick({R.id.iv_location_map_sub, R.id.iv_location_map_add})
    public void onClick(View view) {
        // Each tap zooms one level with animation and does nothing before the map exists; the
        // camera change then updates the button icons through checkZoom.
        switch (view.getId()) {
            case R.id.iv_location_map_sub:
                if (mAMap != null) {
                    mAMap.animateCamera(CameraUpdateFactory.zoomOut());
                }
                break;
            case R.id.iv_location_map_add:
                if (mAMap != null) {
                    mAMap.animateCamera(CameraUpdateFactory.zoomIn());
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_location_trajectory;
    }


    /**
     * x becomes latitude and y becomes longitude; the date is reparsed from yyyy-MM-dd HH:mm:ss
     * into a pattern with year, month and day unit characters.
     */
    private MarkerOptions getMarker(double x, double y, String date, @DrawableRes int iconSrc) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(iconSrc));
        markerOptions.snippet(DateUtil.handlerTimeToTime(date, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm:ss"));
        markerOptions.position(new LatLng(x, y));
        return markerOptions;
    }

    private CameraUpdate getLocation(double x, double y) {
        // Centres on the point at zoom level 18; used both for the first point of a day and for
        // the device fix.
        return CameraUpdateFactory.newLatLngZoom(new LatLng(x, y), 18);
    }

    /**
     * 展示搜索日历
     */
    private void showSearchWindow() {
        // Built once at full screen width with a dimmed background, then reused on later opens.
        if (mPopupWindow == null) {
            mPopupWindow = new BasePopupWindow.Builder(this).setContentViewId(R.layout.popup_location_trajectory_search)
                    .setWidth(ScreenUtil.getScreenWidth()).setBackgroundDim(true).build();
        }
        RecyclerView rcv = (RecyclerView) mPopupWindow.getView(R.id.rcv_location_trajectory_search);
        // A new two-column grid manager is set each time the popup opens.
        rcv.setLayoutManager(new GridLayoutManager(this, 2));
        // The day list is worked out again on each open, so it follows the current day.
        List<String> data = mPresenter.getWeekDate();
        if (mAdapter == null) {
            mAdapter = new LocationTrajectoryAdapter(data);
            // The last item spans both columns: with seven entries, positions 0 to 5 fill three
            // rows of two and position 6 takes a whole row.
            mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    if (position == mAdapter.getItemCount() - 1) {
                        return 2;
                    }
                    return 1;
                }
            });
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Requests the chosen day; the title and markers change only when the response
                    // arrives.
                    mPresenter.getTrajectoryList(mAdapter.getItem(position));
                    mPopupWindow.dismiss();
                }
            });
        } else {
            mAdapter.setNewData(data);
        }
        rcv.setAdapter(mAdapter);
        // Drops down directly below the title bar.
        mPopupWindow.showAsDropDown(mRlTitle, 0, 0);
    }

    /**
     * 缩放按钮控制
     *
     * @param zoom
     */
    private void checkZoom(float zoom) {
        // Zoom 3 switches the minus button to its disabled icon and zoom 19 the plus button; any
        // other level restores both normal icons.
        if (zoom == 3) {
            mIvLocationMapSub.setImageResource(R.drawable.ic_location_map_sub_disable);
        } else if (zoom == 19) {
            mIvLocationMapAdd.setImageResource(R.drawable.ic_location_map_add_disable);
        } else {
            mIvLocationMapAdd.setImageResource(R.drawable.ic_location_map_add);
            mIvLocationMapSub.setImageResource(R.drawable.ic_location_map_sub);
        }
    }

    private void setUpMap() {
        UiSettings uiSettings = mAMap.getUiSettings();
        // The built-in locate button and zoom controls are turned off; the layout's own zoom
        // buttons take the place of the latter.
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        //隐藏默认蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationEnabled(false);// 设置为false表示不显示默认定位蓝点
        // Every camera change, including animated zooms, refreshes the zoom button icons.
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                checkZoom(cameraPosition.zoom);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }
        });
    }

}
