// Stands in for BGAQRCode's ZXingView: the camera stand-in of QRCodeView, decoding with zxing
// the formats of the chosen BarcodeType (HIGH_FREQUENCY at first).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    private Map<DecodeHintType, Object> mHints;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(BarcodeType.HIGH_FREQUENCY, null);
    }

    /** Chooses the formats to decode; the hint map is used with CUSTOM only. */
    public void setType(BarcodeType type, Map<DecodeHintType, Object> hintMap) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        switch (type) {
            case CUSTOM:
                if (hintMap != null) {
                    hints.putAll(hintMap);
                }
                break;
            case ONE_DIMENSION:
                hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.CODABAR, BarcodeFormat.CODE_39,
                        BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13,
                        BarcodeFormat.ITF, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.UPC_A,
                        BarcodeFormat.UPC_E, BarcodeFormat.UPC_EAN_EXTENSION));
                break;
            case TWO_DIMENSION:
                hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX,
                        BarcodeFormat.MAXICODE, BarcodeFormat.PDF_417, BarcodeFormat.QR_CODE));
                break;
            case ONLY_QR_CODE:
                hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE));
                break;
            case ONLY_CODE_128:
                hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.CODE_128));
                break;
            case ONLY_EAN_13:
                hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.EAN_13));
                break;
            case HIGH_FREQUENCY:
                hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A,
                        BarcodeFormat.EAN_13, BarcodeFormat.CODE_128));
                break;
            default:
                break;
        }
        if (!hints.containsKey(DecodeHintType.CHARACTER_SET)) {
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        }
        if (!hints.containsKey(DecodeHintType.TRY_HARDER)) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        mHints = hints;
    }

    @Override
    protected String processBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), mHints).getText();
        } catch (NotFoundException e) {
            try {
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), mHints).getText();
            } catch (NotFoundException e2) {
                return null;
            }
        }
    }
}
