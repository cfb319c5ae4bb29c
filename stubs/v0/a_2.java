// Stand-in for the game library's sprite batch (a renderer, not rebuilt): it draws nothing and
// records what each draw got, so that a run can print a frame. Whoever reads draws clears it.
package v0;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

import y0.Matrix;

public class a_2 {
	/** One draw call as the batch got it. */
	public static class Draw {
		public final b_2 region;
		public final float x, y, width, height, scaleX, scaleY, rotation;
		public final float red, green, blue, alpha;
		public final boolean blending;
		public final int blendSource, blendDestination;

		Draw(a_2 batch, b_2 region, float x, float y, float width, float height, float scaleX,
				float scaleY, float rotation) {
			this.region = region;
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			this.scaleX = scaleX;
			this.scaleY = scaleY;
			this.rotation = rotation;
			red = batch.red;
			green = batch.green;
			blue = batch.blue;
			alpha = batch.alpha;
			blending = batch.blending;
			blendSource = batch.blendSource;
			blendDestination = batch.blendDestination;
		}
	}

	public final List<Draw> draws = new ArrayList<>();
	public Matrix projection;
	public boolean drawing, blending = true;
	public int blendSource = GLES20.GL_SRC_ALPHA, blendDestination = GLES20.GL_ONE_MINUS_SRC_ALPHA;
	public float red = 1, green = 1, blue = 1, alpha = 1;

	/** Begin. */
	public void a() {
		if (drawing) throw new IllegalStateException("end() first");
		drawing = true;
	}

	/** End. */
	public void g() {
		if (!drawing) throw new IllegalStateException("begin() first");
		drawing = false;
	}

	/** Blending off. */
	public void c() {
		blending = false;
	}

	/** Blending on. */
	public void f() {
		blending = true;
	}

	/** Blend function. */
	public void j(int source, int destination) {
		blendSource = source;
		blendDestination = destination;
	}

	/** Tint colour. */
	public void l(float red, float green, float blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	/** Projection matrix. */
	public void m(Matrix projection) {
		this.projection = projection;
	}

	public void d(b_2 region, float x, float y, float width, float height) {
		e(region, x, y, 0, 0, width, height, 1, 1, 0);
	}

	public void e(b_2 region, float x, float y, float originX, float originY, float width,
			float height, float scaleX, float scaleY, float rotation) {
		if (!drawing) throw new IllegalStateException("begin() first");
		draws.add(new Draw(this, region, x, y, width, height, scaleX, scaleY, rotation));
	}
}
