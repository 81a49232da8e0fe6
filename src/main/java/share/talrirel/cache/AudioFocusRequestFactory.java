/*
 * Wraps the AudioFocusRequest.Builder constructor, passing focusGain through unchanged.
 */
package share.talrirel.cache;

import android.media.AudioFocusRequest;

public abstract class AudioFocusRequestFactory {
  public static AudioFocusRequest.Builder newBuilder(int focusGain) {
    return new AudioFocusRequest.Builder(focusGain);
  }
}
