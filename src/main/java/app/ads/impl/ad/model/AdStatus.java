package app.ads.impl.ad.model;

/**
 * Status of one ad load and of the session showing it: LOAD_SUCCESS renders, LOAD_END ends a load
 * and frees its strategy queue, CLOSE and the failures close the session.
 */
public enum AdStatus {
    NORMAL, LOAD_START, LOADING, LOAD_SUCCESS, LOAD_END, SHOW_SUCCESS, CLICK, REWARD, CLOSE, LOAD_FAILED, SHOW_FAILED, ERROR
}
