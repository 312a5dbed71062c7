/*
 * News item that serves both as a database row, keyed by the int id marked with @Id, and as a
 * display model. As a display model it carries picture lists, a linked search item list and a
 * clicked flag. Fields sit in two groups around the constructors. The thirteen-argument
 * constructor fills only the first group's scalar values, so isPicList, showitem, showtype,
 * clickThis and typeChild keep their defaults until their setters run.
 */
package com.example.copytencenlol.entity;

import com.example.copytencenlol.entity.searchEntity.SearchShowitem;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Id;

import java.util.List;

public class ZiXunTouTiao{
	
	/**
	 * Has no annotation, unlike showitem, and stays null until setIsPicList is called.
	 */
	private List<TypeIsPic> isPicList ;
	
	//Db表格的主键
	@Id
	private int id;
	//新闻的id
	private  int aid;
	//新闻标题
	private String title;
	//长标题
	private String longTitle;
    //新闻点击数
	private String clickNum;
	//新闻连接
	private String url;
	//新闻的网页形式连接
	private String mUrl;
	//新闻类型
	private String typeName;
	//新闻发布时间
	private String pubDate;
	//新闻
	private String type;
	//客户端图片
	private String litpic;
	//海报类型
	private int typeLogo;
	//相信图片的连接
	private String html5;
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Needed beside the other constructor, because declaring that one removes Java's implicit
	 * no-argument constructor.
	 */
	public ZiXunTouTiao() {
		super();
	}

	
	/**
	 * Argument order differs from field order: clickNum comes before title and longTitle, so these
	 * adjacent Strings are easy to swap without a compile error.
	 */
	public ZiXunTouTiao(int id, int aid, String clickNum, String title, String longTitle, String url, String mUrl,
			String typeName, String pubDate, String type, String litpic, int typeLogo, String html5) {
		super();
		this.id = id;
		this.aid = aid;
		this.clickNum = clickNum;
		this.title = title;
		this.longTitle = longTitle;
		this.url = url;
		this.mUrl = mUrl;
		this.typeName = typeName;
		this.pubDate = pubDate;
		this.type = type;
		this.litpic = litpic;
		this.typeLogo = typeLogo;
		this.html5 = html5;
	}

	
	/**
	 * Links the list through the showitemId column to the id of the related rows; the list is null
	 * until it is set.
	 */
	@Foreign(column = "showitemId", foreign = "id")
	private List<SearchShowitem> showitem;
	/**
	 * showtype is an int that stays 0 until set; clickThis below starts false, and only
	 * setClickThis changes it.
	 */
	private int showtype;
    //是否被点击过
	private boolean clickThis=false;
	private String typeChild;
	
	
	
	public List<SearchShowitem> getShowitem() {
		return showitem;
	}

	public void setShowitem(List<SearchShowitem> showitem) {
		this.showitem = showitem;
	}

	public int getShowtype() {
		return showtype;
	}

	public void setShowtype(int showtype) {
		this.showtype = showtype;
	}

	public boolean isClickThis() {
		return clickThis;
	}

	public void setClickThis(boolean clickThis) {
		this.clickThis = clickThis;
	}

	public String getHtml5() {
		return html5;
	}

	public void setHtml5(String html5) {
		this.html5 = html5;
	}

	public String getClickNum() {
		return clickNum;
	}

	public void setClickNum(String clickNum) {
		this.clickNum = clickNum;
	}

	

	public List<TypeIsPic> getIsPicList() {
		return isPicList;
	}

	public void setIsPicList(List<TypeIsPic> isPicList) {
		this.isPicList = isPicList;
	}

	public int getTypeLogo() {
		return typeLogo;
	}

	public void setTypeLogo(int typeLogo) {
		this.typeLogo = typeLogo;
	}

	public String getLitpic() {
		return litpic;
	}

	public void setLitpic(String litpic) {
		this.litpic = litpic;
	}

	public String getTypeChild() {
		return typeChild;
	}

	public void setTypeChild(String typeChild) {
		this.typeChild = typeChild;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPubDate() {
		return pubDate;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	/**
	 * The accessors for mUrl are named getmUrl and setmUrl, keeping the field's lowercase m.
	 */
	public String getmUrl() {
		return mUrl;
	}

	public void setmUrl(String mUrl) {
		this.mUrl = mUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLongTitle() {
		return longTitle;
	}

	public void setLongTitle(String longTitle) {
		this.longTitle = longTitle;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getAid() {
		return aid;
	}

	public void setAid(int aid) {
		this.aid = aid;
	}
	
}
