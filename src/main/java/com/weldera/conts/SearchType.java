/*
 * Int codes naming search kinds, unique within this class: 0 to 22, then 24 for vorname_nachname.
 * Several values also occur in InputConstraint with other meanings, so a code is only meaningful
 * against this class.
 */
package com.weldera.conts;

public class SearchType {
	public static final int none = 0;
	public static final int vorname = 1;
	public static final int nachname = 2;
	public static final int strasse = 3;
	
	public static final int plzort = 4;
	public static final int ortplz = 5;
	
	public static final int plzstrasse = 6;
	
	public static final int vorwahlen_telephone = 7;
	public static final int vorwahlen_mobile = 8;
	public static final int domain = 9;
	public static final int titel = 10;
	public static final int other = 11;
	
	public static final int vorname_get_anrede = 12;		
	public static final int vorwahlen_get_mobiletelephone = 13;	
	
	public static final int nachname_vorname = 14;
	/**
	 * Set to 24 rather than following on from 14; the value 23 is not used by any constant here.
	 */
	public static final int vorname_nachname = 24;
	
	public static final int strasse_hausnr=15;
	public static final int plz_ort = 16;
	
	public static final int pet_name = 17;
	
	public static final int welpeart = 18;
	
	public static final int markt = 19;
	
	public static final int filiale = 20;
	
	public static final int gewin = 21;
	
	public static final int ortszusatz = 22;
	
}
