/*
 * Holds one detailed entry as a mutable bean. It has the same run of String fields that Toplist
 * has, with aid kept as a String, plus two int counters, one Infochild and a list of Showitem
 * values. Every member is a plain setter and getter pair with no checks, so the nested objects
 * stay null until they are set. Unlike Toplist, it has no typeLogo or clickThis field.
 */
package com.example.copytencenlol.entity.XiuGai;

import java.util.List;

public class listBean {

	/**
	 * aid is text here while Toplist stores it as an int. Copying "123" across works with
	 * Integer.parseInt, but an empty or non-numeric aid makes that call throw
	 * NumberFormatException.
	 */
	private String aid;
	private String title;
	private String longtitle;
	private String writer;
	private String click;
	private String comment;
	private String description;
	private String litpic;
	private String url;
	private String murl;
	private String html5;
	private String timestamp;
	private String toutiao;
	private String source;
	private String timer;
	private String pubdate;
	private String type;
	private String typechild;
	private String typename;
	private String color;
	private String banner;
	private String showtype;
	/**
	 * pictotal and zangs default to 0, so an unset count reads the same as a real zero.
	 */
	private int pictotal;
	private int zangs;
	/**
	 * Holds the nested Infochild by reference, and getInfochild returns that same object, so
	 * changes made through it show up here. It is null until setInfochild runs.
	 */
	private Infochild infochild;
	/**
	 * The field name is lowercase here while Toplist spells its field Showitem, yet both classes
	 * expose the same getShowitem and setShowitem accessors.
	 */
	private List<Showitem> showitem;
	public void setAid(String aid) {
		this.aid = aid;
	}
	public String getAid() {
		return aid;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	public void setLongtitle(String longtitle) {
		this.longtitle = longtitle;
	}
	public String getLongtitle() {
		return longtitle;
	}
	public void setWriter(String writer) {
		this.writer = writer;
	}
	public String getWriter() {
		return writer;
	}
	public void setClick(String click) {
		this.click = click;
	}
	public String getClick() {
		return click;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getComment() {
		return comment;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDescription() {
		return description;
	}
	public void setLitpic(String litpic) {
		this.litpic = litpic;
	}
	public String getLitpic() {
		return litpic;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getUrl() {
		return url;
	}
	public void setMurl(String murl) {
		this.murl = murl;
	}
	public String getMurl() {
		return murl;
	}
	public void setHtml5(String html5) {
		this.html5 = html5;
	}
	public String getHtml5() {
		return html5;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setToutiao(String toutiao) {
		this.toutiao = toutiao;
	}
	public String getToutiao() {
		return toutiao;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getSource() {
		return source;
	}
	public void setTimer(String timer) {
		this.timer = timer;
	}
	public String getTimer() {
		return timer;
	}
	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}
	public String getPubdate() {
		return pubdate;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getType() {
		return type;
	}
	public void setTypechild(String typechild) {
		this.typechild = typechild;
	}
	public String getTypechild() {
		return typechild;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
	public String getTypename() {
		return typename;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getColor() {
		return color;
	}
	public void setBanner(String banner) {
		this.banner = banner;
	}
	public String getBanner() {
		return banner;
	}
	public void setShowtype(String showtype) {
		this.showtype = showtype;
	}
	public String getShowtype() {
		return showtype;
	}
	public void setPictotal(int pictotal) {
		this.pictotal = pictotal;
	}
	public int getPictotal() {
		return pictotal;
	}
	public void setZangs(int zangs) {
		this.zangs = zangs;
	}
	public int getZangs() {
		return zangs;
	}
	public void setInfochild(Infochild infochild) {
		this.infochild = infochild;
	}
	public Infochild getInfochild() {
		return infochild;
	}
	/**
	 * Keeps the given list itself, not a copy, so the caller and this bean share one list.
	 */
	public void setShowitem(List<Showitem> showitem) {
		this.showitem = showitem;
	}
	public List<Showitem> getShowitem() {
		return showitem;
	}

}
