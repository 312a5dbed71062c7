package com.example.copytencenlol.entity;

/**
 * A cached scroll image; its table is dropped on exit.
 */
public class ScrollImageInfo {
	private int id;
}
