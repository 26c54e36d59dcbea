/*
 * Tests the Settings screen as it is opened from MainActivity's mode menu item: font size, theme,
 * store and share entries, feedback mail through SendMail, and image mode, which downloads the
 * story images into the app's files. The download tests run against Host.serveImages, a local HTTP
 * server whose link rewrite keeps every fetch on this machine. They wait on the real clock through
 * Host.awaitImageStatus or Host.await, because the downloads finish on that clock rather than when
 * the click returns. Each server is stopped in finally, so a failed wait does not leave it
 * running.
 */
package com.branevex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, the feedback mail and the image download. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Opens Settings from the story list's menu, as the user reaches it. */
	private static Settings openSettings() {
		// The mode item in MainActivity's menu starts Settings, and that intent builds the
		// Settings under test.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.mode);
		return Robolectric.buildActivity(Settings.class, Host.nextStarted(main, Settings.class)).setup().get();
	}

	private static int icon(Settings settings, int id) {
		// Resource id the ImageView's drawable was made from, which tells the on icon from the off
		// icon.
		return shadowOf(((ImageView) settings.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void seekBarStoresTheFontSizeThatTheListUses() {
		Settings settings = openSettings();
		((SeekBar) settings.findViewById(R.id.seekBar1)).setProgress(31);
		// Setting the progress stores it as the font size at once. The feedback entry and the
		// label follow the same value: progress 31 gives size 31 and the label "Font Size : 31".
		assertEquals(31f, new ShareDB(settings).getFontSize(), 0f);
		assertEquals(31f, ((TextView) settings.findViewById(R.id.feedback)).getTextSize(), 0.01f);
		assertEquals("Font Size : 31", ((TextView) settings.findViewById(R.id.textView2)).getText().toString());

		// A new MainActivity reads the stored size when it builds list rows, so row 0's title is
		// 31 as well.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(android.R.id.list);
		TextView title = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.title);
		assertEquals(31f, title.getTextSize(), 0.01f);
	}

	@Test
	public void themeSwitchFlipsTheThemeAndItsIcon() {
		Settings settings = openSettings();
		// Theme 0 shows the off icon. Each click flips between 0 and 1, and at 1 the window
		// background turns dark.
		assertEquals(R.drawable.off, icon(settings, R.id.onoff));
		settings.findViewById(R.id.onoff).performClick();
		assertEquals(1f, new ShareDB(settings).getTheme(), 0f);
		assertEquals(R.drawable.on, icon(settings, R.id.onoff));
		assertEquals(Color.parseColor("#202020"), ((ColorDrawable) settings.getWindow().getDecorView().getBackground()).getColor());
		settings.findViewById(R.id.onoff).performClick();
		assertEquals(0f, new ShareDB(settings).getTheme(), 0f);
		assertEquals(R.drawable.off, icon(settings, R.id.onoff));
	}

	@Test
	public void entriesOpenTheStorePagesShareAndFeedback() {
		Settings settings = openSettings();
		// Each entry starts one intent, so reading the queue right after each click pairs every
		// intent with its entry.
		settings.findViewById(R.id.rateus).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.branevex",
				shadowOf(settings).getNextStartedActivity().getDataString());
		settings.findViewById(R.id.tamilapp).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.tamilkathaigal",
				shadowOf(settings).getNextStartedActivity().getDataString());
		settings.findViewById(R.id.shareus).performClick();
		Intent share = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttps://play.google.com/store/apps/details?id=com.branevex"));
		settings.findViewById(R.id.feedback).performClick();
		// Feedback starts SendMail, and any other intents queued before it are skipped.
		Host.nextStarted(settings, SendMail.class);
	}

	/**
	 * Fills in subject and message, presses send and returns the mail intent wrapped in the
	 * chooser. First it checks that SendMail finishes and that the mail is a message/rfc822
	 * ACTION_SEND to one fixed address.
	 */
	private static Intent send(String subject, String message) {
		Settings settings = openSettings();
		settings.findViewById(R.id.feedback).performClick();
		SendMail mail = Robolectric.buildActivity(SendMail.class, Host.nextStarted(settings, SendMail.class)).setup().get();
		((TextView) mail.findViewById(R.id.autoCompleteTextView1)).setText(subject);
		((TextView) mail.findViewById(R.id.multiAutoCompleteTextView1)).setText(message);
		mail.findViewById(R.id.button1).performClick();
		assertTrue(mail.isFinishing());
		Intent chooser = shadowOf(mail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("message/rfc822", email.getType());
		assertArrayEquals(new String[] { "feedback@mail.example" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		return email;
	}

	@Test
	public void feedbackSendsSubjectAndMessageThroughAnEmailChooser() {
		Intent email = send("Lovely", "More stories please");
		// The subject gets the app name and version as a prefix, and the message goes through
		// unchanged.
		assertEquals("Stories Time v 5.1 : Lovely", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("More stories please", email.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void emptyFeedbackStillSendsWithTheBarePrefix() {
		// Empty fields are not refused: the prefix with its trailing space and an empty text are
		// still sent.
		Intent email = send("", "");
		assertEquals("Stories Time v 5.1 : ", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("", email.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void imageModeOnDownloadsEveryImageOnceAndOffDeletesThem() throws Exception {
		// Links point at the local server before Settings starts the download.
		HttpServer server = Host.serveImages();
		File images = new File(Host.app().getFilesDir(), "Images");
		// A file that already exists, with contents of its own, must be left as it is, so names
		// already on disk are not fetched again.
		File kept = new File(images, "ZenImages/images6.jpg");
		assertTrue(kept.getParentFile().mkdirs());
		Files.write(kept.toPath(), "already here".getBytes("UTF-8"));
		try {
			Settings settings = openSettings();
			settings.findViewById(R.id.onoffmode).performClick();
			assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			assertEquals(R.drawable.on, icon(settings, R.id.onoffmode));
			// Waits up to 30 seconds for the status to reach 123. With the kept file that makes
			// 124 files in all, so the kept file is on disk but not counted in the status.
			Host.awaitImageStatus(123, 30000);
		} finally {
			server.stop(0);
		}
		ShareDB sharedb = new ShareDB(Host.app());
		assertEquals(1f, sharedb.getImageMode(), 0f);
		assertEquals(123f, sharedb.getImageStatus(), 0f);
		// The server's body is the request path, so a file holding its own folder and name shows
		// that it came from its matching link.
		assertEquals("/GreekImages/images20.jpg",
				new String(Files.readAllBytes(new File(images, "GreekImages/images20.jpg").toPath()), "UTF-8"));
		assertEquals("already here", new String(Files.readAllBytes(kept.toPath()), "UTF-8"));
		int files = 0;
		// Images holds one folder per category, and their entry counts are summed.
		for (File folder : images.listFiles()) {
			files += folder.list().length;
		}
		assertEquals(124, files);

		Settings settings = openSettings();
		// Turning the mode off deletes the whole Images folder and resets both status and mode to
		// 0.
		settings.findViewById(R.id.onoffmode).performClick();
		assertFalse(images.exists());
		assertEquals(0f, new ShareDB(settings).getImageStatus(), 0f);
		assertEquals(0f, new ShareDB(settings).getImageMode(), 0f);
		assertEquals(R.drawable.off, icon(settings, R.id.onoffmode));
	}

	@Test
	public void anImageCutOffMidwayLeavesNoFileAndTheUserIsTold() throws Exception {
		// The server sends half of this one path's body and then breaks the exchange; later
		// fetches of the same path would be served whole.
		HttpServer server = Host.serveImages("/FunImages/images61.jpg");
		try {
			openSettings().findViewById(R.id.onoffmode).performClick();
			// The toast is the only sign of the failure, so the wait ends as soon as any toast
			// appears.
			Host.await(() -> ShadowToast.getTextOfLatestToast() != null, 30000);
		} finally {
			server.stop(0);
		}
		assertEquals("Error in Downloading", ShadowToast.getTextOfLatestToast());
		// The status reaches 123 of the 124 images, and the cut file is not on disk.
		assertEquals(123f, new ShareDB(Host.app()).getImageStatus(), 0f);
		assertFalse(new File(Host.app().getFilesDir(), "Images/FunImages/images61.jpg").exists());
	}

	@Test
	public void imageModeStaysOffWithoutANetwork() {
		ConnectivityManager network = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the click toasts and leaves the mode at 0 with the off icon.
		shadowOf(network).setActiveNetworkInfo(null);
		Settings settings = openSettings();
		settings.findViewById(R.id.onoffmode).performClick();
		assertEquals("Please Make sure Internet is available", ShadowToast.getTextOfLatestToast());
		assertEquals(0f, new ShareDB(settings).getImageMode(), 0f);
		assertEquals(R.drawable.off, icon(settings, R.id.onoffmode));
	}
}
