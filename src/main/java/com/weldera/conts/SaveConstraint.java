/*
 * Integer codes naming constraints applied to a value on save; the codes run from 0 to 12, with 8
 * left unassigned.
 */
package com.weldera.conts;

public class SaveConstraint {
	public static final int none = 0;
	public static final int percent = 1;
	public static final int german_number = 2;
	public static final int uppercase_first = 3;
	public static final int uppercase_all = 4;
	public static final int lowercase_all = 5;
	public static final int uppercase_first_space = 6;
	public static final int datum=7;
	public static final int email = 9;
	public static final int datum1 =10;
	public static final int datum2 =11;
	public static final int datum3 =12;
	
}
