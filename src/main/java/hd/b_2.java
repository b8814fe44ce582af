/*
 * Holds the signed-in user as a static JSONObject shared by every caller: b parses the JSON handed
 * over at login and replaces the record, and c clears it; only the two events are logged, never
 * the user's data.
 */
package hd;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

// The native side's record of who is signed in, fed by the login hand-off from JS.
public class b_2 {
  private static final String TAG = "LoginRecord";

  private static JSONObject user;

  public static void b(String json) throws JSONException {
    // If the text is not valid JSON the constructor throws before the assignment, so the earlier
    // record is kept.
    user = new JSONObject(json);
    Log.i(TAG, "signed in");
  }

  public static void c() {
    Log.i(TAG, "signed out");
    user = null;
  }
}
