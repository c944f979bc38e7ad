/*
 * Bluetooth GATT UUID strings for a data sync service and for an over-the-air upgrade service with
 * its control and packet characteristics.
 */
package com.syrorel.educationcloud.ui.answer;

public class AnswerConstant {

    /**
     * The sync service and its data characteristic differ only in their first segment.
     */
    public static final String SYNC_SERVICE_UUID = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    public static final String SYNC_DATA_CHAR_UUID = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";
    // 升级，空中升级
    // 升级服务
    public static final String UPGRADE_SERVICE_UUID = "0000fe59-0000-1000-8000-00805f9b34fb";
    // 准备接受升级的包
    public static final String UPGRADE_CONTROL_CHAR_UUID = "8ec90001-f315-4f60-9fb8-838830daea50";
    // 发送升级包
    public static final String UPGRADE_PAKET_CHAR_UUID = "8ec90002-f315-4f60-9fb8-838830daea50";
}
