/*
 * Text helpers for checking and normalising address and name input. The constructor loads four
 * static word lists for a land through ReadFile; the static case-fixing and comparing methods read
 * those lists, so they give list-dependent results only after some StringUtil has been built, and
 * a later construction replaces the lists for every caller. getdataCompareVerify picks a casing
 * routine by InputConstraint code, and each casing routine splits on spaces and passes words
 * through upercaseFirst. The other methods are independent checks and formatters for e-mail,
 * domain, numbers and ddMMyyyy dates.
 */
package com.weldera.util;

import com.weldera.conts.InputConstraint;
import com.enterprisedt.util.debug.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StringUtil {
	protected static Logger log = PrdLog.getLogger(StringUtil.class);
	/**
	 * Filled by the constructor; words listed here stay lower-case in the vorname and nachname
	 * casing routines.
	 */
	public static List<String> listVorNach = new ArrayList<String>();
	/**
	 * Words kept lower-case by the ort and strasse routines, except as first word.
	 */
	public static List<String> listStrasseOrt = new ArrayList<String>();
	/**
	 * Groups of spellings that compareStrasse treats as equal.
	 */
	public static List<String[]> listEqualStrasse = new ArrayList<String[]>();
	public static List<String[]> listEqualVorNach = new ArrayList<String[]>();

	/**
	 * Reassigns the shared lists one by one; if a read throws, lists read before it keep their new
	 * values and the rest keep the old ones.
	 */
	public StringUtil(String land) {
		try {
			listVorNach = ReadFile.readFileNonUpercaseVorNach(land);
			listStrasseOrt = ReadFile.readFileNonUpercaseStraseeOrt(land);
			listEqualStrasse = ReadFile.readEqualStrasse(land);
			listEqualVorNach = ReadFile.readEqualVorNach(land);
		} catch (Exception e) {
			log.error("" + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * True only for text with exactly one dot and no @: abc.de passes, a.b.de fails. A null
	 * argument throws.
	 */
	public boolean checkDomain(String strDomain) {
		if (strDomain.indexOf(".") < 0) {
			return false;
		}
		if (strDomain.indexOf("@") > -1) {
			return false;
		}
		if (strDomain.lastIndexOf(".") != strDomain.indexOf(".")) {
			return false;
		}
		return true;
	}

	public boolean checkEmail(String email) {
		System.out.println("check email");
		if ((email != null) && (!email.equals(""))) {

			if (email.indexOf("@") < 0) {
				return false;
			}

			if (email.indexOf("@") != email.lastIndexOf("@")) {
				return false;
			}
			if ((email.indexOf("@") == 0) || (email.lastIndexOf("@") == email.length() - 1)) {
				return false;
			}
			String tmp = email.substring(email.indexOf("@") + 1);
			if (tmp.indexOf(".") < 0) {
				return false;
			}
			if (tmp.indexOf(".") == tmp.length() - 1) {
				return false;
			}
		} else {
			return true;
		}
		return true;
	}

	/**
	 * Appends %, so 12 becomes 12%; null or empty gives empty.
	 */
	public String germanPercent(String s) {
		if ((s != null) && (!"".equals(s))) {
			s = s + "%";
		} else {
			s = "";
		}
		return s;

	}

	/**
	 * Groups the integer part in threes with dots and turns the decimal dot into a comma:
	 * 1234567.5 splits into 1234567 and ,5, and the length 7 branch gives 1.234.567,5. Integer
	 * parts of up to three digits only swap the dot, and more than twelve digits fall through
	 * every branch and give an empty string.
	 */
	public String germanNumber(String s) {
		if ((s != null) && (!"".equals(s))) {
			String str1 = "";
			String str2 = "";
			String str3 = "";
			String str4 = "";
			String str5 = "";
			String result = "";
			String strEnd = "";
			if (s.indexOf(".") > -1) {
				str1 = s.substring(0, s.indexOf("."));
				strEnd = s.substring(s.indexOf(".")).replace(".", ",");
			} else {
				str1 = s;
				strEnd = "";
			}
			if (str1.length() <= 3) {
				return s.replace(".", ",");
			} else if (str1.length() > 3 && str1.length() <= 6) {
				str2 = str1.substring(str1.length() - 3, str1.length());
				str3 = str1.substring(0, str1.length() - 3);
				result = str3 + "." + str2 + "" + strEnd;

			} else if (str1.length() > 6 && str1.length() <= 9) {
				str2 = str1.substring(str1.length() - 3, str1.length());
				str3 = str1.substring(str1.length() - 6, str1.length() - 3);
				str4 = str1.substring(0, str1.length() - 6);
				result = str4 + "." + str3 + "." + str2 + "" + strEnd;
			} else if (str1.length() > 9 && str1.length() <= 12) {
				str2 = str1.substring(str1.length() - 3, str1.length());
				str3 = str1.substring(str1.length() - 6, str1.length() - 3);
				str4 = str1.substring(str1.length() - 9, str1.length() - 6);
				str5 = str1.substring(0, str1.length() - 9);
				result = str5 + "." + str4 + "." + str3 + "." + str2 + "" + strEnd;

			}
			// a minus sign alone is no group of digits
			return result.replace("-.", "-");
		} else {
			return "";
		}
	}// end function germanNumber

	public String setUppercaseAll(String strInput) {
		if ((strInput != null) && (!"".equals(strInput)))
			return strInput.toUpperCase();
		else
			return "";
	}

	/**
	 * Trims first, then upper-cases the first character and lower-cases the rest: " aBC " becomes
	 * Abc.
	 */
	public String setUppercaseFirst(String strInput) {
		String strOut = "";
		if ((strInput != null) && (!"".equals(strInput.trim()))) {
			strInput = strInput.trim();
			strOut = strInput.substring(0, 1).toUpperCase() + strInput.substring(1).toLowerCase();
		} else {
			strOut = "";
		}
		return strOut;
	}

	public String setLowercaseAll(String strInput) {
		if ((strInput != null) && (!"".equals(strInput))) {
			return strInput.toLowerCase();
		} else {
			return "";
		}
	}

	/**
	 * Upper-cases the first character and every letter after a space or hyphen, leaving other
	 * letters as they are; then listed particles between spaces go back to lower case, so haus am
	 * see becomes Haus Am See and then Haus am See.
	 */
	public String setUppercaseFirstSpace(String strInput) {
		String strOut = "";
		String ch = "";
		int i = 0;
		if ((strInput != null) && (!"".equals(strInput))) {
			char[] arrChar = strInput.toCharArray();
			strOut = Character.toString(arrChar[0]).toUpperCase();
			for (i = 1; i < arrChar.length; i++) {
				ch = Character.toString(arrChar[i]);
				if ((!"".equals(ch)) && (Character.isLetter(arrChar[i]))
						&& ((Character.toString(arrChar[i - 1]).equals(" "))
								|| (Character.toString(arrChar[i - 1]).equals("-")))) {
					ch = ch.toUpperCase();
				}
				strOut += ch;
			}
		} else {
			strOut = "";
		}
		if (strOut.indexOf(" Der ") > 0) {
			strOut = strOut.replace(" Der ", " der ");
		}
		if (strOut.indexOf(" Dem ") > 0) {
			strOut = strOut.replace(" Dem ", " dem ");
		}
		if (strOut.indexOf(" Des ") > 0) {
			strOut = strOut.replace(" Des ", " des ");
		}

		if (strOut.indexOf(" Von ") > 0) {
			strOut = strOut.replace(" Von ", " von ");
		}
		if (strOut.indexOf(" Van ") > 0) {
			strOut = strOut.replace(" Van ", " van ");
		}
		if (strOut.indexOf(" De ") > 0) {
			strOut = strOut.replace(" De ", " de ");
		}
		if (strOut.indexOf(" Den ") > 0) {
			strOut = strOut.replace(" Den ", " den ");
		}
		if (strOut.indexOf(" Am ") > 0) {
			strOut = strOut.replace(" Am ", " am ");
		}

		if (strOut.indexOf(" Bei ") > 0) {
			strOut = strOut.replace(" Bei ", " bei ");
		}
		if (strOut.indexOf(" In ") > 0) {
			strOut = strOut.replace(" In ", " in ");
		}
		if (strOut.indexOf(" Im ") > 0) {
			strOut = strOut.replace(" Im ", " im ");
		}

		return strOut;
	}

	/**
	 * Loops because one replace of double spaces leaves pairs behind in runs of three or more,
	 * then removes spaces around stars: a * b becomes a*b.
	 */
	public String replaceSpecialChar(String strIn) {
		while (strIn.indexOf("  ") > -1) {
			strIn = strIn.replace("  ", " ");
		}
		if (strIn.indexOf("*") > -1) {
			strIn = strIn.replace(" * ", "*");
			strIn = strIn.replace(" *", "*");
			strIn = strIn.replace("* ", "*");
		}
		return strIn;
	}

	/**
	 * changeCase is one of the negative InputConstraint date codes; any other code, or blank text,
	 * returns true. Each case parses strictly, so 32012020 fails as ddMMyyyy.
	 */
	public boolean checkValidDate(int changeCase, String text) {

		boolean valid = true;
		if ((text != null) && (!"".equals(text.trim()))) {

			DateFormat df;
			switch (changeCase) {
			case InputConstraint.normal_date:
				df = new SimpleDateFormat("ddMMyyyy");
				df.setLenient(false);
				try {
					df.parse(text);

				} catch (Exception e) {
					valid = false;
				}

				break;
			case InputConstraint.year:
				df = new SimpleDateFormat("yyyy");
				df.setLenient(false);
				try {
					df.parse(text);

				} catch (Exception e) {
					valid = false;

				}
				break;
			case InputConstraint.mmyyyy:
				df = new SimpleDateFormat("MMyyyy");
				df.setLenient(false);
				try {
					df.parse(text);

				} catch (Exception e) {
					valid = false;
				}
				break;
			case InputConstraint.ddmmyy:
				df = new SimpleDateFormat("ddMMyy");
				df.setLenient(false);
				try {
					df.parse(text);

				} catch (Exception e) {
					valid = false;
				}
				break;
			case InputConstraint.mmddyy:
				df = new SimpleDateFormat("MMddyy");
				df.setLenient(false);
				try {
					df.parse(text);

				} catch (Exception e) {
					valid = false;
				}
				break;
			case InputConstraint.ddmmyyyy:
				// the year must lie between 1900 and the current year
				df = new SimpleDateFormat("ddMMyyyy");
				df.setLenient(false);
				try {
					df.parse(text);
					String str_dateNow = new SimpleDateFormat("yyyy").format(
							new Date());
					// Characters from position 4 on are the year: 15062000 gives 2000, compared
					// with the current year formatted as yyyy.
					String year = text.substring(4);
					if (!((Integer.parseInt(year) >= 1900) && (Integer
							.parseInt(year) <= Integer.parseInt(str_dateNow)))) {
						valid = false;

					}
				} catch (Exception e1) {
					e1.printStackTrace();
					valid = false;
				}

				break;
			case InputConstraint.mmddyyyy:
				df = new SimpleDateFormat("MMddyyyy");
				df.setLenient(false);
				try {
					df.parse(text);

				} catch (Exception e) {
					valid = false;
				}
				break;
			case InputConstraint.yyyy:
				df = new SimpleDateFormat("yyyy");
				df.setLenient(false);
				try {
					df.parse(text);
					int y = Integer.parseInt(text);
					// Rejects years below 1901 and the values 1901 and 1909, so 1902 is the
					// earliest accepted year.
					if (!((y != 1901) && (y != 1909) && (y >= 1901))) {
						valid = false;
					}
				} catch (Exception e) {
					valid = false;

				}

				break;

			}
			return valid;
		}
		return true;
	}

	/**
	 * Blank text and unknown types count as valid. 5number needs a float that is exactly five
	 * characters, such as 12345; number strips dots first, so 1.234.567 parses as 1234567.
	 */
	public boolean checkValidData(String text, String dataType) {
		if ((text != null) && (!"".equals(text))) {
			if ("5number".equals(dataType)) {
				try {
					Float.parseFloat(text);

				} catch (Exception e) {
					return false;
				}
				if (!((text == null) || ("".equals(text)))) {
					if (text.length() != 5) {
						return false;
					}
				}
			}
			if ("number".equals(dataType)) {
				try {
					Float.parseFloat(text.replace(".", ""));

				} catch (Exception e) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * A String argument binds to the String overload below, which also trims; this one only
	 * applies toString.
	 */
	public static String setNotNull(Object str) {
		if (str == null) {
			return "";
		} else {
			return str.toString();
		}

	}

	/**
	 * Expects eight characters ddMMyyyy after trimming; k 1 gives dots, 2 slashes and anything
	 * else dashes: 01022020 with k 1 gives 01.02.2020. Any other length gives an empty string.
	 */
	public String datumProcess(String s, int k) {
		String dd = "", mm = "", yy = "";
		String str_datum = "";
		if ((s != null) && (!"".equals(s)) && (s.trim().length() == 8)) {
			s = s.trim();
			dd = s.substring(0, 2);
			mm = s.substring(2, 4);
			yy = s.substring(4, 8);

			if (k == 1) {
				str_datum = dd + "." + mm + "." + yy;
			} else if (k == 2) {
				str_datum = dd + "/" + mm + "/" + yy;
			} else {
				str_datum = dd + "-" + mm + "-" + yy;
			}

		}
		return str_datum;
	}

	/**
	 * Reverses datumProcess by removing dots, slashes and dashes: 01.02.2020 gives 01022020.
	 */
	public String unDatumProcess(String s) {

		String str_datum = "";
		if ((s != null) && (!"".equals(s))) {
			str_datum = s.replace(".", "");
			str_datum = str_datum.replace("/", "");
			str_datum = str_datum.replace("-", "");
			str_datum = str_datum.trim();
		} else {
			str_datum = "";
		}
		return str_datum;
	}

	/**
	 * Collapses runs of spaces, then escapes backslashes before quotes, since the other order
	 * would double the backslash added in front of each quote: it's becomes it\'s. Null gives
	 * empty.
	 */
	public static String getReplaceChar(String strIn) {
		String strOut = "";
		if (strIn != null) {
			while (strIn.indexOf("  ") > -1) {
				strIn = strIn.replace("  ", " ");
			}
			strOut = strIn.replace("\\", "\\\\");
			strOut = strOut.replace("'", "\\'");
		}

		return strOut;
	}

	/**
	 * Doubles single quotes, so a'b becomes a''b; a null argument throws.
	 */
	public static String getReplaceCharAccess(String strIn) {
		String strOut = "";
		strOut = strIn.replace("'", "''");
		return strOut;
	}

	public static String setNotNull(String strIn) {
		if (strIn != null) {
			return strIn.trim();
		} else
			return "";
	}

	/**
	 * Same layout as datumProcess with k 1, but without trimming; s must not be null, as
	 * s.length() is called on it.
	 */
	public static String datumProcess(String s) {
		String dd = "", mm = "", yy = "";

		String str_datum = "";
		if (("".equals(s)) || (s.length() != 8)) {

		} else {
			dd = s.substring(0, 2);
			mm = s.substring(2, 4);
			yy = s.substring(4, 8);
			str_datum = dd + "." + mm + "." + yy;
		}
		return str_datum;
	}

	/**
	 * Like datumProcess(String) but with slashes: 01022020 gives 01/02/2020.
	 */
	public static String datumProcess1(String s) {
		String dd = "", mm = "", yy = "";

		String str_datum = "";
		if (("".equals(s)) || (s.length() != 8)) {

		} else {
			dd = s.substring(0, 2);
			mm = s.substring(2, 4);
			yy = s.substring(4, 8);
			str_datum = dd + "/" + mm + "/" + yy;
		}
		return str_datum;
	}

	/**
	 * Lower-cases the whole string, splits on single spaces and keeps listVorNach words lower-case
	 * anywhere, including first; other words go through upercaseFirst. With von in the list, von
	 * abc becomes von Abc.
	 */
	public static String checkNonUperCaseVorNac(String str) {
		String tmp = "";
		String result = "";
		if ((str == null) || (str.equals(""))) {
			return "";
		}
		tmp = str.trim().toLowerCase();
		tmp = tmp.replace("  ", " ");
		String[] arrStr = tmp.split(" ");
		for (int i = 0; i < arrStr.length; i++) {
			String word = arrStr[i];
			if (listVorNach.contains(word.toLowerCase())) {
				result += " " + word.toLowerCase();
			} else {
				result += " " + upercaseFirst(word);
			}
		}
		return result.trim();
	}

	/**
	 * Like checkNonUperCaseVorNac but with listStrasseOrt, and the first word is always
	 * capitalised even when listed.
	 */
	public static String checkNonUperCaseOrt(String str) {
		String tmp = "";
		String result = "";
		if ((str == null) || (str.equals(""))) {
			return "";
		}
		tmp = str.trim().toLowerCase();
		tmp = tmp.replace("  ", " ");
		String[] arrStr = tmp.split(" ");
		for (int i = 0; i < arrStr.length; i++) {
			String word = arrStr[i];
			if ((listStrasseOrt.contains(word.toLowerCase())) && (i != 0)) {
				result += " " + word.toLowerCase();
			} else {
				result += " " + upercaseFirst(word);
			}
		}
		return result.trim();
	}

	/**
	 * Street variant of checkNonUperCaseOrt with the same list and first-word rule.
	 */
	public static String checkNonUperCaseStrasse(String str) {

		String tmp = "";
		String result = "";
		if ((str == null) || (str.equals(""))) {
			return "";
		}
		tmp = str.trim();
		tmp = tmp.replace("  ", " ");
		String[] arrStr = tmp.split(" ");
		for (int i = 0; i < arrStr.length; i++) {
			String word = arrStr[i];
			if ((listStrasseOrt.contains(word.toLowerCase())) && (i != 0)) {
				result += " " + word.toLowerCase();
			} else {
				result += " " + upercaseFirst(word);
			}
		}
		return result.trim();
	}

	/**
	 * The local list starts empty and nothing adds to it, so every word goes through
	 * upercaseFirst; the result is then escaped by getReplaceChar.
	 */
	public static String changeUppercaseFirst(String str) {
		List<String> list = new ArrayList<String>();
		String tmp = "";
		String result = "";
		if ((str == null) || (str.equals(""))) {
			return "";
		}
		tmp = str.trim();
		tmp = tmp.replace("  ", " ");
		String[] arrStr = tmp.split(" ");
		for (int i = 0; i < arrStr.length; i++) {
			String word = arrStr[i];
			if ((list.contains(word.toLowerCase())) && (i != 0)) {
				result += " " + word.toLowerCase();
			} else {
				result += " " + upercaseFirst(word);
			}
		}
		result = getReplaceChar(result);
		return result.trim();
	}

	/**
	 * Lower-cases everything up to and including the first l' (or, if none, the first d') and
	 * capitalises the rest: L'ABC becomes l'Abc. Called with words that contain one of the two.
	 */
	public static String upercaseSpecial(String str) {
		if ((str == null) || (str.equals(""))) {
			return "";
		}
		String first = "";
		String rest = "";

		if (str.toLowerCase().indexOf("l'") > -1) {
			first = str.substring(0, str.toLowerCase().indexOf("l'") + 2);
			rest = str.substring(str.toLowerCase().indexOf("l'") + 2);
		} else {
			first = str.substring(0, str.toLowerCase().indexOf("d'") + 2);
			rest = str.substring(str.toLowerCase().indexOf("d'") + 2);
		}

		first = first.toLowerCase();
		rest = upercaseFirst(rest);
		return first + rest;
	}

	/**
	 * Form2 variants add a middle rule: after the list check, a word containing d' or l' goes to
	 * upercaseSpecial instead of upercaseFirst.
	 */
	public static String checkNonUperCaseVorNacForm2(String str) {
		String tmp = "";
		String result = "";
		if ((str == null) || (str.equals(""))) {
			return "";
		}
		tmp = str.trim().toLowerCase();
		System.out.println(tmp);
		tmp = tmp.replace("  ", " ");
		String[] arrStr = tmp.split(" ");
		for (int i = 0; i < arrStr.length; i++) {
			String word = arrStr[i];
			if (listVorNach.contains(word.toLowerCase())) {
				result += " " + word.toLowerCase();
			} else if ((word.toLowerCase().indexOf("d'") > -1) || (word.toLowerCase().indexOf("l'") > -1)) {
				result += " " + upercaseSpecial(word);
			} else {
				result += " " + upercaseFirst(word);
			}
		}
		return result.trim();
	}

	public static String checkNonUperCaseOrtForm2(String str) {
		String tmp = "";
		String result = "";
		if ((str == null) || (str.equals(""))) {
			return "";
		}
		tmp = str.trim().toLowerCase();
		System.out.println(tmp);
		tmp = tmp.replace("  ", " ");
		String[] arrStr = tmp.split(" ");
		for (int i = 0; i < arrStr.length; i++) {
			String word = arrStr[i];
			if ((listStrasseOrt.contains(word.toLowerCase())) && (i != 0)) {
				result += " " + word.toLowerCase();
			} else if ((word.toLowerCase().indexOf("d'") > -1) || (word.toLowerCase().indexOf("l'") > -1)) {
				result += " " + upercaseSpecial(word);
			} else {
				result += " " + upercaseFirst(word);
			}
		}
		return result.trim();
	}

	public static String checkNonUperCaseStrasseForm2(String str) {
		String tmp = "";
		String result = "";
		if ((str == null) || (str.equals(""))) {
			return "";
		}
		tmp = str.trim();
		tmp = tmp.replace("  ", " ");
		String[] arrStr = tmp.split(" ");
		for (int i = 0; i < arrStr.length; i++) {
			String word = arrStr[i];
			if ((listStrasseOrt.contains(word.toLowerCase())) && (i != 0)) {
				result += " " + word.toLowerCase();
			} else if ((word.toLowerCase().indexOf("d'") > -1) || (word.toLowerCase().indexOf("l'") > -1)) {
				result += " " + upercaseSpecial(word);
			} else {
				result += " " + upercaseFirst(word);
			}
		}
		return result.trim();
	}

	/**
	 * Capitalises each hyphen-separated part and lower-cases the rest: abc-DEF becomes Abc-Def.
	 * Empty parts are dropped, so a--b becomes A-B.
	 */
	public static String upercaseFirst(String str) {
		if ((str == null) || (str.equals(""))) {
			return "";
		}

		if (str.indexOf("-") > -1) {
			String[] arr = str.split("-");
			String tmp = "";
			for (int i = 0; i < arr.length; i++) {
				String str2 = arr[i];
				if (str2.length() > 0) {
					String first = str2.substring(0, 1);
					String rest = str2.substring(1);
					first = first.toUpperCase();
					rest = rest.toLowerCase();
					if (i == 0) {
						tmp += first + rest;
					} else {
						tmp += "-" + first + rest;
					}
				}
			}
			return tmp;
		} else {
			String first = str.substring(0, 1);
			String rest = str.substring(1);
			first = first.toUpperCase();
			rest = rest.toLowerCase();
			return first + rest;
		}

	}

	/**
	 * Removes spaces beside hyphens; after the first replace turns a - b into a- b, the second no
	 * longer matches and the third gives a-b.
	 */
	public static String replaceUnderLinShift(String str) {

		if ((str != null) && (!str.equals(""))) {
			str = str.replace(" -", "-");
			str = str.replace(" - ", "-");
			str = str.replace("- ", "-");
		} else {
			str = "";
		}

		return str;
	}

	/**
	 * For each group i in listEqualStrasse, every spelling in the group is replaced in both values
	 * by i written four times (group 2 gives 2222), keeping earlier groups' replacements; true as
	 * soon as the two values match. An empty list gives false even for equal values.
	 */
	public static boolean compareStrasse(String value1, String value2) {
		String valueTmp1 = value1;
		String valueTmp2 = value2;
		for (int i = 0; i < listEqualStrasse.size(); i++) {
			String[] arrStr = listEqualStrasse.get(i);
			for (int k = 0; k < arrStr.length; k++) {
				valueTmp1 = valueTmp1.replace(arrStr[k], i + "" + i + "" + i + "" + i);
				valueTmp2 = valueTmp2.replace(arrStr[k], i + "" + i + "" + i + "" + i);

			}
			if (valueTmp1.equals(valueTmp2)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Same procedure over listEqualVorNach.
	 */
	public static boolean compareVorNachOrt(String value1, String value2) {
		String valueTmp1 = value1;
		String valueTmp2 = value2;
		for (int i = 0; i < listEqualVorNach.size(); i++) {
			String[] arrStr = listEqualVorNach.get(i);
			for (int k = 0; k < arrStr.length; k++) {
				valueTmp1 = valueTmp1.replace(arrStr[k], i + "" + i + "" + i + "" + i);
				valueTmp2 = valueTmp2.replace(arrStr[k], i + "" + i + "" + i + "" + i);

			}
			if (valueTmp1.equals(valueTmp2)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * vorname and nachname select name rules, ort place rules and strasse street rules. Any other
	 * code returns the value unchanged.
	 */
	public static String getdataCompareVerify(int valueInputConstraint, String value) {
		if (valueInputConstraint == InputConstraint.vorname || valueInputConstraint == InputConstraint.nachname) {

			value = checkNonUperCaseVorNac(value);
			return value;
		}
		if (valueInputConstraint == InputConstraint.ort) {

			value = checkNonUperCaseOrt(value);
			return value;
		}
		if (valueInputConstraint == InputConstraint.strasse) {

			value = checkNonUperCaseStrasse(value);
			return value;
		}
		return value;
	}

    /**
     * Returns the text between the first and any second =, without semicolons and trimmed:
     * search_path = abc; gives abc. Without = the input is returned; null is logged and returned
     * as null.
     */
    public static String getSchemas(String searchpath) {
        String data = "";
        try {
            data = searchpath;
            if (searchpath.indexOf("=") > -1) {
                String[] arr = data.split("=");
                data = arr[1].replace(";", "").trim();

            }
        } catch (Exception e) {
            e.printStackTrace();
            PrdLog.saveError(e);
        }
        return data;
    }
}// class
