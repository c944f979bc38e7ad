/*
 * Shows a student's location on an AMap 2D map, with date, address and state rows under it, and is
 * opened through its route path. The presenter fetches the location and drives the rows and map
 * through the LocationView callbacks; coordinates are reverse-geocoded asynchronously into the
 * address row. The map is built lazily on the first position, so lifecycle calls reach the MapView
 * only after that. For one school card version the phone's own position may be shown instead,
 * through a one-shot AMapLocationClient, and a Timer posts a delayed re-fetch to the main thread.
 */
package com.syrorel.educationcloud.ui.location;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.CircleImageView;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.LocationBean;
import com.syrorel.educationcloud.bean.SchoolCardPhoneBean;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：定位页面
 */
@Route(path = LocationActivity.path)
public class LocationActivity extends BaseSupportMvpActivity<LocationPresenter> implements LocationView,
        GeocodeSearch.OnGeocodeSearchListener {

    public static final String path = "/Location/LocationActivity";
    /**
     * Must stay equal to the extra key that the ARouter injector reads, or avatar stays null and
     * the default marker icon is used.
     */
    public static final String AVATAR = "avatar";

    @Autowired(name = AVATAR)
    Bitmap avatar;

    @BindView(R.id.mv_location)
    MapView mMvLocation;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.iv_location_map_add)
    ImageView mIvLocationMapAdd;
    @BindView(R.id.iv_location_map_sub)
    ImageView mIvLocationMapSub;


    @BindView(R.id.tv_location_info_date)
    TextView mTvDate;
    @BindView(R.id.tv_location_info_address)
    TextView mTvAddress;
    @BindView(R.id.tv_location_info_state)
    TextView mTvState;

    @BindView(R.id.tv_location_info_refresh)
    TextView mTvRefresh;

    @BindView(R.id.tv_location_info)
    LinearLayout tv_location_info;

    /**
     * 地图
     */
    private AMap mAMap;

    /**
     * 是否可以从新获取位置
     */
    private boolean isFinish = false;

    /**
     * Used both as the title's right-image action id and as the request code for the location
     * settings screen.
     */
    private static final int ACTION_SET = 1;

    private Timer timer;

    private TimerTask timerTask;

    /**
     * Kept because the MapView is created later, on the first location, and needs this bundle for
     * its onCreate.
     */
    private Bundle savedInstanceState;
    private EditText cardMobile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    protected LocationPresenter createPresenter() {
        return new LocationPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle bundle) {
        PermissionsDialogHelper.hasRefuse(bundle, this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_location;
    }

    @Override
    public void onBindView() {
        // Action 0 is taken as the title's back action; the settings image opens the trajectory
        // page, with repeat taps within 2000 ms ignored.
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "定位")
                .addRightImage(R.drawable.ic_location_setting, ACTION_SET)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int action) {
                        if (action == 0) {
                            finish();
                        } else if (action == ACTION_SET) {
                            if (!ButCommonUtils.isFastDoubleClick(2000)) {
                                toActivity("/Trajectory/TrajectoryActivity");
                            }
                        }
                    }
                });

        //地址转换
        search = new GeocodeSearch(this);
        // Reverse-geocode replies arrive in onRegeocodeSearched; ReGeoCode needs this field, so it
        // must not run before onBindView.
        search.setOnGeocodeSearchListener(this);
    }

    @Override
    public void lazyLoad() {
        // Card version "1": a non-empty SIM status message means the student's position is not
        // fetched; the phone's own position is shown and the message goes in the address row.
        // Otherwise the presenter fetches and sends the location.
        if ("1".equals(AccountHelper.getInstance().getStudentData().getSchoolCardVersion())) {
            String readMsg = ArrearsHelper.getInstance().toastWithSimStatus(false, false);
            if (CheckUtil.isNotEmpty(readMsg)) {
                initLocation();
                // A single space is not "", so the date and refresh rows stay visible but blank,
                // while the empty state hides its row.
                setDate(" ");
                setState("");
                setAddress(readMsg);
                setRefresh(" ");
            } else {
                mPresenter.getAndSendStudentLocation();
            }
        } else {
            mPresenter.getStudentLocation();
            // Other versions fetch now and again once after 3000 ms through the timer and handler.
            startTimer(3000);
        }
    }

    @Override
    public void showStudentLocation(LocationBean data, boolean isNeedGeocode) {
        try {
            // The first position creates the map: the MapView gets the saved bundle, the camera
            // zooms in by 6 levels and the UI settings are applied.
            if (mAMap == null) {
                mMvLocation.onCreate(savedInstanceState);
                mAMap = mMvLocation.getMap();
                mAMap.moveCamera(CameraUpdateFactory.zoomBy(6));
                setUpMap();
            }
            // pointX is read as latitude and pointY as longitude, matching LatLng(lat, lng); a
            // string that does not parse throws and the empty catch leaves the map as it was.
            double x = Double.valueOf(data.getPointX());
            double y = Double.valueOf(data.getPointY());
            // Clearing first keeps only one marker on the map per update.
            mAMap.clear();
            mAMap.addMarker(getMarker(x, y));
            mAMap.animateCamera(getLocation(x, y));
            //反地址转换
            if (isNeedGeocode) {
                ReGeoCode(x, y);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void getLocationAgain() {
        // Re-fetches once after 5000 ms, via the same timer path as lazyLoad.
        startTimer(5000);
    }

    @Override
    public void setIsFinish(boolean isFinish) {
        // Set by the presenter; while false, taps on the info row only show a "please wait"
        // prompt.
        this.isFinish = isFinish;
    }

    @OnClick({R.id.iv_location_map_add, R.id.iv_location_map_sub, R.id.iv_location_phone,
            R.id.iv_location_trajectory, R.id.tv_location_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_location_map_add:
                if (mAMap != null) {
                    mAMap.animateCamera(CameraUpdateFactory.zoomIn());
                }
                break;

            case R.id.iv_location_map_sub:
                if (mAMap != null) {
                    mAMap.animateCamera(CameraUpdateFactory.zoomOut());
                }
                break;

            case R.id.iv_location_phone:
                // The call returns false when there is no blocking SIM status, and only then is
                // the card phone number requested.
                boolean isHasNet = ArrearsHelper.getInstance().toastWithSimStatus(true);
                if (!isHasNet)
                    mPresenter.getSchoolcardPhone();
                break;

            case R.id.iv_location_trajectory:
                if (!ButCommonUtils.isFastDoubleClick(2000)) {
                    toActivity("/LocationTrajectory/LocationTrajectoryActivity");
                }
                break;

            case R.id.tv_location_info:
                if (!ButCommonUtils.isFastDoubleClick(2000)) {
                    if (isFinish) {
                        // Cleared before the request so further taps are refused until the
                        // presenter sets it back to true.
                        isFinish = false;
                        mTvState.setText("重新获取定位中...");
                        if ("1".equals(AccountHelper.getInstance().getStudentData().getSchoolCardVersion())) {
                            mPresenter.getAndSendStudentLocation();
                        } else {
                            mPresenter.getStudentLocation();
                        }
                    } else {
                        showPromptMessage("正在定位，请稍后");
                    }
                }
                break;
        }
    }

    @Override
    public void showSchoolcardPhone(SchoolCardPhoneBean data) {
        // A null reply opens the dialog for entering a number; a reply whose mobile is null does
        // nothing.
        if (data == null) {
            showEditPhoneDialog();
        } else if (data.getMobile() != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + data.getMobile()));
            startActivity(intent);
        }
    }

    private void showEditPhoneDialog() {
        int[] listence = {R.id.but_cancel, R.id.but_ok};
        // The dialog takes 4/5 of the screen width and 1/4 of its height, e.g. 864 by 480 px on a
        // 1080 by 1920 screen.
        AppDialog dialog = new AppDialog(this, R.layout.dialog_edit_schoolcard_phone, listence, ScreenUtil.getScreenWidth()*4/5, ScreenUtil.getScreenHeight()*1/4, false);

        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                    switch (view.getId()) {
                        case R.id.but_cancel:
                            break;
                        case R.id.but_ok:
                            // Whitespace-only input counts as empty; valid input is sent
                            // untrimmed.
                            if (cardMobile.getText().toString().trim().length() == 0) {
                                showPromptMessage("请输入号码");
                            } else {
                                mPresenter.AddSchoolcardPhone(cardMobile.getText().toString());
                            }
                            break;
                    }
            }
        });

        dialog.show();
        // Looked up after show(), once the dialog content exists; the click handler reads this
        // field only when a button is pressed.
        cardMobile = (EditText)dialog.findViewById(R.id.edt_phone);
    }

    private GeocodeSearch search;


    //反地址转换
    @Override
    public void ReGeoCode(double x, double y) {
        LatLonPoint latLonPoint = new LatLonPoint(x, y);
        // x and y are latitude and longitude; the query searches within 200 m in AMap coordinates
        // and the answer arrives asynchronously.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        search.getFromLocationAsyn(query);
    }

    @Override
    public void setDate(String date) {
        try {
            // An empty string hides the date row; any other text, even a space, shows it.
            if (!"".equals(date)) {
                mTvDate.setVisibility(View.VISIBLE);
                mTvDate.setText(date);
            } else {
                mTvDate.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void setAddress(String address) {
        try {
            if (!"".equals(address)) {
                mTvAddress.setVisibility(View.VISIBLE);
                mTvAddress.setText(address);
            } else {
                mTvAddress.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void setState(String state) {
        try {
            if (!"".equals(state)) {
                mTvState.setVisibility(View.VISIBLE);
                mTvState.setText(state);
            } else {
                mTvState.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void setRefresh(String state) {
        try {
            // Every call, whatever the text, turns off clicks on the info row.
            tv_location_info.setClickable(false);
            if (!"".equals(state)) {
                mTvRefresh.setVisibility(View.VISIBLE);
                mTvRefresh.setText(state);
            } else {
                mTvRefresh.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void loadOnError() {
        try {
            // Hides the three info rows but leaves the refresh row and the map as they are.
            mTvDate.setVisibility(View.GONE);
            mTvAddress.setVisibility(View.GONE);
            mTvState.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public void loadonSuccess() {
        try {
            mTvDate.setVisibility(View.VISIBLE);
            mTvAddress.setVisibility(View.VISIBLE);
            mTvState.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        //空实现
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Reply to ReGeoCode; a null result or address leaves the address row unchanged, whatever
        // rCode holds.
        Log.e("ly","onRegeocodeSearched");
        //反地址转换
        if (result != null && result.getRegeocodeAddress() != null) {
            Log.e("ly","onRegeocodeSearched====="+result.getRegeocodeAddress().getFormatAddress());
            //获取到地址
            setAddress(result.getRegeocodeAddress().getFormatAddress());
        }
    }

    /**
     * 获取一个MarkerOptions 标点是本人头像
     */
    private MarkerOptions getMarker(double x, double y) {
        MarkerOptions markerOption = new MarkerOptions();
        // With an avatar the marker icon is rendered from the inflated circular avatar layout;
        // without one, the default location drawable is used.
        if (avatar != null) {
            View inflate = getLayoutInflater().inflate(R.layout.marker_avatar, null);
            CircleImageView circleImageView = inflate.findViewById(R.id.civ_avatar);
            circleImageView.setImageBitmap(avatar);
            markerOption.icon(BitmapDescriptorFactory.fromView(inflate));
        } else {
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_default));
        }
        markerOption.position(new LatLng(x, y));
        return markerOption;
    }

    /**
     * 获取一个MarkerOptions 标点
     */
    private MarkerOptions getMarker(double x, double y, String RegeocodeAddress, @DrawableRes int res) {
        // Used for the phone's own position and for the fallback point, with the address as the
        // marker snippet.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory.fromResource(res));
        markerOption.snippet(RegeocodeAddress);
        markerOption.position(new LatLng(x, y));
        return markerOption;
    }


    /**
     * 把地图移动到指定位置
     */
    private CameraUpdate getLocation(double x, double y) {
        // Centres on the point at zoom level 18.
        return CameraUpdateFactory
                .newLatLngZoom(new LatLng(x, y), 18);
    }

    /**
     * 初始化地图
     */
    private void setUpMap() {
        UiSettings uiSettings = mAMap.getUiSettings();
        // The built-in location button and zoom controls are turned off; the layout's own add and
        // subtract images zoom the map instead.
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // A fully transparent stroke and fill, with my-location turned off, so only the added
        // markers mark a position.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationEnabled(false);
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Runs on every camera change, so the zoom button icons follow pinch zooms as well
                // as button taps.
                checkZoom(cameraPosition.zoom);
            }
        });
    }

    /**
     * 判断地图是否还能缩放
     */
    private void checkZoom(float zoom) {
        // Exact float comparison: only a zoom of exactly 3 or exactly 19 swaps in a disabled icon;
        // any other value restores both normal icons.
        if (zoom == 3) {
            mIvLocationMapSub.setImageResource(R.drawable.ic_location_map_sub_disable);
        } else if (zoom == 19) {
            mIvLocationMapAdd.setImageResource(R.drawable.ic_location_map_add_disable);
        } else {
            mIvLocationMapAdd.setImageResource(R.drawable.ic_location_map_add);
            mIvLocationMapSub.setImageResource(R.drawable.ic_location_map_sub);
        }
    }


    /**
     * 重新获取位置
     */
    private void startTimer(long x) {
        // Objects are reused when present; after the handler cancels and nulls them, the next call
        // builds fresh ones.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    android.os.Message message = new android.os.Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
        }
        if (timer != null && timerTask != null) {
            // Repeats every 1000 ms after the first delay, but the handler cancels the timer on
            // the first message, so each start gives one fetch.
            timer.schedule(timerTask, x, 1000);
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message message) {
            try {
                if (message.what == 1) {
                    if ("1".equals( AccountHelper.getInstance().getStudentData().getSchoolCardVersion())){
                        // Version "1" re-fetches with getStudentLocationNew; the other versions
                        // repeat getStudentLocation.
                        mPresenter.getStudentLocationNew();
                    }else {
                        mPresenter.getStudentLocation();
                    }
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (timerTask != null) {
                        timerTask.cancel();
                        timerTask = null;
                    }
                }
                super.handleMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView gets lifecycle calls only once mAMap exists, because its onCreate runs only
        // when the first position arrives.
        if (mAMap != null) {
            mMvLocation.onPause();
        }
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onPause/onStop方法中建议调用stopLocation 停止定位。
             */
            locationClient.stopLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAMap != null) {
            mMvLocation.onResume();
        }
        if (null != locationClient) {
            // Also runs on return from the system location settings, so turning GPS on there
            // starts location.
            checkIsOpen();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的
             * onDestroy
             */
            destroyLocation();
        }
        // Cancelling the timer keeps a pending re-fetch from reaching the presenter after
        // destruction.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (mAMap != null) {
            // Tears down the map before super.onDestroy.
            mMvLocation.onDestroy();
        }
        super.onDestroy();
    }


    /*************** 定位的配置-start ********************/

    private AMapLocationClient locationClient = null;
    /**
     * Default options; set to null by destroyLocation together with the client.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    @Override
    public void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // Starts location only if GPS is on; otherwise a dialog is shown.
        checkIsOpen();
    }

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                //错误码
                if (location.getErrorCode() == 0) {
                    try {
                        if (mAMap == null) {
                            mMvLocation.onCreate(savedInstanceState);
                            mAMap = mMvLocation.getMap();
                            mAMap.moveCamera(CameraUpdateFactory.zoomBy(6));
                            setUpMap();
                        }
                        double x = Double.valueOf(location.getLatitude());
                        double y = Double.valueOf(location.getLongitude());
                        mAMap.clear();
                        mAMap.addMarker(getMarker(location.getLatitude(), location.getLongitude(), location.getAddress(), R.drawable.ic_location_transparent_point));
                        mAMap.animateCamera(getLocation(x, y));
                        if (null != locationClient) {
                            // The client is destroyed after the first good fix, so each
                            // initLocation yields at most one position, and onResume no longer
                            // restarts it.
                            destroyLocation();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    };

    private void checkIsOpen() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network location being on does not count.
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startLocation();
        } else {
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle("获取位置失败")
                    .setMessage("未开启位置信息，是否前往开启")          //获取位置失败是否前往开启
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {

//                                获取位置失败是否前往开启
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
//                                    不开启位置信息
                                    if (mAMap == null) {
                                        // Declining creates the map if needed and centres it on a
                                        // fixed fallback point with the label shown in the code.
                                        mMvLocation.onCreate(savedInstanceState);
                                        mAMap = mMvLocation.getMap();
                                        mAMap.moveCamera(CameraUpdateFactory.zoomBy(6));
                                        setUpMap();
                                    }
                                    mAMap.clear();
                                    mAMap.addMarker(getMarker(39.908967, 116.398115, "天安门", R.drawable.ic_location_transparent_point));
                                    mAMap.animateCamera(getLocation(39.908967, 116.398115));
                                }
                            })
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
//                            前往开启位置信息
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
//                                    从系统设置中进入
                                    Intent intent = new Intent(
                                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // Opens the system location settings with request code
                                    // ACTION_SET (1).
                                    startActivityForResult(intent, ACTION_SET);
                                    dialog.dismiss();
                                }
                            }).show();
        }
    }

    private void startLocation() {
        // locationClient must already exist, so this runs only through checkIsOpen after
        // initLocation or from onResume.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    private void destroyLocation() {
        if (null != locationClient) {
            // Nulling both fields makes later null checks in onPause, onResume and onDestroy skip
            // the client.
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
    /*************** 定位的配置-end ********************/

}
