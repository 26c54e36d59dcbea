/*
 * Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt here): an Open Graph
 * object that keeps the properties it is given.
 */
package com.facebook.share.model;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShareOpenGraphObject {
	private final Map<String, String> properties;

	private ShareOpenGraphObject(Map<String, String> properties) {
		this.properties = properties;
	}

	@Override
	public String toString() {
		return properties.toString();
	}

	public static class Builder {
		private final Map<String, String> properties = new LinkedHashMap<String, String>();

		public Builder putString(String key, String value) {
			properties.put(key, value);
			return this;
		}

		public ShareOpenGraphObject build() {
			return new ShareOpenGraphObject(properties);
		}
	}
}
