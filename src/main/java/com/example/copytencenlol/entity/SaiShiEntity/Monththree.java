/*
 * Holds three strings named current, pre and next; each is stored and returned unchanged by its
 * own setter and getter, and each is null until set.
 */
package com.example.copytencenlol.entity.SaiShiEntity;

public class Monththree {
    
	private String current;
	private String pre;
	private String next;
	public void setCurrent(String current) {
		this.current = current;
	}
	public String getCurrent() {
		return current;
	}
	
	public void setPre(String pre) {
		this.pre = pre;
	}
	
	public String getPre() {
		return pre;
	}
	
	public void setNext(String next) {
		this.next = next;
	}
	
	public String getNext() {
		return next;
	}
	
}
