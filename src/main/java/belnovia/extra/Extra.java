/*
 * Static helpers that show or remove a banner ad over the main layout and report the locale
 * language. They reach the UI through Main's static activity and layout, and ad view changes are
 * posted to the UI thread.
 */
package belnovia.extra;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import belnovia.elve.Main;

public class Extra extends Activity {
	// GUI
	static AdView adView = null;
	
	static float setupHeader() {	
     	Looper.myLooper();
	    // Gives the calling thread a Looper; a second call on the same thread throws.
	    Looper.prepare();
	    
    	addHeader();
		DisplayMetrics metrics = Main.activity.getResources().getDisplayMetrics();
		// Returns the banner height, 50 dp in pixels truncated to an integer; a density of 1.5
		// gives 75.
		return (int) (50 * metrics.density);
	}
	static void addHeader() {
		Main.activity.runOnUiThread(new Runnable() {
			public void run() {
				// Create the adView	
		        adView = new AdView(Main.activity, AdSize.BANNER, "YOUR_AD_UNIT_ID");

				FrameLayout.LayoutParams adsParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				Main.layout.addView(adView, adsParams);
				
				AdRequest request = new AdRequest();
				adView.loadAd(request);
			}
		});
	}

	
	static void removeHeader() {
		Main.activity.runOnUiThread(new Runnable() {
			public void run() {
				// The null check makes a repeated removal, or one made before any banner exists,
				// do nothing.
				if (adView != null) {
					if (adView.isRefreshing())
						adView.stopLoading();
					Main.layout.removeView(adView);
					adView.destroy();
					adView = null;
				}

			}
		});
	}
	
	
    static String getLang() {
    	return Main.activity.getResources().getConfiguration().locale.getLanguage();
    }


}
