package com.branevex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pager adapter for Stories: n pages, each a MyFragment that gets its 1-based page number under
 * the key it reads, all titled with the category.
 */
public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
	private int n;
	private String title;

	public MyFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	// Stories sets the count after handing the adapter to the pager, so the pager is told.
	public void setN(int n) {
		this.n = n;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return n;
	}

	@Override
	public Fragment getItem(int position) {
		MyFragment fragment = new MyFragment();
		Bundle args = new Bundle();
		args.putInt("current_page", position + 1);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return title;
	}
}
