package com.example.copytencenlol.entity.XiuGai;

/**
 * One picture of a picture article and its caption.
 */
public class Showitem {
	private String pic;
	private String text;

	public String getPic() {
		return pic;
	}

	public String getText() {
		return text;
	}
}
