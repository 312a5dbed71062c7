/*
 * Holds one record made of text fields, a few ints (aid, zangs, showtype, pictotal), a nested
 * infochild object, a list of showitem entries and a clickThis flag. Every member is a private
 * field behind a getter and setter that store and return values unchanged, with no checks.
 * clickThis is the only field given an initial value. The infochild field's type comes from the
 * XiuGai package, not this package's SearchInfochild.
 */
package com.example.copytencenlol.entity.searchEntity;

import com.example.copytencenlol.entity.XiuGai.Infochild;

import java.util.List;

public class SearchRoot {
    /**
     * aid is an int here, while Root and Relevant keep aid as a String, so moving an id between
     * these classes needs a conversion.
     */
    private int aid;
    private String title;
    private String longtitle;
    private String writer;
    /**
     * click and comment are strings, while zangs beside them is an int that reads 0 until set.
     */
    private String click;
    private int zangs;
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
    /**
     * showtype is an int here but a String in Root, so the two cannot be assigned to each other
     * directly.
     */
    private int showtype;

    /**
     * Starts false, which is also Java's default, so a new object reports false until
     * setClickThis(true) is called. The boolean getter follows the isX naming form.
     */
    private boolean clickThis = false;

    public boolean isClickThis() {
        return clickThis;
    }

    public void setClickThis(boolean clickThis) {
        this.clickThis = clickThis;
    }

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

    public void setShowtype(int showtype) {
        this.showtype = showtype;
    }

    public int getShowtype() {
        return showtype;
    }

    /**
     * Declared apart from the other fields but works the same way: an int that reads 0 until set.
     */
    private int pictotal;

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


    /**
     * infochild : {"data":[{"role":"狂战士","shoot":"巴德"}],"fields":{"role":"角色","shoot":"拍摄位置"}}
     */
    private Infochild infochild;


    /**
     * Held by reference: setShowitem keeps the given list and getShowitem returns that same list,
     * so edits made through either one are shared. It reads null until set.
     */
    private List<SearchShowitem> showitem;

    /**
     * Takes the Infochild imported from the XiuGai package. A SearchInfochild from this package
     * does not fit this field.
     */
    public void setInfochild(Infochild infochild) {
        this.infochild = infochild;
    }

    public Infochild getInfochild() {
        return infochild;
    }

    public void setShowitem(List<SearchShowitem> showitem) {
        this.showitem = showitem;
    }

    public List<SearchShowitem> getShowitem() {
        return showitem;
    }

}
