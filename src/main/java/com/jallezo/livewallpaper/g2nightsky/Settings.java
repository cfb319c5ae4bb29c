/*
 * Builds the preference screen from R.xml.settings after pointing its preference manager at the
 * "settings" file. The name is set first so that the entries loaded from the XML persist there and
 * not in the default file.
 */
package com.jallezo.livewallpaper.g2nightsky;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen. It stores into the preferences file "settings", the one the wallpaper reads.
 */
public class Settings extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName("settings");
		addPreferencesFromResource(R.xml.settings);
	}
}
