/*
 * Stand-in for the SideNavigation library (no registry serves it): the callback that
 * SideNavigationView calls with the id of the menu item picked.
 */
package com.devspark.sidenavigation;

public interface ISideNavigationCallback {
	void onSideNavigationItemClick(int itemId);
}
