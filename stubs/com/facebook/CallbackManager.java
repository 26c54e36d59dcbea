/*
 * Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt here): no results come
 * back from the service, so the manager has nothing to route.
 */
package com.facebook;

public interface CallbackManager {
	class Factory {
		public static CallbackManager create() {
			return new CallbackManager() {
			};
		}
	}
}
