// Stand-in for the game library (obfuscated, can't be had): the surface's size and frame time.
package q0;

public class Graphics {
	public int width, height;
	/** Seconds since the last frame. */
	public float deltaTime;

	public int getWidth() { return width; }

	public int getHeight() { return height; }

	/** Seconds since the last frame. */
	public float a() { return deltaTime; }
}
