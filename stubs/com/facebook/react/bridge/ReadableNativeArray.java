// Stand-in for React Native's ReadableNativeArray, its values kept in a JSONArray.
package com.facebook.react.bridge;

import org.json.JSONArray;

public class ReadableNativeArray implements ReadableArray {
  private final JSONArray json;

  public ReadableNativeArray(JSONArray json) {
    this.json = json;
  }

  @Override
  public int size() {
    return json.length();
  }

  @Override
  public ReadableType getType(int index) {
    return ReadableNativeMap.typeOf(json.opt(index));
  }

  @Override
  public ReadableArray getArray(int index) {
    return new ReadableNativeArray(json.optJSONArray(index));
  }

  @Override
  public boolean getBoolean(int index) {
    return json.optBoolean(index);
  }

  @Override
  public int getInt(int index) {
    // Gives 0 for a missing or non-number entry, where React Native's array throws.
    return json.optInt(index);
  }

  @Override
  public String getString(int index) {
    return json.optString(index);
  }

  @Override
  public ReadableMap getMap(int index) {
    return new ReadableNativeMap(json.optJSONObject(index));
  }

  @Override
  public String toString() {
    return json.toString();
  }
}
