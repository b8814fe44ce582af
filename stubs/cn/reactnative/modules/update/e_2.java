// Stand-in for the hot-update library's context: only a bundle already downloaded to the device is found.
package cn.reactnative.modules.update;

import android.content.Context;

import java.io.File;

public class e_2 {
  public static String j(Context context) {
    File bundle = new File(context.getFilesDir(), "update/index.bundlejs");
    return bundle.exists() ? bundle.getPath() : null;
  }
}
