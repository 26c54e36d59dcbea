package com.branevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensDashboardAfterTwoSecondsAndFinishes() throws Exception {
		BraneVexActivity splash = Robolectric.setupActivity(BraneVexActivity.class);
		long start = System.currentTimeMillis();
		Intent next = Host.awaitStarted(splash, 10000);
		assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
		assertTrue(System.currentTimeMillis() - start >= 1500);
		assertTrue(splash.isFinishing());
	}
}
