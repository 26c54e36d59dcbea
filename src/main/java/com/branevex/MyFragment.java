/*
 * Shows one story page of the selected category: the title in a TextView and the story body, with
 * an optional image, as HTML in a WebView. onCreate reads the category from the "Current"
 * preferences and the page number from the arguments, and builds the LinkDB and the font.
 * onCreateView then pulls the title and story arrays for that category, styles the views from the
 * ShareDB font size and theme, and assembles the page. Page numbers start at 1.
 */
package com.branevex;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;

public class MyFragment extends Fragment {
	public static final String ARG_PAGE = "ARG_PAGE";
	int mCurrentPage;
	WebView tv;
	TextView heading;
	SharedPreferences app_preferences;
	String story_array[], title_array[];
	String html_body;
	private RelativeLayout relativeLayout;
	private LinkDB linkdb;
	private ShareDB sharedb;
	int selected_category,mCurrentPage1;
	String selected_story,text_color;
	Typeface fonttype;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
 
		// LinkDB answers every category query below: titles, stories, folder name and story count.
		linkdb = new LinkDB(getActivity().getApplicationContext());

		app_preferences = getActivity().getSharedPreferences("Current", Context.MODE_PRIVATE);
		selected_category = app_preferences.getInt("category", 0);
		mCurrentPage = getArguments().getInt("current_page", 0);

		// The HTML loads the same font file again through @font-face, so the heading and the story
		// text match.
		fonttype = Typeface.createFromAsset(getActivity()
				.getApplicationContext().getAssets(), "fonts/mvboli.ttf");

	}

	public void onResume() {
		super.onResume();
		sharedb = new ShareDB(getActivity().getApplicationContext());
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.myfragment_layout, container, false);
 
		// A fragment gets onCreateView before onResume, so this call creates sharedb before the
		// font size and theme are read below; without it sharedb would still be null on first
		// display.
		onResume();
		relativeLayout = (RelativeLayout) v.findViewById(R.id.fragmentback);

		title_array = linkdb.getStoryList(selected_category);
		story_array = linkdb.getStoryDetails(selected_category);

		tv = (WebView) v.findViewById(R.id.tv);
		heading = (TextView) v.findViewById(R.id.heading);
		heading.setTypeface(fonttype);
		
		tv.getSettings().setSupportZoom(true);
		tv.getSettings().setBuiltInZoomControls(true);
		// Above Honeycomb the on-screen zoom buttons are hidden while pinch zoom stays on.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
		{
			tv.getSettings().setDisplayZoomControls(false);
		}
		// The font size is read from ShareDB as a float and cut to an int.
		tv.getSettings().setDefaultFontSize(sharedb.getFontSize().intValue());

		// Theme 1.0 is the dark style: text_color is spliced into the body CSS below and all three
		// views get the #202020 background. Any other value gives black text on white.
		if (sharedb.getTheme() == 1.0f) {
			text_color = "color:#545454;";
			heading.setTextColor(getResources().getColor(R.color.text_color));
			heading.setBackgroundColor(Color.parseColor("#202020"));
			tv.setBackgroundColor(Color.parseColor("#202020"));
			relativeLayout.setBackgroundColor(Color.parseColor("#202020"));
 		}
		else {
			text_color = "color:#000000;";
			heading.setTextColor(getResources().getColor(R.color.text_color));
			heading.setBackgroundColor(Color.parseColor("#ffffff"));
			tv.setBackgroundColor(Color.parseColor("#ffffff"));
			relativeLayout.setBackgroundColor(Color.parseColor("#ffffff"));
 		}

		File dir = getActivity().getApplicationContext().getFilesDir();
		String imagePath = dir + "/Images/"
				+ linkdb.getFolderName(selected_category);


		// Images are numbered down from the category count: with 20 stories, page 1 reads
		// images20.jpg and page 3 reads images18.jpg.
		String image = "images" + (linkdb.getCatCount(selected_category) - (mCurrentPage - 1)) + ".jpg";

		Log.i("TotalCount", "" + linkdb.getCatCount(selected_category));
		Log.i("ImageNames", "" + image);

 		// The file is looked up under files/Images/<folder>, the layout that the Settings download
 		// writes into.
 		File filepath = new File(imagePath, image);

		// title_array and story_array are indexed from 0, so page N reads index N-1; a page of 0 or
		// past the list length throws here.
		heading.setText(title_array[mCurrentPage - 1]);
		
		// With the image present, the page adds a centred img tag and a CSS rule capping its width
		// at 100% so it scales to the view; otherwise only the text is shown.
		if (filepath.exists()) {
			html_body = "<html><head><style type=\"text/css\">@font-face { font-family: MyCustomFont; src: url(\"file:///android_asset/fonts/mvboli.ttf\") }"
					+ "body { font-family: MyCustomFont;font-size: medium;"
					+  text_color
					+ "}img{display: inline; height: auto; max-width: 100%;}</style></head>"
					+ "<body style=\"text-align:justify\"  line-height:25px;><p ><br/><center><img src=\"" + filepath + "\"/></center><br/>"+ story_array[mCurrentPage - 1] + "</p> </body></html>";
		}
		else
		{
			html_body = "<html><head><style type=\"text/css\">@font-face { font-family: MyCustomFont; src: url(\"file:///android_asset/fonts/mvboli.ttf\") }"
					+ "body { font-family: MyCustomFont;font-size: medium;"
					+  text_color
					+ "}</style></head>"
					+ "<body style=\"text-align:justify\"  line-height:25px;><p ><br/>" + story_array[mCurrentPage - 1] + "</p> </body></html>";
		}

 		// The asset base URL lets the @font-face url load the bundled font; the image src, an
 		// absolute path, resolves against it to a local file URL.
 		tv.loadDataWithBaseURL("file:///android_asset/", html_body, "text/html", "utf-8", null);

		return v;
	}

}
