// Stand-in for the game library (obfuscated, can't be had): accelerometer values and the input
// processor that touches go to.
package q0;

public class Input {
	public float accelerometerX, accelerometerY;
	public InputProcessor processor;

	/** Accelerometer x. */
	public float a() { return accelerometerX; }

	/** Accelerometer y. */
	public float g() { return accelerometerY; }

	/** Sets the input processor. */
	public void b(InputProcessor processor) { this.processor = processor; }
}
