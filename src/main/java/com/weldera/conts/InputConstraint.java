/*
 * Int codes in two sets: input checks, read by StringUtil.getdataCompareVerify, and output
 * formats, with the date formats read by StringUtil.checkValidDate. The sets share values, for
 * example upper_first and vorname are both 1, so a code means something only together with the set
 * the caller expects.
 */
package com.weldera.conts;

public class InputConstraint {
    // 1. input constraints
    public static final int vorname = 1;
    public static final int nachname = 2;
    public static final int strasse = 3;
    public static final int hausenummer = 4;
    public static final int plz = 5;
    public static final int ort = 6;
    public static final int email = 7;
    public static final int telephone = 8;
    public static final int telephonedomain = 21;
    public static final int mobile = 9;
    public static final int domain = 10;
    public static final int number = 11;
    public static final int date = 12;
    public static final int supplementary_name = 13;
    public static final int no_check_all = 14;
    public static final int nothing = 0;

    // 2. output constraints
//1. uppercase first
//2. uppercase all
//3. lowercase all
//4. uppercase first with space
    public static final int upper_first = 1;
    public static final int upper_all = 2;
    public static final int lower_all = 3;
    public static final int upper_first_with_space = 4;
    //5. date
    public static final int normal_date = -1;
    public static final int year = -2;
    public static final int mmyyyy = -3;
    public static final int ddmmyy = -4;
    public static final int mmddyy = -5;
    public static final int ddmmyyyy = -6;
    public static final int mmddyyyy = -7;
    public static final int yyyy = -8;
    public static final int kunden = 20;

}
