/*
 * Integer codes for kinds of form fields. The values are not contiguous: no constant uses 7, and
 * the second checkbox variant is 12. Callers should compare against these constants rather than
 * ranges.
 */
package com.weldera.conts;

public class FieldType {
	public static final int textbox = 1;
    public static final int textboxbutton_email = 2;
    public static final int chechbox = 3;
    public static final int chechbox2 = 12;
    public static final int textcheckbutton = 4;
    public static final int telephone_mobile = 5;
    public static final int textboxbutton = 6;
    public static final int date = 8;
    public static final int nachname_vorname_textboxbutton = 9;
    public static final int strasse_hausnr_textcheckbutton = 10;
    public static final int plz_ort_textboxbutton = 11;
   

}
