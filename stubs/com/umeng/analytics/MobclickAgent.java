// Stand-in for the Umeng analytics SDK: keeps its device state in memory and logs what it would send.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MobclickAgent {
  private static final String TAG = "MobclickAgent";

  private static final Map<String, Object> preProperties = new LinkedHashMap<>();
  private static final Map<String, Long> pageStarts = new HashMap<>();
  private static String signedInPuid;

  public static void setFirstLaunchEvent(Context context, List<String> events) {
    Log.i(TAG, "setFirstLaunchEvent " + events);
  }

  public static void registerPreProperties(Context context, JSONObject properties) {
    // Unlike the SDK, which sends these with later events, they are only kept in memory; a
    // repeated key overwrites the old value.
    for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
      String key = keys.next();
      preProperties.put(key, properties.opt(key));
    }
  }

  public static void unregisterPreProperty(Context context, String key) {
    preProperties.remove(key);
  }

  public static void clearPreProperties(Context context) {
    preProperties.clear();
  }

  public static JSONObject getPreProperties(Context context) {
    return new JSONObject(preProperties);
  }

  public static void userProfileMobile(String number) {
    Log.i(TAG, "userProfileMobile " + number);
  }

  public static void userProfileEMail(String email) {
    Log.i(TAG, "userProfileEMail " + email);
  }

  public static void userProfile(String key, String value) {
    Log.i(TAG, "userProfile " + key + "=" + value);
  }

  public static void onProfileSignIn(String puid) {
    onProfileSignIn(puid, null);
  }

  public static void onProfileSignIn(String puid, String provider) {
    signedInPuid = puid;
    Log.i(TAG, "onProfileSignIn " + puid + (provider == null ? "" : " provider " + provider));
  }

  public static void onProfileSignOff() {
    Log.i(TAG, "onProfileSignOff " + signedInPuid);
    signedInPuid = null;
  }

  /**
   * Events are only logged here and never uploaded, unlike the SDK.
   */
  public static void onEvent(Context context, String eventId) {
    Log.i(TAG, "onEvent " + eventId);
  }

  public static void onEvent(Context context, String eventId, String label) {
    Log.i(TAG, "onEvent " + eventId + " label " + label);
  }

  public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
    Log.i(TAG, "onEventObject " + eventId + " " + new JSONObject(params));
  }

  public static void onEventValue(Context context, String eventId, Map<String, String> params, int count) {
    Log.i(TAG, "onEventValue " + eventId + " " + new JSONObject(params) + " count " + count);
  }

  public static void onPageStart(String pageName) {
    pageStarts.put(pageName, SystemClock.elapsedRealtime());
  }

  public static void onPageEnd(String pageName) {
    // An end with no matching start logs nothing, and remove pairs each start with one end.
    Long start = pageStarts.remove(pageName);
    if (start != null) {
      Log.i(TAG, "onPageEnd " + pageName + " after " + (SystemClock.elapsedRealtime() - start) + " ms");
    }
  }
}
