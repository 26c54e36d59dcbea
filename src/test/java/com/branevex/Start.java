/*
 * Drives the app's launch path under Robolectric with native graphics. It builds the splash, waits
 * for the intent the splash hands on and starts the Dashboard from that intent. It then prints
 * each button label in the mScroll container and saves a PNG of the window.
 */
package com.branevex;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from its launcher under Robolectric (README: the start command): the splash
 * screen, then the Dashboard it opens. Prints the Dashboard's buttons and saves a picture of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Host.giveSignatures();
		BraneVexActivity splash = Robolectric.setupActivity(BraneVexActivity.class);
		// Waits up to 10000 for the splash to finish; a null intent fails here with a message
		// instead of later inside buildActivity.
		Intent next = Host.awaitFinished(splash, 10000);
		assertNotNull("the splash screen opened nothing", next);
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, next).setup().get();

		System.out.println("Stories Time is showing " + dashboard.getClass().getSimpleName() + ":");
		// The first child of mScroll must be a ViewGroup holding only Buttons, or the casts throw
		// ClassCastException.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) dashboard.findViewById(R.id.mScroll)).getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			System.out.println("  [" + ((Button) buttons.getChildAt(i)).getText() + "]");
		}

		View screen = dashboard.getWindow().getDecorView();
		// NATIVE graphics mode lets draw() produce real pixels; createBitmap throws if the window
		// has zero width or height.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		String file = System.getProperty("user.dir") + "/target/dashboard.png";
		FileOutputStream out = new FileOutputStream(file);
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Picture of the screen: " + file);
	}
}
