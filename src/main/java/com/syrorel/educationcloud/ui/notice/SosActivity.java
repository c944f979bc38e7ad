/*
 * Shows the details of one SOS alert passed in as a NoticeBean: its title, location text and
 * position time in text views, and its position as an avatar marker on an AMap 2D map. The map is
 * built lazily in showSosLocation, which runs from lazyLoad and from a tap on the location row.
 * mAMap also works as the flag that lets lifecycle calls reach the MapView only after
 * MapView.onCreate has run. The state bundle kept from onCreate is handed to MapView.onCreate at
 * that later point. The zoom buttons animate the camera, and a camera listener swaps their icons
 * at the zoom limits.
 */
package com.syrorel.educationcloud.ui.notice;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;
import cn.com.velveno.core.views.CircleImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.NoticeBean;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

/**
 * SOS紧急告警详情
 */
@Route(path = SosActivity.path)
public class SosActivity extends BaseSupportMvpActivity<SosPresenter> implements SosView {

    public static final String path = "/Sos/SosActivity";
    /**
     * Set by the matching ARouter injector from the "item_data" extra. It is null when that extra
     * is absent, and the try blocks below swallow the resulting failures.
     */
    @Autowired(name = "item_data")
    public NoticeBean noticeBean;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_sos_info_title)
    TextView mSosInfoTitle;
    @BindView(R.id.tv_sos_info_location)
    TextView mSosInfoLocation;
    @BindView(R.id.tv_sos_info_data)
    TextView mSosInfoData;
    @BindView(R.id.mv_location)
    MapView mMvLocation;
    @BindView(R.id.iv_location_map_sub)
    ImageView mIvLocationMapSub;
    @BindView(R.id.iv_location_map_add)
    ImageView mIvLocationMapAdd;

    /**
     * 地图Map
     */
    private AMap mAMap;
    /**
     * Activity保存的状态
     */
    private Bundle savedInstanceState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept because the map view is created later, in showSosLocation, which needs this bundle.
        // It is null on a first launch.
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mAMap becomes non-null only after mMvLocation.onCreate has run, so these guards keep
        // lifecycle calls away from a MapView that was never created.
        if (mAMap != null) {
            mMvLocation.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mAMap != null) {
            mMvLocation.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAMap != null) {
            mMvLocation.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        if (mAMap != null) {
            mMvLocation.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sos;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_notice_sos));
        // Any exception, such as a null noticeBean or a null SOS position, is swallowed. Text set
        // before the failure stays, and the remaining views keep their layout text.
        try {
            mSosInfoTitle.setText(noticeBean.getTitle());
            mSosInfoLocation.setText("求助位置：" + noticeBean.getContent());
            mSosInfoData.setText("定位时间：" + noticeBean.getSosPosition().getPositionTime());
        } catch (Exception ignored) {
        }
    }

    @Override
    protected SosPresenter createPresenter() {
        return new SosPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        //显示地图
        showSosLocation();
    }

    /**
     * 在地图上展示定位的位置
     */
    public void showSosLocation() {
        try {
            // Only the first call creates and configures the map. Later calls, from tapping the
            // location row, reuse it, so each call adds another marker at the same position.
            if (mAMap == null) {
                mMvLocation.onCreate(savedInstanceState);
                //初始化控制器
                mAMap = mMvLocation.getMap();
                //设置地图展示的缩放
                mAMap.moveCamera(CameraUpdateFactory.zoomBy(6));
                //绘制地图
                setUpMap();
            }
            //获取经纬度
            final double latitude = Double.valueOf(noticeBean.getSosPosition().getLatitude());
            final double longitude = Double.valueOf(noticeBean.getSosPosition().getLongitude());
            final MarkerOptions options = new MarkerOptions();
            //获取用户头像布局
            final View marker = getLayoutInflater().inflate(R.layout.marker_avatar, null);
            final CircleImageView mCivAvatar = marker.findViewById(R.id.civ_avatar);
            //获取用户头像路径
            String headPhoto = AccountHelper.getInstance().getStudentData().getStudent().getProfilePhoto();
            //判断用户头像是否为空
            if (headPhoto != null && !"".equals(headPhoto)) {
                // With a photo path, the marker is added only when Glide later delivers the
                // bitmap. If the load fails, onResourceReady is not called and no marker appears.
                Glide.with(this)
                        .asBitmap()
                        .load(headPhoto)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Runs later as a callback, outside the surrounding try, so an
                                // exception here is not swallowed by that catch.
                                mCivAvatar.setImageBitmap(resource);
                                //设置地图标记的UI
                                options.icon(BitmapDescriptorFactory.fromView(marker));
                                // 设置位置
                                options.position(new LatLng(latitude, longitude));
                                //添加地图标记
                                mAMap.addMarker(options);
                                // 设置地图展示的具体位置
                                mAMap.animateCamera(getLocation(latitude, longitude));
                            }
                        });
            } else {
                // A null or empty photo path uses the default drawable, and the marker is added
                // synchronously.
                mCivAvatar.setImageResource(R.drawable.ic_avatar_default_min);
                //设置地图标记的UI
                options.icon(BitmapDescriptorFactory.fromView(marker));
                // 设置位置
                options.position(new LatLng(latitude, longitude));
                //添加地图标记
                mAMap.addMarker(options);
                // 设置地图展示的具体位置
                mAMap.animateCamera(getLocation(latitude, longitude));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 获取定位的位置
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @return 定位的中心点
     */
    private CameraUpdate getLocation(double latitude, double longitude) {
        final LatLng latLng = new LatLng(latitude, longitude);
        // Zoom 18 lies inside the 3 to 19 range that checkZoom tests, so after this move both zoom
        // icons show as enabled; one zoomIn from 18 reaching 19 would disable the add icon.
        return CameraUpdateFactory.newLatLngZoom(latLng, 18);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // The built-in location and zoom controls are hidden because the layout supplies its own
        // zoom buttons.
        UiSettings uiSettings = mAMap.getUiSettings();
        //隐藏定位按钮
        uiSettings.setMyLocationButtonEnabled(false);
        //隐藏缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        // 自定义定位蓝点样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // 设置定位蓝点的Style
        mAMap.setMyLocationStyle(myLocationStyle);
        //隐藏蓝点
        mAMap.setMyLocationEnabled(false);
        //地图展示的监听
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            //地图的位置变化时回调
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Called repeatedly while the camera moves, so icons follow intermediate zoom
                // values as well as the final one.
                checkZoom(cameraPosition.zoom);
            }

            //地图的位置确定
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }
        });
    }

    /**
     * 检查地图的按钮的变化
     *
     * @param zoom 地图的缩放
     */
    private void checkZoom(float zoom) {
        //当前展示为最小缩放级别
        if (zoom == 3.0f) {
            // Exact float comparisons: only a reported zoom of exactly 3.0f or 19.0f disables an
            // icon, and any other value restores both. The disable branches leave the opposite
            // icon unchanged.
            mIvLocationMapSub.setImageResource(R.drawable.ic_location_map_sub_disable);
        }
        //当前展示为最大缩放级别
        else if (zoom == 19.0f) {
            mIvLocationMapAdd.setImageResource(R.drawable.ic_location_map_add_disable);
        }
        //当前展示的为正常缩放级别
        else {
            mIvLocationMapAdd.setImageResource(R.drawable.ic_location_map_add);
            mIvLocationMapSub.setImageResource(R.drawable.ic_location_map_sub);
        }
    }

    /**
     * One handler for all three clickable views; SosActivity_ViewBinding forwards each click here.
     */
    @OnClick({R.id.iv_location_map_sub, R.id.iv_location_map_add, R.id.rl_sos_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_location_map_sub:
                //缩小地图
                if (mAMap != null) {
                    mAMap.animateCamera(CameraUpdateFactory.zoomOut());
                }
                break;
            case R.id.iv_location_map_add:
                //放大地图
                if (mAMap != null) {
                    mAMap.animateCamera(CameraUpdateFactory.zoomIn());
                }
                break;
            case R.id.rl_sos_location:
                // Creates the map if needed, then adds a new marker and recenters on the SOS
                // position.
                showSosLocation();
                break;
            default:
                break;
        }
    }
}
