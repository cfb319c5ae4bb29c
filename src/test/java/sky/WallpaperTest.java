/*
 * Robolectric tests of the whole wallpaper through WallpaperHost. They cover what a frame draws
 * and with which blending, and how tilt, launcher offsets and drags move the sky. They also cover
 * how settings apply at start and while running, and how a resize rebuilds the scene. All tests
 * share the "settings" preferences file through prefs. touchX carries the finger's x from one drag
 * to the next, so each drag continues where the last one ended.
 */
package sky;

import static android.opengl.GLES20.GL_ONE;
import static android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.Surface;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSensor;

import u0.l_2;
import v0.a_2.Draw;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	private final SharedPreferences prefs =
			RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
	private float touchX;

	// A frame draws the background, 60 dots and 20 sprite stars, then the rock.
	@Test
	public void frameDrawsTheSkyWithPhoneOrTabletImages() {
		// The view size picks the image set: 320x480 gets 510-pixel regions on a 512-wide texture,
		// and 800x1280 gets 1022 on a 1024-wide texture. The background and rock use the same
		// region width.
		assertSky(new WallpaperHost(320, 480), 510, 512);
		assertSky(new WallpaperHost(800, 1280), 1022, 1024);
	}

	private static void assertSky(WallpaperHost host, int region, int textureWidth) {
		List<Draw> draws = host.frame();
		assertEquals(1 + 80 + 1, draws.size());
		Draw background = draws.get(0), rock = draws.get(81);
		// The background is drawn opaque, the stars add their colour (destination factor GL_ONE),
		// and the rock is alpha-blended over them.
		assertFalse(background.blending);
		assertEquals(region, background.region.width);
		assertEquals(textureWidth, background.region.texture.width);
		assertEquals(region, rock.region.width);
		assertTrue(rock.blending);
		assertEquals(GL_ONE_MINUS_SRC_ALPHA, rock.blendDestination);
		for (Draw star : draws.subList(1, 81)) {
			assertTrue(star.blending);
			assertEquals(GL_ONE, star.blendDestination);
		}
		// Draw 60 is the last dot star, drawn from a 1-pixel-wide region; draw 61 is the first
		// sprite star and uses a wider region.
		assertEquals(1, draws.get(60).region.width);
		assertNotEquals(1, draws.get(61).region.width);
		// The stars twinkle: the next frame has moved on along the scale ramps.
		assertNotEquals(draws.get(1).scaleX, host.frame().get(1).scaleX);
		// Destroying the engine removes its posted frame from the shared main looper, so the next
		// host's frame() calls do not run it.
		host.engine.onDestroy();
	}

	// Accelerometer (1, 2) with the default movement 8; the first frame closes a tenth of the
	// gap, the dot stars take -0.2 of the wind and the sprite stars -0.5.
	@Test
	public void tiltMovesTheSkyTheWayEachRotationMapsIt() {
		SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		// At rotation 0, the first frame moves by 0.1 × 8 × (1, 2) = (0.8, 1.6). At rotation 90
		// the axes turn, giving (−1.6, 0.8).
		assertTilt(sensors, accelerometer, Surface.ROTATION_0, 0.8f, 1.6f);
		assertTilt(sensors, accelerometer, Surface.ROTATION_90, -1.6f, 0.8f);
	}

	private static void assertTilt(SensorManager sensors, Sensor accelerometer, int rotation,
			float dx, float dy) {
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(rotation);
		WallpaperHost host = new WallpaperHost(320, 480);
		// The backend keeps only values[0] and values[1], so z = 9.8 plays no part.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] {1, 2, 9.8f}).setTimestamp(1).build());
		List<Draw> draws = host.frame();
		SkyWallpaperEngine sky = host.sky;
		// The background and rock move by the full offset from their origins. At rotation 0, dot
		// star 0 moves −0.2 × 1.6 = −0.32 in y, and sprite star 60 (draw 61) moves −0.5 × 0.8 =
		// −0.4 in x.
		assertEquals(sky.cloud.origin.c + dx, draws.get(0).x, 1e-3);
		assertEquals(sky.cloud.origin.d + dy, draws.get(0).y, 1e-3);
		assertEquals(sky.scrollPanel.origin.c + dx, draws.get(81).x, 1e-3);
		assertEquals(sky.scrollPanel.origin.d + dy, draws.get(81).y, 1e-3);
		assertEquals(sky.stars[0].home.d - 0.2f * dy, draws.get(1).y, 1e-3);
		assertEquals(sky.stars[60].home.c - 0.5f * dx, draws.get(61).x, 1e-3);
		host.engine.onDestroy();
	}

	@Test
	public void settingsAreReadAtTheStartAndChangesApply() {
		prefs.edit().putString("quantity", "5").putString("movement", "4").commit();
		WallpaperHost host = new WallpaperHost(320, 480);
		List<Draw> draws = host.frame();
		// Quantity 5 gives 60 + 5 stars.
		assertEquals(1 + 65 + 1, draws.size());
		assertEquals(800 + 2 * 40, draws.get(0).width, 0);

		// Committed after the start, the new quantity shows in the next frame without rebuilding
		// the host.
		prefs.edit().putString("quantity", "10").commit();
		assertEquals(1 + 70 + 1, host.frame().size());

		prefs.edit().putBoolean("smooth", true).commit();
		// A frame runs so the smooth change has been applied before the texture filters are
		// checked.
		host.frame();
		assertEquals(l_2.a_2.Linear, host.sky.textures.backgroundTexture.minFilter);
		assertEquals(l_2.a_2.Nearest, host.sky.textures.rockTexture.minFilter);
		assertEquals(l_2.a_2.Linear, host.sky.textures.rockTexture.magFilter);

		prefs.edit().putString("fps", "5").commit();
		// At fps 5 frames are 200 ms apart; this frame must take at least 150 ms of that.
		long start = System.currentTimeMillis();
		host.frame();
		assertTrue(System.currentTimeMillis() - start >= 150);
	}

	@Test
	public void badSettingValuesThrow() {
		prefs.edit().putString("movement", "far").commit();
		// A non-numeric movement fails while the host is being built, so settings are parsed at
		// start.
		assertThrows(NumberFormatException.class, () -> new WallpaperHost(320, 480));
		prefs.edit().putString("movement", "8").commit();
		new WallpaperHost(320, 480);
		// With a host running, the engine reacts to the change inside commit itself, so fps 0
		// surfaces as ArithmeticException from commit.
		assertThrows(ArithmeticException.class, () -> prefs.edit().putString("fps", "0").commit());
	}

	// The 960 px sky on a 480 px view spans origins 0..-480; it starts centred at -240.
	@Test
	public void launcherOffsetsScrollTheSkyFromTheFifthCall() {
		WallpaperHost host = startScrolling();
		// The first four offset calls leave the sky centred; only the fifth moves it.
		for (int i = 0; i < 4; i++) host.engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
		assertEquals(-240, host.sky.cloud.origin.c, 0);
		host.engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
		// xOffset 1 aims at −480. The frame closes a tenth of the 240 px gap: −240 − 24.
		assertEquals(-240 - 24, host.frame().get(0).x, 1e-3);
		host.engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
		// origin is set straight to the target (xOffset 0 gives 0, xOffset 1 gives −480); only the
		// drawn position eases toward it.
		assertEquals(0, host.sky.cloud.origin.c, 0);
	}

	@Test
	public void offsetsCentreTheSkyWhenScrollingIsOffOrInPreview() {
		WallpaperHost host = startScrolling();
		for (int i = 0; i < 5; i++) host.engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
		// With scrolling off, the next offsets call recentres the sky whatever xOffset is.
		prefs.edit().putBoolean("scrolling", false).commit();
		host.engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
		assertEquals(-240, host.sky.cloud.origin.c, 0);

		prefs.edit().putBoolean("scrolling", true).commit();
		host.engine.onOffsetsChanged(0.25f, 0, 0.25f, 0, 0, 0);
		// xOffset 0.25 maps to 0.25 × −480 = −120.
		assertEquals(-120, host.sky.cloud.origin.c, 0);
		// After h(true), the same xOffset 1 leaves the sky at −240 instead of −480.
		host.sky.h(true);
		host.engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
		assertEquals(-240, host.sky.cloud.origin.c, 0);
	}

	@Test
	public void dragMovesTheSkyInSixPixelSteps() {
		WallpaperHost host = startScrolling();
		drag(host, 1, 10);
		// One move of +10 px shifts the origin by one 6 px step: −240 + 6 = −234.
		assertEquals(-234, host.sky.cloud.origin.c, 0);
		drag(host, 1, 40);
		// A +40 px move is still a single step, reaching −228.
		assertEquals(-228, host.sky.scrollPanel.origin.c, 0);
		// No frame has run since startScrolling, so the drawn x closes only a tenth of the 12 px
		// gap: −240 + 1.2.
		assertEquals(-240 + 1.2f, host.frame().get(0).x, 1e-3);
	}

	@Test
	public void dragStopsAtTheLimitIsClampedAndEndsWhenOffsetsTakeOver() {
		WallpaperHost host = startScrolling();
		// The limit is 80 px of steps in one direction: 13 steps of 6.
		drag(host, 20, 10);
		// Of the 20 moves, only 13 count: 13 × 6 = 78; the other 7 leave the sky where it is.
		assertEquals(-240 + 78, host.sky.cloud.origin.c, 0);
		// A step back resets the count; the clamp keeps the sky within its 80 px margin.
		for (int i = 0; i < 2; i++) {
			drag(host, 1, -10);
			drag(host, 20, 10);
		}
		// The first round ends at −162 − 6 + 78 = −90. The second would reach −96 + 78 = −18 but
		// is held at −80.
		assertEquals(-80, host.sky.cloud.origin.c, 0);

		prefs.edit().putBoolean("scrolling", false).commit();
		drag(host, 1, 10);
		// With scrolling off, a drag leaves the sky at the centre.
		assertEquals(-240, host.sky.cloud.origin.c, 0);

		// Five offset calls, enough for them to take effect, end the drag handling. Even after
		// scrolling is turned back on, the next drag leaves the sky at −240.
		for (int i = 0; i < 5; i++) host.engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
		prefs.edit().putBoolean("scrolling", true).commit();
		drag(host, 1, 10);
		assertEquals(-240, host.sky.cloud.origin.c, 0);
	}

	/** Starts with scrolling on and runs the frame that reaches Running. */
	private WallpaperHost startScrolling() {
		prefs.edit().putBoolean("scrolling", true).commit();
		WallpaperHost host = new WallpaperHost(320, 480);
		host.frame();
		return host;
	}

	private void drag(WallpaperHost host, int steps, float dx) {
		host.touch(MotionEvent.ACTION_DOWN, touchX);
		// Each MOVE adds dx to touchX before it is sent, so the events report the finger's new
		// position.
		for (int i = 0; i < steps; i++) host.touch(MotionEvent.ACTION_MOVE, touchX += dx);
		host.touch(MotionEvent.ACTION_UP, touchX);
	}

	// Turning to landscape rebuilds the scene 800 px wide, the sky centred at -80.
	@Test
	public void resizeToTheOtherOrientationRebuildsTheScene() {
		WallpaperHost host = new WallpaperHost(320, 480);
		assertEquals(-240, host.frame().get(0).x, 0);
		// The configuration is switched to landscape before the surface is resized, so it agrees
		// with the new 480x320 size.
		RuntimeEnvironment.setQualifiers("+land");
		host.engine.onSurfaceChanged(null, 0, 480, 320);
		assertEquals(-80, host.frame().get(0).x, 0);
		assertEquals(800, host.sky.camera.j, 0);
	}
}
