package com.weldera.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field document that takes at most limit characters; an insert that would pass the limit
 * is dropped whole.
 */
public class TextFieldLimit extends PlainDocument {

	/**
	 * A limit of zero or below rejects every non-empty insert.
	 */
	private int limit;

	public TextFieldLimit(int limit) {
		this.limit = limit;
	}

	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		// getLength() counts the text already present, so the limit covers the whole document.
		if (str != null && getLength() + str.length() <= limit) {
			super.insertString(offset, str, attr);
		}
	}
}
