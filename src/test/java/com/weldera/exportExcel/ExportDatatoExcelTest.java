/*
 * Writes a two-sheet .xls with ExportDatatoExcel and reads it back with POI's HSSF classes. Each
 * sheet name gets its header in row 0 with the data rows below, the progress bar ends at 100, and
 * a target folder that does not exist makes the call return false.
 */
package com.weldera.exportExcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JProgressBar;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

public class ExportDatatoExcelTest {

    @Test
    public void writesOneSheetPerNameWithHeaderAndBody() throws Exception {
        File dir = Files.createTempDirectory("xls").toFile();
        JProgressBar bar = new JProgressBar();
        List<String[]> headers = Arrays.asList(new String[] { "Name", "Ort" }, new String[] { "Nr" });
        List<List<String[]>> data = Arrays.asList(
                Arrays.asList(new String[] { "Müller", "Köln" }, new String[] { "Schmidt", "Berlin" }),
                Arrays.<String[]>asList(new String[] { "1" }));

        // The lists are matched by index: sheet i gets headers.get(i) and data.get(i).
        assertTrue(new ExportDatatoExcel(bar).creatFileExcel(new String[] { "Kunden", "Nummern" }, headers, data,
                dir.getPath(), "out.xls"));

        // The file is expected at the folder, a backslash and the name, which is how the export
        // joins them.
        HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(dir.getPath() + "\\out.xls"));
        assertEquals(2, wb.getNumberOfSheets());
        HSSFSheet sheet = wb.getSheet("Kunden");
        assertEquals("Name", sheet.getRow(0).getCell((short) 0).getStringCellValue());
        assertEquals("Müller", sheet.getRow(1).getCell((short) 0).getStringCellValue());
        // Row 2 is the second data row, and cell 1 is its Ort column.
        assertEquals("Berlin", sheet.getRow(2).getCell((short) 1).getStringCellValue());
        assertEquals("1", wb.getSheet("Nummern").getRow(1).getCell((short) 0).getStringCellValue());
        assertEquals(100, bar.getValue());

        // The folder does not exist, so the call returns false instead of throwing.
        assertFalse(new ExportDatatoExcel(bar).creatFileExcel(new String[] { "a" }, headers, data,
                dir.getPath() + "/missing/dir", "out"));
    }
}
