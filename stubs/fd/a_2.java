// Stand-in for a React Native package whose modules lie outside this code: it creates none.
package fd;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.x_2;

import java.util.Collections;
import java.util.List;

public class a_2 implements x_2 {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
