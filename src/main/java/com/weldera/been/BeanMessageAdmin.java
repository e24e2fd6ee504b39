/*
 * Plain data holder for one banner message: DaoMessageAdmin fills it from query rows and writes it
 * back, and DaoShowMessage renders its colour, size and text as HTML. Setters take any value
 * without checks.
 */
package com.weldera.been;

import java.util.Date;

/**
 * One row of the message_admin table: a banner message with its colour, font size and creation
 * time.
 */
public class BeanMessageAdmin {

	/**
	 * Assigned by the database on insert; among the write statements only the update uses it, to
	 * pick the row.
	 */
	private long id;
	private String title;
	private String message;
	private String color;
	private int size;
	private Date message_time;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public Date getMessage_time() {
		return message_time;
	}

	public void setMessage_time(Date message_time) {
		this.message_time = message_time;
	}
}
