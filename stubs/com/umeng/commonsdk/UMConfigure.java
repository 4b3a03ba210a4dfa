// Replacement for Umeng's UMConfigure (the served com.umeng.sdk:common lacks setProcessEvent).
// There is no analytics server here: init keeps the app key and channel that each event is
// recorded with.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static String sAppKey;
    public static String sChannel;
    private static boolean sLogEnabled;

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sChannel = channel;
        if (sLogEnabled) {
            Log.i("UMConfigure", "init appkey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
        }
    }

    public static void setProcessEvent(boolean enabled) {
        // Events are recorded in this one process.
    }
}
