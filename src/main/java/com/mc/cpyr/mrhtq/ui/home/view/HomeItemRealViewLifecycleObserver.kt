/*
 * Logs every lifecycle event of the page. On ON_STOP it passes the card's context to
 * imhu.o0o000OO.
 */
package com.mc.cpyr.mrhtq.ui.home.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.kit.base.core.log.impl.Logger
import com.qq.joi.c.imhu

class HomeItemRealViewLifecycleObserver(private val view: HomeItemRealView) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Logger.d("当前生命周期-->$event")
        if (event == Lifecycle.Event.ON_STOP) {
            imhu.o0o000OO(view.context)
        }
    }
}
