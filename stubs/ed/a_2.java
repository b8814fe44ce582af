// Stand-in for the APM SDK: its crash capture logs an uncaught exception, then hands it on.
package ed;

import android.content.Context;
import android.util.Log;

public class a_2 {
  private static final String TAG = "APM";

  public static void b(Context context) {
    Log.i(TAG, "attached to " + context.getClass().getSimpleName());
  }

  public static void a() {
    Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
      Log.e(TAG, "crash on thread " + thread.getName(), e);
      if (previous != null) {
        previous.uncaughtException(thread, e);
      }
    });
    Log.i(TAG, "crash capture started");
  }
}
