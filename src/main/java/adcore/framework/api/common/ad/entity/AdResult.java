/*
 * Immutable value handed to a slot's consumer for each event: the slot item, what happened to its
 * ad, and a text detail.
 */
package adcore.framework.api.common.ad.entity;

import adcore.framework.api.common.ad.entity.type.AdEvent;

/**
 * One event of an ad slot.
 */
public final class AdResult<T> {
    public final T item;
    public final AdEvent event;
    public final String desc;

    public AdResult(T item, AdEvent event, String desc) {
        this.item = item;
        this.event = event;
        this.desc = desc;
    }
}
