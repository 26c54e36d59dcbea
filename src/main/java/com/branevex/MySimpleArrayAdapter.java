/*
 * Builds list rows of story titles, each with a favourite star, colouring each row by the theme
 * value and sizing the text by the font size passed in. A row's position maps to a story number
 * counted down from total_story. The star shows that story's favourite flag in storyDB, under the
 * given table name, and toggles it.
 */
package com.branevex;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MySimpleArrayAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values;
	private final String Table;
	private final int total_story;
	private float onoff_state = 0;
	private float font_size = 18;

	public MySimpleArrayAdapter(Context context, String[] values, String Table,
			int total_story, float onoff,float font_size) {
		super(context, R.layout.list_row, values);
		this.context = context;
		this.values = values;
		this.Table = Table;
		this.total_story = total_story;
		this.onoff_state = onoff;
		this.font_size = font_size;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Each call inflates a fresh row and opens storyDB only for the favourite lookup, closing
		// it before return.
		storyDB db = new storyDB(context);
		db.open();

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View rowView = inflater.inflate(R.layout.list_row, parent, false);

		final TextView textView = (TextView) rowView.findViewById(R.id.title);
		final ImageView imageView = (ImageView) rowView
				.findViewById(R.id.list_image);

		textView.setText(values[position]);
		textView.setTextSize(font_size);

		if (onoff_state == 1.0f) {
			rowView.setBackgroundColor(Color.parseColor("#202020"));
			textView.setTextColor(Color.parseColor("#545454"));
		} else {
			rowView.setBackgroundColor(Color.parseColor("#ffffff"));
			textView.setTextColor(Color.parseColor("#000000"));
		}

		// Rows run in reverse story order: with total_story 20, position 0 is story 20 and
		// position 3 is story 17.
		if (db.isfavourite(Table, total_story - position)) {
			imageView.setImageResource(R.drawable.star2);
		} else {
			imageView.setImageResource(R.drawable.star1);
		}

		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The click opens its own storyDB because the one above is closed once getView
				// returns; the boolean that favourite returns picks the filled or empty star.
				storyDB db = new storyDB(context);
				db.open();
				if (db.favourite(Table, total_story - position)) {
					imageView.setImageResource(R.drawable.star2);
				} else {
					imageView.setImageResource(R.drawable.star1);
				}
				db.close();
			}
		});

		db.close();
		return rowView;
	}

}
