package com.mc.cpyr.base.ad

import adcore.framework.api.common.ad.entity.type.AdEvent
import adcore.framework.api.function.ResultConsumer

/** Hands each ad event to block. */
class AdEventConsumer(private val block: (AdEvent) -> Unit) : ResultConsumer<AdEvent> {
    override fun accept(t: AdEvent) = block(t)
}
