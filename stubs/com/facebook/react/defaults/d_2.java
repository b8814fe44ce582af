// Stand-in for React Native's DefaultReactNativeHost.
package com.facebook.react.defaults;

import android.app.Application;

import com.facebook.react.w_2;

public abstract class d_2 extends w_2 {
  protected d_2(Application application) {
    super(application);
  }
}
