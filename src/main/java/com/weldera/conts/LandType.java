/*
 * String constants: PROJECT_NAME and a set of two-letter upper-case codes, each equal to its own
 * name.
 */
package com.weldera.conts;

public class LandType {

	/**
	 * The only constant here that is not a two-letter code.
	 */
	public static final String PROJECT_NAME = "P179_Client_News";
	public static final String DE = "DE";
	public static final String AT = "AT";
	public static final String NL = "NL";
	public static final String CZ ="CZ";
	public static final String BE = "BE";
	public static final String HR = "HR";
	public static final String PL = "PL";
	public static final String CH = "CH";
	public static final String SK = "SK";
	public static final String FR = "FR";
	public static final String SI = "SI";
	public static final String HU = "HU";
	public static final String ES = "ES";
	public static final String RO = "RO";
	public static final String UK = "UK";
	public static final String LU = "LU";
}
