/*
 * Static, process-wide screen state: callers set the base size, the landscape flag and the
 * rotation, and getWidth and getHeight swap the base pair whenever landscape is false. Nothing
 * here resets these values, so every reader sees the last ones set.
 */
package framework;

/**
 * The view's size in layout pixels. The base size is the landscape view; in portrait width and
 * height swap, so 800x480 gives 480 px wide in portrait.
 */
public final class ScreenInfo {
	public static boolean landscape;
	public static int rotation;
	private static int baseWidth, baseHeight;

	public static void setBaseSize(int width, int height) {
		baseWidth = width;
		baseHeight = height;
	}

	public static void setLandscape(boolean isLandscape) {
		landscape = isLandscape;
	}

	/** The display rotation, 0..3. */
	public static void setRotation(int displayRotation) {
		rotation = displayRotation;
	}

	public static int getWidth() {
		return landscape ? baseWidth : baseHeight;
	}

	public static int getHeight() {
		return landscape ? baseHeight : baseWidth;
	}

	/** The long side. */
	public static int getSize() {
		// Ignores orientation: a base of 800x480 gives 800 either way.
		return Math.max(baseWidth, baseHeight);
	}
}
