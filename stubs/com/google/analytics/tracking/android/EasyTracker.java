/*
 * Stand-in for the Google Analytics v2 library (no registry serves it): the analytics service is
 * not reached; each activity start and stop is written to the log instead.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;

public class EasyTracker {
	private static final EasyTracker INSTANCE = new EasyTracker();

	public static EasyTracker getInstance() {
		return INSTANCE;
	}

	public void activityStart(Activity activity) {
		Log.i("activityStart " + activity.getClass().getSimpleName());
	}

	public void activityStop(Activity activity) {
		Log.i("activityStop " + activity.getClass().getSimpleName());
	}
}
