/*
 * Runs the native engine inside a GL surface. The renderer's callbacks forward surface creation,
 * size changes and each frame to static native calls, and each frame receives the latest
 * orientation passed to rotate.
 */
package belnovia.elve;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class GLView extends GLSurfaceView {
	/**
	 * Volatile because rotate writes it on one thread while the render thread reads it on every
	 * frame.
	 */
	volatile int orientation;

	public GLView(Context context, final boolean audioEnabled) {
		super(context);
		setRenderer(new Renderer() {
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
				init(audioEnabled);
			}

			public void onSurfaceChanged(GL10 gl, int width, int height) {
				resize(width, height);
			}

			public void onDrawFrame(GL10 gl) {
				step(orientation);
			}
		});
	}

	public void rotate(int orientation) {
		this.orientation = orientation;
	}

	/* The engine's renderer */
	private static native void init(boolean audioEnabled);

	private static native void resize(int width, int height);

	private static native void step(int orientation);
}
