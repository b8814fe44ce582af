// Stand-in for React Native's ReactContext; callNativeModule plays the bridge's part in a call from JS.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReactContext extends ContextWrapper {
  private static final String TAG = "ReactNativeJS";

  private final Map<String, NativeModule> nativeModules = new HashMap<>();
  private boolean destroyed;

  public ReactContext(Context base) {
    super(base);
  }

  public void addNativeModule(NativeModule module) {
    nativeModules.put(module.getName(), module);
  }

  public void destroy() {
    destroyed = true;
  }

  public <T> T getJSModule(Class<T> jsInterface) {
    if (destroyed) {
      throw new IllegalStateException("React context destroyed");
    }
    return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
        (proxy, method, args) -> {
          // Only logs each call under ReactNativeJS, as interface.method plus the arguments; React
          // Native would send the call to JS.
          Log.i(TAG, jsInterface.getSimpleName() + "." + method.getName() + " " + TextUtils.join(" ", args));
          return null;
        }));
  }

  public void callNativeModule(String moduleName, String methodName, String jsonArgs)
      throws JSONException, IllegalAccessException {
    NativeModule module = nativeModules.get(moduleName);
    if (module == null) {
      throw new IllegalArgumentException("No native module " + moduleName);
    }
    for (Method method : module.getClass().getMethods()) {
      if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
        JSONArray json = new JSONArray(jsonArgs);
        Class<?>[] types = method.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
          args[i] = argument(types[i], json.opt(i), moduleName + "." + methodName);
        }
        try {
          // Runs the method synchronously on the caller's thread; React Native queues it on its
          // native-modules thread.
          method.invoke(module, args);
        } catch (InvocationTargetException e) {
          Thread thread = Thread.currentThread();
          thread.getUncaughtExceptionHandler().uncaughtException(thread, e.getCause());
        }
        return;
      }
    }
    throw new IllegalArgumentException("No method " + moduleName + "." + methodName);
  }

  private static Object argument(Class<?> type, Object value, String caller) {
    if (type == Callback.class) {
      return (Callback) args -> Log.i(TAG, "callback " + caller + " " + new JSONArray(Arrays.asList(args)));
    } else if (value == null || value == JSONObject.NULL) {
      return null;
    } else if (type == int.class) {
      return ((Number) value).intValue();
    } else if (type == ReadableMap.class) {
      return new ReadableNativeMap((JSONObject) value);
    } else if (type == ReadableArray.class) {
      return new ReadableNativeArray((JSONArray) value);
    }
    return value;
  }
}
