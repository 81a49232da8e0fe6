/*
 * Contract for a player engine covering data sources set from an rz, a file descriptor or a path,
 * output to a SurfaceHolder or Surface, playback control, position and size queries, and listener
 * registration. Each nested listener interface passes the engine itself as its first argument, so
 * one listener instance can tell several engines apart. Only the descriptor and path setters
 * declare IOException; the other methods declare no checked exceptions.
 */
package share.talrirel.cache;

import android.media.PlaybackParams;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.kgy.kgy.kgy.rz.rz;

import java.io.FileDescriptor;
import java.io.IOException;

public interface MediaPlayerEngine {
  void prepare();

  void prepareAsync();

  void setDataSource(rz dataSource);

  void setDataSourceFd(FileDescriptor fd) throws IOException;

  void setDataSourcePath(String path) throws IOException;

  void setDisplay(SurfaceHolder sh);

  void setSurface(Surface surface);

  void setScreenOnWhilePlaying(boolean screenOn);

  void setSilent(boolean isSilent);

  /**
   * seekTo takes a position and a separate mode value, unlike VideoPlayer.seekTo's single
   * position.
   */
  void seekTo(long msec, int mode);

  void start();

  void pause();

  PlaybackParams getPlaybackParams();

  void release();

  void reset();

  long getCurrentPosition();

  long getDuration();

  int getVideoWidth();

  int getVideoHeight();

  void setLooping(boolean looping);

  interface OnInfoListener {
    boolean onInfo(MediaPlayerEngine player, int what, int extra);
  }

  interface OnVideoSizeChangedListener {
    void onVideoSizeChanged(MediaPlayerEngine player, int width, int height, int sar_num, int sar_den);
  }

  interface OnCompletionListener {
    void onCompletion(MediaPlayerEngine player);
  }

  interface OnStartedListener {
    void onStarted(MediaPlayerEngine player);
  }

  interface OnPreparedListener {
    void onPrepared(MediaPlayerEngine player);
  }

  interface OnSeekCompleteListener {
    void onSeekComplete(MediaPlayerEngine player, int what);
  }

  interface OnErrorListener {
    boolean onError(MediaPlayerEngine player, int framework_err, int impl_err);
  }


  void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

  void setAudioFocusEnabled(boolean enabled);

  void setOnCompletionListener(OnCompletionListener listener);

  void setOnPreparedListener(OnPreparedListener listener);

  void setOnErrorListener(OnErrorListener listener);

  void setOnStartedListener(OnStartedListener listener);

  void setOnSeekCompleteListener(OnSeekCompleteListener listener);

  /**
   * State changes use MediaPlayerEventListener, the one listener type here not nested in this
   * interface.
   */
  void setOnStateChangeListener(MediaPlayerEventListener listener);

  void setOnInfoListener(OnInfoListener listener);
}
