/*
 * Fragment that runs a zbar camera preview with a scan overlay and passes each decoded code to a
 * QRScanResultListener. onBindView builds a fixed QrConfig, locks the activity to portrait, copies
 * the config into static Symbol fields shared by the scanner code, optionally obtains the light
 * sensor, loads the scan sound and styles the overlay. onResume attaches the scan callback, starts
 * the camera and registers the sensor; onPause stops both; onDestroy turns the flash off and
 * releases the sound pool. The light sensor switches the flash on once when readings fall below
 * AUTOLIGHTMIN. Pinch zoom works only if the host forwards touch events to onTouchEvent.
 */
package com.syrorel.educationcloud.widget;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.bertsir.zbar.CameraPreview;
import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.Qr.Symbol;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.ScanCallback;
import cn.bertsir.zbar.utils.QRUtils;
import cn.bertsir.zbar.view.ScanView;
import cn.com.velveno.core.base.fragments.BaseFragment;

import com.syrorel.educationcloud.R;

public class QRScanFragment extends BaseFragment implements SensorEventListener {
    /**
     * Filled by QRScanFragment_ViewBinding from the layout and set back to null on unbind.
     */
    @BindView(R.id.cp)
    CameraPreview cp;
    @BindView(R.id.sv)
    ScanView sv;
    @BindView(R.id.tips)
    TextView mTips;


    private QrConfig options;
    private SoundPool soundPool;

    /*临界值设置*/
    public final float AUTOLIGHTMIN = 10;
    /*光线传感器*/
    private SensorManager sensorManager;
    private Sensor sensor;

    private QRScanResultListener mQRScanResultListener;

    @Override
    public Object setLayout() {
        return R.layout.fragment_qr_scan;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // initQrConfig must run first, because setting() and the overlay styling below all read
        // options.
        initQrConfig();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setting();

        // Allows up to 10 streams; the scan callback plays the sample by the fixed ID 1 instead of
        // keeping the ID that load returns.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(getContext(), QrConfig.getDing_path(), 1);

        sv.setType(options.getScan_type());
        sv.setCornerColor(options.getCORNER_COLOR());
        sv.setLineSpeed(options.getLine_speed());
        sv.setLineColor(options.getLINE_COLOR());
        sv.setScanLineStyle(options.getLine_style());
    }

    private void initQrConfig() {
        // Continuous scanning with a 3000 ms pause between reads; auto light is on, so setting()
        // fetches the light sensor; sound is off, so the loaded sound is not played with this
        // config.
        options = new QrConfig.Builder()
                .setScanType(1)                         //扫描类型
                .setIsOnlyCenter(false)                //是否只识别框内的，默认整个屏幕
                .setAutoZoom(false)                     //自动缩放(在二维码较小的情况下自动放大camera)
                .setFingerZoom(true)                    //双指缩放
                .setLooperScan(true)                   //是否是连续扫码
                .setLooperWaitTime(3 * 1000)              //连续扫码中间间隔时间(毫秒)
                .setAutoLight(true)                    //自动灯光(光线暗的时候自动打开闪光灯)
                .setPlaySound(false)                   //是否开启声音
                .setShowVibrator(true)                  //是否开启震动
                .setScanLineStyle(3)                    //扫描线的模式和动画
                .setLineColor(getContext().getResources().getColor(R.color.colorPrimaryDark)) //线的颜色
                .setCornerColor(getContext().getResources().getColor(R.color.colorPrimaryDark)) //四角的颜色
                .setLineSpeed(2000)                     //线速度
                .create();
    }

    /**
     * Symbol's fields are static, so these values apply process-wide and overwrite whatever an
     * earlier scanner instance set.
     */
    private void setting() {
        //自定义类型
        Symbol.scanType = options.getScan_type();
        Symbol.scanFormat = options.getCustombarcodeformat();
        //识别区域(可直扫整个屏幕)
        Symbol.is_only_scan_center = options.isOnly_center();
        //自动缩放
        Symbol.is_auto_zoom = options.isAuto_zoom();
        Symbol.doubleEngine = options.isDouble_engine();
        //连扫
        Symbol.looperScan = options.isLoop_scan();
        Symbol.looperWaitTime = options.getLoop_wait_time();

        Symbol.screenWidth = QRUtils.getInstance().getScreenWidth(getContext());
        Symbol.screenHeight = QRUtils.getInstance().getScreenHeight(getContext());

        // The sensor manager is fetched only when auto light is enabled; otherwise sensorManager
        // stays null and onResume and onPause skip sensor registration.
        if (options.isAuto_light()) {
            getSensorManager();
        }
    }

    public void getSensorManager() {
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {//有些手机没有光线传感器
            // getDefaultSensor returns null on devices with no light sensor.
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        }
    }

    //提示文字刷新
    public void setTip(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            mTips.setVisibility(View.VISIBLE);
            mTips.setText(tip);
        } else {
            mTips.setVisibility(View.GONE);
        }

    }

    /*上一次的双指间距*/
    private float oldDist = 1f;

    /**
     * Fragment has no touch callback of its own, so the host must pass events here. During a
     * two-finger move, each spacing larger than the previous one zooms in one step and each
     * smaller one zooms out; for example, 200 to 230 px calls handleZoom(true) and stores 230.
     */
    public void onTouchEvent(MotionEvent event) {
        //双指缩放
        if (options.isFinger_zoom()) {
            // Masking removes the pointer-index bits, so POINTER_DOWN and POINTER_UP match
            // whichever finger caused them.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    //手指压下屏幕
                    break;
                case MotionEvent.ACTION_MOVE:
                    //移动事件
                    if (event.getPointerCount() == 2) {//双指缩放
                        float newDist = QRUtils.getInstance().getFingerSpacing(event);
                        if (newDist > oldDist) {
                            cp.handleZoom(true);
                        } else if (newDist < oldDist) {
                            cp.handleZoom(false);
                        }
                        oldDist = newDist;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    //手指离开屏幕
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    //当屏幕上已经有触点（手指），再有一个手指压下屏幕
                    oldDist = QRUtils.getInstance().getFingerSpacing(event);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    //当屏幕上有多个触点（手指），手指离开屏幕
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("QRScanFragment", "onResume");
        if (cp != null) {
            // The callback is attached before start so that no result is produced without a
            // receiver.
            cp.setScanCallback(resultCallback);
            cp.start();
        }
        // After onSensorChanged has turned the flash on it sets sensorManager to null, so from
        // then on the sensor is never registered again for this fragment.
        if (sensorManager != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Public hooks that let the owner pause and resume scanning, for example while it handles a
     * result.
     */
    public void startCp() {
        if (cp != null) {
            cp.start();
        }
    }

    public void stopCp() {
        if (cp != null) {
            cp.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cp != null) {
            cp.stop();
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this, sensor);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cp != null) {
            cp.setFlash(false);
            cp.stop();
        }
        soundPool.release();//释放资源
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A dark reading counts only while the preview is running; the sensor is then unregistered
        // and both references are cleared, so the flash is turned on at most once per fragment.
        if (event.values[0] < AUTOLIGHTMIN && cp.isPreviewStart()) {
            //光线较暗，打开闪光灯
            cp.setFlash(true);
            //关闭光线感应器
            sensorManager.unregisterListener(this, sensor);
            sensor = null;
            sensorManager = null;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * For each decoded code, optionally plays the sound and vibrates, turns the flash off, and
     * forwards the result to the listener if one is set.
     */
    private ScanCallback resultCallback = new ScanCallback() {
        @Override
        public void onScanResult(ScanResult result) {
            if (options.isPlay_sound()) {
                soundPool.play(1, 1, 1, 0, 0, 1);
            }
            if (options.isShow_vibrator()) {
                QRUtils.getInstance().getVibrator(getContext());
            }

            // The flash is turned off after every result, and because the light sensor has already
            // been released, auto light does not turn it back on.
            if (cp != null)
                cp.setFlash(false);

            if (mQRScanResultListener != null) {
                mQRScanResultListener.onScanResult(result);
            }
        }
    };

    public void setQRScanResultListener(QRScanResultListener mQRScanResultListener) {
        this.mQRScanResultListener = mQRScanResultListener;
    }
}
