/*
 * Byte codes 0 to 4 for group choices, plus the string constant NONE.
 */
package com.weldera.conts;

public class GroupType {
	public static final String NONE = "NONE";
	public static final byte ALL = 0;
	public static final byte DE = 1;
	public static final byte AUSLAND = 2;
	public static final byte CH = 3;
	public static final byte AT = 4;

}
