// Stand-in for React Native's ReactApplication.
package com.facebook.react;

public interface r_2 {
  w_2 a();
}
