// Stand-in for the game library (obfuscated, can't be had): receives touches in pixels.
package q0;

public interface InputProcessor {
	void touchDown(float x, float y, int pointer);

	void touchDragged(float x, float y, int pointer);

	void touchUp(float x, float y, int pointer);
}
