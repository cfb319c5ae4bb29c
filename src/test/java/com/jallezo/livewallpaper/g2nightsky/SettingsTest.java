/*
 * Robolectric tests of the settings screen and the home-screen widget. The first starts a
 * wallpaper and sets the quantity list preference through a real Settings activity. It then checks
 * that the value is stored in the "settings" file and that the next frame draws the new number of
 * stars. The second creates a SettingWidget, clicks its image button, and checks that the started
 * activity is Settings carrying the widget's id.
 */
package com.jallezo.livewallpaper.g2nightsky;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import sky.WallpaperHost;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void aValueChosenOnTheSettingsScreenReachesTheRunningWallpaper() {
		WallpaperHost host = new WallpaperHost(320, 480);
		// A frame runs first so the wallpaper is already going when the value changes.
		host.frame();
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		((ListPreference) settings.findPreference("quantity")).setValue("40");
		assertEquals("40", settings.getSharedPreferences("settings", 0).getString("quantity", null));
		// Stars are 60 dots plus quantity sprite stars (quantity 5 gives 65 in WallpaperTest), so
		// 40 gives 100, drawn between one background draw and one rock draw.
		assertEquals(1 + 100 + 1, host.frame().size());
	}

	@Test
	public void theWidgetButtonOpensSettingsWithTheWidgetsId() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int id = widgets.createWidget(SettingWidget.class, R.layout.widget);
		widgets.getViewFor(id).findViewById(R.id.imageButton).performClick();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(Settings.class.getName(), started.getComponent().getClassName());
		// The -1 default makes a missing extra fail this check.
		assertEquals(id, started.getIntExtra("appWidgetId", -1));
	}
}
