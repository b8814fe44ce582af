/*
 * Checks, from the log lines Robolectric captures, that MainActivity starts the React host with
 * the app's modules and sends a notification tap to JS as a jdeeplink event. The tests expect the
 * tap's JSON to come from the intent's data URI when there is one, and otherwise from the
 * JMessageExtra extra. The event should carry msg_id as msgId, and rom_type with a push-service
 * name appended as whichPushSDK. A tap made before the React context exists is expected to wait
 * for it, and later taps arrive through onNewIntent.
 */
package com.ixrodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class MainActivityTest extends RunningApp {
  /**
   * Matches what ReactContext's JS-module proxy logs for emit("jdeeplink", data): the interface
   * name, ".emit", then the arguments joined by spaces.
   */
  private static final String EMIT = "RCTDeviceEventEmitter.emit jdeeplink ";

  private static Intent tap(String data, String extra) {
    Intent intent = new Intent().putExtra("JMessageExtra", extra);
    return data == null ? intent : intent.setData(Uri.parse(data));
  }

  // Each jdeeplink event sent to JS, as "msgId whichPushSDK".
  private static List<String> sent() {
    // A matching line such as ...{"msgId":"1","whichPushSDK":"2huawei",...} becomes "1 2huawei".
    // The pattern needs msgId directly before whichPushSDK; an emit line shaped otherwise is kept
    // whole.
    return logs("ReactNativeJS").stream().filter(line -> line.startsWith(EMIT))
        .map(line -> line.replaceAll(".*\"msgId\":\"(.*?)\",\"whichPushSDK\":\"(.*?)\".*", "$1 $2"))
        .collect(Collectors.toList());
  }

  @Test
  public void startHoldsTheModulesAndRunsTheMainComponent() {
    launch(new Intent());
    // Module names follow package order and then each package's own order, so the gd package's two
    // modules are expected before NCAPMSettings.
    assertTrue(logs("ReactInstanceManager")
        .contains("React context ready with modules [CWNativeStatModule, CWRNToNativeModule, NCAPMSettings]"));
    assertTrue(logs("ReactActivityDelegate").contains("running main component IxroDor"));
  }

  @Test
  public void notificationTapIsSentAsJdeeplinkOnceTheContextIsReady() {
    // The activity is built without idling, so the context creation posted to the main looper has
    // not run yet and nothing can be sent.
    Robolectric.buildActivity(MainActivity.class,
        tap("{\"msg_id\":\"1\",\"rom_type\":2,\"n_title\":\"T\",\"n_content\":\"C\",\"n_extras\":\"E\"}", null)).setup();
    assertEquals(List.of(), sent());
    // Idling for 400 ms runs the posted context creation and anything MainActivity queued;
    // rom_type 2 is then expected as "2huawei".
    ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    assertTrue(logs("ReactNativeJS").contains(
        EMIT + "{\"msgId\":\"1\",\"whichPushSDK\":\"2huawei\",\"title\":\"T\",\"content\":\"C\",\"extras\":\"E\"}"));
  }

  @Test
  public void dataWinsOverTheExtraWhichIsReadWithoutDataAndUnknownRomTypesAreJpush() {
    // This tap carries both a data URI and an extra, and only the data's msg_id is expected. Both
    // launches share one React context, so their events add up in the log.
    launch(tap("{\"msg_id\":\"data\",\"rom_type\":7}", "{\"msg_id\":\"extra\"}"));
    launch(tap(null, "{\"msg_id\":\"extra\",\"rom_type\":9}"));
    assertEquals(List.of("data 7jpush", "extra 9jpush"), sent());
  }

  @Test
  public void noDataOrMalformedJsonSendsNothingAndALaterTapArrivesThroughOnNewIntent() {
    ActivityController<MainActivity> controller = launch(tap(null, null));
    launch(tap("not json", null));
    assertEquals(List.of(), sent());
    // The context is already built, so the event is expected at once, without idling.
    controller.newIntent(tap("{\"msg_id\":\"2\",\"rom_type\":8}", null));
    assertEquals(List.of("2 8fcm"), sent());
    ((MainApplication) controller.get().getApplication()).a().k().recreateReactContextInBackground();
    ShadowLooper.idleMainLooper();
    controller.newIntent(tap("{\"msg_id\":\"3\"}", null));
    assertEquals(List.of("2 8fcm", "3 0jpush"), sent());
  }
}
