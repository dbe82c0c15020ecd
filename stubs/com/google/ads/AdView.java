/* Stand-in for the ad SDK's banner: it contacts nothing, and a loaded ad is a plain solid bar of the banner's size. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	private final AdSize size;
	private boolean refreshing;

	/**
	 * The ad unit id is ignored here, while the SDK uses it to choose the ads served.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
	}

	public void loadAd(AdRequest request) {
		refreshing = true;
		setBackgroundColor(0xff404040);
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public void stopLoading() {
		refreshing = false;
	}

	public void destroy() {
		stopLoading();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		// E.g. at density 2.0 the banner asks for 640 × 100 px.
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (size.width * density), widthSpec),
				resolveSize((int) (size.height * density), heightSpec));
	}
}
