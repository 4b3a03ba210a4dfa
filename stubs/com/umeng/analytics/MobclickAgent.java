// Replacement for Umeng's MobclickAgent (the served com.umeng.sdk:analytics lacks
// setPageCollectionMode, PageMode and onEventObject). There is no analytics server here: each
// event is recorded as it would be sent, with the app key and channel, in the Android log under
// the tag "MobclickAgent".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        // No pages are collected here; only events are recorded.
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        Map<String, Object> event = new HashMap<>();
        event.put("appkey", UMConfigure.sAppKey);
        event.put("channel", UMConfigure.sChannel);
        event.put("id", eventId);
        event.put("attributes", attributes);
        Log.i("MobclickAgent", new JSONObject(event).toString());
    }
}
