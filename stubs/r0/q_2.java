// Stand-in for the game library (obfuscated, can't be had): the live wallpaper listener.
package r0;

public interface q_2 {
	/** Launcher offsets changed. */
	void b(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset);

	/** Whether the wallpaper runs in the preview. */
	void h(boolean preview);

	/** An icon was dropped at x, y. */
	void e(int x, int y);
}
