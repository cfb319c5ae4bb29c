// Stand-in for the game library (obfuscated, can't be had): a 4x4 matrix, column-major.
package y0;

public class Matrix {
	public final float[] values = new float[16];
}
