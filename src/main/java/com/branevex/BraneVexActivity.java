/*
 * Splash screen that applies the stored theme background, may start a background download of story
 * images, and after two seconds moves on to Dashboard. Downloads run only when image mode is 1,
 * the stored image count is not 124 and a network is connected. Image links come from storyDB for
 * each category folder, and the files go under the app's files directory in Images/<folder>/. Each
 * newly written file increments the image status count in ShareDB, which is how a later launch
 * decides that all images are present.
 */
package com.branevex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class BraneVexActivity extends Activity {
	
	int error = 0;
	int count;
	private LinkDB linkdb;
	private storyDB storydb;
	private ShareDB sharedb;
    @Override
    public void onCreate(Bundle savedInstanceState) {
       
    	super.onCreate(savedInstanceState); 
    	setFullScreen();
     
        setContentView(R.layout.main);
        
        sharedb = new ShareDB(getApplicationContext());
        linkdb = new LinkDB(getApplicationContext());
        storydb = new storyDB(getApplicationContext());
        
        
        // Theme 0 gives a white background and any other value a dark one.
        if(sharedb.getTheme()==0)
        {
        	
        	getWindow().getDecorView().setBackgroundColor(Color.parseColor("#ffffff"));
        	
        }
        else
        {
        	
        	getWindow().getDecorView().setBackgroundColor(Color.parseColor("#222020"));
        	
        }

        
     // Call download image from server
        if (sharedb.getImageMode() == 1) {

        	// Image status counts the files downloaded so far; when it equals 124, only a toast is
        	// shown and no download starts.
        	if(sharedb.getImageStatus()==124)
        	{
        		Log.i("Image Checked", "Image downloaded Fully ");
        		Toast.makeText(getApplicationContext(), "Image Downloaded Fully ",Toast.LENGTH_SHORT).show();
        	}
        	else if (!isNetworkAvailable()) {
        		
				Toast.makeText(
						getApplicationContext(),
						"Please Make sure Internet is available for donwloading Image",
						Toast.LENGTH_LONG).show();
			}
			else
			{
				new DownloadFile(getApplicationContext()).execute("test");
			}
        } 
       

        // Sleeps two seconds on a plain thread. The finally block launches Dashboard and finishes
        // this activity even if the sleep is interrupted.
        Thread th = new Thread(){
    	public void run(){
    			try{
    				sleep(2000);        		
    			}catch(InterruptedException e){
    				
    				e.printStackTrace();
    			} finally { 				
    				startActivity( new Intent( BraneVexActivity.this, Dashboard.class ));
    				finish();
    			}
    		}
    	};    	
    		th.start();
    		 
    	}
 // Network Availablity Check
 	private boolean isNetworkAvailable() {
 		ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
 				.getSystemService(Context.CONNECTIVITY_SERVICE);
 		NetworkInfo activeNetworkInfo = connectivityManager
 				.getActiveNetworkInfo();
 		// No active network info means no network at all; otherwise the network must report
 		// connected.
 		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
 	}

    // Download File From Server
 	class DownloadFile extends AsyncTask<String, Integer, Long> {

 		String strFolderName;

 		public DownloadFile(Context context) {
 			super();

 		}

 		@Override
 		protected void onPreExecute() {
 			super.onPreExecute();

 		}

 		@Override
 		protected Long doInBackground(String... aurl) {
 			int count;

 			double tempprog = 0;

 			// For categories
 			for (int ind = 0; ind < 12; ind++) {

 				// Categories 0 to 11 each map through LinkDB to a folder name, used both to fetch
 				// that category's image links and as the subdirectory for its files.
 				storydb.open();

 				// getting all Link from DataBase
 				Cursor record = storydb.fetch_All_Link(linkdb.getFolderName(ind));

 				storydb.close();
 				if (record.getCount() != 0) {

 					if (record.moveToFirst()) {
 						do {

 							try {
 								// Download code
 								String targetFileName = record.getString(record
 										.getColumnIndex("ImageName"));

 								// The Images/ parent is created first because mkdir makes only one
 								// level; the category folder is created further down, before the
 								// file is written.
 								File dir = getApplicationContext().getFilesDir();
 								File folder = new File(dir + "/" + "Images/");
 								if (!folder.exists()) {

 									folder.mkdir();
 								}

 								String PATH = dir + "/" + "Images/"
 										+ linkdb.getFolderName(ind) + "/";
 								File filepath = new File(PATH, targetFileName);

 								// Files already present are skipped without changing the count, so
 								// a rerun downloads only the missing images.
 								if (!filepath.exists()) {

 									URL url = new URL(record.getString(record
 											.getColumnIndex("ImageLink")));
 									URLConnection connection = url.openConnection();
 									connection.connect();

 									File folder1 = new File(PATH);
 									if (!folder1.exists()) {

 										folder1.mkdir();
 									}
 									InputStream input = new BufferedInputStream(
 											url.openStream(), 8192);

 									OutputStream output = new FileOutputStream(
 											PATH + targetFileName);

 									byte data[] = new byte[1024];

 									// Bytes are copied in 1 KB chunks from an 8 KB buffered stream
 									// until read returns -1. The count is then committed for each
 									// file, so progress survives if the task stops partway.
 									try {
 										while ((count = input.read(data)) != -1) {
 											output.write(data, 0, count);
 										}
 									} catch (IOException e) {
 										// A copy broken off midway is removed, so the next run
 										// fetches the image again instead of skipping it.
 										output.close();
 										input.close();
 										filepath.delete();
 										throw e;
 									}
 									// for counting downloded images
 									sharedb.setImageStatus(sharedb.getImageStatus()+1);
 									output.flush();
 									output.close();
 									input.close();
 									// Every image, whether downloaded or skipped, adds 0.806.
 									// After 124 images the total is about 99.94, published as 99.
 									tempprog += 0.806;

 									publishProgress((int) (tempprog));

 								}
								 else {

									 tempprog += 0.806;
									 publishProgress((int) (tempprog));
								 }
 							
 	 							} catch (Exception e) {
	 									// A failure on one image only sets error to 1, and the
	 									// loop moves on to the next record. An OutOfMemoryError
	 									// requests garbage collection and also continues.
	 									error = 1;
									}

 	 						catch (OutOfMemoryError e) {
	 								
 	 								System.gc();
	 						
	 						}

 						} while (record.moveToNext());

 					}

 				}
 				record.close();

 			}// For loop of categories

 			return null;

 		}

 		@Override
 		protected void onProgressUpdate(Integer... progress) {
 		}

 		

 		@Override
 		protected void onPostExecute(Long result) {
 			super.onPostExecute(result);

 		}

 	}	
 	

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

		// Matches the full-screen handling in Stories: it applies only where translucent decor is
		// reported, and errors are ignored.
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
