package com.app.module.player;

/**
 * <pre>
 *     desc   : 视频播放器状态
 * </pre>
 */
public enum PlayState {
    /**
     * VideoPlayer emits every constant here except PLAYING.
     */
    BUFFERING,
    READY,
    PAUSE,
    PLAYING,
    COMPLETE,
    ERROR
}
