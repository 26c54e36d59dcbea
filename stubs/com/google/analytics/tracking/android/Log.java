/*
 * Stand-in for the Google Analytics v2 library (no registry serves it): its log, written to
 * android.util.Log.
 */
package com.google.analytics.tracking.android;

public class Log {
	private static final String TAG = "GAV2";

	public static void i(String message) {
		android.util.Log.i(TAG, message);
	}
}
