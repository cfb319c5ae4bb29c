// Stand-in for the game library's Android wallpaper backend (obfuscated, can't be had): each Engine
// sets q0.f_2's statics and runs the listener that createListener() gives on the main looper.
package r0;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import q0.InputProcessor;
import q0.b_2;
import q0.f_2;

public abstract class LiveWallpaperService extends WallpaperService {

	public abstract b_2 createListener();

	@Override
	public Engine onCreateEngine() {
		return new LiveEngine(createListener());
	}

	public class LiveEngine extends Engine implements Runnable, SensorEventListener {
		public final b_2 listener;
		private final Handler handler = new Handler(Looper.getMainLooper());
		private final q0.Graphics graphics = new q0.Graphics();
		private final q0.Input input = new q0.Input();
		private final q0.Files files = new q0.Files(getAssets());
		private final q0.Gl gl = new q0.Gl();
		private boolean created;
		private long lastFrame;

		public LiveEngine(b_2 listener) {
			this.listener = listener;
		}

		private void makeCurrent() {
			f_2.b = graphics;
			f_2.d = input;
			f_2.e = files;
			f_2.h = gl;
		}

		@Override
		public void onCreate(SurfaceHolder holder) {
			super.onCreate(holder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			makeCurrent();
			graphics.width = width;
			graphics.height = height;
			if (!created) {
				created = true;
				listener.k();
			}
			listener.i(width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (!created) return;
			SensorManager sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
			handler.removeCallbacks(this);
			if (visible) {
				makeCurrent();
				if (listener instanceof q_2) ((q_2) listener).h(preview());
				listener.j();
				Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
				if (accelerometer != null) {
					sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
				}
				lastFrame = System.nanoTime();
				handler.postDelayed(this, 1);
			} else {
				sensors.unregisterListener(this);
				listener.f();
			}
		}

		/** An engine that the host never attached, as under Robolectric, is not a preview. */
		private boolean preview() {
			try {
				return isPreview();
			} catch (NullPointerException unattached) {
				return false;
			}
		}

		/** One frame; the next is posted after it. The listener paces itself. */
		@Override
		public void run() {
			long now = System.nanoTime();
			graphics.deltaTime = (now - lastFrame) / 1e9f;
			lastFrame = now;
			makeCurrent();
			listener.q();
			handler.postDelayed(this, 1);
		}

		@Override
		public void onDestroy() {
			onVisibilityChanged(false);
			if (created) listener.n();
			super.onDestroy();
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
				float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			if (listener instanceof q_2) {
				((q_2) listener).b(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset,
						yPixelOffset);
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			InputProcessor processor = input.processor;
			if (processor == null) return;
			float x = event.getX(), y = event.getY();
			// Only the first pointer is reported, always as pointer 0, and secondary pointer down
			// and up actions are dropped; the library's own wallpaper backend tracks and reports
			// each pointer separately.
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				processor.touchDown(x, y, 0);
				break;
			case MotionEvent.ACTION_MOVE:
				processor.touchDragged(x, y, 0);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				processor.touchUp(x, y, 0);
				break;
			}
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			input.accelerometerX = event.values[0];
			input.accelerometerY = event.values[1];
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}
}
