/*
 * Creates one React Native host when the application object is constructed and returns it from
 * a(), so every caller shares the same host and package list. onCreate runs SoLoader setup and
 * then ed.a_2.b with the application, after the host field already exists.
 */
package com.ixrodor;

import android.app.Application;

import cn.reactnative.modules.update.e_2;

import com.facebook.react.defaults.d_2;
import com.facebook.react.g_2;
import com.facebook.react.r_2;
import com.facebook.react.w_2;
import com.facebook.react.x_2;
import com.facebook.soloader.SoLoader;

import ed.b_2;

import gd.a_2;

import java.util.List;

public class MainApplication extends Application implements r_2 {

  private final w_2 mReactNativeHost =
      new d_2(this) {

        @Override
        protected String e() {
          return e_2.j(MainApplication.this);
        }

        @Override
        protected List<x_2> j() {
          // The g_2 list comes first, and four more packages are appended to it in the order
          // shown.
          List<x_2> packages = new g_2(this).a();
          packages.add(new a_2());
          packages.add(new rd.a_2());
          packages.add(new b_2()); //APM RNPlugin
          packages.add(new fd.a_2());
          return packages;
        }

        @Override
        protected boolean r() {
          return false;
        }

        @Override
        public boolean p() {
          return false;
        }

        @Override
        protected String g() {
          return "index";
        }
      };

  @Override
  public w_2 a() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    SoLoader.l(this, false);
    ed.a_2.b(this);
  }
}
