/*
 * Wraps a ZXingView camera scanner in a fragment. The caller supplies a QRCodeView.Delegate
 * through getInstance, and onBindView hands it to the scanner view once the layout is bound.
 * onResume then starts the camera and spotting each time the fragment returns to the foreground.
 * Most public methods forward to the scanner view and do nothing while it is unbound. The flag
 * isDark is shared by the icon click handler, the flashlight methods and isChange, which keeps the
 * icon, the light and the icon's visibility tied to one state.
 */
package cn.com.velveno.basebusiness.zxing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.com.velveno.basebusiness.R;
import cn.com.velveno.basebusiness.R2;
import cn.com.velveno.core.base.fragments.BaseFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Zxing扫码Fragment
 */
public class ScanCodeFragment extends BaseFragment {
    @BindView(R2.id.zxv_scan_code)
    public ZXingView mZXVScanCode;
    @BindView(R2.id.iv_flash_light)
    public ImageView mIvFlashLight;
    /**
     * True while the flashlight is off; only openFlashlight and closeFlashlight change it, and
     * only when the scanner view is bound.
     */
    private boolean isDark = true;
    private QRCodeView.Delegate mDelegate;
    /**
     * Holds an offset requested before the view existed, until onBindView applies it; 0 means
     * none.
     */
    private int mTopOffset = 0;

    /**
     * Stores the delegate before any view exists, so onBindView can pass it to the scanner.
     */
    public static ScanCodeFragment getInstance(QRCodeView.Delegate delegate) {
        return new ScanCodeFragment().setDelegate(delegate);
    }

    private ScanCodeFragment setDelegate(QRCodeView.Delegate delegate) {
        mDelegate = delegate;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume after onBindView, so the scanner field is bound by now; start
        // itself has no null check.
        start();
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_scan_code;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        mZXVScanCode.setDelegate(mDelegate);
        // Applies an offset stored earlier by setTopOffset; for example, setTopOffset(120) called
        // before binding stores 120, and this applies it to the scan box.
        if (mTopOffset > 0) {
            if (mZXVScanCode != null && mZXVScanCode.getScanBoxView() != null) {
                mZXVScanCode.getScanBoxView().setTopOffset(mTopOffset);
            }
        }
    }

    @Override
    public void onLazyInitData() {
        super.onLazyInitData();
    }

    @Override
    protected boolean onInterceptBackPressed() {
        return false;
    }

    @OnClick(R2.id.iv_flash_light)
    public void onClick() {
        // Toggles on the shared flag: while dark, the icon shows the open image and the light
        // turns on; otherwise the close image shows and the light turns off.
        if (isDark) {
            mIvFlashLight.setImageResource(R.drawable.ic_flash_light_open);
            openFlashlight();
        } else {
            mIvFlashLight.setImageResource(R.drawable.ic_flash_light_close);
            closeFlashlight();
        }
    }

    public void start() {
        mZXVScanCode.startCamera();
        mZXVScanCode.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        try {
            // Turns the light off before stopping the camera; any failure is printed, so
            // super.onStop still runs.
            closeFlashlight();
            if (mZXVScanCode != null)
                mZXVScanCode.stopCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mZXVScanCode != null)
            mZXVScanCode.onDestroy();
        super.onDestroy();
    }

    public void setTip(String tipText) {
        if (mZXVScanCode != null)
            mZXVScanCode.getScanBoxView().setTipText(tipText);
    }

    /**
     * Applies the offset at once when the view is bound, and otherwise stores it for onBindView,
     * which ignores values of 0 or less.
     */
    public void setTopOffset(int mTopOffset) {
        if (mZXVScanCode != null)
            mZXVScanCode.getScanBoxView().setTopOffset(mTopOffset);
        else
            this.mTopOffset = mTopOffset;
    }

    public void startCamera() {
        if (mZXVScanCode != null)
            mZXVScanCode.startCamera();
    }

    public void stopCamera() {
        if (mZXVScanCode != null)
            mZXVScanCode.stopCamera();
    }

    public void startSpot() {
        if (mZXVScanCode != null)
            mZXVScanCode.startSpot();
    }

    public void stopSpot() {
        if (mZXVScanCode != null)
            mZXVScanCode.stopSpot();
    }

    public void startSpotAndShowRect() {
        if (mZXVScanCode != null)
            mZXVScanCode.startSpotAndShowRect();
    }

    public void stopSpotAndHiddenRect() {
        if (mZXVScanCode != null)
            mZXVScanCode.stopSpotAndHiddenRect();
    }

    public void showScanRect() {
        if (mZXVScanCode != null)
            mZXVScanCode.showScanRect();
    }

    public void hiddenScanRect() {
        if (mZXVScanCode != null)
            mZXVScanCode.hiddenScanRect();
    }

    public void setOnlyDecodeScanBoxArea(boolean isOnlyDecodeScanBoxArea) {
        if (mZXVScanCode != null)
            mZXVScanCode.getScanBoxView().setOnlyDecodeScanBoxArea(isOnlyDecodeScanBoxArea);
    }

    public void openFlashlight() {
        if (mZXVScanCode != null) {
            // The flag changes only when the view is bound, which keeps the click toggle in step
            // with the real light.
            isDark = false;
            mZXVScanCode.openFlashlight();
        }
    }

    public void closeFlashlight() {
        try {
            if (mZXVScanCode != null) {
                isDark = true;
                mZXVScanCode.closeFlashlight();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自定义获取二维码
     *
     * @param decodeFormats 支持的解码格式
     * @param tryHarder     是否需要快速扫描，跳过部分扫描流程
     * @param characterSet  字符编码
     */
    public Map<DecodeHintType, Object> createCustomScanCode(List<BarcodeFormat> decodeFormats,
                                                            boolean tryHarder, String characterSet) {
        // An EnumMap keyed by DecodeHintType holds one entry per hint.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        // The flag is stored inverted: passing true, documented as the quick mode, puts false
        // under TRY_HARDER.
        hints.put(DecodeHintType.TRY_HARDER, !tryHarder);
        hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        return hints;
    }

    private void changeScanCode(BarcodeType type, Map<DecodeHintType, Object> hintMap) {
        if (mZXVScanCode != null) {
            // Switches to barcode scan style, sets the type and hints, then restarts spotting so
            // the new type takes effect.
            mZXVScanCode.changeToScanBarcodeStyle();
            mZXVScanCode.setType(type, hintMap);
            mZXVScanCode.startSpotAndShowRect();
        }
    }

    /**
     * 只识别一维条形码
     */
    public void onlyScanOneCode() {
        // Preset types pass null hints; only onlyScanCodeCustom supplies a map.
        changeScanCode(BarcodeType.ONE_DIMENSION, null);
    }

    /**
     * 只识别二维条形码
     */
    public void onlyScanTwoCode() {
        changeScanCode(BarcodeType.TWO_DIMENSION, null);
    }

    /**
     * 只识别二维码
     */
    public void onlyScanQRCode() {
        changeScanCode(BarcodeType.ONLY_QR_CODE, null);
    }

    /**
     * 只识别CODE_128条形码
     */
    public void onlyScanCode128() {
        changeScanCode(BarcodeType.ONLY_CODE_128, null);
    }

    /**
     * 只识别EAN_13条形码
     */
    public void onlyScanCodeEAN13() {
        changeScanCode(BarcodeType.ONLY_EAN_13, null);
    }

    /**
     * 识别高频格式
     */
    public void onlyScanCodeHighFrequency() {
        changeScanCode(BarcodeType.HIGH_FREQUENCY, null);
    }

    /**
     * 识别全部格式
     */
    public void onlyScanCodeAll() {
        changeScanCode(BarcodeType.ALL, null);
    }

    /**
     * 自定义识别
     */
    public void onlyScanCodeCustom(Map<DecodeHintType, Object> hintMap) {
        // Takes a map such as one built by createCustomScanCode and pairs it with
        // BarcodeType.CUSTOM.
        changeScanCode(BarcodeType.CUSTOM, hintMap);
    }


    public void scanCodeForImagePath(String imagePath) {
        if (mZXVScanCode != null) {
            // Decodes an image file through the scanner view instead of the camera.
            mZXVScanCode.decodeQRCode(imagePath);
        }
    }

    public void scanCodeForBitmap(Bitmap bitmap) {
        if (mZXVScanCode != null) {
            mZXVScanCode.decodeQRCode(bitmap);
        }
    }

    /**
     * 控制闪光灯显隐
     */
    public void isChange(boolean isChange) {
        // Shows the icon when true. When false, it hides the icon only while the light is off, so
        // a lit flashlight keeps its switch visible.
        if (isChange) {
            mIvFlashLight.setVisibility(View.VISIBLE);
        } else {
            if (isDark)
                mIvFlashLight.setVisibility(View.GONE);
        }
    }
}
