/*
 * Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt here): the share
 * dialog cannot reach the service, so it logs the content it was given.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareOpenGraphContent;

public class ShareDialog {
	private static final String TAG = "ShareDialog";

	public ShareDialog(Activity activity) {
	}

	public static void show(Activity activity, ShareOpenGraphContent content) {
		Log.i(TAG, "share " + content);
	}
}
