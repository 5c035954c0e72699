/*
 * Supplies the widget list's adapter: each time the list binds, this creates a WidgetListFactory
 * from applicationContext, the binding intent and a refreshed manager.
 */
package com.aa.arge.mobile.android.mobile_android.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.RemoteViewsService
import widgets.WidgetListFactory

class StackWidgetService : RemoteViewsService() {
    lateinit var manager: AppWidgetManager

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        manager = AppWidgetManager.getInstance(this)
        return WidgetListFactory(applicationContext, intent, manager)
    }
}
