// Stand-in for React Native's Arguments.
package com.facebook.react.bridge;

import org.json.JSONObject;

public class Arguments {
  public static WritableMap createMap() {
    return new ReadableNativeMap(new JSONObject());
  }
}
