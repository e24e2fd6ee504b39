/*
 * Tests ReadFile.getDataFile and ReadFile.getCode on files the test writes, and PrdLog together
 * with BeanDBError. getCode reads a fixed country file on drive P, so the test overwrites that
 * file before calling it.
 */
package com.weldera.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ReadFileTest {

    @Test
    public void getDataFileMatchesKeysWithTheLookupFile() throws Exception {
        File keys = File.createTempFile("keys", ".txt");
        File lookup = File.createTempFile("lookup", ".txt");
        // Each key line is "number;number;path"; the lines cover a trailing space, a blank field,
        // an empty field and text that is not a number.
        Files.write(keys.toPath(), Arrays.asList("12;7;C:\\img\\a.tif ", "13; ;C:\\img\\b.tif", ";5;C:\\img\\c.tif",
                "x;y;C:\\img\\d.tif"), StandardCharsets.UTF_8);
        Files.write(lookup.toPath(), Arrays.asList("12;9;C:\\img\\a.tif", "14;9;C:\\img\\b.tif", "1;2;C:\\img\\d.tif"),
                StandardCharsets.UTF_8);

        List<String[]> rows = new ReadFile().getDataFile(keys.getPath(), lookup.getPath());

        // Each key line gives one row: two numbers printed as doubles, each followed by a 1 or 0
        // flag, then the folder and the file name split from the path.
        assertArrayEquals(new String[] { "12.0", "1", "7.0", "1", "C:\\img", "a.tif" }, rows.get(0));
        // 13 is not the lookup's 14 for b.tif, so its flag is 0, and the blank second field comes
        // back as that lookup line's 9.
        assertArrayEquals(new String[] { "13.0", "0", "9.0", "1", "C:\\img", "b.tif" }, rows.get(1));
        // An empty first field gives two nulls, and c.tif is not in the lookup file, so the 5 is
        // kept from the key line.
        assertArrayEquals(new String[] { null, null, "5.0", "1", "C:\\img", "c.tif" }, rows.get(2));
        // Text that is not a number gives empty text with flag 0.
        assertArrayEquals(new String[] { "", "0", "", "0", "C:\\img", "d.tif" }, rows.get(3));
    }

    @Test
    public void getCodeMatchesPrefixOrTheTextAfterTheUnderscore() throws Exception {
        Files.write(Paths.get("P:\\Application\\Available\\MAIL RESPONSE PROJECTS\\Adress_datenerfassung\\private\\Land_lookup.txt"),
                Arrays.asList("DE_Germany", " AT_Austria ", "DK_Denmark", ""), StandardCharsets.UTF_8);
        // The input is trimmed and compared without regard to case, so " de" finds DE_Germany and
        // "D" finds two codes.
        assertEquals(Arrays.asList("DE_Germany"), ReadFile.getCode(" de", false));
        assertEquals(Arrays.asList("DE_Germany", "DK_Denmark"), ReadFile.getCode("D", false));
        // With true, the text after the underscore ("aus") is matched against the name, and the
        // padded line comes back trimmed.
        assertEquals(Arrays.asList("AT_Austria"), ReadFile.getCode("XX_aus", true));
        assertTrue(ReadFile.getCode("DE_", false).isEmpty());
    }

    @Test
    public void errorsAreLoggedAndCollected() throws Exception {
        assertNotNull(PrdLog.getLogger(ReadFileTest.class));
        String text = PrdLog.saveError(ReadFileTest.class, new IllegalStateException("broken lookup"));
        // The returned text is a newline, the exception's toString, a newline, and then the stack
        // trace, which includes this test method.
        assertTrue(text.startsWith("\njava.lang.IllegalStateException: broken lookup\n"));
        assertTrue(text.contains("ReadFileTest.errorsAreLoggedAndCollected"));
        PrdLog.saveError(new IllegalStateException("second"));
        // The log is PrdLog.txt in the working directory.
        String log = new String(Files.readAllBytes(Paths.get(System.getProperty("user.dir") + "\\PrdLog.txt")),
                StandardCharsets.UTF_8);
        assertTrue(log.contains("broken lookup"));

        BeanDBError error = new BeanDBError();
        assertEquals("", error.getError());
        error.setError("first");
        error.setBegin("second");
        // setError and then setBegin joins the two texts with a newline, with the first text
        // first.
        assertEquals("first\nsecond", error.getError());
    }
}
