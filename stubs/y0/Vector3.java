// Stand-in for the game library (obfuscated, can't be had): a 3D vector.
package y0;

public class Vector3 {
	public float x, y, z;

	/** Sets x, y and z. */
	public void i(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
