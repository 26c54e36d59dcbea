/*
 * Checks the data layer without screens: LinkDB's mappings from view ids to category numbers,
 * storyDB's favourites and image tables, and the values ShareDB keeps. A storyDB is opened before
 * and closed after every test, so each test body can use db directly. ShareDB values are read back
 * through a second instance, which shows that they outlive the object that wrote them.
 */
package com.branevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules under the screens: LinkDB's mappings, storyDB's tables and ShareDB's settings. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
	private storyDB db;

	@Before
	public void open() {
		db = new storyDB(Host.app());
		db.open();
	}

	@After
	public void close() {
		db.close();
	}

	@Test
	public void linkDbMapsEveryButtonAndSideMenuItemToItsCategory() {
		LinkDB linkdb = new LinkDB(Host.app());
		int[] buttons = { R.id.Fun, R.id.love1, R.id.Moral, R.id.Vikram, R.id.Birbal, R.id.Thenali,
				R.id.Mythology, R.id.Mulla, R.id.Zen, R.id.Panch, R.id.Tales, R.id.Greek };
		int[] items = { R.id.Fun_SideMenu, R.id.Love_SideMenu, R.id.Moral_SideMenu, R.id.Vikram_SideMenu,
				R.id.Birbal_sideMenu, R.id.Thenali_SideMenu, R.id.Myth_SideMenu, R.id.Mulla_SideMenu,
				R.id.Zen_SideMenu, R.id.Panch_SideMenu, R.id.Tales_SideMenu, R.id.Greek_SideMenu };
		// Twelve categories, 0 to 11, appear in the same order in both arrays. For each one, the
		// story titles and the story details must both have as many entries as getCatCount
		// reports.
		for (int category = 0; category < 12; category++) {
			assertEquals(category, linkdb.getDashMenu(buttons[category]));
			assertEquals(category, linkdb.getSideMenuSelect(items[category]));
			assertEquals(linkdb.getCatCount(category), linkdb.getStoryList(category).length);
			assertEquals(linkdb.getCatCount(category), linkdb.getStoryDetails(category).length);
		}
		// An id that is neither a dashboard button nor a side-menu item falls back to 0, the same
		// value as the first category.
		assertEquals(0, linkdb.getDashMenu(R.id.title));
		assertEquals(0, linkdb.getSideMenuSelect(R.id.title));
	}

	@Test
	public void favouriteTogglesOneStoryOfOneTable() {
		// favourite flips the mark and returns the new state: true on the first call and false on
		// the second for the same table and story. The mark is keyed by both table name and story
		// number, so story 6 and Zen's story 5 stay unmarked.
		assertTrue(db.favourite("Moral", 5));
		assertTrue(db.isfavourite("Moral", 5));
		assertFalse(db.isfavourite("Moral", 6));
		assertFalse(db.isfavourite("Zen", 5));
		assertFalse(db.favourite("Moral", 5));
		assertFalse(db.isfavourite("Moral", 5));
	}

	@Test
	public void fillImagesInsertsANewNameAndUpdatesAKnownOne() {
		// The bundled VikramadithanImages table starts with twelve rows. A new name adds a row,
		// while a known name only changes its link, so the count stays at 13 after the second
		// call.
		assertEquals(12, db.image_count("VikramadithanImages"));
		db.FillImages("VikramadithanImages", "images99.jpg", "http://127.0.0.1/new");
		assertEquals(13, db.image_count("VikramadithanImages"));
		db.FillImages("VikramadithanImages", "images2.jpg", "http://127.0.0.1/moved");
		assertEquals(13, db.image_count("VikramadithanImages"));

		Cursor links = db.fetch_All_Link("VikramadithanImages");
		int found = 0;
		// The do-while reads before it moves, which relies on fetch_All_Link returning a cursor
		// already on its first row. The loop must meet both changed names exactly once, each with
		// its new link.
		do {
			String name = links.getString(links.getColumnIndex("ImageName"));
			String link = links.getString(links.getColumnIndex("ImageLink"));
			if (name.equals("images2.jpg")) {
				assertEquals("http://127.0.0.1/moved", link);
				found++;
			} else if (name.equals("images99.jpg")) {
				assertEquals("http://127.0.0.1/new", link);
				found++;
			}
		} while (links.moveToNext());
		links.close();
		assertEquals(2, found);
		// MullaImages holds no rows, so image_count gives 0 for an empty table.
		assertEquals(0, db.image_count("MullaImages"));
	}

	@Test
	public void shareDbStartsFromItsDefaultsAndKeepsWhatIsSet() {
		ShareDB sharedb = new ShareDB(Host.app());
		// Defaults on fresh preferences: theme 0, change log 0, font size 20, and image mode and
		// status 0.
		assertEquals(0f, sharedb.getTheme(), 0f);
		assertEquals(0, sharedb.getChangeLog());
		assertEquals(20f, sharedb.getFontSize(), 0f);
		assertEquals(0f, sharedb.getImageMode(), 0f);
		assertEquals(0f, sharedb.getImageStatus(), 0f);

		sharedb.setTheme(1f);
		sharedb.setChangeLog(19);
		sharedb.setFontSize(28f);
		sharedb.setImageMode(1f);
		sharedb.setImageStatus(7f);
		// A new instance reads back every value, so each setter writes to storage that a later
		// ShareDB sees.
		ShareDB again = new ShareDB(Host.app());
		assertEquals(1f, again.getTheme(), 0f);
		assertEquals(19, again.getChangeLog());
		assertEquals(28f, again.getFontSize(), 0f);
		assertEquals(1f, again.getImageMode(), 0f);
		assertEquals(7f, again.getImageStatus(), 0f);
	}
}
