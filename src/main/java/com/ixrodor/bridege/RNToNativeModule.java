/*
 * Gives JavaScript one entry point, rnToNative, which dispatches by method name to hd.b_2 and
 * reports the outcome through the callback. The static reactContext is overwritten by each new
 * instance.
 */
package com.ixrodor.bridege;

import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import hd.b_2;

import id.a_2;

public class RNToNativeModule extends ReactContextBaseJavaModule {
    private static final String TAG = "RNToNativeModule";
    private static ReactApplicationContext reactContext;
    public RNToNativeModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
        Log.i(TAG, "init");
    }

    private void runOnSubThread(Runnable action) {
        a_2.a(action);
    }

    @Override
    public String getName() {
        return "CW" + TAG;
    }
    @ReactMethod
    public void rnToNative(String method, String jsonParam, Callback callback) {
        Log.d(TAG, "rnToNative method:"+method);

        // This check comes before the switch, which would throw on a null String. Both null and ""
        // answer "method are empty".
        if (TextUtils.isEmpty(method)) {
            callback.invoke("method are empty");
            return;
        }

        try {
            switch (method) {
                case "logout":
                    b_2.c();
                    break;
                case "login_succeed":
                    b_2.b(jsonParam);
                    break;
                default:
                    // An unknown name returns early with a message such as "No support
                    // method:foo", so the no-argument success callback is skipped.
                    callback.invoke(String.format("No support method:%s", method));
                    return;
            }
            callback.invoke();
        } catch (Exception e) {
            // Any exception from b_2 becomes a message string. A null getMessage() gives "An error
            // occurred: null".
            callback.invoke("An error occurred: "+ e.getMessage());
        }
    }
}
