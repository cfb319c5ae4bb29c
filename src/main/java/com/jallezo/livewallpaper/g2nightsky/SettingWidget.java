/*
 * Makes tapping the widget's image button open the Settings activity, applying one view set to
 * every widget being updated.
 */
package com.jallezo.livewallpaper.g2nightsky;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class SettingWidget extends AppWidgetProvider {
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		RemoteViews updateViews = new RemoteViews(context.getPackageName(),
				R.layout.widget);

		// Only the first id is read, so every widget updated here opens Settings carrying that id.
		int appWidgetId = appWidgetIds[0];
		Intent settingsActivity = new Intent(context, Settings.class);
		settingsActivity.putExtra("appWidgetId", appWidgetId);

		// The widget id as request code keeps PendingIntents for different ids apart, since
		// differing extras alone do not.
		PendingIntent pendingIntent = PendingIntent.getActivity(context,
				appWidgetId, settingsActivity, 0);
		updateViews.setOnClickPendingIntent(R.id.imageButton, pendingIntent);

		appWidgetManager.updateAppWidget(appWidgetIds, updateViews);

		super.onUpdate(context, appWidgetManager, appWidgetIds);

	}

}
