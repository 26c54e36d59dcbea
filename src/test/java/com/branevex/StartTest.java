/*
 * Tests the splash screen; every test goes through one helper that builds the splash and checks
 * that it opens the Dashboard no sooner than 1.5 s later. The image tests set image mode 1 in
 * ShareDB, serve images over local HTTP and wait for the stored image status to reach 124, the
 * full set.
 */
package com.branevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The splash screen, and the image download that it may start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * next is read without a null check, so a splash that opens nothing fails with a
	 * NullPointerException; only a 1500 ms lower bound on wall time is asserted.
	 */
	private static void opensDashboardAfterTwoSeconds() throws InterruptedException {
		long start = System.currentTimeMillis();
		BraneVexActivity splash = Robolectric.setupActivity(BraneVexActivity.class);
		Intent next = Host.awaitFinished(splash, 10000);
		assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
		assertTrue(System.currentTimeMillis() - start >= 1500);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashOpensDashboardAfterTwoSecondsAndFinishes() throws Exception {
		opensDashboardAfterTwoSeconds();
	}

	@Test
	public void withImageModeOnTheSplashDownloadsTheImagesInTheBackground() throws Exception {
		new ShareDB(Host.app()).setImageMode(1f);
		HttpServer server = Host.serveImages();
		try {
			opensDashboardAfterTwoSeconds();
			Host.awaitImageStatus(124, 30000);
		} finally {
			// Stopping in finally frees the server's port even when a wait times out.
			server.stop(0);
		}
		assertEquals(124f, new ShareDB(Host.app()).getImageStatus(), 0f);
		assertTrue(new File(Host.app().getFilesDir(), "Images/MoralImages/images132.jpg").exists());
	}

	@Test
	public void anImageCutOffMidwayIsFetchedWholeOnTheNextStart() throws Exception {
		new ShareDB(Host.app()).setImageMode(1f);
		File cut = new File(Host.app().getFilesDir(), "Images/FunImages/images61.jpg");
		// Each served image body is its own request path, and the path given here is cut off on
		// the first start. Status then stops at 123 and the partial file must not remain; a second
		// start fetches it whole.
		HttpServer server = Host.serveImages("/FunImages/images61.jpg");
		try {
			opensDashboardAfterTwoSeconds();
			Host.awaitImageStatus(123, 30000);
			assertFalse(cut.exists());
			opensDashboardAfterTwoSeconds();
			Host.awaitImageStatus(124, 30000);
		} finally {
			server.stop(0);
		}
		assertEquals(124f, new ShareDB(Host.app()).getImageStatus(), 0f);
		assertEquals("/FunImages/images61.jpg", new String(Files.readAllBytes(cut.toPath()), "UTF-8"));
	}

	@Test
	public void withEveryImageThereTheSplashOnlySaysSo() throws Exception {
		ShareDB sharedb = new ShareDB(Host.app());
		sharedb.setImageMode(1f);
		// With status already 124 the splash should only toast, and no Images folder may appear.
		sharedb.setImageStatus(124f);
		opensDashboardAfterTwoSeconds();
		assertEquals("Image Downloaded Fully ", ShadowToast.getTextOfLatestToast());
		assertTrue(!new File(Host.app().getFilesDir(), "Images").exists());
	}
}
