/*
 * Exposes two JavaScript-callable methods under the name NCAPMSettings: init runs ed.a_2.a off the
 * bridge thread and reports back, and manualJavaCrash throws a Java exception.
 */
package com.ixrodor.apm;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import ed.a_2;

public class APMSettingsModule extends ReactContextBaseJavaModule {

  private static final String TAG = "APMSettingsModule";

  public APMSettingsModule(ReactApplicationContext reactContext) {
    super(reactContext);
    Log.i(TAG, "module loaded");
  }

  @Override
  public String getName() {
    return "NCAPMSettings";
  }

  @ReactMethod
  public void init(final Callback successCallback) {
    Log.i(TAG, "invoke init");
    // Each call starts a new thread. The callback fires on that thread only after a_2.a returns,
    // and it is skipped when JavaScript passes none.
    new Thread(new Runnable() {
      @Override
      public void run() {
        a_2.a();
        if (successCallback != null) {
          successCallback.invoke();
        }
      }
    }).start();
  }

  @ReactMethod
  public void manualJavaCrash(final Callback callback) {
    Log.i(TAG, "invoke manualJavaCrash");
    // create a Java exception
    int[] array = null;
    // Writing into the null array throws NullPointerException, so the callback is never invoked.
    array[0] = 1;
  }
}
