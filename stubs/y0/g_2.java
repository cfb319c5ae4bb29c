// Stand-in for the game library (obfuscated, can't be had): a 2D vector.
package y0;

public class g_2 {
	/** x and y. */
	public float c, d;

	public g_2() {
	}

	public g_2(float x, float y) {
		c = x;
		d = y;
	}

	/** Sets x and y. */
	public void c(float x, float y) {
		c = x;
		d = y;
	}

	/** Scales by s. */
	public void b(float s) {
		c *= s;
		d *= s;
	}

	/** Sets from v. */
	public void d(g_2 v) {
		c = v.c;
		d = v.d;
	}
}
