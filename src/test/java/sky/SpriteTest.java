/*
 * Unit tests of Star's alpha and scale ramps and of the followTarget easing in FollowSprite and
 * ScrollSprite. Time is advanced by hand through step, not through frames.
 */
package sky;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import y0.g_2;

public class SpriteTest {
	@Test
	public void rampsInterpolateReachTheEndAndPingPongWhenLooping() {
		Star star = new Star(0, 0, 2, 2);
		star.setAlphaFadeLooping(0.4f, 0.8f, 1, true);
		star.setScaleFadeLooping(0.5f, 1, 1, true);
		step(star, 0.5f);
		// Halfway through a 1 s ramp: alpha is 0.4 + 0.5 × (0.8 − 0.4) = 0.6 and scale is 0.5 +
		// 0.5 × 0.5 = 0.75.
		assertEquals(0.6f, star.alpha, 1e-6);
		assertEquals(0.75f, star.scale, 1e-6);
		step(star, 0.5f);
		assertEquals(0.8f, star.alpha, 0);
		assertEquals(1, star.scale, 0);
		step(star, 0.25f);
		// Looping turns the ramp back: 0.25 s past the end gives alpha 0.8 − 0.25 × 0.4 = 0.7 and
		// scale 1 − 0.25 × 0.5 = 0.875.
		assertEquals(0.7f, star.alpha, 1e-6);
		assertEquals(0.875f, star.scale, 1e-6);
	}

	@Test
	public void rampsStopAtTheEndWhenNotLooping() {
		Star star = new Star(0, 0, 2, 2);
		star.setAlphaFade(0.4f, 0.8f, 1);
		star.setScaleFade(0.5f, 1, 1);
		step(star, 1.5f);
		// The 1.5 s step already passes the end; the further 0.25 s shows the values hold there
		// instead of turning back.
		step(star, 0.25f);
		assertEquals(0.8f, star.alpha, 0);
		assertEquals(1, star.scale, 0);
	}

	@Test
	public void spritesCloseATenthOfTheGapTowardOriginPlusMovement() {
		FollowSprite cloud = new FollowSprite(10, 20, 5, 5);
		ScrollSprite panel = new ScrollSprite(10, 20, 5, 5);
		g_2 movement = new g_2(100, -50);
		for (int i = 0; i < 2; i++) {
			cloud.followTarget(movement);
			panel.followTarget(movement);
		}
		// The target is the start (10, 20) plus (100, −50), which is (110, −30). Each step closes
		// a tenth of what is left, so x goes 10 → 20 → 29 and y goes 20 → 15 → 10.5.
		assertEquals(29, cloud.location.c, 1e-4);
		assertEquals(10.5f, cloud.location.d, 1e-4);
		assertEquals(29, panel.location.c, 1e-4);
		assertEquals(10.5f, panel.location.d, 1e-4);
	}

	private static void step(Star star, float seconds) {
		star.updateAlpha(seconds);
		star.updateScale(seconds);
	}
}
