/*
 * Hosts the GL view in a full-screen FrameLayout and ties audio and orientation to the activity
 * lifecycle. The activity and layout are kept in static fields for other classes. Pausing stops
 * audio and drops the host; resuming builds a new one, which restarts the playback thread.
 */
package belnovia.elve;

import android.app.Activity;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

public class Main extends Activity {
	GLView glview;
	public static FrameLayout layout;
	AudioHost audioHost;
	OrientationEventListener orientationListener;
	public static Activity activity;
	@Override
	public void onCreate(Bundle icicle) {
		Toast.makeText(this, "Cracked By Sample-Site.example",
				Toast.LENGTH_LONG).show();
		super.onCreate(icicle);
		activity = this;
		// Created before the view so the view learns whether audio is running; the following
		// onResume finds it non-null and does not build a second one.
		audioHost = new AudioHost();

		glview = new GLView(this, audioHost.isenabled());

		layout = new FrameLayout(this);
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		layout.addView(glview);
		setContentView(layout);

		// Orientation listener
		orientationListener = new OrientationEventListener(this,
				SensorManager.SENSOR_ACCELEROMETER) {
			public void onOrientationChanged(int orientation) {
				// Unknown angles, as when the device lies flat, are not forwarded.
				if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN)
					return;
				glview.rotate(orientation);
			}
		};
		orientationListener.enable();
	}

	@Override
	protected void onPause() {
		super.onPause();
		glview.onPause();
		orientationListener.disable();
		if (audioHost != null) {
			audioHost.stop();
			audioHost = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		glview.onResume();
		orientationListener.enable();
		if (audioHost == null)
			audioHost = new AudioHost();
	}

	static {
		// Loads the native library before any of AudioHost's native methods can run.
		System.loadLibrary("native");
	}
}
