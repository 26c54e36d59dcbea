/*
 * Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt here): there is no
 * service to connect to, so initialising does nothing.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
	public static void sdkInitialize(Context context) {
	}
}
