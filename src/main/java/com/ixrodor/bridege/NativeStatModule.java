/*
 * Bridges JavaScript analytics calls to the Umeng MobclickAgent API under the module name
 * CWNativeStatModule. Most methods forward their arguments directly. The ones taking a
 * ReadableArray or ReadableMap first convert entries into strings, booleans or integers and drop
 * entries of any other type, such as null. userProfile, profileSignOff and profileSignInWithPUID
 * go through runOnSubThread, which hands them to id.a_2.a instead of calling MobclickAgent on the
 * calling thread.
 */
package com.ixrodor.bridege;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.ReadableType;
import com.umeng.analytics.MobclickAgent;

import id.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeStatModule  extends ReactContextBaseJavaModule {
    private static final String TAG = "NativeStatModule";

    /**
     * This is the same context passed to the superclass, and every MobclickAgent call that takes a
     * context receives it.
     */
    private ReactApplicationContext context;

    public NativeStatModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
        Log.i(TAG, "NativeStatModule init");
    }

    /**
     * Only the three profile methods use this. Every other method calls MobclickAgent on whatever
     * thread the bridge invokes it on.
     */
    private void runOnSubThread(Runnable action) {
        a_2.a(action);
    }

    @Override
    public String getName() {
        // Yields "CWNativeStatModule", the name JavaScript uses to find this module.
        return "CW" + TAG;
    }

    @ReactMethod
    public void setFirstLaunchEvent(ReadableArray list) {
        // The order of the JavaScript array is kept. Null elements and other unlisted types are
        // skipped, so the result can be shorter than the input.
        List<String> primitiveList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String value = null;
            if (ReadableType.Array == list.getType(i)) {
                // Nested arrays and maps are passed on as whatever their toString() returns.
                value = list.getArray(i).toString();
            } else if (ReadableType.Boolean == list.getType(i)) {
                value = String.valueOf(list.getBoolean(i));
            } else if (ReadableType.Number == list.getType(i)) {
                // getInt truncates a fractional number, so 2.9 is reported as "2".
                value = String.valueOf(list.getInt(i));
            } else if (ReadableType.String == list.getType(i)) {
                value = list.getString(i);
            } else if (ReadableType.Map == list.getType(i)) {
                value = list.getMap(i).toString();
            } else {
                continue;
            }
            primitiveList.add(value);
        }
        MobclickAgent.setFirstLaunchEvent(context, primitiveList);
    }

    @ReactMethod
    public void registerPreProperties(ReadableMap map) {
        // Each value is cast to String, so this expects a ReadableNativeMap holding string values
        // only.
        Iterator iterator = ((ReadableNativeMap) map).toHashMap().entrySet().iterator();
        JSONObject jsonObject = new JSONObject();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            try {
                // If JSONObject rejects a key, that entry is dropped without a log.
                jsonObject.put(key, value);
            } catch (JSONException e) {
            }
        }
        MobclickAgent.registerPreProperties(context, jsonObject);
    }

    @ReactMethod
    public void unregisterPreProperty(String key) {
        MobclickAgent.unregisterPreProperty(context, key);
    }

    @ReactMethod
    public void clearPreProperties() {
        MobclickAgent.clearPreProperties(context);
    }

    @ReactMethod
    public void getPreProperties(Callback callback) {
        // The current super properties reach JavaScript as the string form of the returned
        // JSONObject.
        callback.invoke(MobclickAgent.getPreProperties(context).toString());
    }

    @ReactMethod
    public void userProfileMobile(String number) {
        MobclickAgent.userProfileMobile(number);
    }
    @ReactMethod
    public void userProfileEMail(String email){
        MobclickAgent.userProfileEMail(email);
    }
    @ReactMethod
    public void userProfile(String key, String value) {
        // key and value are captured by the lambda, so both the log line and the MobclickAgent
        // call happen whenever a_2.a runs it.
        runOnSubThread(() -> {
            Log.i(TAG, "userProfile, key:" + key + ", value:" + value);
            MobclickAgent.userProfile(key, value);
        });
    }
    @ReactMethod
    public void profileSignOff() {
        runOnSubThread(() -> {
            Log.i(TAG, "profileSignOff");
            MobclickAgent.onProfileSignOff();
        });
    }
    @ReactMethod
    public void profileSignInWithPUID(String user_id) {
        runOnSubThread(() -> {
            Log.i(TAG, "profileSignInWithPUID, uid:" + user_id);
            MobclickAgent.onProfileSignIn(user_id);
        });
    }
    @ReactMethod
    public void profileSignInWithPUIDWithProvider(String user_id, String provider) {
        // Unlike profileSignInWithPUID, this variant calls MobclickAgent directly instead of going
        // through runOnSubThread.
        MobclickAgent.onProfileSignIn(user_id, provider);
    }

    @ReactMethod
    public void onEvent(String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    @ReactMethod
    public void onEventWithLabel(String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    @ReactMethod
    public void onEventWithMap(String eventId, ReadableMap map) {
        // Booleans and numbers stay boxed here as Boolean and Integer, whereas onEventObject turns
        // every value into a String. Both methods end in MobclickAgent.onEventObject.
        Map<String, Object> params = new HashMap<>();
        ReadableMapKeySetIterator iterator = map.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            Object value = null;
            if (ReadableType.Array == map.getType(key)) {
                value = map.getArray(key).toString();
            } else if (ReadableType.Boolean == map.getType(key)) {
                value = map.getBoolean(key);
            } else if (ReadableType.Number == map.getType(key)) {
                // getInt truncates, so a price of 9.99 is sent as 9.
                value = map.getInt(key);
            } else if (ReadableType.String == map.getType(key)) {
                value = map.getString(key);
            } else if (ReadableType.Map == map.getType(key)) {
                value = map.getMap(key).toString();
            } else {
                continue;
            }
            params.put(key, value);
        }
        MobclickAgent.onEventObject(context, eventId, params);
    }

    @ReactMethod
    public void onEventObject(String eventId, ReadableMap map) {
        Map<String, Object> params = new HashMap<>();
        ReadableMapKeySetIterator iterator = map.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            String value = null;
            if (ReadableType.Array == map.getType(key)) {
                value = map.getArray(key).toString();
            } else if (ReadableType.Boolean == map.getType(key)) {
                value = String.valueOf(map.getBoolean(key));
            } else if (ReadableType.Number == map.getType(key)) {
                value = String.valueOf(map.getInt(key));
            } else if (ReadableType.String == map.getType(key)) {
                value = map.getString(key);
            } else if (ReadableType.Map == map.getType(key)) {
                value = map.getMap(key).toString();
            } else {
                continue;
            }
            params.put(key, value);
        }
        MobclickAgent.onEventObject(context, eventId, params);
    }

    @ReactMethod
    public void onEventWithMapAndCount(String eventId, ReadableMap map, int count) {
        // This uses the same all-string conversion as onEventObject, but the map and count go to
        // onEventValue instead.
        Map<String, String> params = new HashMap<>();
        ReadableMapKeySetIterator iterator = map.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            String value = null;
            if (ReadableType.Array == map.getType(key)) {
                value = map.getArray(key).toString();
            } else if (ReadableType.Boolean == map.getType(key)) {
                value = String.valueOf(map.getBoolean(key));
            } else if (ReadableType.Number == map.getType(key)) {
                value = String.valueOf(map.getInt(key));
            } else if (ReadableType.String == map.getType(key)) {
                value = map.getString(key);
            } else if (ReadableType.Map == map.getType(key)) {
                value = map.getMap(key).toString();
            } else {
                continue;
            }
            params.put(key, value);
        }
        MobclickAgent.onEventValue(context, eventId, params, count);
    }

    @ReactMethod
    public void onPageStart(String pageName) {
        // The start and end calls take only a page name. Nothing here pairs a start with its end,
        // so JavaScript must do that.
        MobclickAgent.onPageStart(pageName);
    }

    @ReactMethod
    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }
}
