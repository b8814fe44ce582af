// Stand-in for React Native's ReactActivityDelegate.
package com.facebook.react;

import android.util.Log;

public class p_2 {
  private final n_2 activity;
  private final String mainComponentName;

  public p_2(n_2 activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  void onCreate() {
    activity.P().k().createReactContextInBackground();
    // Only logs; no root view or JS app starts.
    Log.i("ReactActivityDelegate", "running main component " + mainComponentName);
  }
}
