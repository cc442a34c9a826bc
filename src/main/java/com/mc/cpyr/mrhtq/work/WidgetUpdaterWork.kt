/*
 * Sends the standard widget update broadcast to each widget provider of this package, with the ids
 * of its placed widgets, so that each provider redraws.
 */
package com.mc.cpyr.mrhtq.work

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Asks each of the app's home-screen widgets to redraw after the weather was loaded. */
class WidgetUpdaterWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val manager = AppWidgetManager.getInstance(applicationContext) ?: return Result.success()
        // installedProviders lists providers of every app, so it is filtered to this package. A
        // provider with no placed widget still receives a broadcast with an empty id array.
        for (provider in manager.installedProviders.filter { it.provider.packageName == applicationContext.packageName }) {
            val ids = manager.getAppWidgetIds(ComponentName(applicationContext, provider.provider.className))
            applicationContext.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(provider.provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        }
        return Result.success()
    }
}
