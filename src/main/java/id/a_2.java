/*
 * Runs each submitted action on one shared background thread, strictly in submission order, so an
 * action that blocks holds back every later one.
 */
package id;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// One background thread shared by the modules, so that their actions keep their order.
public class a_2 {
  private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

  public static void a(Runnable action) {
    EXECUTOR.execute(action);
  }
}
