/*
 * Shows the stories of one category as swipeable pages, restoring the last category and page from
 * the "Current" preferences and saving the page again whenever it changes. init_all_values builds
 * the pager and theme colours, and it runs both on create and on every resume. onFavstory and
 * setFav keep the favourite menu icon in step with the story database once the menu exists.
 * Sharing loads the category's story texts and titles, lets the user pick a text/plain app and
 * sends the current page's story, with Facebook routed through an Open Graph dialog. The side
 * navigation menu switches category by starting MainActivity.
 */
package com.branevex;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.devspark.sidenavigation.ISideNavigationCallback;
import com.devspark.sidenavigation.SideNavigationView;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.widget.ShareDialog;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Log;

import java.util.ArrayList;
import java.util.List;

public class Stories extends SherlockFragmentActivity implements
		ISideNavigationCallback {

	/**
	 * Category index into LinkDB, read from the "category" preference; it selects the table name,
	 * the story count and the share texts.
	 */
	int selected_category = 0;
	private LinkDB linkdb;
	ListView list;
	/**
	 * The page shown in the pager, also used as the index into story_array and title_array when
	 * sharing.
	 */
	int currentPage;
	String title;
	int index;
	MyFragmentPagerAdapter pagerAdapter;

	ViewPager pager;
	/**
	 * Null until the options menu exists; favourite-icon updates are skipped while it is null.
	 */
	private Menu g_menu;
	boolean firstTouch = false;
	private SideNavigationView sideNavigationView;
	private ImageView icon;
	private ShareDB sharedb;
	private SharedPreferences prefs;
	Intent selectedstories;
	public static final String EXTRA_MODE = "com.branevex.extra.MODE";
	public static final String EXTRA_RESOURCE_ID = "com.branevex.extra.RESOURCE_ID";
	public static final String EXTRA_TITLE = "com.branevex.extra.MTGOBJECT";	
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

	CallbackManager callbackManager;
	ShareDialog shareDialog;
	List<String> permissions;
	ProgressDialog dialog;
    
	/**
	 * Story bodies (HTML) and titles for selected_category, filled by loadShareTexts and
	 * indexed by currentPage.
	 */
	String[] story_array;
	String[] title_array;
	String[] story_list;
	String myUrl="https://play.google.com/store/apps/details?id=com.branevex";
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The Facebook SDK is initialized before the CallbackManager and ShareDialog below are
		// created.
		FacebookSdk.sdkInitialize(getApplicationContext());
		
		setContentView(R.layout.stories_main);
		icon = (ImageView) findViewById(android.R.id.icon);

		setFullScreen();
		list = new ListView(this);
		// linkdb and sharedb must exist before init_all_values, which reads the category data and
		// the theme from them.
		linkdb = new LinkDB(getApplicationContext());
		sharedb = new ShareDB(getApplicationContext());
		permissions = new ArrayList<String>();
		permissions.add("publish_actions");
		callbackManager=CallbackManager.Factory.create();
		shareDialog=new ShareDialog(this);

		final ViewPager pager = (ViewPager) findViewById(R.id.pager);

		init_all_values();

		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageScrollStateChanged(int state) {

			}

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			// Each selection rereads the stored index, refreshes the favourite icon for the new
			// page and reloads the share arrays.
			public void onPageSelected(int position) {
				currentPage = position;

				prefs = getSharedPreferences("Current", Context.MODE_PRIVATE);
				index = prefs.getInt("index", 0);
				onFavstory(pager.getCurrentItem());
				Log.i("change " + pager.getCurrentItem() + " " + position);
				// Writing only when the stored value differs avoids a commit when the same page is
				// selected again.
				if (index != currentPage) {
					// remember the page shown last
					SharedPreferences.Editor save_current = prefs.edit();
					save_current.putInt("index", currentPage);

					save_current.commit();

				}

				// Reloading here means a share right after a swipe uses this category's arrays.
				loadShareTexts();

			}
		});
		sideNavigationView = (SideNavigationView) findViewById(R.id.side_navigation_view);
        sideNavigationView.setMenuItems(R.menu.side_navigation_menu);
        sideNavigationView.setMenuClickCallback(this);
		
		// When started with a title extra, the title, the icon resource and the left-side
		// navigation mode come from the Intent.
		if (getIntent().hasExtra(EXTRA_TITLE)) {
			String subtitle = getIntent().getStringExtra(EXTRA_TITLE);
			int resId = getIntent().getIntExtra(EXTRA_RESOURCE_ID, 0);
			setTitle(subtitle);
			icon.setImageResource(resId);
			sideNavigationView.setMode(SideNavigationView.Mode.LEFT);	
		}
		
		// On API 19 and later, any change in system UI visibility or decor focus reapplies full
		// screen, so bars the user reveals are hidden again.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
			final View decorView = getWindow().getDecorView();
			decorView
					.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
						public void onSystemUiVisibilityChange(int visibility) {
							setFullScreen();
						}
					});

			decorView.setOnFocusChangeListener(
					new View.OnFocusChangeListener() {
						public void onFocusChange(View v, boolean hasFocus) {
							setFullScreen();

						}
					});
		}
		// Home as up
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.share_main_menu, menu);
		// The share arrays are loaded as soon as the menu exists, and the menu is kept for later
		// icon updates.
		loadShareTexts();
		g_menu = menu;
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Storing the menu here too keeps g_menu pointing at whatever menu the framework passes
		// in.
		g_menu = menu;
		return true;
	}

	/**
	 * Story ids count down from the category total. With 50 stories, page 0 maps to story 50 and
	 * page 49 to story 1. The database is opened and closed on every call.
	 */
	public void onFavstory(int index) {
		if (g_menu != null) {
			storyDB storydbh = new storyDB(getApplicationContext());
			storydbh.open();
			MenuItem fave = g_menu.findItem(R.id.fav);
			Log.i("Fav is  " + storydbh.isfavourite(
					linkdb.getTableName(selected_category),
					(linkdb.getCatCount(selected_category) - index)) + " "
					+ (linkdb.getCatCount(selected_category) - index) + index);
			if (storydbh.isfavourite(
					linkdb.getTableName(selected_category),
					(linkdb.getCatCount(selected_category) - index)))
				fave.setIcon(R.drawable.fav);
			else {
				fave.setIcon(R.drawable.nofav);
			}
			storydbh.close();
		} else
			Log.i("g_menu is null");
	}

	/**
	 * Rebuilds the adapter, restores the saved page and applies theme colours on every call, so
	 * changes made elsewhere take effect on resume.
	 */
	public void init_all_values() {
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setBackgroundColor(Color.BLACK);
		FragmentManager fm = getSupportFragmentManager();
		pagerAdapter = new MyFragmentPagerAdapter(fm);
		PagerTabStrip tabStrip = (PagerTabStrip) findViewById(R.id.pager_tab_strip);

		// Restore preferences
		SharedPreferences app_preferences = getApplicationContext()
				.getSharedPreferences("Current", Context.MODE_PRIVATE);
		// The last page and category default to page 0 of category 0 when nothing is stored.
		index = app_preferences.getInt("index", 0);
		selected_category = app_preferences.getInt("category", 0);
		
		title=linkdb.getCategory(selected_category);
		pagerAdapter.setTitle(title);
		pager.setAdapter(pagerAdapter);
		// The adapter gets the category's story count before the saved page is selected.
		pagerAdapter.setN(linkdb.getCatCount(selected_category));
		pager.setCurrentItem(index);
		currentPage = index;
		
		


		// Theme 1 gives the grey and dark palette, and any other value gives the blue and white
		// one; the Float is unboxed for the comparison.
		if (sharedb.getTheme() == 1) {
			tabStrip.setBackgroundColor(Color.parseColor("#686868"));
			tabStrip.setTabIndicatorColor(Color.parseColor("#202020"));
			tabStrip.setTextColor(Color.parseColor("#202020"));
			getWindow().getDecorView().setBackgroundColor(
					Color.parseColor("#202020"));

		} else {
			tabStrip.setBackgroundColor(Color.parseColor("#33b5e5"));
			tabStrip.setTabIndicatorColor(Color.parseColor("#FFFFFF"));
			tabStrip.setTextColor(Color.parseColor("#ffffff"));
			getWindow().getDecorView().setBackgroundColor(
					Color.parseColor("#ffffff"));
		}
		// Re-running onPrepareOptionsMenu on an existing menu keeps g_menu current before the icon
		// refresh below.
		if (g_menu != null) {
			onPrepareOptionsMenu(g_menu);
		}
		Log.i("***goint to set");
		onFavstory(index);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The home button opens or closes the side navigation rather than going back.
		case android.R.id.home:
			sideNavigationView.toggleMenu();
			return true;
		case R.id.menu_item_share:
			// This case breaks out of the switch, so the superclass handler also receives the
			// share item.
			onShare();
			break;
		case R.id.mode:
			Intent settingscreen = new Intent(this, Settings.class);
			startActivity(settingscreen);			
			return true;

		case R.id.rate_us:
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl));
			startActivity(i);
			return true;

		case R.id.fav:
			setFav();			
			return true;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		
		// Back first closes a visible side menu; only when the menu is hidden does the activity
		// handle back normally.
		if (sideNavigationView.isShown()) {
            sideNavigationView.hideMenu();
        } else {
            super.onBackPressed();
		}
	}

	@Override
	public void onStart() {
        super.onStart();
        // Analytics tracking starts here and stops in onStop.
        EasyTracker.getInstance().activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }
	@Override
	public void onResume() {
		// Restore preferences
		setFullScreen();
		// Running init_all_values on each resume reapplies the theme and restores the saved page,
		// for example after returning from Settings.
		init_all_values();
		 
		 // After 500 ms the options menu is opened and the favourite icon refreshed, giving the
		 // menu time to be created first.
		 new  Handler().postDelayed(new Runnable(){

				@Override
				public void run() {
					openOptionsMenu();
					onFavstory(index);
				}
				}, 500);
		super.onResume();
	}

	/**
	 * Calls favourite for the current story id (count minus current item), then reads isfavourite
	 * back, so the icon shows whatever state the database now holds.
	 */
	public void setFav() {
		if (g_menu != null) {
			storyDB storydbh = new storyDB(getApplicationContext());
			storydbh.open();
			storydbh.favourite(linkdb.getTableName(selected_category),
					(linkdb.getCatCount(selected_category) - pager
							.getCurrentItem()));

			MenuItem fave = g_menu.findItem(R.id.fav);

			if (storydbh.isfavourite(
					linkdb.getTableName(selected_category),
					(linkdb.getCatCount(selected_category) - pager
							.getCurrentItem())))
				fave.setIcon(R.drawable.fav);
			else {
				fave.setIcon(R.drawable.nofav);
			}
			storydbh.close();
		}

	}

	/**
	 * Flips the stored theme between 1 and 0, then calls onResume directly so the colours are
	 * reapplied without restarting the activity.
	 */
	public void setTheme() {
		if (sharedb.getTheme() == 1) {
			sharedb.setTheme(0f);
		} else {
			sharedb.setTheme(1f);
		}
		this.onResume();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

	@Override
	public void onSideNavigationItemClick(int itemId) {
		// Opens MainActivity with the category that LinkDB maps from the clicked item id, then
		// finishes this screen.
		selectedstories= new Intent(this, MainActivity.class);
		selectedstories.putExtra("category", linkdb.getSideMenuSelect(itemId));
		startActivity(selectedstories);
		finish();
		
		
	}
	
	
	
	private void loadShareTexts() {
		story_array = linkdb.getStoryDetails(selected_category);
		title_array = linkdb.getStoryList(selected_category);
	}
  

	public void onShare() {
		shareDialog();
	}
	public void shareDialog()
	{
		// packages and resInfosNew are filled in the same order, so a dialog position selects a
		// matching package name and ResolveInfo.
		final List<String> packages = new ArrayList<String>();
		final Intent shareIntent = new Intent();
		
		  shareIntent.setAction(Intent.ACTION_SEND);
		  shareIntent.setType("text/plain");
		
		  
		  	
	   final List<ResolveInfo> resInfosNew = new ArrayList<ResolveInfo>();
	   List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities( shareIntent, 0);
	   resInfosNew.addAll(resInfos);

	    if (!resInfos.isEmpty()) {                   
	        for (ResolveInfo resInfo : resInfos) {
	            String packageName = resInfo.activityInfo.packageName;
	             packages.add( packageName);   

	        }
	    }
    // More than one handler shows a chooser, exactly one is invoked directly, and with none
    // nothing happens.
    if(packages.size()>1) {             
       final ArrayAdapter<String> adapter = new ChooserArrayAdapter(this, android.R.layout.select_dialog_item, android.R.id.text1, packages) ;
       new AlertDialog.Builder(this).setTitle("Share Story with...").setAdapter(adapter, new DialogInterface.OnClickListener() {
            
           public void onClick(DialogInterface dialog, int item) {                         
               invokeApplication(packages.get(item),resInfosNew.get(item) ); 

              }
        } ).show();
   }
  else if(packages.size()==1) {
    invokeApplication(packages.get(0),resInfos.get( 0) );           
  }
 } 
	private void invokeApplication(String packageName, ResolveInfo resolveInfo ) { 
		  // The package checks are substring matches. Twitter and Google+ receive the title on its
		  // own line ahead of the story text.
		  if(packageName.contains("com.twitter.android")  || packageName.contains("com.google.android.apps.plus"))
		  {
			  Intent share = new Intent();                    
			  share.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));  

			 
			    share.setAction(Intent.ACTION_SEND);
			    share.setType("text/plain");
		// Html.fromHtml turns the stored HTML story into styled text, and toString gives its plain
		// text.
		Spanned marked_up= Html.fromHtml(story_array[currentPage]);
	
		  share.putExtra(Intent.EXTRA_TEXT,
		            " " +title_array[currentPage] +" \n"+ marked_up.toString() +
		           "\n Taken from Stories Time App From Google play ( "+myUrl+" )");
		  
		    share.putExtra(Intent.EXTRA_SUBJECT, title_array[currentPage]); 
			  share.setPackage(packageName);
			   startActivity(share); 
			
		   }
		  // Facebook is not sent an Intent; publishStory shows an Open Graph share dialog instead.
		  if(packageName.contains("com.facebook.katana"))
	     {
			  publishStory();
	     }
		  // Every other app gets the story text and store link without the title line, with the
		  // title as the subject.
		  if(!packageName.contains("com.facebook.katana") && !packageName.contains("com.twitter.android")
				  && !packageName.contains("com.google.android.apps.plus"))
		  {
			  Intent share = new Intent();                    
			  share.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));  

			 
			    share.setAction(Intent.ACTION_SEND);
			    share.setType("text/plain");
		Spanned marked_up= Html.fromHtml(story_array[currentPage]);
	
		  share.putExtra(Intent.EXTRA_TEXT,
		            marked_up.toString() +
		           "\n Taken from Stories Time App From Google play ( "+myUrl+" )");
		  
		    share.putExtra(Intent.EXTRA_SUBJECT, title_array[currentPage]); 
			  share.setPackage(packageName);
			  startActivity(share);
		
	    }
		    }
	 /** fb share story **/ 
    private void publishStory() {
        
       // "books:isbn" carries the category and the page: category 3, page 7 gives "0-3 7". The
       // action stores the object under "book", which matches the preview property name set below.
       Spanned marked_up= Html.fromHtml(story_array[currentPage]);
        ShareOpenGraphObject object = new ShareOpenGraphObject.Builder()
                .putString("og:type", "Short Story")
                .putString("og:title",title_array[currentPage])
            	.putString("og:description", marked_up.toString() +"\n Taken from Stories Time App From Google play ( "+myUrl+" )")
                .putString("books:isbn", "0-" +selected_category +" "+ currentPage )
                .putString("fb:app_id", APP_ID)              
                .putString("og:url", myUrl)
                .build();
        ShareOpenGraphAction action = new ShareOpenGraphAction.Builder()
                .setActionType("books.reads")
                .putObject("book", object)
                .build();

        ShareOpenGraphContent content = new ShareOpenGraphContent.Builder()
                .setPreviewPropertyName("book")
                .setAction(action)
                .build();

        ShareDialog.show(this, content);
    }
    
    	/**
    	 * Looks up the framework boolean config_enableTranslucentDecor by name. An id of 0 means
    	 * no such resource, and any exception also yields false.
    	 */
    	public boolean areTranslucentBarsAvailable() {
		boolean availability = false;
		try {
			int id = getApplicationContext()
					.getResources()
					.getIdentifier("config_enableTranslucentDecor", "bool",
							"android");
			if (id != 0) {
				availability = getApplicationContext().getResources().getBoolean(id);
			} else
				availability = false;
		} catch (Exception ex) {
			availability = false;
		}
		return availability;

	}

	@SuppressLint("NewApi")
	public void setFullScreen() {
		// Applies only where translucent decor is reported. Errors from setting the flags are
		// ignored, so the window simply keeps its bars.
		if (areTranslucentBarsAvailable()) {
			try {
				getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				// sticky immersive mode with the navigation bar hidden
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
								| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			} catch (Exception ex) {

			}
		}

	}
}
