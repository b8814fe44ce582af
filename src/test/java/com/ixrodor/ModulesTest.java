/*
 * Calls the three native modules' React methods through RunningApp.call and checks what they leave
 * in the log: LoginRecord entries, MobclickAgent calls, callback lines under ReactNativeJS and the
 * APM crash record. Each test starts from a launched app with the log cleared.
 */
package com.ixrodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

public class ModulesTest extends RunningApp {
  private static final String STAT = "CWNativeStatModule";

  @Before
  public void start() {
    launch(new Intent());
    // Clearing after launch drops the start-up lines, so each logs(...) call lists only what the
    // test itself triggers.
    ShadowLog.clear();
  }

  @Test
  public void rnToNativeFeedsTheSignedInRecordAndCallsBackErrors() throws Exception {
    // Each string is the inside of an argument array, method name then payload: a login with valid
    // JSON, a logout, a login with "oops", an unknown method and an empty one.
    for (String args : List.of("\"login_succeed\", \"{\\\"uid\\\": 7}\"", "\"logout\", null",
        "\"login_succeed\", \"oops\"", "\"x\", null", "\"\", null")) {
      call("CWRNToNativeModule", "rnToNative", "[" + args + "]");
    }
    // "oops" fails to parse, so no second "signed in" appears.
    assertEquals(List.of("signed in", "signed out"), logs("LoginRecord"));
    assertTrue(ShadowLog.getLogs().stream().noneMatch(item -> item.msg.contains("uid")));
    String callback = "callback CWRNToNativeModule.rnToNative ";
    // Callback lines show the arguments as a JSON array: "[]" for success, and a one-string array
    // for each error.
    assertEquals(List.of(callback + "[]", callback + "[]",
        callback + "[\"An error occurred: Value oops of type java.lang.String cannot be converted to JSONObject\"]",
        callback + "[\"No support method:x\"]", callback + "[\"method are empty\"]"), logs("ReactNativeJS"));
  }

  @Test
  public void eventsReachMobclickAgent() throws Exception {
    call(STAT, "onEvent", "[\"open\"]");
    call(STAT, "onEventWithLabel", "[\"share\", \"wx\"]");
    // The map values are expected to reach onEventValue as strings, {"n":"2"}, with the count 3
    // passed on.
    call(STAT, "onEventWithMapAndCount", "[\"pay\", {\"n\": 2}, 3]");
    call(STAT, "setFirstLaunchEvent", "[[\"a\", 1, true]]");
    call(STAT, "onEventWithMap", "[\"buy\", {\"n\": 2, \"vip\": true}]");
    call(STAT, "onEventObject", "[\"buy\", {\"n\": 2, \"vip\": true}]");
    // onEventWithMap is expected to keep JSON types, while onEventObject turns values into
    // strings. Both lines list vip before n although JS sent n first, so these assertions depend
    // on map iteration order.
    assertEquals(List.of("onEvent open", "onEvent share label wx", "onEventValue pay {\"n\":\"2\"} count 3",
        "setFirstLaunchEvent [a, 1, true]", "onEventObject buy {\"vip\":true,\"n\":2}",
        "onEventObject buy {\"vip\":\"true\",\"n\":\"2\"}"), logs("MobclickAgent"));
  }

  @Test
  public void prePropertiesAreRegisteredUnregisteredAndCleared() throws Exception {
    call(STAT, "registerPreProperties", "[{\"channel\": \"web\", \"ab\": \"x\"}]");
    call(STAT, "unregisterPreProperty", "[\"ab\"]");
    call(STAT, "getPreProperties", "[]");
    call(STAT, "clearPreProperties", "[]");
    call(STAT, "getPreProperties", "[]");
    // Once "ab" is unregistered only channel is left. The properties come back to the callback as
    // one JSON string, hence the escaped quotes, and as "{}" after clearing.
    assertEquals(List.of("callback CWNativeStatModule.getPreProperties [\"{\\\"channel\\\":\\\"web\\\"}\"]",
        "callback CWNativeStatModule.getPreProperties [\"{}\"]"), logs("ReactNativeJS"));
  }

  @Test
  public void profileSignInUserProfileAndSignOffRunInOrderOnTheBackgroundThread() throws Exception {
    CompletableFuture<Void> gate = new CompletableFuture<>();
    // Blocks the shared background thread until the gate completes, or for at most 5 s, so a
    // failing test cannot stall it for good.
    id.a_2.a(() -> gate.completeOnTimeout(null, 5, TimeUnit.SECONDS).join());
    call(STAT, "profileSignInWithPUID", "[\"u1\"]");
    call(STAT, "userProfile", "[\"level\", \"3\"]");
    call(STAT, "profileSignOff", "[]");
    call(STAT, "userProfileMobile", "[\"123\"]");
    // Only the mobile number is logged so far: the other three calls are expected to wait in the
    // queue behind the gate, while userProfileMobile runs on the calling thread.
    assertEquals(List.of("userProfileMobile 123"), logs("MobclickAgent"));
    gate.complete(null);
    CompletableFuture<Void> done = new CompletableFuture<>();
    // The executor runs actions in order, so once this one completes the three queued calls have
    // run.
    id.a_2.a(() -> done.complete(null));
    done.get(5, TimeUnit.SECONDS);
    // Sign-off logs the PUID that sign-in stored, hence "onProfileSignOff u1".
    assertEquals(List.of("userProfileMobile 123", "onProfileSignIn u1", "userProfile level=3", "onProfileSignOff u1"),
        logs("MobclickAgent"));
  }

  @Test
  public void pageEndLogsThePageWithItsDuration() throws Exception {
    call(STAT, "onPageStart", "[\"home\"]");
    // Moves SystemClock.elapsedRealtime forward by 250 ms, which MobclickAgent subtracts from the
    // start time it stored for "home".
    ShadowSystemClock.advanceBy(250, TimeUnit.MILLISECONDS);
    call(STAT, "onPageEnd", "[\"home\"]");
    assertEquals(List.of("onPageEnd home after 250 ms"), logs("MobclickAgent"));
  }

  @Test
  public void apmInitCallsBackAfterStartingAndCapturesTheManualCrash() throws Exception {
    call("NCAPMSettings", "init", "[]");
    // init answers asynchronously; this polls every 10 ms, up to 500 times (about 5 s), until a
    // callback line appears.
    for (int i = 0; i < 500 && logs("ReactNativeJS").isEmpty(); i++) {
      Thread.sleep(10);
    }
    List<String> logs = ShadowLog.getLogs().stream().map(item -> item.msg).collect(Collectors.toList());
    assertTrue(logs.indexOf("crash capture started") < logs.indexOf("callback NCAPMSettings.init []"));
    call("NCAPMSettings", "manualJavaCrash", "[]");
    // ReactContext passes the method's exception to the thread's uncaught-exception handler. If
    // the thread has none of its own, its ThreadGroup forwards the exception to the default
    // handler that ed.a_2.a installed, which logs it under APM with the throwable. Index 1 skips
    // init's "crash capture started" entry.
    assertTrue(ShadowLog.getLogsForTag("APM").get(1).throwable instanceof NullPointerException);
  }
}
