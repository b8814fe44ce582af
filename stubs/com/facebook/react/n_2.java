// Stand-in for React Native's ReactActivity.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class n_2 extends Activity {

  protected p_2 N() {
    return new p_2(this, O());
  }

  protected String O() {
    return null;
  }

  protected w_2 P() {
    return ((r_2) getApplication()).a();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A new delegate per call, unlike ReactActivity's kept one.
    N().onCreate();
  }
}
