/*
 * Keeps one shared instance, created through a nested holder class; isEnabled always reports
 * false.
 */
package com.baidu.platform.comapi;

public class ComApiSingleton {
	public static ComApiSingleton getInstance() {
		return InstanceHolder.instance;
	}

	private ComApiSingleton() {
	}

	public boolean isEnabled() {
		return false;
	}

	private static final class InstanceHolder {
		private static ComApiSingleton instance = new ComApiSingleton();
	}
}
