package com.example.copytencenlol.entity.searchEntity;

/**
 * One picture of a picture article and its caption.
 */
public class SearchShowitem {
	private String pic;
	private String text;

	public String getPic() {
		return pic;
	}

	public String getText() {
		return text;
	}
}
