// Stand-in for the splash-screen library: there is no launch screen here, so it logs that it was asked.
package xd;

import android.app.Activity;
import android.util.Log;

public class a_2 {
  public static void a(Activity activity) {
    Log.i("SplashScreen", "show over " + activity.getClass().getSimpleName());
  }
}
