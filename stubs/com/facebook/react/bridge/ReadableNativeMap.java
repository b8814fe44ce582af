// Stand-in for React Native's ReadableNativeMap, its values kept in a JSONObject.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadableNativeMap implements WritableMap {
  private final JSONObject json;

  public ReadableNativeMap(JSONObject json) {
    this.json = json;
  }

  static ReadableType typeOf(Object value) {
    return value instanceof JSONObject ? ReadableType.Map : value instanceof JSONArray ? ReadableType.Array
        : value instanceof Boolean ? ReadableType.Boolean : value instanceof Number ? ReadableType.Number
        : value instanceof String ? ReadableType.String : ReadableType.Null;
  }

  @Override
  public ReadableMapKeySetIterator keySetIterator() {
    Iterator<String> keys = json.keys();
    return new ReadableMapKeySetIterator() {
      @Override
      public boolean hasNextKey() {
        return keys.hasNext();
      }

      @Override
      public String nextKey() {
        return keys.next();
      }
    };
  }

  @Override
  public ReadableType getType(String name) {
    return typeOf(json.opt(name));
  }

  @Override
  public ReadableArray getArray(String name) {
    return new ReadableNativeArray(json.optJSONArray(name));
  }

  /**
   * Getters use opt, so a missing key gives false, 0 or an empty string instead of React Native's
   * NoSuchKeyException.
   */
  @Override
  public boolean getBoolean(String name) {
    return json.optBoolean(name);
  }

  @Override
  public int getInt(String name) {
    return json.optInt(name);
  }

  @Override
  public String getString(String name) {
    return json.optString(name);
  }

  @Override
  public ReadableMap getMap(String name) {
    return new ReadableNativeMap(json.optJSONObject(name));
  }

  @Override
  public void putString(String key, String value) {
    try {
      json.put(key, value);
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public HashMap<String, Object> toHashMap() {
    HashMap<String, Object> map = new HashMap<>();
    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
      String key = keys.next();
      // Values stay as org.json parsed them, so 2 stays an Integer; React Native's toHashMap gives
      // numbers as Double.
      map.put(key, json.opt(key));
    }
    return map;
  }

  @Override
  public String toString() {
    return json.toString();
  }
}
