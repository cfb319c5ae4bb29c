// Stand-in for the game library (obfuscated, can't be had): the application listener.
package q0;

public interface b_2 {
	/** Create. */
	void k();

	/** Resize to the surface's size in pixels. */
	void i(int width, int height);

	/** Render one frame. */
	void q();

	/** Pause. */
	void f();

	/** Resume. */
	void j();

	/** Dispose. */
	void n();
}
