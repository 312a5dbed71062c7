package com.example.copytencenlol.entity;

/**
 * One picture of a picture article.
 */
public class TypeIsPic {
	private String pic;
	private String text;
}
