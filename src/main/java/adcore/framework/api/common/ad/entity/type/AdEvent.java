package adcore.framework.api.common.ad.entity.type;

/**
 * What a page hears of its ad. Pages switch on ordinals: 3 shown, 4 clicked, 6 closed, 7 error.
 */
public enum AdEvent {
    NORMAL, LOAD_SUCCESS, LOAD_END, SHOW_SUCCESS, CLICK, REWARD, CLOSE, ERROR
}
