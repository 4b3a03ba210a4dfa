// Stand-in for the Pangolin ad SDK's entry point; no registry serves the SDK and an ad service is
// not rebuilt. There is no ad server to ask, so init always reports success.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager sAdManager = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        Log.i("TTAdSdk", "init appId=" + config.getAppId());
        callback.success();
    }
}
