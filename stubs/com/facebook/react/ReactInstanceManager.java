// Stand-in for React Native's ReactInstanceManager.
package com.facebook.react;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
  private final Context context;
  private final List<x_2> packages;
  private boolean started;
  private ReactContext currentReactContext;

  ReactInstanceManager(Context context, List<x_2> packages) {
    this.context = context;
    this.packages = packages;
  }

  public void createReactContextInBackground() {
    if (started) {
      return;
    }
    started = true;
    // Builds the context on the main looper, so it exists only once a test idles that looper;
    // React Native builds it on a background thread.
    new Handler(Looper.getMainLooper()).post(() -> {
      ReactApplicationContext reactContext = new ReactApplicationContext(context);
      List<String> names = new ArrayList<>();
      for (x_2 reactPackage : packages) {
        for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
          reactContext.addNativeModule(module);
          names.add(module.getName());
        }
      }
      currentReactContext = reactContext;
      Log.i("ReactInstanceManager", "React context ready with modules " + names);
    });
  }

  public void recreateReactContextInBackground() {
    currentReactContext.destroy();
    started = false;
    createReactContextInBackground();
  }

  public ReactContext getCurrentReactContext() {
    return currentReactContext;
  }
}
