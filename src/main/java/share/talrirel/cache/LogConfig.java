/*
 * Holds a static log tag and level; enable and disable also set DebugFlags.enabled and move the
 * level to DEBUG or ASSERT.
 */
package share.talrirel.cache;

import android.util.Log;

public abstract class LogConfig {

  private static String tag = "";
  /**
   * Starts at INFO until setLevel, enable or disable changes it.
   */
  private static int level = Log.INFO;

  public static void enable() {
    DebugFlags.enabled = true;
    setLevel(Log.DEBUG);
  }

  public static void disable() {
    DebugFlags.enabled = false;
    setLevel(Log.ASSERT);
  }

  public static void setLevel(int level) {
    LogConfig.level = level;
  }

  public static void setTag(String tag) {
    LogConfig.tag = tag;
  }
}
