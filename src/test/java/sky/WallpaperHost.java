/*
 * Starts the real SkyWallpaperService under Robolectric and drives its engine as a host would:
 * create, size the surface, then become visible. In the backend, this makes the listener and posts
 * its frames to the main looper. frame() runs those looper tasks one at a time until the sprite
 * batch has recorded draws, so each call returns one frame's draws. touch sends single-pointer
 * events at a fixed y of 100.
 */
package sky;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.jallezo.livewallpaper.g2nightsky.SkyWallpaperService;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import r0.LiveWallpaperService;

/** Does the host's part: starts the wallpaper service's Engine on a surface and runs its frames. */
public class WallpaperHost {
	public final LiveWallpaperService.LiveEngine engine;
	public final SkyWallpaperEngine sky;

	public WallpaperHost(int width, int height) {
		SkyWallpaperService service = Robolectric.buildService(SkyWallpaperService.class).create().get();
		engine = (LiveWallpaperService.LiveEngine) service.onCreateEngine();
		engine.onCreate(null);
		// Sizing comes before visibility because the backend creates the listener on the first
		// surface change; becoming visible before that does nothing.
		engine.onSurfaceChanged(null, 0, width, height);
		engine.onVisibilityChanged(true);
		// The backend's listener field is the object createListener made, here a
		// SkyWallpaperEngine.
		sky = (SkyWallpaperEngine) engine.listener;
	}

	/** Runs main-looper tasks up to the next frame that draws, and returns what it drew. */
	public List<v0.a_2.Draw> frame() {
		// The batch keeps every draw until something clears it, so clearing first leaves only the
		// coming frame's draws. Before the engine's first frame there is no batch yet.
		if (sky.spriteBatch != null) sky.spriteBatch.draws.clear();
		// At most 10 tasks are run. A task that draws nothing leaves the list empty and the next
		// one runs; the loop stops at the first task that records a draw.
		for (int task = 0; task < 10 && (sky.spriteBatch == null || sky.spriteBatch.draws.isEmpty()); task++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		// Returns a copy, so the next frame() call's clear leaves the returned list intact.
		return new ArrayList<>(sky.spriteBatch.draws);
	}

	public void touch(int action, float x) {
		engine.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 100, 0));
	}
}
