/*
 * Copies settings given as system properties into the "settings" preferences, then runs a
 * WallpaperHost for the requested number of frames. Movement, quantity, size, speed and fps are
 * stored as strings; scrolling and smooth are stored as booleans. Each frame's draw list is read
 * as the background first, the rock last and the stars in between. The stars are summed up by
 * their alpha and scale ranges, their distinct tint colours and the first star's blending. The
 * background and rock are each described by size, place, region and texture.
 */
package sky;

import android.content.SharedPreferences;

import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import v0.a_2.Draw;

/**
 * The README's start: runs the wallpaper through its service on a surface of -Dwidth x -Dheight
 * pixels for -Dframes frames, with any setting given as -Dmovement=12 and so on, and prints what
 * each frame drew.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperExample {
	@Test
	public void run() {
		SharedPreferences.Editor settings =
				RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit();
		for (String key : new String[] {"movement", "quantity", "size", "speed", "fps"}) {
			String value = System.getProperty(key);
			// Stored unchecked: a value that is not a number fails only when the host is built and
			// the wallpaper reads it.
			if (value != null) settings.putString(key, value);
		}
		for (String key : new String[] {"scrolling", "smooth"}) {
			String value = System.getProperty(key);
			// Boolean.parseBoolean gives false for anything other than "true" (ignoring case).
			if (value != null) settings.putBoolean(key, Boolean.parseBoolean(value));
		}
		// Committed before the host exists, so the wallpaper starts with these values.
		settings.commit();

		WallpaperHost host = new WallpaperHost(Integer.getInteger("width", 480),
				Integer.getInteger("height", 800));
		for (int frame = 1, frames = Integer.getInteger("frames", 5); frame <= frames; frame++) {
			List<Draw> draws = host.frame();
			Draw background = draws.get(0), rock = draws.get(draws.size() - 1);
			// Seeded at the opposite ends so that the first star replaces each bound; with no
			// stars, the seeds are printed unchanged.
			float minAlpha = 1, maxAlpha = 0, minScale = Float.MAX_VALUE, maxScale = 0;
			TreeSet<String> colours = new TreeSet<>();
			// Assumes at least a background and a rock draw; index 0 and the last index are left
			// out of the star summary.
			for (Draw star : draws.subList(1, draws.size() - 1)) {
				minAlpha = Math.min(minAlpha, star.alpha);
				maxAlpha = Math.max(maxAlpha, star.alpha);
				minScale = Math.min(minScale, star.scaleX);
				maxScale = Math.max(maxScale, star.scaleX);
				// Each channel in 0..1 is scaled to 0..255 and printed as two hex digits, so red
				// 1, green 0.5, blue 0 gives #FF8000. The sorted set keeps each colour once.
				colours.add(String.format("#%02X%02X%02X", Math.round(star.red * 255),
						Math.round(star.green * 255), Math.round(star.blue * 255)));
			}
			// The time shown is the frame delta the backend last set, not the total elapsed time.
			System.out.printf("frame %d (%.3f s)%n", frame, q0.f_2.b.a());
			System.out.printf("  background %s%n", describe(background));
			System.out.printf("  %d stars, alpha %.3f..%.3f, scale %.3f..%.3f, colours %s, blending %s%n",
					draws.size() - 2, minAlpha, maxAlpha, minScale, maxScale, colours,
					draws.get(1).blending ? "additive" : "off");
			System.out.printf("  rock %s%n", describe(rock));
		}
	}

	private static String describe(Draw draw) {
		return String.format("%.0fx%.0f at (%.2f, %.2f), region %dx%d of a %dx%d texture, blending %s",
				draw.width, draw.height, draw.x, draw.y, draw.region.width, draw.region.height,
				draw.region.texture.width, draw.region.texture.height, draw.blending ? "on" : "off");
	}
}
