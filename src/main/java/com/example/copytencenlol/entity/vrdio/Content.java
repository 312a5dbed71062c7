package com.example.copytencenlol.entity.vrdio;

/**
 * A content part of a video article: its video address, title and text.
 */
public class Content {
    private String video;
    private String title;
    private String text;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
