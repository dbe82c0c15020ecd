/*
 * Tests Extra's calls as the engine would make them. Each call runs on a worker thread, and then
 * the main looper is drained so work posted there takes effect before the asserts. The tests cover
 * banner setup, banner removal and the language query.
 */
package belnovia.extra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.ads.AdView;

import java.util.concurrent.FutureTask;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import belnovia.elve.Main;

@RunWith(RobolectricTestRunner.class)
public class ExtraTest {
	/**
	 * Setup happens here because every test needs Main.layout in place before calling into Extra.
	 */
	org.robolectric.android.controller.ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();

	@After
	public void pause() {
		controller.pause();
	}

	/* The engine calls from a thread of its own */
	static <T> T fromEngine(FutureTask<T> call) throws Exception {
		new Thread(call).start();
		// Blocks until the call finishes; any exception it throws is raised here, wrapped in
		// ExecutionException.
		T result = call.get();
		// Runs the tasks queued on the main looper, so view changes the call posted are applied
		// before the caller checks them.
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void setupHeader() throws Exception {
		// Under xhdpi the density is 2, so 100 matches a 50 dp height scaled by it.
		assertEquals(100f, fromEngine(new FutureTask<>(Extra::setupHeader)), 0f);
		assertSame(Extra.adView, Main.layout.getChildAt(1));
		assertTrue(Extra.adView.isRefreshing());
	}

	@Test
	public void removeHeader() throws Exception {
		fromEngine(new FutureTask<>(Extra::setupHeader));
		AdView banner = Extra.adView;
		// The second pass removes the banner again when none is present and expects the same
		// cleared state.
		for (int i = 0; i < 2; i++) {
			fromEngine(new FutureTask<>(Extra::removeHeader, null));
			assertNull(Extra.adView);
			assertFalse(banner.isRefreshing());
			assertNull(banner.getParent());
		}
	}

	@Test
	@Config(qualifiers = "fr")
	public void getLang() throws Exception {
		assertEquals("fr", fromEngine(new FutureTask<>(Extra::getLang)));
	}
}
