package adcore.framework.api.common.ad.entity.type;

/**
 * The ad platform that served an ad.
 */
public enum AdAgent {
    GDT, HEAD_LINE, KUAISHOU, TOPON, UNKNOWN
}
