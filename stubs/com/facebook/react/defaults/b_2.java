// Stand-in for React Native's DefaultNewArchitectureEntryPoint: nothing here loads the new architecture.
package com.facebook.react.defaults;

public class b_2 {
  public static boolean a() {
    return false;
  }
}
