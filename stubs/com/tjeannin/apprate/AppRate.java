/*
 * Stand-in for the AppRate library (no registry serves it): a small working rating prompt. init()
 * counts launches and keeps the first launch's time in preferences; once both minima are reached,
 * and unless a crash was recorded while setShowIfAppHasCrashed(false), it shows a dialog whose rate
 * button opens the app's store page and stops further prompts.
 */
package com.tjeannin.apprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

/**
 * Launches are counted and the first launch's time is stored before the crash check, so a recorded
 * crash pauses the prompt without stopping the count. The crash handler is installed once per
 * process, through a static flag, and passes each error on to any handler that was set before it.
 * With setMinDaysUntilPrompt(3), the dialog waits until 3 × 86,400,000 ms have passed since the
 * first launch.
 */
public class AppRate {
	private static final String PREFS_NAME = "apprate_prefs";
	private static final String LAUNCH_COUNT = "launch_count";
	private static final String FIRST_LAUNCH = "first_launch";
	private static final String DONT_SHOW_AGAIN = "dont_show_again";
	private static final String APP_CRASHED = "app_crashed";

	private static boolean crashRecorderSet;

	private final Activity activity;
	private final SharedPreferences prefs;
	private boolean showIfAppHasCrashed = true;
	private long minLaunchesUntilPrompt;
	private long minDaysUntilPrompt;

	public AppRate(Activity activity) {
		this.activity = activity;
		this.prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public AppRate setShowIfAppHasCrashed(boolean showIfAppHasCrashed) {
		this.showIfAppHasCrashed = showIfAppHasCrashed;
		return this;
	}

	public AppRate setMinLaunchesUntilPrompt(long minLaunchesUntilPrompt) {
		this.minLaunchesUntilPrompt = minLaunchesUntilPrompt;
		return this;
	}

	public AppRate setMinDaysUntilPrompt(long minDaysUntilPrompt) {
		this.minDaysUntilPrompt = minDaysUntilPrompt;
		return this;
	}

	public void init() {
		recordCrashes();
		if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
			return;
		}
		long now = System.currentTimeMillis();
		long launches = prefs.getLong(LAUNCH_COUNT, 0) + 1;
		long firstLaunch = prefs.getLong(FIRST_LAUNCH, now);
		prefs.edit().putLong(LAUNCH_COUNT, launches).putLong(FIRST_LAUNCH, firstLaunch).commit();

		if (!showIfAppHasCrashed && prefs.getBoolean(APP_CRASHED, false)) {
			return;
		}
		if (launches >= minLaunchesUntilPrompt
				&& now - firstLaunch >= minDaysUntilPrompt * DateUtils.DAY_IN_MILLIS) {
			showDialog();
		}
	}

	private void recordCrashes() {
		if (crashRecorderSet) {
			return;
		}
		crashRecorderSet = true;
		final SharedPreferences crashPrefs = prefs;
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable error) {
				crashPrefs.edit().putBoolean(APP_CRASHED, true).commit();
				if (previous != null) {
					previous.uncaughtException(thread, error);
				}
			}
		});
	}

	private void showDialog() {
		new AlertDialog.Builder(activity)
				.setTitle("Rate this app")
				.setMessage("If you enjoy this app, please take a moment to rate it.")
				.setPositiveButton("Rate it", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
						activity.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id="
										+ activity.getPackageName())));
					}
				})
				.setNegativeButton("Not now", null)
				.show();
	}
}
