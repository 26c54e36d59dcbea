/*
 * Covers Stories, the paged reader, as it is reached from MainActivity's Moral list (category 2).
 * The tests check page content with its font and colours, the remembered page, the favourite item,
 * the side menu, and the share chooser built on ChooserArrayAdapter. Each test opens Stories
 * through openFromList or openStories, which idle the main looper so the pager's fragments exist
 * before they are inspected. Pages are read through the pager adapter's instantiateItem. Share
 * targets are installed in the shadow package manager before Stories is opened.
 */
package com.branevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.PagerTabStrip;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The reader, its favourite item and sharing a story. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
	/**
	 * Store link that every shared text is expected to end with.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.branevex";

	/** Taps the row of MainActivity's Moral list and opens the Stories that it starts. */
	private Stories openFromList(int position) {
		// Category 2 is Moral in LinkDB's order. The tapped row's position becomes the start page
		// of the Stories it starts.
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("category", 2)).setup().get();
		shadowOf((ListView) main.findViewById(android.R.id.list)).performItemClick(position);
		return openStories(Host.nextStarted(main, Stories.class));
	}

	private static Stories openStories(Intent intent) {
		// setup runs the activity up to resumed, and idling then runs posted work such as fragment
		// transactions, so pages exist when a test reads them.
		Stories stories = Robolectric.buildActivity(Stories.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return stories;
	}

	private static MyFragment page(Stories stories) {
		// For a position whose fragment the adapter already holds, instantiateItem returns that
		// fragment, so the test sees the page on screen rather than a new one.
		return (MyFragment) stories.pagerAdapter.instantiateItem(stories.pager, stories.pager.getCurrentItem());
	}

	private static String html(MyFragment page) {
		// The story HTML last handed to the page's WebView through loadDataWithBaseURL.
		return shadowOf(page.tv).getLastLoadDataWithBaseURL().data;
	}

	private static int favIcon(Stories stories) {
		// The fav menu item shows in the window as a TextView. The resource id its left compound
		// drawable was made from tells which icon is showing.
		TextView item = (TextView) stories.getWindow().getDecorView().findViewById(R.id.fav);
		return shadowOf(item.getCompoundDrawables()[0]).getCreatedFromResId();
	}

	private static void swipeTo(Stories stories, int page) {
		// Idling lets the page-change callbacks and the new fragment run before the test checks
		// them.
		stories.pager.setCurrentItem(page);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void fourthRowOpensItsStoryAndTheSwipedPageIsKept() {
		// The size is stored before opening, so the page's WebView takes 24 as its default font
		// size.
		new ShareDB(Host.app()).setFontSize(24f);
		Stories stories = openFromList(3);

		// Moral has 135 stories. Row 3 opens page index 3, whose heading reads story 4: the story
		// number shown is the page index plus one.
		assertEquals(135, stories.pager.getAdapter().getCount());
		assertEquals(3, stories.pager.getCurrentItem());
		PagerTabStrip strip = (PagerTabStrip) stories.findViewById(R.id.pager_tab_strip);
		// Child 1 of the tab strip holds the current page's title, which MyFragmentPagerAdapter
		// gives as the category title for every page.
		assertEquals("Moral stories", ((TextView) strip.getChildAt(1)).getText().toString());
		MyFragment page = page(stories);
		assertEquals("Moral story 4", page.heading.getText().toString());
		assertTrue(html(page).contains("Text of moral story 4."));
		// With the light theme the story text is black and the heading background white.
		assertTrue(html(page).contains("color:#000000;"));
		assertEquals(24, page.tv.getSettings().getDefaultFontSize());
		assertEquals(Color.parseColor("#ffffff"), ((android.graphics.drawable.ColorDrawable) page.heading.getBackground()).getColor());

		// Moving to index 7 stores 7 under index in the Current preferences. A Stories opened with
		// an empty intent then resumes there, so the saved index is used when no list row is
		// given.
		swipeTo(stories, 7);
		assertEquals(7, stories.getSharedPreferences("Current", 0).getInt("index", -1));
		Stories again = openStories(new Intent());
		assertEquals(7, again.pager.getCurrentItem());
		assertEquals("Moral story 8", page(again).heading.getText().toString());
	}

	@Test
	public void aPageShowsItsImageOnlyWhenTheFileExists() throws Exception {
		// Page 4 of Moral's 135 stories shows images132.jpg.
		File folder = new File(Host.app().getFilesDir(), "Images/MoralImages");
		// Only existence matters: an empty file is enough for the page to embed its path in an img
		// tag.
		assertTrue(folder.mkdirs());
		File image = new File(folder, "images132.jpg");
		assertTrue(image.createNewFile());
		Stories stories = openFromList(3);
		assertTrue(html(page(stories)).contains("<img src=\"" + image.getPath() + "\"/>"));

		// No file exists for page index 4, so its HTML has no img at all.
		swipeTo(stories, 4);
		assertFalse(html(page(stories)).contains("<img"));
	}

	@Test
	public void favItemTogglesTheStoryOfTheListStarAndItsIconFollows() {
		Stories stories = openFromList(3);
		assertEquals(R.drawable.nofav, favIcon(stories));

		shadowOf(stories).clickMenuItem(R.id.fav);
		assertEquals(R.drawable.fav, favIcon(stories));
		storyDB db = new storyDB(stories);
		db.open();
		// Page index 3 of 135 is stored as story 132, which is 135 - 3, so pages run opposite to
		// the table's numbering, just as the image name does.
		assertTrue(db.isfavourite("Moral", 135 - 3));
		db.close();

		// Swiping away and back shows that the icon is refreshed per page from storyDB. A second
		// click on the same page clears the mark.
		swipeTo(stories, 4);
		assertEquals(R.drawable.nofav, favIcon(stories));
		swipeTo(stories, 3);
		assertEquals(R.drawable.fav, favIcon(stories));
		shadowOf(stories).clickMenuItem(R.id.fav);
		assertEquals(R.drawable.nofav, favIcon(stories));
	}

	@Test
	public void aTitleExtraNamesTheReaderAndShowsItsIcon() {
		// With only the title and icon extras, the reader takes the title string and shows the
		// drawable in the view with id android.R.id.icon.
		Stories stories = openStories(new Intent().putExtra(Stories.EXTRA_TITLE, "Zen stories")
				.putExtra(Stories.EXTRA_RESOURCE_ID, R.drawable.star1));
		assertEquals("Zen stories", stories.getTitle().toString());
		ImageView icon = (ImageView) stories.findViewById(android.R.id.icon);
		assertEquals(R.drawable.star1, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void sideMenuOpensTheListOfTheCategoryPicked() {
		Stories stories = openFromList(3);
		// The home item opens the side list. Row 8 starts MainActivity for category 8 and finishes
		// this reader.
		shadowOf(stories).clickMenuItem(android.R.id.home);
		ListView side = (ListView) stories.findViewById(R.id.side_navigation_view);
		assertTrue(side.isShown());
		shadowOf(side).performItemClick(8);
		assertEquals(8, Host.nextStarted(stories, MainActivity.class).getIntExtra("category", -1));
		assertTrue(stories.isFinishing());
	}

	/** Installs an app that takes text/plain shares. */
	private static void installSharer(String packageName, String label) {
		// The package manager gives nonLocalizedLabel as the app's label, which is what
		// ChooserArrayAdapter shows. The ResolveInfo makes the app answer queries for ACTION_SEND
		// with text/plain, and the tests expect chooser rows in the order of installation.
		ApplicationInfo app = new ApplicationInfo();
		app.packageName = packageName;
		app.nonLocalizedLabel = label;
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = app;
		shadowOf(Host.app().getPackageManager()).installPackage(info);
		ResolveInfo resolve = new ResolveInfo();
		resolve.activityInfo = new ActivityInfo();
		resolve.activityInfo.packageName = packageName;
		resolve.activityInfo.name = packageName + ".Share";
		resolve.activityInfo.applicationInfo = app;
		shadowOf(Host.app().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND).setType("text/plain"), resolve);
	}

	/** Shares the fourth Moral story through the app in the given row of the chooser. */
	private static Intent shareThrough(Stories stories, int row) {
		// Each call opens a fresh chooser and clicks one row. The result is the next started
		// intent, or null if that row started none.
		shadowOf(stories).clickMenuItem(R.id.menu_item_share);
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(chooser).clickOnItem(row);
		return shadowOf(stories).getNextStartedActivity();
	}

	@Test
	public void shareListsTheAppsByLabelAndSendsTheStoryToThePickedOne() {
		// Three sharers give three rows, in the order installed.
		installSharer("com.example.notes", "Notes");
		installSharer("com.twitter.android", "Twitter");
		installSharer("com.facebook.katana", "Facebook");
		Stories stories = openFromList(3);

		shadowOf(stories).clickMenuItem(R.id.menu_item_share);
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Share Story with...", shadowOf(chooser).getTitle().toString());
		ListAdapter rows = chooser.getListView().getAdapter();
		assertEquals(3, rows.getCount());
		// The row is built straight from the adapter. text1 is the view that ChooserArrayAdapter
		// fills with the label and a left icon.
		TextView twitterRow = (TextView) rows.getView(1, null, chooser.getListView()).findViewById(android.R.id.text1);
		assertEquals("Twitter", twitterRow.getText().toString());
		assertNotNull(twitterRow.getCompoundDrawables()[0]);

		// For the first app the text is the story followed by the store line, and the subject is
		// the heading.
		Intent notes = shareThrough(stories, 0);
		assertEquals(Intent.ACTION_SEND, notes.getAction());
		assertEquals("com.example.notes", notes.getComponent().getPackageName());
		assertEquals("Text of moral story 4.\n Taken from Stories Time App From Google play ( " + STORE + " )",
				notes.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Moral story 4", notes.getStringExtra(Intent.EXTRA_SUBJECT));

		// For the second app the heading, padded with spaces and followed by a newline, is also
		// put before the text, and the intent names the resolved activity class.
		Intent twitter = shareThrough(stories, 1);
		assertEquals("com.twitter.android.Share", twitter.getComponent().getClassName());
		assertEquals(" Moral story 4 \nText of moral story 4.\n Taken from Stories Time App From Google play ( "
				+ STORE + " )", twitter.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Moral story 4", twitter.getStringExtra(Intent.EXTRA_SUBJECT));

		// The third app gets no intent. Its share is logged instead, and the test reads the title,
		// description and link from the first entry under that tag.
		assertEquals(null, shareThrough(stories, 2));
		String shared = ShadowLog.getLogsForTag("ShareDialog").get(0).msg;
		assertTrue(shared.contains("og:title=Moral story 4"));
		assertTrue(shared.contains("og:description=Text of moral story 4.\n Taken from"));
		assertTrue(shared.contains("og:url=" + STORE));
	}

	@Test
	public void withOneAppTheStoryGoesStraightToIt() {
		// With a single sharer no chooser dialog is made, and the send intent goes straight to
		// that app.
		installSharer("com.example.notes", "Notes");
		Stories stories = openFromList(3);
		shadowOf(stories).clickMenuItem(R.id.menu_item_share);
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("com.example.notes", shadowOf(stories).getNextStartedActivity().getComponent().getPackageName());
	}
}
