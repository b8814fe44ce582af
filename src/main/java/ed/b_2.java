/*
 * Hands React Native one native module, an APMSettingsModule bound to the context being built.
 * Each call makes a new module, so every new React context gets its own.
 */
package ed;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.x_2;
import com.ixrodor.apm.APMSettingsModule;

import java.util.Collections;
import java.util.List;

// The APM's React package (RNPlugin).
public class b_2 implements x_2 {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.singletonList(new APMSettingsModule(reactContext));
  }
}
