package com.example.copytencenlol.entity.SaiShiEntity;

/**
 * One day of the schedule, titled "YYYY-MM-DD".
 */
public class DataEntity {
	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
