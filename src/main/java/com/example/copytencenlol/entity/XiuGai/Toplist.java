/*
 * Holds one list entry as a mutable bean: a run of String fields, an int aid, an int typeLogo, a
 * clickThis flag and a list of Showitem values. Each field is reached through a plain setter and
 * getter, with no validation and no derived values. It shares most of its String fields with
 * listBean but stores aid differently and adds typeLogo and clickThis, so copying between the two
 * is left to the caller.
 */
package com.example.copytencenlol.entity.XiuGai;

import java.util.List;

public class Toplist {

	/**
	 * The field and the setter's parameter are spelled like the type Showitem. Java keeps type
	 * names and variable names apart, so this compiles, and the bean property is still named by
	 * getShowitem and setShowitem.
	 */
	private List<Showitem> Showitem;
	private int aid;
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
	 * Reads 0 until setTypeLogo is called, so an unset value cannot be told apart from a stored 0.
	 */
	private int typeLogo;
	/**
	 * The explicit false matches the boolean default; its accessor uses the is prefix, giving
	 * isClickThis rather than getClickThis.
	 */
	private boolean clickThis = false;

	public boolean isClickThis() {
		return clickThis;
	}

	public void setClickThis(boolean clickThis) {
		this.clickThis = clickThis;
	}

	public int getTypeLogo() {
		return typeLogo;
	}

	public void setTypeLogo(int typeLogo) {
		this.typeLogo = typeLogo;
	}

	/**
	 * Stores the caller's list reference without copying, so later changes to that list show
	 * through getShowitem; null is accepted.
	 */
	public void setShowitem(List<Showitem> Showitem) {
		this.Showitem = Showitem;
	}

	public List<Showitem> getShowitem() {
		return Showitem;
	}

	/**
	 * aid is an int here, so a text id such as the one listBean holds must be parsed before it can
	 * be stored.
	 */
	public void setAid(int aid) {
		this.aid = aid;
	}

	public int getAid() {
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

}
