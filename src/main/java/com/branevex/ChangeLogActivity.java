/*
 * Shows the app's release notes by reading an XML resource named changelog, turning each release
 * element and its change children into an HTML heading and bullet list, and loading that page into
 * a WebView. onCreate sets the colours from the stored theme and calls show. show finds the
 * resources by name and builds the page through GetHTMLChangelog and ParseReleaseTag. The OK
 * button closes the activity.
 */
package com.branevex;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class ChangeLogActivity extends Activity {
	/**
	 * Log tag for parse failures. The two names below are looked up at run time with
	 * getIdentifier, so renaming those resources breaks the lookup.
	 */
	private final static String TAG = "ChangeLogDialog";
	private final static String CHANGELOG_XML = "changelog";
	private final static String TITLE_CHANGELOG = "title_changelog";

	Button buttonok;
	ShareDB sharedb;
	public WebView webview;

	 @Override
	    protected void onCreate(Bundle savedInstanceState)

	    {
	    	super.onCreate(savedInstanceState);

	        setContentView(R.layout.changelog);
	        sharedb = new ShareDB(getApplicationContext());
	        webview = (WebView) findViewById(R.id.webview);
	 	    buttonok = (Button)findViewById(R.id.button1);
	 	   getWindow().getDecorView().setBackgroundColor(Color.parseColor("#202020"));

	 	 	// Theme 0 gives a white page and any other stored theme a grey one, while the window
	 	 	// behind stays dark either way.
	 	 	if( sharedb.getTheme() == 0) {
	 	 		webview.setBackgroundColor(Color.parseColor("#ffffff"));
			} else {
				webview.setBackgroundColor(Color.parseColor("#b0b0b0"));
			}

	        show();
	        buttonok.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View v) {

	                finish();

	            }
	        });


	    }

	 private String GetAppVersion()
	 {
		 String _Result;
		 _Result = "";
		 PackageInfo _info;
		try {
			// Returns this package's versionName. If the package manager cannot find the package,
			// the trace is printed and an empty string comes back.
			_info = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
			 _Result = _info.versionName;
		 } catch (PackageManager.NameNotFoundException e) {
			 e.printStackTrace();
		 }
		 return _Result;
	 }

	 /**
	  * Called with the parser on a release start tag. It walks forward until an end tag that is
	  * not a change end tag, which is the release's own end, and for each change start tag steps
	  * once to the text event and adds it as a list item. Example: release version 1.2 with
	  * changes A and B yields <h1>Release: 1.2</h1><ul><li>A</li><li>B</li></ul>.
	  */
	 private String ParseReleaseTag(XmlResourceParser aXml) throws XmlPullParserException, IOException
	 {
		 String _Result;
		 _Result = "<h1>Release: " + aXml.getAttributeValue(null, "version") + "</h1><ul>";
		 int _EventType;
		 _EventType = aXml.getEventType();
		 // Change end tags must not stop the loop, otherwise only the first change would be read.
		 while ((_EventType != XmlResourceParser.END_TAG) || (aXml.getName().equals("change")))
		 {
			 if ((_EventType == XmlResourceParser.START_TAG) && (aXml.getName().equals("change")))
			 {
				 aXml.next();
				 _Result += "<li>" + aXml.getText() + "</li>";
			 }
			 _EventType = aXml.next();
		 }
		 _Result += "</ul>";
		 return _Result;
	 }
	 private String GetStyle()
	  {
	    return "<style type=\"text/css\">h1 { margin-left: 0px; font-size: 12pt; }li { margin-left: 0px; font-size: 9pt;}ul { padding-left: 30px;}</style>";
	 }
	 private String GetHTMLChangelog(int aResourceId, Resources aResource)
	 {
		 String _Result = "";
		 _Result = "<html><head>" + this.GetStyle() + "</head><body>";
		 XmlResourceParser _xml = aResource.getXml(aResourceId);
		 try
		 {
			 int _EventType;
			 // Scans the whole document, and every release start tag at any depth adds one section
			 // in document order. A parse or read error is logged, and the page built so far is
			 // still closed off and returned.
			 for ( _EventType = _xml.getEventType(); _EventType != XmlResourceParser.END_DOCUMENT; _EventType = _xml.next())
			 {
				 if ((_EventType == XmlResourceParser.START_TAG) && (_xml.getName().equals("release")))
				 {
					 _Result = _Result + this.ParseReleaseTag(_xml);
				 }
			 }
		 }
		 catch (XmlPullParserException e)
		 {
			 Log.e(TAG, e.getMessage(), e);
		 }
		 catch (IOException e)
		 {
			 Log.e(TAG, e.getMessage(), e);
		 }
		 finally
		 {
			 _xml.close();
		 }
		 _Result += "</body></html>";
		 return _Result;
	 }
	 public void show()
	 {
		 Resources _Resource;
		 String _PackageName = getApplicationContext().getPackageName();
		 try
		 {
			 _Resource = getApplicationContext().getPackageManager().getResourcesForApplication(_PackageName);
		 }
		 catch (PackageManager.NameNotFoundException e)
		 {
			 e.printStackTrace();
			 return;
		 }
		 int _resID = _Resource.getIdentifier(TITLE_CHANGELOG, "string", _PackageName);
		 String _Title = _Resource.getString(_resID);
		 _Title += " v" + this.GetAppVersion();
		 setTitle(_Title);

		 _resID = _Resource.getIdentifier(CHANGELOG_XML, "xml", _PackageName);
		 String _HTML = this.GetHTMLChangelog(_resID, _Resource);
		 if (_HTML.equals(""))
		 {
			 Toast.makeText(getApplicationContext(), "Could not load change log", Toast.LENGTH_SHORT).show();
		 }
		 else {
			 webview.loadData(_HTML, "text/html", "utf-8");
		 }
	 }
}
