/*
 * Draws a twinkling sprite that eases toward its home position plus a shared offset and runs two
 * fades, one for alpha and one for scale, each advanced by a time step the caller passes in. With
 * loop set, a fade swaps its end points each time it completes, so it keeps going back and forth.
 * Callers set the fades and colour and call respawn, then each frame they update alpha and scale,
 * move the star and draw it.
 */
package sky;

import android.graphics.Color;

import java.util.Random;

import framework.GameObject;

import y0.g_2;

public class Star extends GameObject {
	public	v0.b_2 texture;
	public	float twinkleRate = 1;
	
	public float red = 1;
	public float green = 1;
	public float blue = 1;
	
	public boolean	loop = false;							// Loop animation
	public float	alpha = 1,								// Alpha transparency
			alphaStart = 1,
			alphaEnd = 1,
			alphaDelta = 0, 
			alphaDuration = 0,
			alphaTime = 0,
			alphaProgress = 0;								// Linear interpolation toward next keyframe value
	public float	scale = 1,								// Scale
			scaleStart = 1,
			scaleEnd = 1,
			scaleDelta = 0, 
			scaleDuration = 0,
			scaleTime = 0,
			scaleProgress = 0;								// Linear interpolation toward next keyframe value
			
	public final g_2 position;
	public final g_2 home;
	
 	public g_2	velocity = new g_2();
	public Random random = new Random();
	
	public Star(float x, float y, float w, float h) {
		super(x,y,w,h);
		position = new g_2(x,y);
		home = new g_2(x,y);
 	}
 	
	public void draw(v0.a_2 spriteBatch) {
		spriteBatch.l(red, green, blue, alpha);
		spriteBatch.e(texture, location.c, location.d, bounds.e / 2, bounds.f / 2, bounds.e, bounds.f, scale, scale, 0);
	}
	
	public void respawn(){
		// Restarts the alpha fade clock but leaves scaleTime as it is, so the scale cycle
		// continues from where it was.
		motion.c(0, -(120 + random.nextFloat() * 80));
		acceleration.c(0, -(0.01f + random.nextFloat() * 2));
		alpha = 0.2f + random.nextFloat() * 0.4f;
		alphaTime = 0;
		twinkleRate = 1 + random.nextFloat() * 4;
	}
	
	public void setColor(int color) {
		// Only the colour channels are read and the top alpha byte is ignored: 0x00F06EAA gives
		// red 240/255, about 0.94.
		red		= (float)Color.red(color) / 255;
		green	= (float)Color.green(color) / 255;
		blue	= (float)Color.blue(color) / 255;
	}
	
	public void setAlphaFade(float startAlpha, float endAlpha, float duration){
		alpha 			= startAlpha;
		alphaStart 		= startAlpha;
		alphaEnd 		= endAlpha;
		alphaDelta 		= endAlpha - startAlpha;
		alphaTime 		= 0;
		alphaDuration 	= duration;
	}
	
	public void setAlphaFadeLooping(float startAlpha, float endAlpha, float duration, boolean looping){
		setAlphaFade(startAlpha, endAlpha, duration);
		loop = looping;
	}
	
	public void setScaleFade(float startScale, float endScale, float duration){
		scale 		 	= startScale;
		scaleStart 		= startScale;
		scaleEnd 		= endScale;
		scaleDelta 		= endScale - startScale;
		scaleTime 		= 0;
		scaleDuration 	= duration;
	}
	
	/**
	 * loop is one flag shared by both fades, so whichever setter runs last decides it for both.
	 */
	public void setScaleFadeLooping(float startScale, float endScale, float duration, boolean looping){
		setScaleFade(startScale, endScale, duration);
		loop = looping;
	}
	
	public void move(g_2 movement) {	
		// Each component of location moves a tenth of its gap toward home plus movement, so a
		// changed offset takes many frames to show fully.
		position.c(home.c + movement.c, home.d + movement.d);
 		location.c += (position.c - location.c) * 0.1f;
 		location.d += (position.d - location.d) * 0.1f;
 	}
	
	public void updateAlpha(float speed){
		// With start 0.4, end 0.7 and duration 0.5, alpha is 0.55 at time 0.25. At time 0.5 or
		// later it becomes 0.7, and when looping a new fade from 0.7 to 0.4 starts at time 0,
		// dropping any time past the end.
		alphaTime += speed;
 		alphaProgress = alphaTime / alphaDuration;
 		
 		if(alphaTime >= alphaDuration){
 			alpha = alphaEnd;
 			if(loop) setAlphaFade(alpha, alphaStart, alphaDuration);
 		}else{
 			alpha = alphaStart + alphaDelta * alphaProgress;
 		}
 	}
	
	public void updateScale(float speed){
		// Follows the same scheme as updateAlpha on a separate clock, using scaleStart, scaleEnd
		// and scaleDuration.
		scaleTime += speed;
 		scaleProgress = scaleTime / scaleDuration;
 		
 		if(scaleTime >= scaleDuration){
 			scale = scaleEnd;
 			if(loop) setScaleFade(scale, scaleStart, scaleDuration);
 		}else{
 			scale = scaleStart + scaleDelta * scaleProgress;
 		}
 	}
}
