/*
 * Reads text files into lists and maps, and pairs up the records of two semicolon-separated files.
 * getDataFile loads the first file as an ordered list of field arrays and the second as a map
 * keyed by its third field. For each first-file row it passes that row and the second-file row
 * with the same third field to compareValue, which builds a six-slot record of number, flag,
 * number, flag, directory and file name. The static methods load lookup and rule lists from fixed
 * locations, some in a folder named by the land argument, and getCode filters the lookup lines by
 * a key. Each reader catches its own failure, prints the stack trace and returns what it had read,
 * so a missing file gives an empty or partial result.
 */
package com.weldera.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadFile {

    /**
     * A later line with the same third field replaces the earlier one. A line with fewer than
     * three fields throws inside the try, so the map keeps only the lines read before it.
     */
    private HashMap<String, String[]> readFile(String fileName) throws Exception {
        File file = new File(fileName);
        HashMap<String, String[]> hm = new HashMap<String, String[]>();
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String str = br.readLine();
            while (str != null) {
                String[] tmp = str.split(";");
                hm.put(tmp[2], tmp);
                str = br.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hm;
    }

    /**
     * Keeps every line in file order, duplicates included. An empty line becomes the one-element
     * array [""], which getDataFile skips.
     */
    private List<String[]> readFileKey(String fileName) throws Exception {
        File file = new File(fileName);
        List<String[]> hm = new ArrayList<String[]>();
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String str = br.readLine();
            while (str != null) {
                String[] tmp = str.trim().split(";");
                hm.add(tmp);
                str = br.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hm;
    }

    /**
     * value1 needs at least three fields. value2 is null when the second file had no row with the
     * same third field.
     */
    private String[] compareValue(String[] value1, String[] value2) throws Exception {
        String[] oneRecord = new String[6];

        String barcodeFinal = "";
        String nummerFinal = "";

        String barcode1 = value1[0];
        String nummer1 = value1[1];
        String filePath1 = value1[2];

        if (value2 != null) {
            String barcode2 = value2[0];
            String nummer2 = value2[1];
            try {
                if (barcode1.equals("") || barcode1 == null) {
                    // An empty first field leaves the flag as "" rather than "0".
                    oneRecord[0] = "";
                    oneRecord[1] = "";
                } else {
                    // Both fields are compared as floats, and slot 0 holds the float's text. For
                    // example, "12" against "12.00" gives "12.0" with flag "1". An unparsable
                    // second field lands in the catch instead.
                    float barcode = Float.parseFloat(barcode1.trim());
                    float barcodeTmp = Float.parseFloat(barcode2.trim());
                    int barcodeStatus = 0;
                    if (barcode == barcodeTmp) {
                        barcodeStatus = 1;
                    } else {
                        barcodeStatus = 0;
                    }
                    oneRecord[0] = barcode + "";
                    oneRecord[1] = barcodeStatus + "";
                }
            } catch (Exception ex) {
                oneRecord[0] = "";
                oneRecord[1] = "0";
            }

            try {
                // Slot 2 takes the first file's number when it is present, otherwise the second
                // file's. For example, " " and "7" give "7.0" with flag "1".
                if (nummer1.trim().equals("") || nummer1 == null) {
                    if (nummer2.trim().equals("") || nummer1 == null) {
                        oneRecord[2] = "";
                        oneRecord[3] = "0";
                    } else {
                        float nummer = Float.parseFloat(nummer2.trim());
                        oneRecord[2] = nummer + "";
                        oneRecord[3] = "1";
                    }
                } else {
                    float nummer = Float.parseFloat(nummer1.trim());
                    oneRecord[2] = nummer + "";
                    oneRecord[3] = "1";
                }

            } catch (Exception ex) {
                oneRecord[2] = "";
                oneRecord[3] = "0";
            }

        } else {
            // With no matching row, only the first file's number is used. When it parses, slots 0
            // and 1 stay null, because only the empty and failure branches fill them.
            try {
                if (nummer1.trim().equals("") || nummer1 == null) {
                    oneRecord[0] = "";
                    oneRecord[1] = "0";
                    oneRecord[2] = "";
                    oneRecord[3] = "0";
                } else {
                    float nummer = Float.parseFloat(nummer1.trim());
                    oneRecord[2] = nummer + "";
                    oneRecord[3] = "1";
                }

            } catch (NumberFormatException ex) {
                // Only NumberFormatException is caught here, unlike the matched branch.
                oneRecord[0] = "";
                oneRecord[1] = "0";
                oneRecord[2] = "";
                oneRecord[3] = "0";
            }

        }
        // Splits the record's path at the last backslash; a path with no backslash gives an
        // empty directory.
        String path = filePath1.substring(0, Math.max(0, filePath1.lastIndexOf("\\")));
        // Everything after the last backslash, or the whole string if there is none. For example,
        // "C:\a\b.pdf" gives directory "C:\a" and name "b.pdf".
        String fileName = filePath1.substring(filePath1.lastIndexOf("\\") + 1);

        // Prints slots 0 and 1 to standard output for every record built.
        System.out.println(oneRecord[0]);
        System.out.println(oneRecord[1]);
        oneRecord[4] = path;
        oneRecord[5] = fileName;
        return oneRecord;

    }

    /**
     * Returns one record for each first-file row with at least three fields, in file order.
     * fileName1 supplies the rows and fileName2 the lookup map.
     */
    public List<String[]> getDataFile(String fileName1, String fileName2) throws Exception {
        List<String[]> list = new ArrayList<String[]>();
        List<String[]> valueKey = readFileKey(fileName1);
        HashMap<String, String[]> valueHm = readFile(fileName2);
        for (String[] strArr : valueKey) {
            // a blank or short line holds no file path
            if (strArr.length < 3)
                continue;
            String[] oneRecord = compareValue(strArr, valueHm.get(strArr[2]));
            list.add(oneRecord);
        }
        return list;
    }

    /**
     * Rereads the whole lookup file on every call and returns the trimmed lines that match the
     * trimmed key, in file order.
     */
    public static List<String> getCode(String key, boolean flag) {
        List<String> value = new ArrayList<String>();
        key = key.trim();
        List<String> list = new ArrayList<String>();
        int length = key.trim().length();
        String path = "P:\\Application\\Available\\MAIL RESPONSE PROJECTS\\Adress_datenerfassung\\private\\Land_lookup.txt";

        File file = new File(path);
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String str = br.readLine();
            while (str != null) {
                value.add(str.trim());
                str = br.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < value.size(); i++) {
            String str = value.get(i);

            // Lines shorter than the key can never match.
            if (str.length() >= length) {
                if (key.contains("_")) {
                    int last = key.lastIndexOf("_");
                    // The key's text after its last underscore is compared, ignoring case, with
                    // the same positions in the line. For example, key "x_ab" (last 1, length 4)
                    // matches a line whose characters 2 to 3 are "AB", whatever comes before. A
                    // key ending in an underscore matches nothing.
                    if (last < length - 1) {
                        if (str.substring(last + 1, length).toLowerCase().equals(key.substring(last + 1).toLowerCase())) {
                            list.add(str);
                        }
                    }
                } else {
                    // Without an underscore, this is a case-insensitive prefix match on the key's
                    // length.
                    if (str.substring(0, length).toLowerCase().equals(key.toLowerCase())) {
                        list.add(str);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Each entry is lowercased and trimmed, so callers can compare against lowercased text.
     */
    public static List<String> readFileNonUpercaseVorNach(String land) {
        List<String> value = new ArrayList<String>();
        try (BufferedReader br = new BufferedReader(new FileReader("P:\\Application\\Available\\MAIL RESPONSE PROJECTS\\RULE_MAILRESPONSE\\" + land + "\\ListNoneUppercaseNachVor.txt"))) {
            String str = br.readLine();
            while (str != null) {
                value.add(str.toLowerCase().trim());
                str = br.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public static List<String> readFileNonUpercaseStraseeOrt(String land) {
        List<String> value = new ArrayList<String>();
        try (BufferedReader br = new BufferedReader(new FileReader("P:\\Application\\Available\\MAIL RESPONSE PROJECTS\\RULE_MAILRESPONSE\\" + land + "\\ListNoneUppercase_StrasseOrt.txt"))) {
            String str = br.readLine();
            while (str != null) {
                value.add(str.toLowerCase().trim());
                str = br.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Each line is lowercased and then split on "=", so the parts keep any spaces around the sign.
     * A line without "=" gives a one-element array.
     */
    public static List<String[]> readEqualStrasse(String land) {
        List<String[]> value = new ArrayList<String[]>();
        try (BufferedReader br = new BufferedReader(new FileReader("P:\\Application\\Available\\MAIL RESPONSE PROJECTS\\RULE_MAILRESPONSE\\" + land + "\\ListEquals In Strasse.txt"))) {
            String str = br.readLine();
            while (str != null) {
                value.add(str.toLowerCase().split("="));
                str = br.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }
    
    /**
     * Same split as readEqualStrasse, but the case of the text is kept.
     */
    public static List<String[]> readEqualVorNach(String land) {
        List<String[]> value = new ArrayList<String[]>();
        try (BufferedReader br = new BufferedReader(new FileReader("P:\\Application\\Available\\MAIL RESPONSE PROJECTS\\RULE_MAILRESPONSE\\" + land + "\\ListEquals In NachVor.txt"))) {
            String str = br.readLine();
            while (str != null) {
                value.add(str.split("="));
                str = br.readLine();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {

    }

}
