/*
 * Holds connection settings for several PostgreSQL databases (main, work, time management, and one
 * lookup database per country) and hands out connections to them. The static getters each keep one
 * cached Connection, create it on first call and replace it once it is closed; every caller shares
 * these objects. The instance methods instead open a fresh connection on url for each call, run
 * searchpath first so unqualified table names resolve to that schema, commit, and close.
 * Connection failures are printed or logged rather than thrown, and surface as null, false, -1 or
 * empty results.
 */
package com.weldera.db;

import com.weldera.conts.LandType;
import com.weldera.util.PrdLog;
import com.weldera.util.StringUtil;
import com.enterprisedt.util.debug.Logger;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class ConnectionDB {
    private static Logger log = PrdLog.getLogger(ConnectionDB.class);

    // hosts of the job, production and message databases and of the lookup databases
    private static final String dbHost = System.getProperty("db.host", "10.10.1.10");
    /**
     * Both hosts can be overridden with the JVM system properties db.host and lookup.host; the
     * literals apply only when a property is unset.
     */
    private static final String lookupHost = System.getProperty("lookup.host", "10.10.1.4");

    /**
     * Settings for the main database, used by getCon, getConProduction1 and the instance methods.
     * Only this URL names port 5432 explicitly; the others rely on the driver's default port,
     * which is also 5432.
     */
    public static String url = "jdbc:postgresql://" + dbHost + ":5432/EAS";
    /**
     * Executed as a statement on each new connection before any query, so later SQL without a
     * schema prefix runs in az_polo.
     */
    public static String searchpath = "set search_path=az_polo;";
    public static String user = "ps_client";
    public static String pass = "<db-password>";
    // schema of the message table
    public static String schemaname = StringUtil.getSchemas(searchpath);

    /**
     * The work and time-management settings share one database URL and differ only in schema and
     * account.
     */
    public static String url_work = "jdbc:postgresql://" + dbHost + "/Production1";
    public static String searchpath_work = "set search_path = webproduction;";
    public static String user_work = "ps_webproduction";
    public static String pass_work = "<db-password>";

    public static String url_time = "jdbc:postgresql://" + dbHost + "/Production1";
    public static String searchpath_timemanagement = "set search_path=timemanagement;";
    public static String user_time = "ps_time";
    public static String pass_time = "<db-password>";

    /**
     * Each country has a search_path statement and a database URL; getLookupDBCon picks the URL,
     * while the search path is chosen elsewhere.
     */
    public static String searchpath_lookup_DE = "set search_path to address;";
    public static String urlLookUp_DE = "jdbc:postgresql://" + lookupHost + "/klicktel_2005";

    public static String searchpath_lookup_AT = "set search_path to address_austria;";
    public static String urlLookUp_AT = "jdbc:postgresql://" + lookupHost + "/austria";

    public static String searchpath_lookup_SK = "set search_path to address_slowakai;";
    public static String urlLookUp_SK = "jdbc:postgresql://" + lookupHost + "/slowakai";

    public static String searchpath_lookup_NL = "set search_path to address_netherland;";
    public static String urlLookUp_NL = "jdbc:postgresql://" + lookupHost + "/netherland";

    public static String searchpath_lookup_BE = "set search_path to address_belegium;";
    public static String urlLookUp_BE = "jdbc:postgresql://" + lookupHost + "/belegium";

    public static String searchpath_lookup_FR = "set search_path to address_frankreich;";
    public static String urlLookUp_FR = "jdbc:postgresql://" + lookupHost + "/frankreich";

    public static String searchpath_lookup_PL = "set search_path to address_polen;";
    public static String urlLookUp_PL = "jdbc:postgresql://" + lookupHost + "/polen";

    public static String searchpath_lookup_SI = "set search_path to address_slovania;";
    public static String urlLookUp_SI = "jdbc:postgresql://" + lookupHost + "/slovania";

    public static String searchpath_lookup_CH = "set search_path to address_swiss;";
    public static String urlLookUp_CH = "jdbc:postgresql://" + lookupHost + "/swiss";

    public static String searchpath_lookup_CZ = "set search_path to address_tschech;";
    public static String urlLookUp_CZ = "jdbc:postgresql://" + lookupHost + "/tschech";

    public static String searchpath_lookup_HR = "set search_path to address_kroatien;";
    public static String urlLookUp_HR = "jdbc:postgresql://" + lookupHost + "/kroatien";

    public static String searchpath_lookup_HU = "set search_path to address_hungary;";
    public static String urlLookUp_HU = "jdbc:postgresql://" + lookupHost + "/hungary";

    public static String searchpath_lookup_ES = "set search_path to address_spain;";
    public static String urlLookUp_ES = "jdbc:postgresql://" + lookupHost + "/spain";

    /**
     * Settings used only by getLookupDBCon_Pet.
     */
    public static String searchpath_lookup_pet = "set search_path to thucung;";
    public static String urlLookUp_pet = "jdbc:postgresql://" + lookupHost + "/lookup";

    public static String searchpath_lookup_RO = "set search_path to address_romani;";
    public static String urlLookUp_RO = "jdbc:postgresql://" + lookupHost + "/romani";

    public static String searchpath_lookup_UK = "set search_path to address_england;";
    public static String urlLookUp_UK = "jdbc:postgresql://" + lookupHost + "/england";

    /**
     * A single account is used for every lookup database, whichever country is selected.
     */
    public static String userLookup = "ps_lookup";
    public static String passLookup = "<db-password>";

    /**
     * Cached connections, one per getter, except lookupDBcon, which getLookupDBCon and
     * getLookupDBCon_Pet share. Whichever of the two runs last decides which database it points
     * at.
     */
    private static java.sql.Connection con = null;
    private static Connection conTime = null;
    private static Connection conProduction1 = null;
    private static Connection userDBcon = null;
    private static Connection lookupDBcon = null;

    /**
     * Opens the time-management connection on first use and reopens it if closed. The driver class
     * is loaded only on the first path. On failure the error is logged and the old value is
     * returned: null if nothing was opened yet, otherwise the closed connection.
     */
    public static java.sql.Connection getConTimeManagement() {
        try {
            if (conTime == null) {
                Class.forName("org.postgresql.Driver").newInstance();
                conTime = java.sql.DriverManager.getConnection(
                        url_time, user_time, pass_time);
            } else {
                if (conTime.isClosed()) {
                    conTime = java.sql.DriverManager.getConnection(
                            url_time, user_time, pass_time);
                }
            }
        } catch (Exception e) {
            log.error(e.toString());
            e.printStackTrace();
        }
        return conTime;
    }

    /**
     * Runs one statement on a new connection inside a single transaction, after the search path.
     * It returns true only when the commit succeeds and false on SQLException. If getConnection
     * itself failed, conn stays null and the empty catch in finally absorbs the
     * NullPointerException from close.
     */
    public boolean execute(String strpgsql) {
        Connection conn = null;
        try {
            conn = DriverManager.getConnection(url, user, pass);
            conn.setAutoCommit(false);
            Statement sm = conn.createStatement();

            sm.execute(searchpath);
            sm.execute(strpgsql);
            conn.commit();

            return true;

        } catch (SQLException e) {
            System.out.println(e.getMessage() + "--execute--");
            return false;
        } finally {
            try {
                conn.close();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Reads the six named columns into the array. Each row overwrites the previous one, so the
     * last row wins; with no rows, or on SQLException, every slot stays null.
     */
    public String[] getFTPInfo(String strpgsql) {
        ResultSet rs = null;
        String[] ftpInfo = new String[6]; // ftplocation,servername,password,port
        // ,downloadfolder,backupfolder;
        Connection conn = null;
        try {
            conn = DriverManager.getConnection(url, user, pass);
            conn.setAutoCommit(false);
            Statement sm = conn.createStatement();

            sm.execute(searchpath);
            rs = sm.executeQuery(strpgsql);
            conn.commit();

            while (rs.next()) {
                ftpInfo[0] = rs.getString("ftplocation");
                ftpInfo[1] = rs.getString("servername");
                ftpInfo[2] = rs.getString("password");
                ftpInfo[3] = rs.getString("port");
                ftpInfo[4] = rs.getString("downloadfolder");
                ftpInfo[5] = rs.getString("backupfolder");
            }

        } catch (SQLException e) {
            System.out.println(e.getMessage() + "--getFolderID--");
        } finally {
            try {
                conn.close();
            } catch (Exception e) {
            }
        }
        return ftpInfo;
    }

    /**
     * Loads and registers the PostgreSQL JDBC driver by class name; a failure is only printed,
     * never thrown.
     */
    public void loadDriver() {
        // Load the PostgreSQL Driver Class
        try {
            Class.forName("org.postgresql.Driver").newInstance();
        } catch (Exception e) {
            System.out.println("Failed to load PostgreSQL driver." + e.toString());
        }
    }

    /**
     * Calls the importfile database function once for each file whose name does not end in ".db",
     * and returns how many calls were made. Each call commits on its own, so files imported before
     * a failure stay imported even though the method then returns -1. A null fname throws
     * NullPointerException, which is not caught here.
     */
    public int importJobs(int downloadid, String path, String fullname, java.io.File[] fname, String username) {
        int countf = 0;
        Connection conn = null;
        try {
            conn = DriverManager.getConnection(url, user, pass);
            conn.setAutoCommit(false);
            Statement sm = conn.createStatement();

            sm.execute(searchpath);
            System.out.println("Length Name: " + fname.length + "\n");
            for (int i = 0; i < fname.length; i++) {
                String fn = fname[i].getName();
                // The fullname parameter is overwritten for each file with path, a backslash and
                // the file name, e.g. path "C:\in" and file "a.pdf" give "C:\in\a.pdf".
                fullname = path + "\\" + fn;
                System.out.println("FileName: " + fn + "\n");
                if (!fn.endsWith(".db")) {

                    System.out.println("\n inside: ");

                    String strpgsql = "select * from importfile(?, ?, ?, ?);";

                    PreparedStatement ps = conn.prepareStatement(strpgsql);
                    ps.setInt(1, downloadid);
                    ps.setString(2, path);
                    ps.setString(3, fn);
                    ps.setString(4, fullname);
                    ps.execute();
                    conn.commit();
                    countf = countf + 1;
                }
            }

            sm.close();
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            countf = -1;
        } finally {
            try {
                conn.close();
            } catch (Exception e) {
            }
        }

        return countf;
    }

    /**
     * Same lazy open-and-reopen pattern for the main database. On failure it prints the error and
     * returns the previous value, which may be null or closed.
     */
    public static java.sql.Connection getCon() {
        try {
            if (con == null) {
                Class.forName("org.postgresql.Driver").newInstance();
                con = java.sql.DriverManager.getConnection(
                        url, user, pass);
            } else {
                if (con.isClosed()) {
                    con = java.sql.DriverManager.getConnection(
                            url, user, pass);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return con;
    }

    /**
     * Connects to the same url as getCon, but with the postgres account, and caches that
     * connection separately.
     */
    public static java.sql.Connection getConProduction1() {
        try {
            if (conProduction1 == null) {
                Class.forName("org.postgresql.Driver").newInstance();
                conProduction1 = java.sql.DriverManager.getConnection(
                        url, "postgres", "<db-password>");
            } else {
                if (conProduction1.isClosed()) {
                    conProduction1 = java.sql.DriverManager.getConnection(
                            url, "postgres", "<db-password>");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return conProduction1;
    }

    /**
     * Caches a connection to url_work with the work account, using the same open-and-reopen
     * pattern as the other getters.
     */
    public static Connection getUserDBCon() {
        try {
            if (userDBcon == null) {
                Class.forName("org.postgresql.Driver").newInstance();
                userDBcon = DriverManager.getConnection(url_work,
                        user_work, pass_work);
            } else {
                if (userDBcon.isClosed()) {
                    userDBcon = DriverManager.getConnection(url_work,
                            user_work, pass_work);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userDBcon;
    }

    public static Connection getLookupDBCon(String land) {
        String urlLookUp = "";
        // no country given: fall back to the German lookup database
        if ("".equals(land) || land == null) {
            urlLookUp = urlLookUp_DE;
        }
        else {
            // A code outside this chain leaves urlLookUp empty, so getConnection fails. The
            // exception is printed, and the previously cached connection, which may belong to
            // another country or be null, is returned unchanged.
            if (land.equals(LandType.AT))
                urlLookUp = urlLookUp_AT;
            else if (land.equals(LandType.BE))
                urlLookUp = urlLookUp_BE;
            else if (land.equals(LandType.CH))
                urlLookUp = urlLookUp_CH;
            else if (land.equals(LandType.CZ))
                urlLookUp = urlLookUp_CZ;
            else if (land.equals(LandType.DE))
                urlLookUp = urlLookUp_DE;
            else if (land.equals(LandType.FR))
                urlLookUp = urlLookUp_FR;
            else if (land.equals(LandType.HR))
                urlLookUp = urlLookUp_HR;
            else if (land.equals(LandType.NL))
                urlLookUp = urlLookUp_NL;
            else if (land.equals(LandType.PL))
                urlLookUp = urlLookUp_PL;
            else if (land.equals(LandType.SI))
                urlLookUp = urlLookUp_SI;
            else if (land.equals(LandType.SK))
                urlLookUp = urlLookUp_SK;
            else if (land.equals(LandType.HU))
                urlLookUp = urlLookUp_HU;
            else if (land.equals(LandType.ES))
                urlLookUp = urlLookUp_ES;
            else if (land.equals(LandType.RO))
                urlLookUp = urlLookUp_RO;
            else if (land.equals(LandType.UK))
                urlLookUp = urlLookUp_UK;
        }
        try {
            if (lookupDBcon == null) {
                Class.forName("org.postgresql.Driver").newInstance();
                lookupDBcon = DriverManager.getConnection(urlLookUp,
                        userLookup, passLookup);
            } else {
                // reopened when closed or when it was opened for another database
                if (lookupDBcon.isClosed() || !urlLookUp.equals(lookupDBcon.getMetaData().getURL())) {
                    lookupDBcon = DriverManager.getConnection(
                            urlLookUp, userLookup, passLookup);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lookupDBcon;
    }

    /**
     * Uses the same cache field as getLookupDBCon, so alternating between the two getters replaces
     * the connection on every switch. A failure prints the target URL and returns the previous
     * value.
     */
    public static Connection getLookupDBCon_Pet() {
        try {
            if (lookupDBcon == null) {
                Class.forName("org.postgresql.Driver").newInstance();
                lookupDBcon = DriverManager.getConnection(urlLookUp_pet, userLookup, passLookup);
            } else if (lookupDBcon.isClosed() || !urlLookUp_pet.equals(lookupDBcon.getMetaData().getURL()))
                lookupDBcon = DriverManager.getConnection(urlLookUp_pet, userLookup, passLookup);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Can not connect to DB :" + urlLookUp_pet + ".Because " + e.toString());
        }
        return lookupDBcon;
    }

}
