/*
 * Byte codes for the four corner anchors of a form element and for three REC_COLOR choices. Each
 * group is numbered from 1.
 */
package com.weldera.conts;

public class FormConstant {

	public static final byte ANCHOR_LEFT_TOP = 1;
	public static final byte ANCHOR_RIGHT_TOP = 2;
	public static final byte ANCHOR_LEFT_BOTTOM = 3;
	public static final byte ANCHOR_RIGHT_BOTTOM = 4;

	// value recide color
	public static final byte REC_COLOR_RED = 1;
	public static final byte REC_COLOR_BLUE = 2;
	public static final byte REC_COLOR_BLACK = 3;

}
