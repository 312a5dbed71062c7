/*
 * Holds one record of mostly string fields, an int typeLogo, a list of Relevant items and a list
 * of Content items. Content is used without an import, so it is in this same package. Every field
 * is private with a getter and setter that store and return values unchanged. The two lists are
 * held by reference, so the list passed in is the list later returned. Fields read null, or 0 for
 * typeLogo, until set.
 */
package com.example.copytencenlol.entity.vrdio;

import java.util.List;

public class Root {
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
    /**
     * showtype is a String here but an int in SearchRoot, so the same value needs converting when
     * it moves between the two.
     */
    private String showtype;
    /**
     * Each Relevant repeats a subset of this class's fields, including its own typeLogo, which is
     * separate from this record's typeLogo.
     */
    private List<Relevant> relevant;

    /**
     * typeLogo is declared below its accessors and is the only int field in this class.
     */
    public int getTypeLogo() {
        return typeLogo;
    }

    public void setTypeLogo(int typeLogo) {
        this.typeLogo = typeLogo;
    }

    private int typeLogo;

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

    /**
     * Stores the caller's list without copying, so later additions or removals by the caller are
     * seen through getRelevant.
     */
    public void setRelevant(List<Relevant> relevant) {
        this.relevant = relevant;
    }

    public List<Relevant> getRelevant() {
        return relevant;
    }


    /**
     * Declared after the accessors above. It reads null until setContent is called, so code that
     * iterates it must handle null.
     */
    private List<Content> content;

    /**
     * Same rule as relevant: the list reference is kept, not copied.
     */
    public void setContent(List<Content> content) {
        this.content = content;
    }

    public List<Content> getContent() {
        return content;
    }
}
