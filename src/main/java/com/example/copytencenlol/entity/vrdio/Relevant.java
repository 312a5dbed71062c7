/*
 * Holds one item of the list that Root keeps. Its thirteen string fields all appear in Root with
 * the same names and types. It lacks Root's comment, url, murl, html5, toutiao, source, timer,
 * banner and showtype, and adds only the int typeLogo, which Root also has. Every accessor stores
 * or returns its value unchanged.
 */
package com.example.copytencenlol.entity.vrdio;

public class Relevant {
    /**
     * aid is a String here, as in Root, but an int in SearchRoot.
     */
    private String aid;
    private String title;
    private String longtitle;
    private String writer;
    /**
     * click is text, so any count it holds must be parsed before arithmetic.
     */
    private String click;
    private String description;
    private String litpic;
    private String timestamp;
    private String pubdate;
    private String type;
    private String typechild;
    private String typename;
    private String color;

    /**
     * These accessors come before the typeLogo field declaration. Java allows this, because field
     * order does not affect access from methods.
     */
    public int getTypeLogo() {
        return typeLogo;
    }

    public void setTypeLogo(int typeLogo) {
        this.typeLogo = typeLogo;
    }

    /**
     * An int, so it reads 0 until setTypeLogo is called. Whatever its values mean comes from the
     * code that assigns them.
     */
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

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimestamp() {
        return timestamp;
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

}
