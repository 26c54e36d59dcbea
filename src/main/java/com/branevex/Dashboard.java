/*
 * Home screen: on creation it opens the three helper stores, goes full screen, shows the change
 * log once per new appVersion, sets up the rating prompt and scrolls the dashboard to its bottom
 * once laid out. Each dashboard button opens MainActivity with the category index that LinkDB maps
 * from the button's view id. Analytics tracking follows onStart and onStop, and onResume reapplies
 * the theme background and full screen mode.
 */
package com.branevex;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.tjeannin.apprate.AppRate;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Dashboard extends Activity {
    LinkDB linkdb;
    ShareDB sharedb;
    Intent selectedstories;
    storyDB storydb;
    ProgressDialog mProgressDialog;

    /**
     * Compared with the value ShareDB stores in changelog. Raising it makes the change log show
     * once more on the next launch.
     */
    int appVersion =19;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dashboard);

        linkdb= new LinkDB(getApplicationContext());        //initialising LinkDB
        sharedb= new ShareDB(getApplicationContext());   //initialising ShareDB
        storydb= new storyDB(getApplicationContext());        //initialising storyDB
        setFullScreen();
        changelog();
        // The rating prompt waits for at least 4 launches and 3 days and is not shown after a
        // crash.
        new AppRate(this)
                .setShowIfAppHasCrashed(false)
                .setMinLaunchesUntilPrompt(4L)
                .setMinDaysUntilPrompt(3L)
                .init();
        try
        {
            PackageInfo info = getPackageManager().getPackageInfo("com.branevex", PackageManager.GET_SIGNATURES);
            for ( Signature signature : info.signatures )
            {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update( signature.toByteArray() );
            }
        } catch (PackageManager.NameNotFoundException e)
        {

        } catch (NoSuchAlgorithmException e)
        {

        }

        mScroll = (ScrollView)findViewById(R.id.mScroll);

        // Scroll to the bottom once the layout has been measured
        ViewTreeObserver vto = mScroll.getViewTreeObserver();
        // The scroll position can only be set once the child has a measured height, so the work
        // waits for the first global layout.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run only once, so later layouts leave the
                // user's scroll position alone.
                mScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height =  mScroll.getChildAt(0).getMeasuredHeight();
                mScroll.scrollTo( 0, height );
            }
        });
    }
    private ScrollView mScroll;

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

    @Override
    protected void onResume() {
        // Theme 0 is light with a white window, and any other value gives the dark background.
        if (sharedb.getTheme() == 0) {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor("#202020"));
        }
        super.onResume();
        setFullScreen();
    }

    int backButtonCount=0;
    int imagealpha=180;

    //Method called when view is clicked.........
    public void onButtonClicker(View v){

        //Intent to launch main activity with category selected.......
        selectedstories = new Intent(this, MainActivity.class);
        // An id not matched in getDashMenu, including the first category's button, yields category
        // 0.
        selectedstories.putExtra("category", linkdb.getDashMenu(v.getId()));
        startActivity(selectedstories);

    }

    //Method called when back button is pressed..........
    @Override
    public void onBackPressed() {
        // The first press only warns and counts. The counter is never reset here, so every later
        // press goes to the home screen, finishes and ends the process.
        if (backButtonCount >= 1) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            System.exit(0);
        } else {
            Toast.makeText(this, "Press back button once again to close the application.", Toast.LENGTH_SHORT).show();
            backButtonCount++;
        }
    }

    public void changelog() {

        // Storing the version before starting the activity means the change log appears once per
        // version even if the user leaves it at once.
        if (sharedb.getChangeLog() < appVersion) {
            sharedb.setChangeLog(appVersion);
            startActivity(new Intent(this,
                    ChangeLogActivity.class));
        }
    }

    public boolean areTranslucentBarsAvailable() {
        try {
            // Reads the platform boolean config_enableTranslucentDecor. A zero id means the
            // resource does not exist, and that case or any exception yields false.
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

        // Full screen with sticky immersive mode and hidden navigation is only applied where that
        // flag is true. Failures are ignored and the normal window stays.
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
