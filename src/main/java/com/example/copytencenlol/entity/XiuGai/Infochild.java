/*
 * Holds six text values in a mutable bean; each setter stores its argument unchecked and each
 * getter returns it, so null passes through and every field reads null until set. listBean keeps
 * one instance of it in its infochild field.
 */
package com.example.copytencenlol.entity.XiuGai;

public class Infochild {

	private String role;
	private String shoot;
	private String facial;
	private String later;
	private String cn;
	private String feature;
	public void setRole(String role) {
		this.role = role;
	}
	public String getRole() {
		return role;
	}
	public void setShoot(String shoot) {
		this.shoot = shoot;
	}
	public String getShoot() {
		return shoot;
	}
	public void setFacial(String facial) {
		this.facial = facial;
	}
	public String getFacial() {
		return facial;
	}
	public void setLater(String later) {
		this.later = later;
	}
	public String getLater() {
		return later;
	}
	public void setCn(String cn) {
		this.cn = cn;
	}
	public String getCn() {
		return cn;
	}
	public void setFeature(String feature) {
		this.feature = feature;
	}
	public String getFeature() {
		return feature;
	}

}
