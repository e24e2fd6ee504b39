/*
 * User role codes kept as byte constants; the values run from 1 to 10, with 9 left unassigned.
 */
package com.weldera.conts;

public class UserRole {
	public static final byte PRD_ADMIN = 1;
	public static final byte ADMIN = 2;
	public static final byte TYPE_1 = 3;
	public static final byte TYPE_2 = 4;
	public static final byte VERIFY = 5;
	public static final byte CHECK_BAD_IMAGE = 6;
	public static final byte CHECK_OMR = 7;
	public static final byte PROOF = 8;
	public static final byte USER_VIP = 10;
	
}
