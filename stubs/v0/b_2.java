// Stand-in for the game library (obfuscated, can't be had): a pixel region of a texture.
package v0;

import u0.l_2;

public class b_2 {
	public final l_2 texture;
	public final int x, y, width, height;

	public b_2(l_2 texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
