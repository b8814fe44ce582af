// Stand-in for React Native's ReadableMap.
package com.facebook.react.bridge;

/**
 * Lacks React Native's hasKey, isNull, getDouble.
 */
public interface ReadableMap {
  ReadableMapKeySetIterator keySetIterator();

  ReadableType getType(String name);

  ReadableArray getArray(String name);

  boolean getBoolean(String name);

  int getInt(String name);

  String getString(String name);

  ReadableMap getMap(String name);
}
