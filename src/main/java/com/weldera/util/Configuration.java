/*
 * Writes database connection settings into ConnectionDB's static fields, so they apply
 * process-wide, then prints the url, user and search path. The password is stored but not printed.
 * Exceptions are logged rather than rethrown, so callers get no failure signal.
 */
package com.weldera.util;

import com.weldera.db.ConnectionDB;
import com.enterprisedt.util.debug.Logger;

public class Configuration {

    private static Logger log = PrdLog.getLogger(Configuration.class);

    public static void ConfigDB(String searchpath, String url, String user, String pass) {
        try {

            ConnectionDB.url = url;
            ConnectionDB.user = user;
            ConnectionDB.pass = pass;
            ConnectionDB.searchpath = searchpath;

            System.out.println(ConnectionDB.url);
            System.out.println(ConnectionDB.user);
            System.out.println(ConnectionDB.searchpath);

        } catch (Exception e) {
            e.printStackTrace();
            PrdLog.saveError(e);
        }
    }
}
