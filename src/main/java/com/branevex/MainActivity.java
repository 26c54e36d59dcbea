/*
 * Lists the stories of one category and lets the user switch category from a side navigation menu,
 * toggle the light or dark theme, rate the app or open Settings. The category arrives as the
 * category extra from Dashboard. setlistview rebuilds the list adapter from LinkDB and the theme
 * and font size in ShareDB, and onResume calls it every time, so theme or font changes made
 * elsewhere show when the user returns. Tapping a story records the category and position in
 * shared preferences and opens Stories.
 */
package com.branevex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.devspark.sidenavigation.ISideNavigationCallback;
import com.devspark.sidenavigation.SideNavigationView;
import com.google.analytics.tracking.android.EasyTracker;

public class MainActivity extends SherlockActivity implements
		ISideNavigationCallback {

	/**
	 * Optional extras: when EXTRA_TITLE is present, onCreate applies the title, the icon from
	 * EXTRA_RESOURCE_ID and left side navigation mode.
	 */
	public static final String EXTRA_TITLE = "com.devspark.sidenavigation.sample.extra.MTGOBJECT";
	public static final String EXTRA_MODE = "com.devspark.sidenavigation.sample.extra.MODE";
	public static final String EXTRA_RESOURCE_ID = "com.devspark.sidenavigation.sample.extra.RESOURCE_ID";

	private SideNavigationView sideNavigationView;

	private ImageView icon;

	private LinkDB linkdb;
	private ShareDB sharedb;
	String[] story_list;
	String table_name;
	String selected_story;
	ListView lv;
	/**
	 * Index into the LinkDB arrays, which stays 0 unless the intent extra or a side menu click
	 * changes it.
	 */
	int selected_category = 0;

	/**
	 * Kept from onPrepareOptionsMenu so setlistview can refresh the theme icon, and null until the
	 * menu has been prepared.
	 */
	private Menu g_menu;

	private MySimpleArrayAdapter arrayAdapter;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFullScreen();
		setContentView(R.layout.activity_main);

		icon = (ImageView) findViewById(android.R.id.icon);

		sideNavigationView = (SideNavigationView) findViewById(R.id.side_navigation_view);
		sideNavigationView.setMenuItems(R.menu.side_navigation_menu);
		sideNavigationView.setMenuClickCallback(this);
		linkdb = new LinkDB(getApplicationContext());
		sharedb = new ShareDB(getApplicationContext());
		if (getIntent().hasExtra(EXTRA_TITLE)) {
			String title = getIntent().getStringExtra(EXTRA_TITLE);
			int resourceId = getIntent().getIntExtra(EXTRA_RESOURCE_ID, 0);
			setTitle(title);
			icon.setImageResource(resourceId);
			sideNavigationView.setMode(SideNavigationView.Mode.LEFT);
		}

		// Must run before the adapter is built, since the adapter reads selected_category.
		extractbundle();
		lv = (ListView) findViewById(android.R.id.list);
		arrayAdapter = new MySimpleArrayAdapter(this,
				linkdb.getStoryList(selected_category),
				linkdb.getTableName(selected_category),
				linkdb.getCatCount(selected_category), sharedb.getTheme(),
				sharedb.getFontSize());
		lv.setAdapter(arrayAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> listView, View view,
									final int position, long id) {

				// The selection goes to Stories through the Current preferences rather than intent
				// extras. commit writes synchronously, so both values are stored before the next
				// activity starts.
				SharedPreferences app_preferences = getApplicationContext()
						.getSharedPreferences("Current", Context.MODE_PRIVATE); // Current is just a name..
				SharedPreferences.Editor editor = app_preferences.edit();
				editor.putInt("category", selected_category);
				editor.putInt("index", position);
				editor.commit();
				startActivity(new Intent(MainActivity.this, Stories.class));
			}
		});

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	public void setlistview() {
		story_list = linkdb.getStoryList(selected_category);
		table_name = linkdb.getTableName(selected_category);

		arrayAdapter = new MySimpleArrayAdapter(this, story_list, table_name,
				linkdb.getCatCount(selected_category), sharedb.getTheme(),
				sharedb.getFontSize());
		lv.setAdapter(arrayAdapter);
		// Theme 1 is dark and anything else light, matching onPrepareOptionsMenu, which picks the
		// moon or sun icon on the same test.
		if (sharedb.getTheme() == 1) {
			getWindow().getDecorView().setBackgroundColor(
					Color.parseColor("#202020"));
		} else {
			getWindow().getDecorView().setBackgroundColor(
					Color.parseColor("#ffffff"));
		}

        if ( g_menu != null ) {
            onPrepareOptionsMenu(g_menu);
        }

	}

	public void extractbundle() {
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			// getInt returns 0 when the key is missing, so a bundle without category shows the
			// first category.
			selected_category = extras.getInt("category");

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem themeItem = menu.findItem(R.id.sun);
		if (sharedb.getTheme() == 1) {
			themeItem.setIcon(R.drawable.moon);
		} else {
			themeItem.setIcon(R.drawable.sun);
		}
        g_menu=menu;
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handled items return true, and anything else goes to the superclass.
		switch (item.getItemId()) {

		case android.R.id.home:
			sideNavigationView.toggleMenu();
			break;
		case R.id.sun:
			setTheme();
			break;
		case R.id.rate_us: {
			final String myUrl = "https://play.google.com/store/apps/details?id=com.branevex";
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));

			break;
		}

		case R.id.mode:

			Intent intent = new Intent(this, Settings.class);
			startActivity(intent);

			break;

		default:

			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onSideNavigationItemClick(int itemId) {
		// Reloads the list and background for the chosen category. Ids not matched in
		// getSideMenuSelect give category 0.
		selected_category = linkdb.getSideMenuSelect(itemId);
		setlistview();
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open side menu. Otherwise it returns to Dashboard, clearing
		// activities above it, and finishes this one.
		if (sideNavigationView.isShown()) {
			sideNavigationView.hideMenu();
		} else {
			Intent newintent = new Intent(MainActivity.this, Dashboard.class);
			newintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(newintent);
			finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		setFullScreen();
		setlistview();
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	/**
	 * Flips the stored theme between 0 and 1, then calls onResume directly so the list, background
	 * and menu icon are redrawn at once.
	 */
	public void setTheme() {
		if (sharedb.getTheme() == 1) {
			sharedb.setTheme(0.0F);
		} else {
			sharedb.setTheme(1.0F);
		}
		onResume();
	}

	/**
	 * Same check as in Dashboard: false when the platform flag is absent, false, or cannot be
	 * read.
	 */
	public boolean areTranslucentBarsAvailable() {
		try {
			int resourceId = getApplicationContext().getResources().getIdentifier(
					"config_enableTranslucentDecor", "bool", "android");
			if (resourceId != 0) {
				return getApplicationContext().getResources().getBoolean(resourceId);
			}
		} catch (Exception e) {
		}
		return false;
	}
	@SuppressLint("NewApi")
	public void setFullScreen() {
		if (areTranslucentBarsAvailable()) {
			try {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
								| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

			}

			catch (Exception e) {
			}

		}
	}
}
