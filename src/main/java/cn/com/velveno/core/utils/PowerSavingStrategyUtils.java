/*
 * Runs a two-stage idle countdown: start() waits 30 seconds, remembers the current system
 * brightness and lowers it to 40 if higher, then starts a 20-second timer that asks PowerManager
 * to turn the screen off through a goToSleep method found by reflection. stop() cancels whichever
 * timers exist and writes the remembered brightness back. systemBrightness is the state the two
 * share, with -1 meaning nothing to restore.
 */
package cn.com.velveno.core.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;

import cn.com.velveno.core.app.AppConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 省电策略管理类
 */
public class PowerSavingStrategyUtils {

    private Context context;
    private final int ELECTRICITYTIME = 30 * 1000;//预留时间
    private final int POWERTIME = 20 * 1000;//预留时间

    private int systemBrightness = -1;

    public PowerSavingStrategyUtils(Context context) {
        this.context = context;
    }

    public CountDownTimer saveElectricityTimer;

    /**
     * 开始计时
     */
    public void start() {
        // 3 * 10000 ms is 30 seconds, ticking once per second with no work per tick.
        saveElectricityTimer = new CountDownTimer(3 * 10000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                //第一个计时器倒计时结束

                try {
                    // If the setting is missing the exception is printed and the previous value,
                    // -1 at first, stays, so neither dimming nor a later restore happens.
                    systemBrightness = Settings.System.getInt(AppConfig.getApplicationContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                if (systemBrightness > 40) {
                    saveScreenBrightness(40);//降低屏幕亮度
                }
                // The second stage is created only after the first finishes: 2 * 10000 ms is 20
                // seconds, so sleep is requested about 50 seconds after start().
                powerTimer = new CountDownTimer(2 * 10000, 1000) {
                    @Override
                    public void onTick(long l) {
                        //第二个计时器计时中
                    }

                    @Override
                    public void onFinish() {
                        //第二个计时器倒计时结束
                        goToSleep(context);
                    }
                }.start();
            }
        }.start();
    }

    /**
     * 设置亮度
     *
     * @param curBrightness
     */
    private void saveScreenBrightness(int curBrightness) {
        try {
            // The system can refuse writes to SCREEN_BRIGHTNESS; any exception is printed and the
            // brightness stays as it was.
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, curBrightness);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CountDownTimer powerTimer;

    /**
     * 终止计时
     */
    public void stop() {
        if (systemBrightness != -1) {
            saveScreenBrightness(systemBrightness);//刷新系统亮度
            systemBrightness = -1;
        }

        if (null != saveElectricityTimer) {
            saveElectricityTimer.cancel();
        }
        if (null != powerTimer) {
            powerTimer.cancel();
        }
        saveElectricityTimer = null;
        powerTimer = null;

    }

    public void goToSleep(Context context) {
        try {

            PowerManager pManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            Class<?> powerManager = pManager.getClass();
            Method mReflectMethod =
                    powerManager.getMethod("goToSleep", new Class[]{long.class});
            Object power = pManager;
            mReflectMethod.invoke(power, SystemClock.uptimeMillis());
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
