/*
 * Base for the Robolectric tests. launch builds and sets up MainActivity, then idles the main
 * looper so that the React context posted during create exists. call reaches a native module
 * method through the application's host and its current context, and logs reads the captured
 * messages for one tag. call needs an earlier launch, because the current context is null until it
 * has been created.
 */
package com.ixrodor;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {

  static ActivityController<MainActivity> launch(Intent intent) {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    // Without this idle the posted context creation would not have run, and getCurrentReactContext
    // would still be null for call.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    return controller;
  }

  static void call(String module, String method, String jsonArgs) throws Exception {
    ((MainApplication) RuntimeEnvironment.getApplication()).a().k().getCurrentReactContext()
        .callNativeModule(module, method, jsonArgs);
  }

  static List<String> logs(String tag) {
    return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
  }
}
