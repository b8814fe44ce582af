/*
 * Hosts the React Native screen and forwards notification payloads carried by launching or
 * re-delivered intents to JavaScript as a "jdeeplink" event. onCreate and onNewIntent pass their
 * intent to handleOpenClick, which parses the payload into a WritableMap and hands it to
 * sendEvent. sendEvent emits through the current React context or, while none exists, retries
 * after a delay.
 */
package com.ixrodor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.n_2;
import com.facebook.react.p_2;

import org.json.JSONException;
import org.json.JSONObject;

import xd.a_2;

public class MainActivity extends n_2 {

  /**
   * Cached, and looked up again whenever the host's current context is another one, as after a
   * reload.
   */
  private ReactContext reactContext;

  /**
   * Returns the name of the main component registered from JavaScript.
   */
  @Override
  protected String O() {
    return "IxroDor";
  }

  /**
   * Returns the activity delegate for the main component.
   */
  @Override
  protected p_2 N() {
    return new com.facebook.react.defaults.c_2(this, O(), com.facebook.react.defaults.b_2.a());
  }

  public void sendEvent(String eventName, WritableMap params) {
    Log.v("ReactNativeJS", "sendEvent");

    // Compared by reference on each call, so a context replaced after a reload is picked up.
    if (reactContext != P().k().getCurrentReactContext()) {
      reactContext = P().k().getCurrentReactContext();
    }
    // A null context means the event is rescheduled on a Handler bound to the calling thread's
    // Looper. This repeats every 400 ms with no limit until a context exists.
    if (reactContext != null) {
      Log.v("ReactNativeJS", "mainreactContext !== null");
      reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    } else {
      Log.v("ReactNativeJS", "mainreactContext = null");
      // retry later while the React context is not ready yet
      new Handler().postDelayed(() -> sendEventWhenReady(eventName, params), 400);
    }
  }

  // forwards push notification data of the launching intent to JS
  private void handleOpenClick(Intent intent) {
    Log.v("ReactNativeJS", "handleOpenClick");
    String data = null;
    if (intent.getData() != null) {
      data = intent.getData().toString();
    }

    // without intent data, read it from the JMessageExtra extra
    if (TextUtils.isEmpty(data)) {
      if (intent.getExtras() != null) {
        data = intent.getExtras().getString("JMessageExtra");
      }
    }

    // An intent with neither a data URI nor a JMessageExtra string emits nothing.
    if (TextUtils.isEmpty(data)) {
      return;
    }

    try {
      Log.v("ReactNativeJS", "hasData");
      JSONObject notificationData = new JSONObject(data);
      // optInt gives 0 for an absent or non-numeric rom_type, and the byte cast keeps only the low
      // 8 bits, so 258 becomes 2.
      byte rom_type = (byte) notificationData.optInt("rom_type");
      WritableMap pushData = Arguments.createMap();
      pushData.putString("msgId", notificationData.optString("msg_id"));
      // A byte plus a String concatenates the decimal digits, so rom_type 2 gives "2huawei" and a
      // missing rom_type gives "0jpush".
      pushData.putString("whichPushSDK", rom_type + platformName(rom_type));
      pushData.putString("title", notificationData.optString("n_title"));
      pushData.putString("content", notificationData.optString("n_content"));
      pushData.putString("extras", notificationData.optString("n_extras"));

      sendEvent("jdeeplink", pushData);
    } catch (JSONException e) {
      // A payload that is not a JSON object is only logged, and no event is sent.
      Log.w("", "parse notification error");
    }
  }

  /**
   * Unlisted codes such as 0 and 7 fall to the default "jpush".
   */
  private String platformName(byte romType) {
    String phoneBrand = "jpush";
    switch (romType) {
      case 1:phoneBrand = "xiaomi";break;
      case 2:phoneBrand = "huawei";break;
      case 3:phoneBrand = "meizu";break;
      case 4:phoneBrand = "oppo";break;
      case 5:phoneBrand = "vivo";break;
      case 6:phoneBrand = "asus";break;
      case 8:phoneBrand = "fcm";break;
      default:phoneBrand = "jpush";
    }
    return phoneBrand;
  }

  private void sendEventWhenReady(String eventName, WritableMap params) {
    sendEvent(eventName, params);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    a_2.a(this);
    super.onCreate(savedInstanceState);
    Log.v("ReactNativeJS", "onCreate");
    // getIntent() returns the launch intent again when the activity is recreated, so the same
    // payload can be emitted a second time.
    handleOpenClick(getIntent());
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    Log.v("ReactNativeJS", "onNewIntent");
    handleOpenClick(intent);
  }
}
