package app.ads.impl.ad.model;

/**
 * Status of one ad load and of the session showing it. The code switches on ordinals: 3 renders,
 * 4 ends a load and frees its strategy queue, 8 to 11 close the session.
 */
public enum AdStatus {
    NORMAL, LOAD_START, LOADING, LOAD_SUCCESS, LOAD_END, SHOW_SUCCESS, CLICK, REWARD, CLOSE, LOAD_FAILED, SHOW_FAILED, ERROR
}
