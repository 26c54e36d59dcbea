package com.branevex;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the share chooser in Stories: each package name is shown as its app's label and icon.
 */
public class ChooserArrayAdapter extends ArrayAdapter<String> {
	private final PackageManager pm;
	private final int textViewResourceId;

	public ChooserArrayAdapter(Context context, int resource, int textViewResourceId,
			List<String> packages) {
		super(context, resource, textViewResourceId, packages);
		this.pm = context.getPackageManager();
		this.textViewResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView textView = (TextView) view.findViewById(textViewResourceId);
		try {
			ApplicationInfo appInfo = pm.getApplicationInfo(getItem(position), 0);
			textView.setText(pm.getApplicationLabel(appInfo));
			textView.setCompoundDrawablesWithIntrinsicBounds(pm.getApplicationIcon(appInfo), null, null, null);
		} catch (PackageManager.NameNotFoundException e) {
			// An app gone since the query keeps its package name as the label.
		}
		return view;
	}
}
