/*
 * Tests MainActivity, the story list: titles styled from the ShareDB font size and theme, the
 * favourite star kept in storyDB and row taps saved to the Current preferences. It also covers the
 * side menu and back, the sun item's theme switch, the rate-us link and the GAV2 analytics lines.
 * The helpers open the list through a real Dashboard click and read colors and drawable ids from
 * freshly built adapter rows.
 */
package com.branevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The story list, its side menu, the theme switch, rate us, analytics. */
@RunWith(RobolectricTestRunner.class)
public class StoryListTest {

	/** Opens MainActivity the way the Dashboard's button for the category does. */
	private MainActivity openFromDashboard(int buttonId) {
		// The click only queues an intent; building MainActivity from it passes on whatever extras
		// the Dashboard set.
		Dashboard dashboard = Host.dashboard();
		dashboard.findViewById(buttonId).performClick();
		Intent intent = Host.nextStarted(dashboard, MainActivity.class);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// Idling the main looper runs work posted during setup before the test reads any view.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	private static View row(MainActivity main, int position) {
		ListView list = (ListView) main.findViewById(android.R.id.list);
		// A null convertView makes the adapter build a new row from its current data on each call,
		// so an old row keeps its state while a fresh call shows changes.
		return list.getAdapter().getView(position, null, list);
	}

	private static int star(View row) {
		return icon(row.findViewById(R.id.list_image));
	}

	private static int icon(View image) {
		// The shadow gives the resource id the drawable was loaded from, for comparison with
		// R.drawable ids.
		return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
	}

	private static int background(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void moralButtonListsItsTitlesInStoredFontSizeAndTheme() {
		ShareDB sharedb = new ShareDB(Host.app());
		sharedb.setFontSize(26f);
		sharedb.setTheme(1f);
		MainActivity main = openFromDashboard(R.id.Moral);

		ListView list = (ListView) main.findViewById(android.R.id.list);
		// Positions are zero-based, so row 3 is the fourth of 135 Moral titles; theme 1 gives
		// #545454 text on #202020.
		assertEquals(135, list.getAdapter().getCount());
		View row = row(main, 3);
		TextView title = (TextView) row.findViewById(R.id.title);
		assertEquals("Moral story 4", title.getText().toString());
		assertEquals(26f, title.getTextSize(), 0.01f);
		assertEquals(Color.parseColor("#545454"), title.getCurrentTextColor());
		assertEquals(Color.parseColor("#202020"), background(row));
	}

	@Test
	public void starTogglesTheStoryCountedFromTheEndAndStaysOnRedraw() {
		MainActivity main = openFromDashboard(R.id.Moral);
		View row = row(main, 3);
		// star2 marks a favourite and star1 does not; the clicked row changes at once.
		row.findViewById(R.id.list_image).performClick();
		assertEquals(R.drawable.star2, star(row));

		storyDB db = new storyDB(main);
		db.open();
		// Favourites are stored counted from the end: position 3 of 135 is story 135 - 3 = 132.
		assertTrue(db.isfavourite("Moral", 135 - 3));
		db.close();
		// After setlistview rebuilds the list the star must stay on row 3 and not spread to row 4.
		main.setlistview();
		assertEquals(R.drawable.star2, star(row(main, 3)));
		assertEquals(R.drawable.star1, star(row(main, 4)));

		row.findViewById(R.id.list_image).performClick();
		assertEquals(R.drawable.star1, star(row));
		assertEquals(R.drawable.star1, star(row(main, 3)));
	}

	@Test
	public void aTitleExtraNamesTheListAndShowsItsIcon() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()
				.putExtra(MainActivity.EXTRA_TITLE, "Zen stories")
				.putExtra(MainActivity.EXTRA_RESOURCE_ID, R.drawable.star1)).setup().get();
		assertEquals("Zen stories", main.getTitle().toString());
		assertEquals(R.drawable.star1, icon(main.findViewById(android.R.id.icon)));
	}

	@Test
	public void tappingARowStoresTheSelectionAndOpensStories() {
		MainActivity main = openFromDashboard(R.id.Moral);
		shadowOf((ListView) main.findViewById(android.R.id.list)).performItemClick(3);

		// For the Moral list the tap stores category 2 and the tapped position 3.
		SharedPreferences current = main.getSharedPreferences("Current", 0);
		assertEquals(2, current.getInt("category", -1));
		assertEquals(3, current.getInt("index", -1));
		Host.nextStarted(main, Stories.class);
	}

	@Test
	public void sideMenuPicksACategoryAndBackClosesItBeforeLeaving() {
		MainActivity main = openFromDashboard(R.id.Moral);
		ListView side = (ListView) main.findViewById(R.id.side_navigation_view);
		assertFalse(side.isShown());

		// The side menu starts GONE; the home item toggles it.
		shadowOf(main).clickMenuItem(android.R.id.home);
		assertTrue(side.isShown());
		assertEquals(12, side.getAdapter().getCount());
		// It lists the 12 titles of its menu; picking item 8 hides it and loads the 52 Zen
		// stories.
		assertEquals("Zen stories", side.getAdapter().getItem(8).toString());
		shadowOf(side).performItemClick(8);
		assertFalse(side.isShown());
		ListView list = (ListView) main.findViewById(android.R.id.list);
		assertEquals(52, list.getAdapter().getCount());
		assertEquals("Zen story 1", list.getAdapter().getItem(0));

		shadowOf(main).clickMenuItem(android.R.id.home);
		// The first back press only closes the open menu. The second starts Dashboard with exactly
		// FLAG_ACTIVITY_CLEAR_TOP, since assertEquals on getFlags rules out any other flag, and
		// finishes.
		main.onBackPressed();
		assertFalse(side.isShown());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		Intent dashboard = Host.nextStarted(main, Dashboard.class);
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, dashboard.getFlags());
		assertTrue(main.isFinishing());
	}

	@Test
	public void sunItemFlipsTheThemeAndRedrawsAtOnce() {
		MainActivity main = openFromDashboard(R.id.Moral);
		ShareDB sharedb = new ShareDB(main);
		View decor = main.getWindow().getDecorView();
		TextView sunItem = (TextView) decor.findViewById(R.id.sun);
		// Index 0 of the compound drawables is the left one: sun while theme 0 is stored, moon
		// after the switch to 1.
		assertEquals(R.drawable.sun, shadowOf(sunItem.getCompoundDrawables()[0]).getCreatedFromResId());

		// Each click flips the stored theme between 0 and 1 and recolors the window and rows at
		// once: #202020 for 1, #ffffff for 0.
		shadowOf(main).clickMenuItem(R.id.sun);
		assertEquals(1f, sharedb.getTheme(), 0f);
		assertEquals(Color.parseColor("#202020"), background(decor));
		assertEquals(Color.parseColor("#202020"), background(row(main, 0)));
		assertEquals(R.drawable.moon, shadowOf(sunItem.getCompoundDrawables()[0]).getCreatedFromResId());

		shadowOf(main).clickMenuItem(R.id.sun);
		assertEquals(0f, sharedb.getTheme(), 0f);
		assertEquals(Color.parseColor("#ffffff"), background(decor));
		assertEquals(Color.parseColor("#ffffff"), background(row(main, 0)));
		assertEquals(R.drawable.sun, shadowOf(sunItem.getCompoundDrawables()[0]).getCreatedFromResId());
	}

	@Test
	public void rateUsOpensTheStorePage() {
		MainActivity main = openFromDashboard(R.id.Moral);
		shadowOf(main).clickMenuItem(R.id.rate_us);
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.branevex", store.getDataString());
	}

	@Test
	public void screensReportStartAndStopToAnalytics() {
		Host.giveSignatures();
		Robolectric.buildActivity(Dashboard.class).setup().stop();
		Robolectric.buildActivity(MainActivity.class).setup().stop();
		Robolectric.buildActivity(Stories.class).setup().stop();
		StringBuilder log = new StringBuilder();
		// EasyTracker logs activityStart or activityStop plus the activity's simple class name
		// under the GAV2 tag, and those lines are gathered here.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAV2")) {
			log.append(item.msg).append('\n');
		}
		for (String screen : new String[] { "Dashboard", "MainActivity", "Stories" }) {
			// The trailing newline makes the match exact, so a longer class name starting with the
			// same words cannot pass for the screen checked.
			assertTrue(log.toString().contains("activityStart " + screen + "\n"));
			assertTrue(log.toString().contains("activityStop " + screen + "\n"));
		}
	}
}
