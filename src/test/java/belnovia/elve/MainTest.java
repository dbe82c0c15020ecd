/*
 * Robolectric tests that drive the Main activity through its lifecycle. Launch should build the
 * layout and GL view and enable an audio host. Pausing should stop audio and clear the host, and
 * resuming should create a new one. Accelerometer events should update the GL view's orientation.
 * After each test, the activity is paused.
 */
package belnovia.elve;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.hardware.*;
import android.media.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * Each test gets a fresh controller and calls setup itself, so the orientation test can
	 * register its sensor before the activity starts.
	 */
	org.robolectric.android.controller.ActivityController<Main> controller = Robolectric.buildActivity(Main.class);

	@After
	public void pause() {
		controller.pause();
	}

	@Test
	public void start() {
		Main main = controller.setup().get();
		assertEquals("Cracked By Sample-Site.example", ShadowToast.getTextOfLatestToast());
		assertSame(main.findViewById(android.R.id.content), Main.layout.getParent());
		assertSame(main.glview, Main.layout.getChildAt(0));
		assertTrue(main.audioHost.isenabled());
	}

	@Test
	public void audioPlaysUntilPaused() throws Exception {
		AudioHost host = controller.setup().get().audioHost;
		AudioTrack track = getField(host, "audioTrack");
		assertEquals(44100, track.getSampleRate());
		assertEquals(2, track.getChannelCount());
		assertEquals(AudioFormat.ENCODING_PCM_16BIT, track.getAudioFormat());
		// Playback starts on another thread, so this polls up to 100 times at 10 ms each, about
		// one second, before asserting.
		for (int i = 0; i < 100 && track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING; i++)
			Thread.sleep(10);
		assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());
		controller.pause();
		((Thread) getField(host, "processThread")).join(1000);
		assertEquals(AudioTrack.PLAYSTATE_STOPPED, track.getPlayState());
	}

	@Test
	public void pauseAndResume() {
		Main main = controller.setup().get();
		AudioHost first = main.audioHost;
		controller.pause();
		assertNull(main.audioHost);
		controller.resume();
		assertNotSame(first, main.audioHost);
		assertTrue(main.audioHost.isenabled());
	}

	@Test
	public void orientation() {
		SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(sensor);
		Main main = controller.setup().get();
		// A reading along x and then a flat reading along z must both leave the orientation at
		// 270.
		for (float[] values : new float[][] { { 9.8f, 0, 0 }, { 0, 0, 9.8f } }) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
			assertEquals(270, main.glview.orientation);
		}
	}
}
