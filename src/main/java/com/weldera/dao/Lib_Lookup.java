/*
 * Runs SELECT queries against a country-specific address lookup database and returns the rows as
 * string arrays. dataLookup takes the cached lookup connection that ConnectionDB shares across
 * callers, sets the schema search path for the country, builds the query from a table name, a
 * column list and optional where text, and copies each row in column order. It closes that shared
 * connection when it is done, so the next ConnectionDB.getLookupDBCon call opens a new one.
 */
package com.weldera.dao;

import com.weldera.conts.LandType;
import com.weldera.db.ConnectionDB;
import com.weldera.util.PrdLog;
import com.enterprisedt.util.debug.Logger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class Lib_Lookup {

    protected static Logger log = PrdLog.getLogger(Lib_Lookup.class);

    public static void main(String[] args) {
    }

    /**
     * Maps a country code to the SET search_path statement for that country's lookup schema,
     * covering twelve codes. Any other code returns an empty string. A null land throws
     * NullPointerException, because equals is called on it.
     */
    private static String getSearchPathLookup(String land) {
        String searchPath = "";
        if (land.equals(LandType.AT))
            searchPath = ConnectionDB.searchpath_lookup_AT;
        else if (land.equals(LandType.BE))
            searchPath = ConnectionDB.searchpath_lookup_BE;
        else if (land.equals(LandType.CH))
            searchPath = ConnectionDB.searchpath_lookup_CH;
        else if (land.equals(LandType.CZ))
            searchPath = ConnectionDB.searchpath_lookup_CZ;
        else if (land.equals(LandType.DE))
            searchPath = ConnectionDB.searchpath_lookup_DE;
        else if (land.equals(LandType.FR))
            searchPath = ConnectionDB.searchpath_lookup_FR;
        else if (land.equals(LandType.HR))
            searchPath = ConnectionDB.searchpath_lookup_HR;
        else if (land.equals(LandType.NL))
            searchPath = ConnectionDB.searchpath_lookup_NL;
        else if (land.equals(LandType.PL))
            searchPath = ConnectionDB.searchpath_lookup_PL;
        else if (land.equals(LandType.SI))
            searchPath = ConnectionDB.searchpath_lookup_SI;
        else if (land.equals(LandType.SK))
            searchPath = ConnectionDB.searchpath_lookup_SK;
        else if (land.equals(LandType.HU))
            searchPath = ConnectionDB.searchpath_lookup_HU;
        return searchPath;
    }

    /**
     * Returns one String[] per row, with entries in the same order as columns. If any step throws,
     * the error is logged and the rows gathered so far are returned, so a failed connection yields
     * an empty list rather than null.
     */
    public static List<String[]> dataLookup(String tbl_name,
                                            List<String> columns, String swhere, String land) {
        Connection con = null;
        List<String[]> result = new ArrayList<String[]>();
        try {
            con = ConnectionDB.getLookupDBCon(land);
            con.setAutoCommit(false);
            Statement sm = con.createStatement();
            sm.execute(LookupDao.getSearchPathLookup(land));
            String columnList = "";
            // Joins the names with commas and no trailing comma, e.g. ["name","zip"] becomes
            // "name,zip". An empty list gives an empty select list, the query fails, and the
            // result comes back empty.
            for (int k = 0; k < columns.size(); k++) {
                if (k < columns.size() - 1) {
                    columnList += columns.get(k) + ",";
                } else {
                    columnList += columns.get(k);
                }
            }
            String strsql = "";
            // A null or empty filter leaves out the where clause; any other text is appended
            // exactly as passed.
            if (swhere == null || swhere.equals("")) {
                strsql = "select " + columnList + " from " + tbl_name;
            } else {
                strsql = "select " + columnList + " from " + tbl_name + " where "
                        + swhere;
            }
            sm.execute(strsql);
            ResultSet rs = sm.getResultSet();
            // The transaction is committed before the rows are iterated; the loop reads from the
            // result set of the statement already executed.
            con.commit();
            while (rs.next()) {
                String[] s = new String[columns.size()];
                for (int i = 0; i < columns.size(); i++) {
                    // Values are read by column label, so each entry in columns must match a label
                    // in the result set.
                    s[i] = rs.getString(columns.get(i));
                }
                result.add(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.error("dataLookup(String tbl_name,List<String> columns,String swhere,String land) :"
                    + e.toString());
        } finally {
            try {
                // This closes the connection cached in ConnectionDB, not a private copy; other
                // holders of that object see it closed. If getLookupDBCon returned null, the
                // NullPointerException is caught and printed here.
                con.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
