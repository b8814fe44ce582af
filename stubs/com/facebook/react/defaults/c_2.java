// Stand-in for React Native's DefaultReactActivityDelegate.
package com.facebook.react.defaults;

import com.facebook.react.n_2;
import com.facebook.react.p_2;

public class c_2 extends p_2 {
  public c_2(n_2 activity, String mainComponentName, boolean fabricEnabled) {
    // Ignores fabricEnabled; the real delegate uses it to choose Fabric.
    super(activity, mainComponentName);
  }
}
