// Stand-in for the game library (obfuscated, can't be had): the app's asset files.
package q0;

import android.content.res.AssetManager;

public class Files {
	public final AssetManager assets;

	public Files(AssetManager assets) { this.assets = assets; }

	/** The asset file at path. */
	public t0.a_2 a(String path) { return new t0.a_2(assets, path); }
}
