/*
 * Debug logging that writes nothing unless DebugFlags.enabled is true, with every message suffixed
 * by the calling thread's id.
 */
package share.talrirel.cache;

import android.util.Log;

import java.util.Locale;

public abstract class VerboseLogger {
   public static void logInfo(final String format, final Object... args) {
      if (DebugFlags.enabled) {
         Log.i("VerbAnrHandler", formatMessage(format, args), null);
      }
   }

   public static void logDebug(String tag, String format, Object... args) {
      if (DebugFlags.enabled) {
         Log.d(tag, formatMessage(format, args), null);
      }
   }

   public static void logError(String tag, final String format, final Throwable err, final Object... args) {
      if (DebugFlags.enabled) {
         Log.e(tag, formatMessage(format, args), err);
      }
   }

    public static String formatMessage(final String format, final Object... args) {
        // Formatting runs only when args are given, so a '%' in an argument-less message is kept
        // literally; formatMessage("x=%d", 5) on thread 12 gives "x=5 threadId: 12".
        if (args.length > 0) {
            return String.format(Locale.ENGLISH, format, args) + " threadId: " + Thread.currentThread().getId();
        } else {
            return format + " threadId: " + Thread.currentThread().getId();
        }
    }
}
