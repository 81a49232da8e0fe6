/*
 * Runnable that hands a stored error to a full-screen ad. run goes through
 * SafeRunnables.runSafely, onRun passes the stored ad and error to FullScreenAd.ቼ, and onThrows
 * forwards a received throwable with this task to ErrorReporter.reportError.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

public final class ShowErrorTask implements ErrorAwareRunnable {

  public final FullScreenAd fullScreenAd;
  public final io.bidmachine.util.Error error;

  public ShowErrorTask(FullScreenAd fullScreenAd, io.bidmachine.util.Error error) {
    this.fullScreenAd = fullScreenAd;
    this.error = error;
  }

  @Override
  public void onThrows(Throwable throwable) {
    ErrorReporter.reportError(this, throwable);
  }

  @Override
  public void run() {
    SafeRunnables.runSafely(this);
  }


  @Override
  public final void onRun() {
    FullScreenAd.ቼ(fullScreenAd, error);
  }

}
