/*
 * Contract for a video player driven through setDataSource, prepare, start, pause, stop, seekTo
 * and release. It renders to a SurfaceTexture and reports through a PlaybackStateListener
 * registered with setOnStateListener. Query methods expose readiness, release and playing flags,
 * dimensions, and current, total and buffered positions, plus PlayInfo and MediaInfo. Time values
 * are long, and seekTo and getDurationMillis name theirs in milliseconds. Besides the state
 * listener, the interface nests progress, video-size and mute callback interfaces.
 */
package share.talrirel.cache;

import android.graphics.SurfaceTexture;

import com.bykv.vk.openvk.kgy.kgy.kgy.rz.rz;

/**
 * 视频播放接口，定义播放控制与回调。
 */
public interface VideoPlayer {
    /**
     * 设置视频数据源
     */
    boolean setDataSource(rz dataSource);

    /**
     * 设置调试日志
     * @param enable 是否开启
     * @param tag    日志标签
     */
    void setDebugTag(boolean enable, String tag);

    /**
     * 准备播放器
     */
    void prepare();

    /**
     * 开始播放
     */
    void start();

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 跳转到指定时间位置
     * @param millis 目标时间
     */
    void seekTo(long millis);

    /**
     * 设置播放状态监听
     */
    void setOnStateListener(PlaybackStateListener listener);

    /**
     * 释放资源
     */
    void release();

    /**
     * 设置输出 SurfaceTexture
     */
    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    /**
     * 是否已准备好
     */
    boolean isInitializedAndReady();

    /**
     * 是否已释放
     */
    boolean isReleased();

    /**
     * 是否正在播放
     */
    boolean isPlaying();

    /**
     * 设置音量
     */
    boolean setVolume(float volume);

    /**
     * 获取当前播放信息
     */
    PlayInfo getPlayInfo();

    /**
     * 获取视频宽度
     */
    int getVideoWidth();

    /**
     * 获取视频高度
     */
    int getVideoHeight();

    /**
     * 获取当前播放时间
     */
    long getCurrentPosition();

    /**
     * 获取总时长
     */
    long getDurationMillis();

    /**
     * 获取缓冲位置
     */
    long getBufferedPosition();

    /**
     * 播放器状态监听接口
     */
    interface PlaybackStateListener {
        void onStatePrepared();

        void onStateProgress(long currentPosition, long duration);

        void onStateSeeking(long duration, int what);

        void onStateBuffering(long currentPosition, int percent);

        void onStateReleased();
    }

    /**
     * 播放进度监听接口
     */
    interface PlaybackProgressListener {
        /**
         * These four lifecycle callbacks take no arguments; onProgress below is the only one in
         * this interface carrying positions.
         */
        void onPlayCompleted();

        void onPlayPaused();

        void onPlayStarted();

        /**
         * 进度回调
         * @param currentPosition 当前播放位置
         * @param totalDuration   总时长
         */
        void onProgress(long currentPosition, long totalDuration);

        void onPlayStopped();
    }

    /**
     * 视频尺寸回调
     */
    interface VideoSizeListener {
        /**
         * Width and height arrive together in one call, unlike the separate getVideoWidth and
         * getVideoHeight getters.
         */
        void onSizeChanged(int width, int height);
    }

    /**
     * 静音状态回调
     */
    interface PlaybackMuteListener {
        void onMuteChanged(boolean muted);
    }

    /**
     * 获取媒体信息
     */
    MediaInfo getMediaInfo();
}
