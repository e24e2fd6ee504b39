package com.weldera.util;

public class StringUtil {

    /**
     * Takes the value after the first equals sign and drops semicolons, e.g. "set search_path =
     * s1;" gives "s1". Input without an equals sign is returned unchanged; null input logs an
     * error and returns "".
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
}
