// Stands in for zbar's QrConfig: the scanner options a screen builds and reads back.
package cn.bertsir.zbar;

public class QrConfig {

    private int scan_type;
    /**
     * The stub's builder has no setter for this, so it always stays -1, whereas zbar's builder can
     * set a custom barcode format.
     */
    private int custombarcodeformat = -1;
    private boolean only_center;
    private boolean auto_zoom;
    private boolean finger_zoom;
    /**
     * The stub's builder has no setter for this, so isDouble_engine always returns false, whereas
     * zbar's builder can turn double-engine decoding on.
     */
    private boolean double_engine;
    private boolean loop_scan;
    private int loop_wait_time;
    private boolean auto_light;
    private boolean play_sound = true;
    private boolean show_vibrator;
    private int line_style;
    private int line_color;
    private int corner_color;
    private int line_speed;

    /**
     * The raw resource of the beep played on a result. The stand-in ships no sound, so this is 0;
     * the scanning screen loads it into a SoundPool and plays it only with play_sound on.
     */
    public static int getDing_path() {
        return 0;
    }

    public int getScan_type() {
        return scan_type;
    }

    public int getCustombarcodeformat() {
        return custombarcodeformat;
    }

    public boolean isOnly_center() {
        return only_center;
    }

    public boolean isAuto_zoom() {
        return auto_zoom;
    }

    public boolean isFinger_zoom() {
        return finger_zoom;
    }

    public boolean isDouble_engine() {
        return double_engine;
    }

    public boolean isLoop_scan() {
        return loop_scan;
    }

    public int getLoop_wait_time() {
        return loop_wait_time;
    }

    public boolean isAuto_light() {
        return auto_light;
    }

    public boolean isPlay_sound() {
        return play_sound;
    }

    public boolean isShow_vibrator() {
        return show_vibrator;
    }

    public int getLine_style() {
        return line_style;
    }

    public int getLINE_COLOR() {
        return line_color;
    }

    public int getCORNER_COLOR() {
        return corner_color;
    }

    public int getLine_speed() {
        return line_speed;
    }

    public static class Builder {

        private final QrConfig config = new QrConfig();

        public Builder setScanType(int type) {
            config.scan_type = type;
            return this;
        }

        public Builder setIsOnlyCenter(boolean onlyCenter) {
            config.only_center = onlyCenter;
            return this;
        }

        public Builder setAutoZoom(boolean autoZoom) {
            config.auto_zoom = autoZoom;
            return this;
        }

        public Builder setFingerZoom(boolean fingerZoom) {
            config.finger_zoom = fingerZoom;
            return this;
        }

        public Builder setLooperScan(boolean looperScan) {
            config.loop_scan = looperScan;
            return this;
        }

        public Builder setLooperWaitTime(int waitTime) {
            config.loop_wait_time = waitTime;
            return this;
        }

        public Builder setAutoLight(boolean autoLight) {
            config.auto_light = autoLight;
            return this;
        }

        public Builder setPlaySound(boolean playSound) {
            config.play_sound = playSound;
            return this;
        }

        public Builder setShowVibrator(boolean showVibrator) {
            config.show_vibrator = showVibrator;
            return this;
        }

        public Builder setScanLineStyle(int style) {
            config.line_style = style;
            return this;
        }

        public Builder setLineColor(int color) {
            config.line_color = color;
            return this;
        }

        public Builder setCornerColor(int color) {
            config.corner_color = color;
            return this;
        }

        public Builder setLineSpeed(int speed) {
            config.line_speed = speed;
            return this;
        }

        public QrConfig create() {
            return config;
        }
    }
}
