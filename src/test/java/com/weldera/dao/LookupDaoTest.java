/*
 * Tests LookupDao and Lib_Lookup against the German and Austrian lookup databases, which
 * insertRows fills once per class. The assertions show the lookups match case-insensitive
 * prefixes, return sorted lists without duplicates, and choose the database from the land code.
 */
package com.weldera.dao;

import static com.weldera.TestSupport.lookupSql;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class LookupDaoTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own LookupDao for the
     * instance lookups.
     */
    LookupDao dao = new LookupDao();

    /** Rows of the German lookup database (klicktel_2005, schema address) and the Austrian one. */
    @BeforeClass
    public static void insertRows() throws Exception {
        // Deleting before inserting gives every run the same rows. The third address row repeats
        // the second to check that results drop duplicates, and the vorwahl flag marks the mobile
        // codes 0170 and 0171.
        lookupSql("klicktel_2005", "set search_path to address", "delete from address", "delete from vorname",
                "delete from firma", "delete from domain", "delete from vorwahl", "delete from titel",
                "insert into address values ('10115','Berlin','Invalidenstrasse','5','Anna','Schmidt','Frau','03012345'),"
                        + " ('10117','Berlin','Unter den Linden','1','Karl','Schulz','Herr','03099999'),"
                        + " ('10117','Berlin','Unter den Linden','1','Karl','Schulz','Herr','03099999'),"
                        + " ('80331','München','Marienplatz','8','Eva','Schneider','Frau','08911111')",
                "insert into vorname values ('Anna','Frau'), ('Anton','Herr'), ('Eva','Frau')",
                "insert into firma values ('Weldera GmbH'), ('Beta AG')",
                "insert into domain values ('web.de'), ('gmx.de'), ('gmail.com')",
                "insert into vorwahl values ('089', false), ('030', false), ('0170', true), ('0171', true)",
                "insert into titel values ('Prof.'), ('Dr.')");
        // The Austrian database holds one address, which lets the land tests tell the two
        // databases apart.
        lookupSql("austria", "set search_path to address_austria", "delete from address",
                "insert into address values ('1010','Wien','Ring','1','Franz','Huber','Herr','0111')");
    }

    @Test
    public void addressCompletion() throws Exception {
        assertEquals(asList("Berlin"), LookupDao.lookupPlzOrt("101", "ber", "DE"));
        assertEquals(asList("München"), LookupDao.lookupOrt("MÜN", ""));
        // Both Berlin postcodes start with 101, and 10117 comes back once although two rows hold
        // it.
        assertEquals(asList("10115", "10117"), LookupDao.lookupOrtPlz("berlin", "101", "DE"));
        assertEquals(asList("10117"), dao.lookupPlz("Berlin", "unter", "DE"));
        assertEquals(asList("Invalidenstrasse"), LookupDao.lookupStrasse("inv", "DE"));
        assertEquals(asList("Unter den Linden"), dao.lookupPlzStrasse("10117", "u", "DE"));
        // The only street under 80331 is Marienplatz, so the prefix "u" gives an empty list, not
        // null.
        assertEquals(Collections.emptyList(), dao.lookupPlzStrasse("80331", "u", "DE"));
    }

    @Test
    public void telephone() throws Exception {
        List<String[]> rows = LookupDao.lookupTelephone("03012345", "DE");
        assertEquals(1, rows.size());
        // The row order is postcode, city, first name, surname, street, number, salutation, which
        // is not the order of the columns in the table.
        assertArrayEquals(new String[] { "10115", "Berlin", "Anna", "Schmidt", "Invalidenstrasse", "5", "Frau" },
                rows.get(0));
        // The two identical rows for this number come back as one row.
        assertEquals(1, LookupDao.lookupTelephone("03099999", "DE").size());
        assertEquals(asList("80331"), LookupDao.lookupAddress("08911111", "DE"));
        // A prefix of a stored number finds nothing, so a telephone number has to match in full.
        assertTrue(LookupDao.lookupTelephone("0301234", "DE").isEmpty());
    }

    @Test
    public void names() throws Exception {
        assertEquals(asList("Anna", "Anton"), LookupDao.lookupVorname("an", "DE"));
        // Each first name comes back with its salutation in front, joined by a space.
        assertEquals(asList("Frau Anna", "Herr Anton"), dao.lookupVornameAnrede("AN", "DE"));
        // Sorted by name, with the duplicated Schulz listed once.
        assertEquals(asList("Schmidt", "Schneider", "Schulz"), LookupDao.lookupNachName("sch", "DE"));
        assertEquals(asList("Weldera GmbH"), dao.lookupFirma("wel", "DE"));
    }

    @Test
    public void lists() throws Exception {
        // Returned in alphabetical order, not in the order they were inserted.
        assertEquals(asList("gmail.com", "gmx.de", "web.de"), dao.loadDomain("DE"));
        assertEquals(asList("gmail.com", "gmx.de"), dao.lookupDomain("gm", "DE"));
        // Sorted as text, so 0170 comes before 030.
        assertEquals(asList("0170", "0171", "030", "089"), dao.loadVorwahlen("DE"));
        assertEquals(asList("030"), dao.lookupVorwahlen("03", "DE"));
        assertEquals(asList("0170", "0171"), dao.loadMobile("DE"));
        assertEquals(asList("0171"), dao.lookupVorwahlenMobile("0171", "DE"));
        // Only codes whose flag is false count as telephone codes; 195 takes both kinds.
        assertEquals(asList("030", "089"), dao.lookupVorwahlenTelephone("0", "DE"));
        assertEquals(asList("0170", "0171", "030", "089"), dao.lookupVorwahlenMobileTelephone("0", "DE"));
        assertEquals(asList("Dr.", "Prof."), dao.loadTitel("DE"));
    }

    @Test
    public void freeQueries() throws Exception {
        // The pattern is appended to the given SQL, and "SCHN" still matches lower(nachname), so
        // the typed text is lowercased first.
        assertEquals(asList("Schneider"),
                dao.lookupOther("select nachname from address where lower(nachname) like", "SCHN", "DE"));
        // Selects the listed columns from the table with the where text; an empty where text
        // returns every row, so 206 counts four, including the duplicate.
        List<String[]> rows = Lib_Lookup.dataLookup("address", asList("plz", "ort"), "telefon = '03012345'", "DE");
        assertEquals(1, rows.size());
        assertArrayEquals(new String[] { "10115", "Berlin" }, rows.get(0));
        assertEquals(4, Lib_Lookup.dataLookup("address", asList("nachname"), "", "DE").size());
        try {
            // A bad column surfaces as an exception whose message starts with "DB Exception: ".
            dao.lookupOther("select nosuchcolumn from address where nachname like", "x", "DE");
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage().startsWith("DB Exception: "));
        }
    }

    @Test
    public void eachLandReachesItsOwnDatabase() throws Exception {
        // "AT" reaches the Austrian database, an empty land reaches the German one, and an unknown
        // land gives an empty list rather than an error.
        assertEquals(asList("Huber"), LookupDao.lookupNachName("", "AT"));
        assertEquals(asList("Schmidt", "Schneider", "Schulz"), LookupDao.lookupNachName("", ""));
        assertTrue(LookupDao.lookupNachName("", "UK").isEmpty());
        assertEquals(4, Lib_Lookup.dataLookup("address", asList("ort"), "", "").size());
        List<String[]> at = Lib_Lookup.dataLookup("address", asList("ort"), "", "AT");
        assertEquals(1, at.size());
        assertEquals("Wien", at.get(0)[0]);
        assertEquals(asList("Huber"), LookupDao.lookupNachName("", "AT"));

        // a connection for DE still open does not serve a lookup for AT
        java.sql.Connection de = com.weldera.db.ConnectionDB.getLookupDBCon("DE");
        // With a DE connection still open, the AT lookup still gets Huber, so a lookup does not
        // reuse a connection opened for another land.
        assertEquals(asList("Huber"), LookupDao.lookupNachName("", "AT"));
        // The test opened this connection itself, so it closes it.
        de.close();
    }
}
