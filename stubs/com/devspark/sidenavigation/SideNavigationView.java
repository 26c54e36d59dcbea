/*
 * Stand-in for the SideNavigation library (no registry serves it): a small working side menu. It
 * lists the titles of a menu resource, stays hidden until toggled, and a tap on an item hides it
 * and hands the item's id to the callback.
 */
package com.devspark.sidenavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class SideNavigationView extends ListView implements AdapterView.OnItemClickListener {

	public enum Mode {
		LEFT, RIGHT
	}

	private Menu menu;
	private ISideNavigationCallback callback;

	public SideNavigationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(GONE);
		setBackgroundColor(Color.parseColor("#e0e0e0"));
		setOnItemClickListener(this);
	}

	public void setMenuItems(int menuId) {
		PopupMenu popup = new PopupMenu(getContext(), this);
		popup.inflate(menuId);
		menu = popup.getMenu();
		List<CharSequence> titles = new ArrayList<CharSequence>();
		for (int i = 0; i < menu.size(); i++) {
			titles.add(menu.getItem(i).getTitle());
		}
		setAdapter(new ArrayAdapter<CharSequence>(getContext(),
				android.R.layout.simple_list_item_1, titles));
	}

	public void setMenuClickCallback(ISideNavigationCallback callback) {
		this.callback = callback;
	}

	// The menu's side of the screen; its parent is a FrameLayout.
	public void setMode(Mode mode) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
		params.gravity = mode == Mode.LEFT ? Gravity.LEFT : Gravity.RIGHT;
		setLayoutParams(params);
	}

	public void toggleMenu() {
		setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
	}

	public void hideMenu() {
		setVisibility(GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		hideMenu();
		callback.onSideNavigationItemClick(menu.getItem(position).getItemId());
	}
}
