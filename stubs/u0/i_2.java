// Stand-in for the game library (obfuscated, can't be had): an orthographic camera whose combined
// matrix maps the viewport around its position onto -1..1.
package u0;

import y0.Matrix;
import y0.Vector3;

public class i_2 {
	/** Viewport width and height. */
	public float j, k;
	public final Vector3 a = new Vector3();
	/** Combined projection and view. */
	public final Matrix f = new Matrix();

	public i_2(float viewportWidth, float viewportHeight) {
		j = viewportWidth;
		k = viewportHeight;
	}

	/** Updates the combined matrix. */
	public void a() {
		float[] m = f.values;
		java.util.Arrays.fill(m, 0);
		m[0] = 2 / j;
		m[5] = 2 / k;
		m[10] = 1;
		m[12] = -2 * a.x / j;
		m[13] = -2 * a.y / k;
		m[15] = 1;
	}
}
