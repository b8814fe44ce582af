// Stand-in for React Native's ReadableArray.
package com.facebook.react.bridge;

/**
 * Lacks React Native's getDouble and isNull.
 */
public interface ReadableArray {
  int size();

  ReadableType getType(int index);

  ReadableArray getArray(int index);

  boolean getBoolean(int index);

  int getInt(int index);

  String getString(int index);

  ReadableMap getMap(int index);
}
