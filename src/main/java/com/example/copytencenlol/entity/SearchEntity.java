/*
 * Stores one search text as a row with an int primary key. The one-argument constructor leaves id
 * at 0, and the empty constructor allows reflective creation.
 */
package com.example.copytencenlol.entity;

import com.lidroid.xutils.db.annotation.Id;

public class SearchEntity {
	@Id
	private int id;
	private String Sename;
	
	
	public SearchEntity(String sename) {
		super();
		Sename = sename;
	}

	

	public SearchEntity() {
		super();
	}



	public String getSename() {
		return Sename;
	}

	public void setSename(String sename) {
		Sename = sename;
	}



	public int getId() {
		return id;
	}



	public void setId(int id) {
		this.id = id;
	}

}
