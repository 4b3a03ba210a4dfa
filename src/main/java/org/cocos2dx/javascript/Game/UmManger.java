/*
 * Sets up the Umeng analytics SDK and reports custom events to it. init stores the activity and
 * configures the SDK with logging, an app key, a channel name, the phone device type and a null
 * push secret. It then turns on automatic page collection and multi-process events. onEvent uses
 * the stored activity, so init must run before it.
 */
package org.cocos2dx.javascript.Game;

import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

public class UmManger {
    private static UmManger mInstace;
    public static AppActivity mAppActivity;

    public static UmManger getInstance() {
        if (mInstace == null)
            mInstace = new UmManger();
        return mInstace;
    }

    public void init(AppActivity activity) {
        mAppActivity = activity;
        Log.e("GAMEUTILS", "初始yomeng");
        /***
         * 初始化common库
         * 参数1:上下文，必须的参数，不能为空
         * 参数2:【友盟+】 AppKey
         * 参数3:【友盟+】 Channel
         * 参数4:设备类型，UMConfigure.DEVICE_TYPE_PHONE为手机、UMConfigure.DEVICE_TYPE_BOX为盒子，默认为手机
         * 参数5:Push推送业务的secret
         */
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(activity, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);


        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        UMConfigure.setProcessEvent(true);//支持多进程打点
        Log.e("GAMEUTILS", "初始完成");
    }

    //自定义事件
    public static void onEvent(String key,String parm){
        Log.e("GAMEUTILS", "自定义事件" + key );
        // Example: onEvent("level_up", "3") reports the event level_up with the map {info: "3"}.
        Map<String, Object> map = new HashMap<String, Object>();
          map.put("info",parm);
          MobclickAgent.onEventObject(mAppActivity,key, map);
        Log.e("GAMEUTILS", "自定义事件完成" + key );
    }

}
