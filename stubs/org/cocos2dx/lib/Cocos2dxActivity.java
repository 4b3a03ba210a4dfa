// Stand-in for the Cocos2d-x engine's Cocos2dxActivity, which no registry serves. There is no GL
// thread here: runOnGLThread queues each runnable on the main thread, so they run in order.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    private final Handler mGLHandler = new Handler(Looper.getMainLooper());

    public void runOnGLThread(final Runnable runnable) {
        mGLHandler.post(runnable);
    }
}
