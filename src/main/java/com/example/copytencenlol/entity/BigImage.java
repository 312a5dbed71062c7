package com.example.copytencenlol.entity;

/**
 * The start screen's image and the page it opens, cached for offline starts.
 */
public class BigImage {
	private int id;
	private String imageUrl;
	private String imageClickUrl;

	public BigImage() {
	}

	public BigImage(int id, String imageUrl, String imageClickUrl) {
		this.id = id;
		this.imageUrl = imageUrl;
		this.imageClickUrl = imageClickUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getImageClickUrl() {
		return imageClickUrl;
	}
}
