/*
 * Integer category codes for automatic lookups, held as plain constants.
 */
package com.weldera.conts;

public class CategoryAutoLookup {
	public static final int DOMAIN = 1;
	public static final int VORWAHLEN = 2;

}
