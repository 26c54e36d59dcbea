/*
 * Collects a subject and a message from the user, hands them to a mail app as a send intent to a
 * fixed address, then closes. Font size and light or dark colours come from ShareDB and are
 * reapplied on each resume. Full-screen mode is set before the layout is inflated and again on
 * resume.
 */
package com.branevex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

public class SendMail extends Activity {

	private ShareDB sharedb;
	Button buttonSend;
	AutoCompleteTextView textSubject;
	MultiAutoCompleteTextView textMessage;	
	private TextView heading;
	private float fontSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFullScreen();
		setContentView(R.layout.mail);
		
		sharedb = new ShareDB(getApplicationContext());

		heading = (TextView) findViewById(R.id.textView1);
		buttonSend = (Button) findViewById(R.id.button1);
		textSubject = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1); 
		textMessage = (MultiAutoCompleteTextView) findViewById(R.id.multiAutoCompleteTextView1);

		buttonSend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				
				String to = "feedback@mail.example";
				String subject = "Stories Time v 5.1 : "
						+ textSubject.getText().toString();
				String message = textMessage.getText().toString();

				Intent email = new Intent(Intent.ACTION_SEND);
				email.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
 				email.putExtra(Intent.EXTRA_SUBJECT, subject);
				email.putExtra(Intent.EXTRA_TEXT, message);

 				// The message/rfc822 type narrows the chooser to apps that handle mail.
 				email.setType("message/rfc822");

 				startActivity(Intent.createChooser(email,
						"Choose an Email client :"));
				
				// The activity finishes right after launching the chooser, so going back from the
				// mail app skips this form.
				finish();
			}
		});

	}
	
	public void onResume() {
		// Theme and full screen are reapplied on every resume, so changes made in Settings show
		// when the user returns here.
		setTheme();
		setFullScreen();
		super.onResume();
	}

	void setTheme() {
		
		fontSize = sharedb.getFontSize();
		
		heading.setTextSize(fontSize);
		textSubject.setTextSize(fontSize);
		textMessage.setTextSize(fontSize);
		buttonSend.setTextSize(fontSize);
		

		// Only an exact 0.0 gives the light style; any other stored value falls to the dark one.
		// The button's text colour is left unchanged in both cases.
		if (sharedb.getTheme() == 0.0f) {
			heading.setTextColor(Color.parseColor("#000000"));
			textMessage.setTextColor(Color.parseColor("#000000"));
			textSubject.setTextColor(Color.parseColor("#000000"));
 			getWindow().getDecorView().setBackgroundColor(
					Color.parseColor("#ffffff"));

		} else {

			heading.setTextColor(Color.parseColor("#545454"));
			textMessage.setTextColor(Color.parseColor("#545454"));
			textSubject.setTextColor(Color.parseColor("#545454"));
			getWindow().getDecorView().setBackgroundColor(
					Color.parseColor("#202020"));
		}
	}

//	full screen code	
	public boolean areTranslucentBarsAvailable() {
		boolean translucentBarsAvailable = false;
		try {
			// The flag is looked up by name among the platform's bool resources. An id of 0 means
			// the resource is absent, and any exception also leaves the result false.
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
		// Full screen with sticky immersive hidden navigation is set only where translucent decor
		// is reported. A failure in either call is ignored and the window stays as it was.
		if (areTranslucentBarsAvailable()) {
			try {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			} catch (Exception e) {
	 		}
		}
	}


}
