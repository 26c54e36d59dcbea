/*
 * Caches display and image-download settings from the "Current" preferences file in static fields.
 * Constructing it with a Context loads every value, and each setter writes its value back at once.
 */
package com.branevex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint("CommitPrefEdits")
public class ShareDB {

	/**
	 * These fields are static, so every instance and caller sees the value most recently loaded or
	 * set anywhere in the process.
	 */
	static Float mFontSize;
	static Float mTheme;
	static Float mImageMode, mImageStatus;
	static int mChangeLog;

	

	SharedPreferences.Editor editor;

	private Context context;
	private SharedPreferences prefs;

	public ShareDB() {
		super();
	}

	

	public ShareDB(Context context) {
		
		this.context = context;
		// "Current" is also the file Stories uses for its "index" and "category" keys, so those
		// and these settings share one store.
		this.prefs = this.context.getSharedPreferences("Current",
				Context.MODE_PRIVATE);
		this.editor = this.prefs.edit();
		this.getAllValues();
	}

	public void setFontSize(Float fontsize) {
		mFontSize = fontsize;
		this.editor.putFloat("fontsize", this.mFontSize);
		// commit writes synchronously, so the value is on disk before the setter returns.
		this.editor.commit();
	
	}

	public Float getFontSize() {
		return this.mFontSize;
	}
	public void setTheme(Float theme) {
		mTheme = theme;
		this.editor.putFloat("theme", this.mTheme);
		this.editor.commit();
	
	}

	public Float getTheme() {
		return this.mTheme;
	}
	public void setChangeLog(int appVersion) {
		mChangeLog = appVersion;
		this.editor.putInt("changelog", this.mChangeLog);
		this.editor.commit();
	
	}

	public int getChangeLog() {
		return this.mChangeLog;
	}

	

	/**
	 * These are the defaults when a key is absent: theme 0, changelog 0, font size 20, image mode
	 * 0 and image status 0.
	 */
	private void getAllValues() {
		this.mTheme = prefs.getFloat("theme", 0.0f);
		this.mChangeLog = prefs.getInt("changelog", 0);
		this.mFontSize = prefs.getFloat("fontsize", 20.0f);
		this.mImageMode=prefs.getFloat("imagemode", 0.0f);
		this.mImageStatus=prefs.getFloat("imagestatus", 0.0f);
	}



	public Float getImageMode() {
		return this.mImageMode;
	}
	public void setImageMode(Float mode){
		this.mImageMode=mode;
		this.editor.putFloat("imagemode", this.mImageMode);
		this.editor.commit();
	
	
	}
	public Float getImageStatus() {
		return this.mImageStatus;
	}
	public void setImageStatus(Float status){
		mImageStatus=status;
		this.editor.putFloat("imagestatus", this.mImageStatus);
		this.editor.commit();
	
	
	}

}
