/*
 * Drives the app from system properties: "extra" and "data" shape the launch intent, and "js"
 * names a script that is replayed line by line. A line "intent <uri>" delivers a VIEW intent to
 * the running activity, and any other non-empty line calls a native module method through the
 * current React context. After each line the main looper runs for up to a second.
 */
package com.ixrodor;

import android.content.Intent;
import android.net.Uri;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

// The start: launches MainActivity as a notification tap does, then plays the JS side (README.md, Start).
public class Launcher extends RunningApp {

  @Test
  public void start() throws Exception {
    Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("JMessageExtra", System.getProperty("extra"));
    if (System.getProperty("data") != null) {
      launch.setData(Uri.parse(System.getProperty("data")));
    }
    ActivityController<MainActivity> controller = launch(launch);
    if (System.getProperty("js") == null) {
      return;
    }
    for (String line : Files.readAllLines(Paths.get(System.getProperty("js")))) {
      // Splitting at the first space only keeps the spaces inside the arguments:
      // "CWNativeStatModule.onEventWithLabel [\"share\", \"wx\"]" gives the method word, with the
      // whole array as words[1].
      String[] words = line.trim().split(" ", 2);
      if (words[0].equals("intent")) {
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(words[1])));
      } else if (!words[0].isEmpty()) {
        int dot = words[0].indexOf('.');
        // For "NCAPMSettings.init" dot is 13, which gives module "NCAPMSettings" and method
        // "init"; with no arguments "[]" is passed. A word without a dot makes substring(0, -1)
        // throw.
        call(words[0].substring(0, dot), words[0].substring(dot + 1), words.length > 1 ? words[1] : "[]");
      }
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
      Thread.sleep(100); // lets the modules' background threads catch up
    }
  }
}
