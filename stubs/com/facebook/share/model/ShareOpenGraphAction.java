/*
 * Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt here): an Open Graph
 * action that keeps its type and objects.
 */
package com.facebook.share.model;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShareOpenGraphAction {
	private final String actionType;
	private final Map<String, ShareOpenGraphObject> objects;

	private ShareOpenGraphAction(String actionType, Map<String, ShareOpenGraphObject> objects) {
		this.actionType = actionType;
		this.objects = objects;
	}

	@Override
	public String toString() {
		return actionType + " " + objects;
	}

	public static class Builder {
		private String actionType;
		private final Map<String, ShareOpenGraphObject> objects = new LinkedHashMap<String, ShareOpenGraphObject>();

		public Builder setActionType(String actionType) {
			this.actionType = actionType;
			return this;
		}

		public Builder putObject(String key, ShareOpenGraphObject object) {
			objects.put(key, object);
			return this;
		}

		public ShareOpenGraphAction build() {
			return new ShareOpenGraphAction(actionType, objects);
		}
	}
}
