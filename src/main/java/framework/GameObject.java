/*
 * Holds a scene object's position, size and movement vectors in final fields that are set once,
 * while the vectors change in place (followTarget moves location); width is kept both here and in
 * bounds, height only in bounds.
 */
package framework;

import y0.Rectangle;
import y0.g_2;

/**
 * Something placed in the scene: its lower-left location, its size, and the motion and
 * acceleration that its subclasses set.
 */
public class GameObject {
	public final g_2 location;
	public final Rectangle bounds;
	public final float width;
	public final g_2 motion = new g_2();
	public final g_2 acceleration = new g_2();

	public GameObject(float x, float y, float width, float height) {
		this.location = new g_2(x, y);
		this.bounds = new Rectangle(width, height);
		this.width = width;
	}
}
