/*
 * Stores reader preferences in ShareDB and offers links out to the store, sharing, feedback and
 * the change log. The theme toggle flips between 0.0 and 1.0. Turning image mode on starts
 * DownloadFile, which walks each category folder's link records and saves missing images under
 * files/Images/<folder>/; turning it off deletes that whole tree. setTheme repaints every label
 * and both toggles from ShareDB, and runs on resume and after each change. The error field is
 * shared by the download task's steps.
 */
package com.branevex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class Settings extends Activity {

	private TextView feedBack, shareapp, rateView, changelog, tamilapp,
			imagemode, theme;
	private TextView fontsizeview;
	private SeekBar seekBar;
	private ShareDB sharedb;
	private storyDB storydb;
	private LinkDB linkdb;
	private ImageView onoff, onoffimage;
	DownloadFile downloadFile;
	/**
	 * DownloadFile resets this to 0 when a download starts and sets it to 1 on any failed image;
	 * the UI-thread steps read it to report the failure.
	 */
	int error = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setFullScreen();
		setContentView(R.layout.settings);

		sharedb = new ShareDB(getApplicationContext());
		storydb = new storyDB(getApplicationContext());
		linkdb = new LinkDB(getApplicationContext());

		fontsizeview = (TextView) findViewById(R.id.textView2);

		feedBack = (TextView) findViewById(R.id.feedback);
		rateView = (TextView) findViewById(R.id.rateus);
		shareapp = (TextView) findViewById(R.id.shareus);
		changelog = (TextView) findViewById(R.id.Changelog);
		tamilapp = (TextView) findViewById(R.id.tamilapp);
		imagemode = (TextView) findViewById(R.id.Imagemode);
		theme = (TextView) findViewById(R.id.Theme);
		seekBar = (SeekBar) findViewById(R.id.seekBar1);
		onoff = (ImageView) findViewById(R.id.onoff);
		onoffimage = (ImageView) findViewById(R.id.onoffmode);

		Log.i("Network", "" + isNetworkAvailable());

		rateView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the store page for this app's package id in whatever app handles the link.
				final String appName = "com.branevex";
				final String myUrl = "https://play.google.com/store/apps/details?id="
						+ appName;

				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));

			}
		});

		shareapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final String appName = "com.branevex";
				final String myUrl = "https://play.google.com/store/apps/details?id="
						+ appName;
				// Sends plain text with the store link to an app that accepts ACTION_SEND; no
				// chooser is forced.
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Try this App\n\n");

				String shareBody = "I'm using Stories Time app. It contains nice stories. Get it from below link and give a try"
						+ "\n" + myUrl;
				sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

				startActivity(sendIntent);

			}
		});

		onoff.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Theme is kept as 0.0 or 1.0; the tap writes the other value, and setTheme
				// repaints the screen to match.
				if (sharedb.getTheme() == 1.0f) {
					sharedb.setTheme(0.0f);
					onoff.setImageResource(R.drawable.off);
				} else {
					sharedb.setTheme(1.0f);
					onoff.setImageResource(R.drawable.on);
				}

				setTheme();
			}
		});

		onoffimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Turning image mode off deletes every downloaded image and resets both the
				// downloaded count and the mode flag, so a later turn-on downloads every image
				// again.
				if (sharedb.getImageMode() == 1.0f) {
					File dir = getApplicationContext().getFilesDir();
					File folder = new File(dir + "/Images/");
					Log.i("Folder", folder + "");
					DeleteRecursive(folder);
					sharedb.setImageStatus(0.0f);
					sharedb.setImageMode(0.0f);

					onoffimage.setImageResource(R.drawable.off);

				} else {

					// The mode is set on before the download starts, so it stays on even if some
					// images fail; without a connection only a toast appears.
					if (isNetworkAvailable()) {

						sharedb.setImageMode(1.0f);
						onoffimage.setImageResource(R.drawable.on);

						downloadFile = new DownloadFile(
								getApplicationContext());
						downloadFile.execute("test");
					} else {
						Toast.makeText(getApplicationContext(),
								"Please Make sure Internet is available",
								Toast.LENGTH_LONG).show();
					}

				}

			}
		});

		feedBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent sendmail = new Intent(Settings.this, SendMail.class);
				startActivity(sendmail);
			}
		});

		changelog.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Settings.this, ChangeLogActivity.class));

			}
		});

		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar bar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar bar) {

			}

			@Override
			public void onProgressChanged(SeekBar bar, int progress,
					boolean fromUser) {

				// Each step of the bar is stored as the new font size, and setTheme resizes every
				// label right away.
				fontsizeview.setTextSize(progress);
				fontsizeview.setText("Font Size : " + progress);
				sharedb.setFontSize((float) progress);

				setTheme();
			}
		});

		tamilapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final String appName = "com.tamilkathaigal";
				final String myUrl = "https://play.google.com/store/apps/details?id="
						+ appName;
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl)));

			}
		});

	}

	public void onResume() {
		// Repaints from ShareDB each time the screen returns, so the bar and both toggles show the
		// stored values.
		setTheme();
		setFullScreen();
		super.onResume();
	}

	void setTheme() {

		float fontSize = sharedb.getFontSize();

		// The stored float font size becomes the bar position, cut to an int; for example, 18.0
		// puts the bar at 18.
		seekBar.setProgress((int) fontSize);

		feedBack.setTextSize(fontSize);
		rateView.setTextSize(fontSize);
		shareapp.setTextSize(fontSize);
		theme.setTextSize(fontSize);
		fontsizeview.setTextSize(fontSize);
		changelog.setTextSize(fontSize);
		tamilapp.setTextSize(fontSize);
		imagemode.setTextSize(fontSize);

		fontsizeview.setText("Font Size : " + (int) fontSize);

		// Theme 0.0 shows the off image and 1.0 the on image, as the onoff tap handler sets them.
		if (sharedb.getTheme() == 0.0f) {
			onoff.setImageResource(R.drawable.off);
			getWindow().getDecorView().setBackgroundColor(
					Color.parseColor("#ffffff"));

		} else {
			onoff.setImageResource(R.drawable.on);
			getWindow().getDecorView().setBackgroundColor(
					Color.parseColor("#202020"));
		}

		// Only an exact 0.0 shows image mode as off; any other value shows it as on.
		if (sharedb.getImageMode() == 0.0f) {
			onoffimage.setImageResource(R.drawable.off);
		} else {
			onoffimage.setImageResource(R.drawable.on);
		}

		Log.i("Image mode", "" + sharedb.getImageMode());
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// A missing active network counts as unavailable, and so does one that exists but is not
		// connected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	void DeleteRecursive(File fileOrDirectory) {
		// Children are deleted first because a directory must be empty before delete succeeds; the
		// results of delete are not checked.
		if (fileOrDirectory.isDirectory())
			for (File child : fileOrDirectory.listFiles())
				DeleteRecursive(child);

		fileOrDirectory.delete();

	}

	// full screen code
	public boolean areTranslucentBarsAvailable() {
		// Stays false unless the platform bool resource is found and is true; lookup errors are
		// swallowed.
		boolean translucentBarsAvailable = false;
		try {
			int id = getApplicationContext().getResources().getIdentifier(
					"config_enableTranslucentDecor", "bool", "android");
			if (id != 0) {
				translucentBarsAvailable = getApplicationContext()
						.getResources().getBoolean(id);
			}
		} catch (Exception e) {
		}
		return translucentBarsAvailable;
	}

	@SuppressLint("NewApi")
	public void setFullScreen() {
		// Called before setContentView in onCreate and again on each resume.
		if (areTranslucentBarsAvailable()) {
			try {
				getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getWindow()
						.getDecorView()
						.setSystemUiVisibility(
								View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
										| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

			} catch (Exception e) {
			}
		}
	}

	/**
	 * Runs the image download off the UI thread: onPreExecute shows a horizontal progress dialog,
	 * doInBackground fetches the files, onProgressUpdate moves the bar, and onPostExecute reports
	 * errors.
	 */
	class DownloadFile extends AsyncTask<String, Integer, Long> {

		String strFolderName;
		/**
		 * The dialog is tied to the Settings activity; the context passed to the constructor is
		 * not stored.
		 */
		ProgressDialog mProgressDialog = new ProgressDialog(Settings.this);

		public DownloadFile(Context c) {

		}

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			// Clears any error from an earlier run before the background loop can set it again.
			error = 0;
			mProgressDialog.setMessage("Downloading");
			mProgressDialog.setIndeterminate(false);
			mProgressDialog.setMax(100);
			mProgressDialog.setCancelable(true);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.show();

		}

		@Override
		protected Long doInBackground(String... aurl) {
			double prog = 0;

			// Folder indices 0 to 11 are asked of LinkDB one by one, and each folder's records
			// come from storyDB by folder name.
			for (int ind = 0; ind < 12; ind++) {

				storydb.open();
				Log.i("FolderName",
						"Folder : " + linkdb.getFolderName(ind));
				Cursor record = storydb.fetch_All_Link(linkdb
						.getFolderName(ind));
				storydb.close();

				Log.i("Record count ", "" + record.getCount());

				if (record.getCount() != 0) {

					if (record.moveToFirst()) {
						do {
							try {


								// Each record gives an ImageName for the file and an ImageLink for
								// its URL.
								String targetFileName = record
										.getString(record
												.getColumnIndex("ImageName"));

								File dir = getApplicationContext()
										.getFilesDir();
								File folder = new File(dir + "/Images/");
								// files/Images is created first because mkdir creates only the
								// last directory of a path; the category folder below it is
								// created just before writing.
								if (!folder.exists()) {
									Log.i("Folder", "Folder is created" + folder);
									folder.mkdir();
								}

								String PATH = dir + "/Images/"
										+ linkdb.getFolderName(ind) + "/";

								Log.i("File", "File path is : " + PATH);

								File filepath = new File(PATH, targetFileName);

								// Files already on disk still count toward progress, so a rerun
								// advances the bar for them too.
								if (filepath.exists()) {

									// Each image adds 0.806 and the bar shows the truncated int:
									// after 124 images it reads 99, and the 125th brings it to
									// 100, the dialog's max.
									prog += 0.806;
									publishProgress((int) (prog));

									Log.i("Files", "File already present going to continue");
								}

								else {
									URL url = new URL(
											record.getString(record
													.getColumnIndex("ImageLink")));

									Log.i("Urls", "" + url);

									URLConnection connection = url
											.openConnection();
									connection.connect();

									// downloading the file

									File folder1 = new File(PATH);
									if (!folder1.exists()) {
										Log.i("Folder", "Folder is created");
										folder1.mkdir();
									}

									// The file is read from a second stream opened on the URL,
									// 1024 bytes at a time.
									InputStream input = new BufferedInputStream(
											url.openStream(), 8192);
									OutputStream output = new FileOutputStream(
											PATH + targetFileName);

									byte data[] = new byte[1024];

									int count;
									try {
										while ((count = input.read(data)) != -1) {
											output.write(data, 0, count);
										}
									} catch (IOException e) {
										// A copy broken off midway is removed, so a later run
										// fetches the image again instead of skipping it.
										output.close();
										input.close();
										filepath.delete();
										throw e;
									}

									Log.i("Before", ""
											+ sharedb.getImageStatus());
									// The downloaded-image count in ShareDB rises only after a
									// whole file is copied; skipped files leave it unchanged.
									sharedb.setImageStatus(sharedb
											.getImageStatus() + 1);
									Log.i("After", ""
											+ sharedb.getImageStatus());

									output.flush();
									output.close();
									input.close();

									prog += 0.806;
									publishProgress((int) (prog));
									Log.i("Progress ", "" + prog);

								}

							} catch (Exception e) {

								// A failure on one image is logged and marked in error, and the
								// loop moves on to the next record, so one bad link does not end
								// the run.
								Log.i("Exception", "" + e);
								error = 1;

							} catch (OutOfMemoryError outOfMemoryError) {
								// this catch stops your app from crashing
								Log.d("ANDRO_ASYNC", "catch Out Of Memory error");
								// On running out of memory the loop requests garbage collection
								// and goes on to the next record without setting error.
								System.gc();

							}

						} while (record.moveToNext());
					}

				}
				// Each folder's cursor is closed after its records are walked, whether it had rows
				// or not.
				record.close();

			}

			// The dialog is dismissed once all twelve folders are walked, whether or not the bar
			// reached 100.
			mProgressDialog.dismiss();

			return null;
		}

		@Override
		protected void onPostExecute(Long result) {
			super.onPostExecute(result);

			Log.i("On PostExecuted", "");
		
			Log.i("Resut", "obtained");
			// The toast shows if any image failed, even when others downloaded.
			if (error == 1) {
				Toast.makeText(getApplicationContext(), "Error in Downloading",
						Toast.LENGTH_LONG).show();
			}

		}

		@Override
		protected void onProgressUpdate(Integer... progress) {

			Log.i("ProgressUpdate", "" + progress[0]);
			mProgressDialog.setProgress(progress[0]);

			// Reaching the max of 100 closes the dialog early, after first setting an error title
			// if an error has been marked.
			if (mProgressDialog.getProgress() == mProgressDialog.getMax()) {

				if (error == 1) {

					mProgressDialog.setTitle("Error in Downloading");
				}

				mProgressDialog.dismiss();
			}
		}

	}
}
