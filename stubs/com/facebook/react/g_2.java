// Stand-in for the PackageList that React Native's autolinking generates; no npm native package is linked here.
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
  public g_2(w_2 reactNativeHost) {}

  public List<x_2> a() {
    return new ArrayList<>();
  }
}
