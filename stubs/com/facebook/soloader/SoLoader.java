// Stand-in for SoLoader: this JVM host has no native libraries to load.
package com.facebook.soloader;

import android.content.Context;
import android.util.Log;

public class SoLoader {
  public static void l(Context context, boolean nativeExopackage) {
    Log.i("SoLoader", "initialised; no native libraries to load");
  }
}
