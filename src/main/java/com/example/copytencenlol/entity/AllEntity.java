/*
 * Mutable record for one feed item, kept as a flat set of fields. It has twenty-three private
 * fields. Each field has a setter that stores the argument as given and a getter that returns it,
 * with no checks, conversion or copying. Most values are held as text, counts and times included;
 * only aid, showtype and pictotal are ints. No constructor is declared, so Java supplies the
 * no-argument one, and every field keeps its default until it is set.
 */
package com.example.copytencenlol.entity;

public class AllEntity {
	/**
	 * Int field that reads as 0 until setAid is called, so 0 cannot be told apart from an unset
	 * id.
	 */
	private int aid;
	private String title;
	private String longtitle;
	private String writer;
	/**
	 * Click count kept as text and never parsed, so any value the caller supplies is stored,
	 * numeric or not. Compare counts as numbers only after parsing, since as strings "9" sorts
	 * after "10".
	 */
	private String click;
	private String comment;
	private String description;
	private String litpic;
	private String url;
	private String murl;
	private String html5;
	/**
	 * Time values here, in timer and in pubdate are plain strings; no format is enforced.
	 */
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
	/**
	 * Like aid and pictotal, this reads as 0 when it is never set.
	 */
	private int showtype;
	private int pictotal; 
	
	public void setAid(int aid) {
		this.aid = aid;
	}
	
	public int getAid() {
		return aid;
	}
	
	/**
	 * String setters store the reference as given, null included, and later getters return that
	 * same object.
	 */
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
	
	public void setShowtype(int showtype) {
		this.showtype = showtype;
	}
	
	public int getShowtype() {
		return showtype;
	}
	
	public void setPictotal(int pictotal) {
		this.pictotal = pictotal;
	}
	
	public int getPictotal() {
		return pictotal;
	}

}
