// Stand-in for the game library (obfuscated, can't be had): a texture's size and filters; no GL
// object is made, so the format is not kept.
package u0;

public class l_2 {
	public enum a_2 {
		Nearest, Linear
	}

	public final int width, height;
	public a_2 minFilter = a_2.Nearest, magFilter = a_2.Nearest;
	public boolean disposed;

	public l_2(TextureData data) {
		j_2 pixmap = data.getPixmap();
		width = pixmap.width;
		height = pixmap.height;
	}

	public l_2(int width, int height, j_2.c_2 format) {
		this.width = width;
		this.height = height;
	}

	/** Dispose. */
	public void k() {
		disposed = true;
	}

	/** Sets the minification and magnification filters. */
	public void c(a_2 minFilter, a_2 magFilter) {
		this.minFilter = minFilter;
		this.magFilter = magFilter;
	}
}
