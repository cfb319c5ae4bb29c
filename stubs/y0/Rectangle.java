// Stand-in for the game library (obfuscated, can't be had): a rectangle's size.
package y0;

public class Rectangle {
	/** Width and height. */
	public float e, f;

	public Rectangle(float width, float height) {
		e = width;
		f = height;
	}
}
