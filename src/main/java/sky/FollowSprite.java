/*
 * Holds a sprite's rectangle together with origin, current and target points, and eases its drawn
 * location toward origin plus a per-frame movement vector, so repeated calls glide it instead of
 * snapping it.
 */
package sky;

import framework.GameObject;

import y0.g_2;

public class FollowSprite extends GameObject {
 	public g_2 imageSize;
 	public final g_2 size;
 	
	public float scaleX = 1;
	public float margin = 1;
	public float alpha = 1;
	public float tint = 1;
	public float speedScale = 1;
	
	public boolean flipped = 	false;
	public float rotation = 	1;
	public float sizeX = 		1;
	public float sizeY = 		1;
	public float offsetX = 	0;
	public float offsetY = 	0;
	public float offsetZ = 	0;
	public float angle = 		0;
 	
 	public final g_2 origin;
 	public final g_2 current;
 	public final g_2 target;
 	
	public FollowSprite(float x, float y, float w, float h) {
		super(x,y,w,h);
		
 		this.size = new g_2(w,h);
		
 		this.origin = new g_2(x,y);
		this.current = new g_2(x,y);
		this.target = new g_2(x,y);
 	}
 	
 	/**
 	 * Each component of location closes one tenth of its remaining gap to target per call: a gap
 	 * of 50 becomes 45, then 40.5, so it converges without overshooting and must be called every
 	 * frame to settle.
 	 */
 	public void followTarget(g_2 movement) {	
 		target.c(origin.c + movement.c, origin.d + movement.d) ;
 		location.c += (target.c - location.c) * 0.1f;
 		location.d += (target.d - location.d) * 0.1f;
 	}

	public void draw(v0.a_2 spriteBatch, v0.b_2 sprite) {
		spriteBatch.d(sprite, location.c, location.d, bounds.e, bounds.f);
	}
}
