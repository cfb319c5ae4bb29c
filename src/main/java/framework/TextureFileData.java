/*
 * Supplies a texture's image on demand. A pixmap given to the constructor is returned unchanged;
 * with null, one is built from the file on the first getPixmap call, and every later call reuses
 * it.
 */
package framework;

import u0.TextureData;
import u0.j_2;

/**
 * The image a texture is made from: the given pixmap, or else one read from the file when the
 * texture first asks for it.
 */
public class TextureFileData implements TextureData {
	public final t0.a_2 file;
	public final j_2.c_2 format;
	public final boolean useMipMaps;
	/** Kept as given; nothing reads it. */
	public final int code;
	private j_2 pixmap;

	public TextureFileData(t0.a_2 file, j_2 pixmap, j_2.c_2 format, boolean useMipMaps, int code) {
		this.file = file;
		this.pixmap = pixmap;
		this.format = format;
		this.useMipMaps = useMipMaps;
		this.code = code;
	}

	@Override
	public j_2 getPixmap() {
		if (pixmap == null) pixmap = new j_2(file);
		return pixmap;
	}
}
