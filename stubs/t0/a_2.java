// Stand-in for the game library (obfuscated, can't be had): an asset file.
package t0;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class a_2 {
	public final AssetManager assets;
	public final String path;

	public a_2(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	public InputStream read() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			throw new UncheckedIOException("Couldn't read " + path, e);
		}
	}

	/** The file's length in bytes. */
	public long d() {
		long length = 0;
		try (InputStream in = read()) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) length += n;
		} catch (IOException e) {
			throw new UncheckedIOException("Couldn't read " + path, e);
		}
		return length;
	}
}
