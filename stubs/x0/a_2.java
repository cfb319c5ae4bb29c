// Stand-in for the game library (obfuscated, can't be had): a gesture detector that turns touch
// down, drag and up into its listener's b, f (with the moved distance) and e.
package x0;

import q0.InputProcessor;

import y0.g_2;

public class a_2 implements InputProcessor {
	public interface b_2 {
		/** Touch down. */
		boolean b(float x, float y, int pointer);

		/** Touch up. */
		boolean e(float x, float y, int pointer, int button);

		/** Pan by deltaX, deltaY. */
		boolean f(float x, float y, float deltaX, float deltaY);

		// The others are not sent by this stand-in.
		boolean c(float x, float y);

		boolean h(float initialDistance, float distance);

		boolean i(float x, float y, int pointer, int button);

		boolean g(float x, float y, int pointer, int button);

		void a();

		boolean d(g_2 initialPointer1, g_2 initialPointer2, g_2 pointer1, g_2 pointer2);
	}

	public final b_2 listener;
	private float lastX, lastY;

	public a_2(b_2 listener) {
		this.listener = listener;
	}

	@Override
	public void touchDown(float x, float y, int pointer) {
		lastX = x;
		lastY = y;
		listener.b(x, y, pointer);
	}

	@Override
	public void touchDragged(float x, float y, int pointer) {
		listener.f(x, y, x - lastX, y - lastY);
		lastX = x;
		lastY = y;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		listener.e(x, y, pointer, 0);
	}
}
