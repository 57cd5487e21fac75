/*
 * Holds one line of apps.txt: the title, an image URL, and the package name that MainActivity puts
 * into the row's store link.
 */
package com.lanmevio.flut.model;

public class AppItem {

	private String title;
	private String imageUrl;
	private String packageName;

	public AppItem(String title, String imageUrl, String packageName) {
		this.title = title;
		this.imageUrl = imageUrl;
		this.packageName = packageName;
	}

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getPackageName() {
		return packageName;
	}
}
