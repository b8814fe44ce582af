/*
 * Gives React Native two native modules, NativeStatModule and then RNToNativeModule, each created
 * anew for the context passed in.
 */
package gd;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.x_2;
import com.ixrodor.bridege.NativeStatModule;
import com.ixrodor.bridege.RNToNativeModule;

import java.util.Arrays;
import java.util.List;

// The React package of com.ixrodor.bridege.
public class a_2 implements x_2 {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Arrays.asList returns a fixed-size list, so a caller can read the modules but cannot add or
    // remove any.
    return Arrays.asList(new NativeStatModule(reactContext), new RNToNativeModule(reactContext));
  }
}
