/*
 * Tests StringUtil's checks and its formatting of domains, emails, numbers, case, dates, escapes
 * and schemas. A StringUtil is built with a land code: "none" for most tests, and "XX" in
 * wordListRules after four rule files are written under RULES\XX. From then on the static
 * word-list methods follow those files.
 */
package com.weldera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;

public class StringUtilTest {

    static final String RULES = "P:\\Application\\Available\\MAIL RESPONSE PROJECTS\\RULE_MAILRESPONSE\\";

    static final StringUtil util = new StringUtil("none");

    @Test
    public void domainsAndEmails() {
        // A domain is a name with exactly one dot and no @, so both "web" and "mail.web.de" fail.
        assertTrue(util.checkDomain("web.de"));
        assertFalse(util.checkDomain("web"));
        assertFalse(util.checkDomain("a@web.de"));
        assertFalse(util.checkDomain("mail.web.de"));
        assertTrue(util.checkEmail("anna@web.de"));
        // Empty text counts as a valid email; otherwise there must be one @, text before it, and a
        // domain with a dot and text after the dot.
        assertTrue(util.checkEmail(""));
        assertFalse(util.checkEmail("anna.web.de"));
        assertFalse(util.checkEmail("a@b@web.de"));
        assertFalse(util.checkEmail("@web.de"));
        assertFalse(util.checkEmail("anna@web"));
        assertFalse(util.checkEmail("anna@web."));
    }

    @Test
    public void germanNumbersAndPercent() {
        assertEquals("12%", util.germanPercent("12"));
        assertEquals("", util.germanPercent(null));
        assertEquals("12,5", util.germanNumber("12.5"));
        assertEquals("1.234", util.germanNumber("1234"));
        // The decimal point becomes a comma and the thousands are grouped with dots; ten digits
        // are still formatted, but thirteen give empty text.
        assertEquals("1.234.567,5", util.germanNumber("1234567.5"));
        assertEquals("1.234.567.890", util.germanNumber("1234567890"));
        assertEquals("", util.germanNumber("1234567890123"));
    }

    @Test
    public void caseRules() {
        assertEquals("ABC", util.setUppercaseAll("abc"));
        // Trims, lowercases, and capitalizes only the first character; text of only spaces gives
        // empty text.
        assertEquals("Hello world", util.setUppercaseFirst(" hELLO WORLD"));
        assertEquals("", util.setUppercaseFirst("   "));
        assertEquals("abc", util.setLowercaseAll("ABC"));
        // "van" stays lowercase, and a hyphen starts a new capitalized part.
        assertEquals("Ludwig van Beethoven-Strasse", util.setUppercaseFirstSpace("ludwig van beethoven-strasse"));
        // The double hyphen is reduced to one.
        assertEquals("Anna-Maria", StringUtil.upercaseFirst("aNNA--mARIA"));
        assertEquals("d'Artagnan", StringUtil.upercaseSpecial("D'ARTAGNAN"));
        // The double space is reduced, the quote is escaped with a backslash, every word is
        // capitalized, and the letter after the quote is lowercase.
        assertEquals("Rue De L\\'eglise", StringUtil.changeUppercaseFirst("rue  de l'eglise"));
        assertEquals("A-B", StringUtil.replaceUnderLinShift("A - B"));
        // Spaces around * are removed, and runs of spaces between words are reduced to one.
        assertEquals("a*b c", util.replaceSpecialChar("a  *  b   c"));
    }

    @Test
    public void datesAndData() {
        // The first argument chooses the check: -1 is a full ddMMyyyy date, where month 13 fails
        // and a single blank passes.
        assertTrue(util.checkValidDate(-1, "31122000"));
        assertFalse(util.checkValidDate(-1, "31132000"));
        assertFalse(util.checkValidDate(-3, "132000"));
        assertTrue(util.checkValidDate(-6, "01011950"));
        assertFalse(util.checkValidDate(-6, "01011850"));
        // With -6, 1950 passes, while 1850 and a trailing space fail.
        assertFalse(util.checkValidDate(-6, "01011950 "));
        // With -8 a year alone is checked, and 1909 fails where 1910 passes.
        assertFalse(util.checkValidDate(-8, "1909"));
        assertTrue(util.checkValidDate(-8, "1910"));
        assertTrue(util.checkValidDate(-1, " "));
        // "5number" takes exactly five digits, while "number" also accepts 1.234 with a group dot.
        assertTrue(util.checkValidData("12345", "5number"));
        assertFalse(util.checkValidData("1234", "5number"));
        assertFalse(util.checkValidData("12a45", "5number"));
        assertTrue(util.checkValidData("1.234", "number"));
        assertFalse(util.checkValidData("x", "number"));
        assertEquals("01.02.2003", util.datumProcess("01022003", 1));
        assertEquals("01/02/2003", util.datumProcess("01022003", 2));
        assertEquals("01-02-2003", util.datumProcess("01022003", 3));
        // Seven digits are not a date and give empty text.
        assertEquals("", util.datumProcess("0102203", 1));
        // Removes the separators . / and -.
        assertEquals("01022003", util.unDatumProcess("01.02/2003-"));
        assertEquals("01.02.2003", StringUtil.datumProcess("01022003"));
        assertEquals("01/02/2003", StringUtil.datumProcess1("01022003"));
    }

    @Test
    public void escapingAndNulls() {
        // The quote and the backslash are escaped with a backslash, and the run of spaces becomes
        // one.
        assertEquals("it\\'s a\\\\b", StringUtil.getReplaceChar("it's    a\\b"));
        assertEquals("it''s", StringUtil.getReplaceCharAccess("it's"));
        assertEquals("", StringUtil.setNotNull((Object) null));
        assertEquals("x", StringUtil.setNotNull(" x "));
        // Takes the text between "=" and ";", and returns input without an "=" as it is.
        assertEquals("s1", StringUtil.getSchemas("set search_path = s1;"));
        assertEquals("plain", StringUtil.getSchemas("plain"));
    }

    private static void write(String land, String file, String... lines) throws Exception {
        // The folder RULES\land must already exist, because Files.write does not create it.
        Files.write(Paths.get(RULES + land + "\\" + file), Arrays.asList(lines), StandardCharsets.UTF_8);
    }

    @Test
    public void wordListRules() throws Exception {
        write("XX", "ListNoneUppercaseNachVor.txt", "von", "VAN");
        write("XX", "ListNoneUppercase_StrasseOrt.txt", "am", "der");
        write("XX", "ListEquals In Strasse.txt", "Str.=Strasse");
        write("XX", "ListEquals In NachVor.txt", "Meier=Meyer");
        // Building the object with XX loads these lists for the static calls below.
        new StringUtil("XX");

        // The file lists "VAN", yet "van" stays lowercase, so the list matches without regard to
        // case; the other words are capitalized.
        assertEquals("von Hans van Berg", StringUtil.checkNonUperCaseVorNac("VON hans  van berg"));
        // The first word is capitalized even though it is listed, and later listed words are
        // lowercase.
        assertEquals("Am Main am der", StringUtil.checkNonUperCaseOrt("am main am der"));
        assertEquals("Weg am See", StringUtil.checkNonUperCaseStrasse("WEG AM SEE"));
        // The Form2 variants also handle words with a quote: the prefix stays lowercase and the
        // letter after the quote is capitalized.
        assertEquals("d'Arc von Hans", StringUtil.checkNonUperCaseVorNacForm2("d'arc von hans"));
        assertEquals("l'Isle am Main", StringUtil.checkNonUperCaseOrtForm2("l'isle am main"));
        assertEquals("Rue l'Eglise am Platz", StringUtil.checkNonUperCaseStrasseForm2("rue l'eglise am platz"));
        // Str.=Strasse makes both spellings equal, but the house numbers must still match.
        assertTrue(StringUtil.compareStrasse("hauptstr. 1", "hauptstrasse 1"));
        assertFalse(StringUtil.compareStrasse("hauptstr. 1", "hauptstrasse 2"));
        // Meier=Meyer makes the two names equal, while Maier is not listed.
        assertTrue(StringUtil.compareVorNachOrt("Hans Meier", "Hans Meyer"));
        assertFalse(StringUtil.compareVorNachOrt("Hans Meier", "Hans Maier"));
        // The first argument chooses the rules: 1 names, 6 city, 3 street, and 5 returns the text
        // unchanged.
        assertEquals("Hans von Berg", StringUtil.getdataCompareVerify(1, "hans von berg"));
        assertEquals("Frankfurt am Main", StringUtil.getdataCompareVerify(6, "frankfurt am main"));
        assertEquals("Weg am See", StringUtil.getdataCompareVerify(3, "weg am see"));
        assertEquals("as is", StringUtil.getdataCompareVerify(5, "as is"));
    }
}
