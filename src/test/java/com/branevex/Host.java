package com.branevex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a run under Robolectric: what a device gives the app, and waiting for the
 * splash screen's real two seconds.
 */
final class Host {
	private Host() {
	}

	/** A device always gives the package's signatures, which Dashboard reads; Robolectric leaves them null. */
	static void giveSignatures() {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		shadowOf(pm).getInternalMutablePackageInfo("com.branevex").signatures =
				new Signature[] { new Signature("0a0b0c") };
	}

	/** Idles the main looper on the real clock until the activity starts another one. */
	static Intent awaitStarted(Activity activity, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(50);
		}
		return null;
	}
}
