// Stand-in for React Native's ReactNativeHost.
package com.facebook.react;

import android.app.Application;
import android.util.Log;

import java.util.List;

public abstract class w_2 {
  private final Application application;
  private ReactInstanceManager reactInstanceManager;

  protected w_2(Application application) {
    this.application = application;
  }

  public ReactInstanceManager k() {
    if (reactInstanceManager == null) {
      String bundle = e();
      Log.i("ReactNativeHost", "JS bundle " + (bundle == null ? "assets://index.android.bundle" : bundle)
          + ", main module " + g() + ", developer support " + r() + ", new architecture " + p());
      // The bundle, module and flags are only logged; React Native's host builds the manager with
      // them.
      reactInstanceManager = new ReactInstanceManager(application, j());
    }
    return reactInstanceManager;
  }

  protected String e() {
    return null;
  }

  protected String g() {
    return "index.android";
  }

  protected abstract List<x_2> j();

  protected boolean p() {
    return false;
  }

  protected abstract boolean r();
}
