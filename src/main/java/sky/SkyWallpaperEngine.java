/*
 * Runs a live-wallpaper scene in which preference changes set tuning values and reset the state to
 * Setup. setup() then builds the camera, sprite batch and scene, and q() draws a frame whenever
 * the state is Running. Each frame, two readings from f_2.d are remapped for screen rotation and
 * passed to a background sprite, two star layers and a foreground panel. Horizontal placement
 * comes from drag gestures until the launcher-offset callback has run five times, and from that
 * callback after that. Each frame ends with a sleep that holds the configured frame rate.
 */
package sky;

import static android.opengl.GLES20.GL_COLOR_BUFFER_BIT;
import static android.opengl.GLES20.GL_DEPTH_BUFFER_BIT;
import static android.opengl.GLES20.GL_ONE;
import static android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA;
import static android.opengl.GLES20.GL_SRC_ALPHA;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.WindowManager;

import java.util.Random;

import framework.ScreenInfo;

import q0.f_2;
import q0.i_2;

import r0.q_2;

import y0.g_2;
import y0.h_2;

public class SkyWallpaperEngine extends i_2
		implements SharedPreferences.OnSharedPreferenceChangeListener, q0.b_2, q_2 {
	
	public SharedPreferences prefs;
	public WallpaperService service;
	
	public enum State {
		Setup, Running
	};
	/**
	 * Setup makes the next q() call run setup(); preference changes and screen-size changes set it
	 * back.
	 */
	public State state = State.Setup;
	public u0.i_2 camera;
	public v0.a_2 spriteBatch;
	public TouchListener touchListener;
	public x0.a_2 inputHandler;
	
	public boolean preview = false;
	public float delta = 0;
	
	public h_2 sceneGraph;
	public FollowSprite cloud;
	public ScrollSprite scrollPanel;
	public SkyScene textures = new SkyScene();
	
	public int fps = 30;
	/**
	 * Frame budget in whole milliseconds, 1000/fps with integer division: 30 fps gives 33 ms.
	 */
	public int frameMillis = 0;
	public long frameStart = 0;
	public long frameElapsed = 0;
	public float scrollOffset = 0;

	public boolean needsReload = false;
	public boolean scrolling = false;
	
	/**
	 * windDirection is overwritten from f_2.d every frame and passed through b() with movement,
	 * -0.2 and 2.5 before each group of sprites uses it.
	 */
	public g_2	windDirection = new g_2();
	/**
	 * Changed by d(windDirection) each frame and given to the foreground panel instead of
	 * windDirection.
	 */
	public g_2	cameraOffset = new g_2();					// Camera offset
	public float movement = 10;							// Distance to scroll
	public Star[] stars = null;
	public int quantity = 20;
	public float sizeScale = 1;
	public float speedScale = 1;
	
	// Drag scrolling stays active until the launcher has reported offsets a few times
	public boolean dragScrolling = true;
	public int offsetCount = 0;
	
	public SkyWallpaperEngine(WallpaperService wallpaperService) {
		service = wallpaperService;
		
		prefs = service.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	/**
	 * Launcher offset callback, ignored until the scene is running. The first four calls leave
	 * drag scrolling active. The fifth clears dragScrolling, and nothing shown sets it back.
	 */
	@Override
	public void b(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {
		if(state != State.Running) return;
		
		if(offsetCount > 3) dragScrolling = false;
		else ++offsetCount;
		
		if(!dragScrolling) {
			if(preview) {
				// Preview always centres the cloud: screen width 800 and cloud width 1000 give
				// -100.
				scrollOffset = (ScreenInfo.getWidth() - cloud.width) / 2.0F;
				cloud.origin.c = scrollOffset;
			} else {
				// xOffset scales the overflow: with 800 and 1000, xOffset 0 gives 0, 0.5 gives
				// -100 and 1 gives -200. With scrolling off it centres, as in preview.
				if(scrolling) scrollOffset = (ScreenInfo.getWidth() - cloud.width) * xOffset;
				else scrollOffset = (ScreenInfo.getWidth() - cloud.width) / 2.0F; 
				cloud.origin.c = scrollOffset;
			}
		}
	}

	@Override
	public void k() {
		// Assets are loaded here, ahead of setup(), because setFiltering and createScene read
		// them; the listener is also created here because createScene calls its initDrag.
		textures.loadAssets();
		touchListener = new TouchListener();
		inputHandler = new x0.a_2(touchListener);
		f_2.d.b(inputHandler);
		ScreenInfo.setLandscape(service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
		
		if(service.getPackageName().length() == 42)	prefs.registerOnSharedPreferenceChangeListener(this);
		// The empty key triggers the full initial read, which runs here whether or not the
		// listener was registered.
		onSharedPreferenceChanged(prefs, "");
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		
		// For any other package name no preference is read, so the field defaults stay in place,
		// and frameMillis stays 0 so q() never sleeps.
		if(!"com.example.wallpapers.starfield.nightview".equals(service.getPackageName())){
			return;
		}
		
		// The empty key reloads every preference, and needsReload makes the next setup() rebuild
		// the background texture.
		if(key.equals("")){
			// Initial setting
			needsReload = true;
			
			// Numeric settings are stored as strings and parsed here; a non-numeric string makes
			// Float.valueOf or Integer.valueOf throw NumberFormatException.
			movement = Float.valueOf(prefs.getString("movement", "8"));
			quantity = Integer.valueOf(prefs.getString("quantity", "20"));
			sizeScale = Float.valueOf(prefs.getString("size", "1"));
			speedScale = Float.valueOf(prefs.getString("speed", "1"));
			scrolling = prefs.getBoolean("scrolling", false);
			
			fps = Integer.valueOf(prefs.getString("fps", "30"));
			frameStart = System.currentTimeMillis();
			frameMillis = 1000/fps;
			
			state = State.Setup;
		} else if(key.equals("smooth")){
			state = State.Setup;
		} else if(key.equals("fps")){			
			// A new fps restarts the frame timer without a rebuild.
			fps = Integer.valueOf(prefs.getString("fps", "30"));
			frameStart = System.currentTimeMillis();
			frameMillis = 1000/fps;
		} else if(key.equals("movement")){			
			movement = Float.valueOf(prefs.getString("movement", "8"));
			
			state = State.Setup;
		} else if(key.equals("quantity")){			
			quantity = Integer.valueOf(prefs.getString("quantity", "20"));
			
			state = State.Setup;
		} else if(key.equals("size")){			
			sizeScale = Float.valueOf(prefs.getString("size", "1"));
			
			state = State.Setup;
		} else if(key.equals("speed")){			
			speedScale = Float.valueOf(prefs.getString("speed", "1"));
		} else if(key.equals("scrolling")){			
			scrolling = prefs.getBoolean("scrolling", false);
		}
	}

	@Override
	public void q() {
		// setup() can leave the state at Setup when the package hash does not match, so this
		// second check skips drawing, and setup() is tried again on the next frame.
		if(state == State.Setup) setup();
		if(state != State.Running) return;
		
		// delta advances every star's fade timers, so a speed setting of 2 makes twinkle cycles
		// finish twice as fast.
		delta = f_2.b.a() * speedScale;
		
		// The two readings are swapped and negated according to rotation: at ROTATION_90 the first
		// component becomes -g() and the second a(). Any other rotation value leaves last frame's
		// values.
		switch(ScreenInfo.rotation) {
		case Surface.ROTATION_0:
			windDirection.c = f_2.d.a();
			windDirection.d = f_2.d.g(); 
			break;
		case Surface.ROTATION_90:
			windDirection.c = -f_2.d.g();
			windDirection.d = f_2.d.a();
			break;
		case Surface.ROTATION_180:
			windDirection.c = -f_2.d.a();
			windDirection.d = -f_2.d.g();
			break;
		case Surface.ROTATION_270:
			windDirection.c = f_2.d.g();
			windDirection.d = -f_2.d.a();
			break;
		}
		windDirection.b(movement);
		cameraOffset.d(windDirection);
		
		// Clears to opaque black before the batch draws anything.
		f_2.h.glClearColor(0,0,0,1);
		f_2.h.glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
		
		spriteBatch.c();
		spriteBatch.a();
		
		// The background eases toward its origin plus this frame's vector.
		cloud.followTarget(windDirection);
		cloud.draw(spriteBatch, textures.backgroundSprite);
		
		spriteBatch.g();
 		spriteBatch.f();
		
 		spriteBatch.a();
 		
 		// GL_SRC_ALPHA with GL_ONE is the additive blend pair, used only for the stars; the
 		// GL_ONE_MINUS_SRC_ALPHA pair below is the usual alpha blend for the panel.
 		spriteBatch.j(GL_SRC_ALPHA, GL_ONE);
 		
 		// stars holds 60 + quantity entries, so indices below 60 always exist. The dot layer and
 		// the larger stars get the vector after different b() calls.
 		windDirection.b(-0.2f);
 		for(int i=0; i<60; i++){
			stars[i].updateAlpha(delta);
			stars[i].updateScale(delta);
			stars[i].move(windDirection);
			stars[i].draw(spriteBatch);
		}
		
 		windDirection.b(2.5f);
 		for(int i=60; i<stars.length; i++){
			stars[i].updateAlpha(delta);
			stars[i].updateScale(delta);
			stars[i].move(windDirection);
			stars[i].draw(spriteBatch);
		}
 		
 		spriteBatch.j(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
 		
 		// Star.draw passes each star's own colour and alpha to l(), so the panel gets all ones
 		// passed here instead of the last star's values.
 		spriteBatch.l(1.0f, 1.0f, 1.0f, 1.0f); 			
		// The panel follows cameraOffset, not windDirection, so it moves apart from the stars and
		// background.
		scrollPanel.followTarget(cameraOffset);
		scrollPanel.draw(spriteBatch, textures.rockSprite);
		
		spriteBatch.g();
		
 		try { 			
 			// Sleeps for the rest of the budget: a 33 ms budget with 20 ms spent sleeps 13 ms.
 			// frameStart is reset after the sleep, or at once on an overrun, so a slow frame does
 			// not shorten the next one.
 			frameElapsed = System.currentTimeMillis() - frameStart;			
 			if(frameElapsed < frameMillis) {
 				Thread.sleep(frameMillis - frameElapsed);
 				frameStart = System.currentTimeMillis();
 			} else {
 				frameStart = System.currentTimeMillis();
 			}
 		} catch(Throwable ex) {
 			ex.printStackTrace();
 		}
	}

	@Override
	public void n() {	
	}
	
	/**
	 * Records width, height and orientation before ScreenInfo is updated, and asks for a rebuild
	 * only when one of them changed afterward.
	 */
	public final void updateScreenSize(){
		int screenWidth = ScreenInfo.getWidth();
		int screenHeight = ScreenInfo.getHeight();
		boolean screenLandscape = ScreenInfo.landscape;
		
		ScreenInfo.setBaseSize(800, 480);
	 	
	 	WindowManager wm = (WindowManager)service.getApplication().getSystemService(Context.WINDOW_SERVICE);
	    ScreenInfo.setRotation(wm.getDefaultDisplay().getOrientation());
	    
	    ScreenInfo.setLandscape(service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
	    
	    if(ScreenInfo.landscape != screenLandscape || ScreenInfo.getWidth() != screenWidth || ScreenInfo.getHeight() != screenHeight){
	    	state = State.Setup;
	    }
	}
	
	/**
	 * Rebuilds the background if flagged and applies the smooth preference. For the single
	 * matching package-name hash it builds or reuses the camera and batch and recreates the scene
	 * before switching to Running. Any other hash returns with the state still at Setup.
	 */
	public void setup() {
		if(needsReload){
			needsReload = false;
			textures.reloadBackground();
		}
		
		textures.setFiltering(prefs.getBoolean("smooth", false));
		
		int hash = service.getPackageName().hashCode();
		
		switch(hash) {
		case -877985397:
			ScreenInfo.setBaseSize(800, 480);
			// Camera and batch are created once and reused across rebuilds. On each setup,
			// camera.j and camera.k get the screen size, and a.i() gets half of each.
			if(camera == null) camera = new u0.i_2(ScreenInfo.getWidth(), ScreenInfo.getHeight());
			camera.j = ScreenInfo.getWidth();
			camera.k = ScreenInfo.getHeight();
			camera.a.i(ScreenInfo.getWidth() / 2, ScreenInfo.getHeight() / 2, 0);
			camera.a();
			
			if(spriteBatch == null) spriteBatch = new v0.a_2();
			spriteBatch.m(camera.f);
			
			createScene();
			break;
		default:
			return;
		}
		state = State.Running;
	}

	/**
	 * Runs only when the package name matches. It builds the background and panel sprites padded
	 * by the movement setting, fills the star array with a dot layer and a larger layer, and
	 * finally sets the drag limits from the new cloud.
	 */
	public final void createScene() {	
		if(!"com.example.wallpapers.starfield.nightview".equals(service.getPackageName())){
			return;
		}
		sceneGraph = new h_2();
		
		g_2 spriteSize = new g_2(ScreenInfo.getSize(), ScreenInfo.getSize());
		
		// Movement 8 gives a bumper of 80. If getSize() is 800, the cloud becomes 960 on each side
		// and is centred, so it overhangs a 800-wide screen by 80 on each side.
		float bumper = movement * 10;
		cloud = new FollowSprite(
			ScreenInfo.getWidth() / 2.0F - (spriteSize.c + bumper * 2) / 2, 
			ScreenInfo.getHeight() / 2.0F - (spriteSize.d + bumper * 2) / 2, 
			spriteSize.c + bumper * 2, spriteSize.d + bumper * 2 
		);
		cloud.imageSize = spriteSize;
		// TouchListener reads the margin as the scroll limit.
		cloud.margin = bumper;
		
		// The panel is full width plus two bumpers but half height plus one bumper, and its top
		// comes from cloud.bounds.f, not from the panel's own height.
		g_2 panelSize = new g_2(ScreenInfo.getSize(), ScreenInfo.getSize() / 2.0F);
		
		bumper = movement * 10;
		scrollPanel = new ScrollSprite(
			ScreenInfo.getWidth() / 2.0F - (panelSize.c + bumper * 2) / 2, 
			ScreenInfo.getHeight() / 2.0F - cloud.bounds.f / 2, 
			panelSize.c + bumper * 2, panelSize.d + bumper 
		);
		scrollPanel.imageSize = panelSize;
		scrollPanel.margin = bumper;
		
		Random random = new Random();
		// The first 60 entries are always 2-pixel dots, and quantity adds larger stars: quantity
		// 20 gives 80 entries.
		stars = new Star[60 + quantity];
		
		for(int i=0; i < stars.length; i++){
			float starSize = (12 + random.nextFloat() * 20) * sizeScale;
			float startX = random.nextFloat() * ScreenInfo.getWidth();
			// Larger stars start in the lower three fifths: height 800 gives y from 320 up to 800.
			float startY = (ScreenInfo.getHeight() / 5.0F) * 2  + random.nextFloat() * ScreenInfo.getHeight() / 5 * 3;
			float starAlpha = 0.4f + random.nextFloat() * 0.6f;
			v0.b_2 starSprite = random.nextInt(2) == 0 ? textures.topSprite : textures.bottomSprite;
			
			if(i < 60){
				starSprite = textures.dotSprite;
				starSize = 2;
				// Dots use the lower two thirds instead: height 900 gives y from 300 up to 900.
				startY = ScreenInfo.getHeight() / 3.0F + random.nextFloat() * ScreenInfo.getHeight() / 3   * 2 ;
				
				stars[i] = new Star(startX, startY, starSize, starSize);
				// starAlpha, between 0.4 and 1.0, is used here as the fade duration, in the same
				// units as delta.
				stars[i].setAlphaFadeLooping(0.4f, 0.4f + random.nextFloat() * 0.4f, starAlpha, true);
				stars[i].setScaleFadeLooping(0.5f, 1.0f, starAlpha, true);
				
				// nextInt(3) yields 0, 1 or 2, and 0 falls to the default branch, so each colour
				// has a one-in-three chance.
				switch(random.nextInt(3)){
					case 1:
						stars[i].setColor(0x00F06EAA);		// Pink
						break;
					case 2:
						stars[i].setColor(0x0086D5FF);		// Blue
						break;
					default:
						stars[i].setColor(0x00FFFFFF);		// White
						break;
				}
			} else {
				stars[i] = new Star(startX, startY, starSize, starSize);
				stars[i].setAlphaFadeLooping(0.4f, 0.4f + random.nextFloat() * 0.4f, starAlpha, true);
				stars[i].setScaleFadeLooping(0.2f + random.nextFloat() * 0.1f, 0.4f + random.nextFloat() * 0.6f, starAlpha, true);
			}
			// Assigned after the branch, so dots get dotSprite and the others keep the top or
			// bottom sprite picked at random above.
			stars[i].texture = starSprite;
			// respawn() overwrites alpha, but the first updateAlpha recomputes it from the fade
			// set above.
			stars[i].respawn();
		}
		
		// initDrag reads cloud, so it has to come after the cloud is built. A sample count of 5
		// divides the overflow by 4.
		touchListener.initDrag(5);
	}

	@Override
	public void h(boolean isPreview) {
		preview = isPreview;
	}

	@Override
	public void i(int width, int height) {
		updateScreenSize();
	}
	
	@Override
	public void f() {}			// Do nothing
	@Override
	public void e(int xPixels, int yPixels) {}	// Do nothing
	@Override
	public void j() { offsetCount = 0; }

	/**
	 * Drag handling. It only acts while dragScrolling is set; after that, launcher offsets drive
	 * scrolling.
	 */
	public class TouchListener implements x0.a_2.b_2 {
		public boolean 	pressed = false;
		public int			samples = 5;
		public float 		anchorX = 0;
		/**
		 * offsetX is the shared horizontal origin written to both the cloud and the panel.
		 */
		public float		offsetX = 0, velocity = 0;
		/**
		 * Running total of ±6 steps in the current drag direction, compared against limit and set
		 * to zero on release or when the direction reverses.
		 */
		public float 		momentum = 0;
		public float		limit = 0;
		
	 	@Override
	 	public boolean b(float x, float y, int pointer) {
	 		pressed = true;
	 		return false;
	 	}
	  
	 	@Override
	 	public boolean e(float x, float y, int pointer, int button) {
	 		if(state != State.Running) return false;
	 		pressed = false;
	 		momentum = 0;
	 		return false;
	 	}
	  
 	 	@Override
 	 	public boolean f(float x, float y, float deltaX, float deltaY) {
 	 		if(state != State.Running) return false;
 	 		if(!dragScrolling) return false;
 	 		
 	 		if(!preview && scrolling) {
 	 			if(deltaX != 0) {
	 	 			// Each move event steps 6 whatever the size of deltaX. With limit 100, a
	 	 			// rightward drag moves offsetX 16 times (96 px) before momentum passes 100.
	 	 			// The first event in the reverse direction only resets momentum to 0.
	 	 			velocity = (deltaX > 0 ? 1 : -1) * 6;
	 	 			
 	 				momentum += velocity;
 	 				if(velocity < 0){
		  	 			if(momentum > 0) momentum = 0;
		  	 			else if(momentum >= -limit) offsetX += velocity;
		  	 		}else 	
		  	 		if(velocity > 0){
		  	 			if(momentum < 0) momentum = 0;
		  	 			else if(momentum <= limit) offsetX += velocity;
		  	 		}
	 	 			
	 	 			// Keep the offset within the scroll range
		  	 		if(offsetX >= -cloud.margin) offsetX = -cloud.margin;
		  	 		else if(offsetX <= ScreenInfo.getWidth() - cloud.imageSize.c - cloud.margin)
		  	 			offsetX = ScreenInfo.getWidth() - cloud.imageSize.c - cloud.margin;
		  			// With width 800, imageSize 1000 and margin 80, the clamp keeps offsetX
		  			// between -280 and -80, and both sprites take the result as their origin.
		  			scrollPanel.origin.c = cloud.origin.c = offsetX;
 	 			}
 	 		} else {
 	 			// In preview, or with scrolling off, every drag recentres both sprites using
 	 			// anchorX, which initDrag sets.
 	 			offsetX = (ScreenInfo.getWidth() - anchorX) / 2.0F;
 	 			scrollPanel.origin.c = cloud.origin.c = offsetX;
 	 		}
 	 		
 	 		return false;
 	 	}
	 	 
	 	@Override
	 	public boolean c(float x, float y) {
	 		return false;
	 	}
	  
	 	@Override
	 	public boolean h(float initialDistance, float distance) {
	 		return false;
	 	}
	  
	 	@Override
	 	public boolean i(float x, float y, int pointer, int button) {
	 		return false;
	 	}
	  
	 	@Override
	 	public boolean g(float x, float y, int pointer, int button) {
	 		return false;
	 	}
	  
	 	@Override
	 	public void a() {
	 	}
	  
	 	@Override
	 	public boolean d(g_2 p1, g_2 p2, g_2 c1, g_2 c2) {
	 		return false;
	 	}
	 	 
	 	/**
	 	 * anchorX takes the cloud's padded size, so offsetX starts centred. With width 800,
	 	 * imageSize 1000 and samples 5, limit is |-200/4| = 50.
	 	 */
	 	public void initDrag(int samples) {
	 		anchorX = cloud.size.c;
	 		offsetX = (ScreenInfo.getWidth() - anchorX) / 2;
	 		limit = Math.abs((ScreenInfo.getWidth() - cloud.imageSize.c ) / (samples - 1));
	 	}
	 }
}
