// Stand-in for the game library (obfuscated, can't be had): an image's size and format; decoding is
// handed to Android's BitmapFactory.
package u0;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class j_2 {
	public enum c_2 {
		RGB565
	}

	public final int width, height;

	public j_2(t0.a_2 file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = file.read()) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		if (options.outWidth <= 0) throw new IllegalArgumentException("Not an image: " + file.path);
		width = options.outWidth;
		height = options.outHeight;
	}
}
