/*
 * Runs a home-screen widget whose list rows come from StackWidgetService. onUpdate builds the
 * layout and binds the list to that service as a remote adapter. It also attaches a refresh button
 * and a row-click template that opens SingleNewsDetailActivity, then pushes the layout to each
 * given widget id. The refresh button broadcasts back to this same provider. onReceive catches
 * that action and asks the manager to reload list data for every instance of the widget.
 */
package com.aa.arge.mobile.android.mobile_android.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import com.aa.arge.mobile.android.mobile_android.R
import com.aa.arge.mobile.android.mobile_android.activities.SingleNewsDetailActivity

class AppMainWidget : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The widget ids travel as an extra so the service's factory knows which widgets it is
        // filling.
        val intent = Intent(context, StackWidgetService::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
        // Intent equality ignores extras, so copying the intent's own URI form into its data stops
        // intents for different id sets from being treated as the same adapter intent.
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))

        // Get the layout for the App Widget
        val widgetLayout = RemoteViews(context.packageName, R.layout.app_main_widget).apply {
            setTextViewText(R.id.widget_title, context.getString(R.string.anatolian_agency))
            setTextViewText(R.id.empty_view, context.getString(R.string.no_data_warning))
            // The progress bar stays hidden on every update; nothing here ever shows it again.
            setProgressBar(R.id.widget_progress, View.GONE, 0, true)
            setRemoteAdapter(R.id.widget_list, intent)
            setEmptyView(R.id.widget_list, R.id.empty_view)
        }
        // The action string must match the check in onReceive exactly, or refresh taps fall
        // through to the default handling.
        val refreshIntent = Intent(context, AppMainWidget::class.java).apply {
            action = "automaticWidgetSyncButtonClick"
        }
        val refreshPendingIntent =
            PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        widgetLayout.setOnClickPendingIntent(R.id.widget_refresh, refreshPendingIntent)
        val clickIntent = Intent(context, SingleNewsDetailActivity::class.java)
        // The template must be mutable so each row's fill-in intent can be merged into it when
        // tapped.
        val clickPendingIntentTemplate =
            PendingIntent.getActivity(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        widgetLayout.setPendingIntentTemplate(R.id.widget_list, clickPendingIntentTemplate)
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetIds, widgetLayout)
        // Marking the list data changed makes the factory reload its rows after the new layout is
        // applied.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_list)
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }


    override fun onEnabled(context: Context) {

    }

    override fun onDisabled(context: Context) {

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Targets all instances of this provider, not just one, because the broadcast carries no
        // widget id.
        if ("automaticWidgetSyncButtonClick" == intent?.action) {
            val widgetManager = AppWidgetManager.getInstance(context)
            widgetManager.notifyAppWidgetViewDataChanged(
                widgetManager.getAppWidgetIds(
                    ComponentName(
                        context!!,
                        AppMainWidget::class.java
                    )
                ), R.id.widget_list
            )
        }
        // Lets the base class still dispatch the standard widget broadcasts, such as update, to
        // onUpdate.
        super.onReceive(context, intent)
    }
}
