// Stand-in for the game library's GL access (a renderer, not rebuilt): clearing draws nothing here;
// v0.a_2 records what a frame draws.
package q0;

public class Gl {
	public void glClearColor(float red, float green, float blue, float alpha) {
	}

	public void glClear(int mask) {
	}
}
