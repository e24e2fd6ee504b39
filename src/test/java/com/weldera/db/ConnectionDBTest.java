/*
 * Tests ConnectionDB on local PostgreSQL databases: execute and getFTPInfo, importJobs into
 * az_polo.importfiles, redirection through Configuration.ConfigDB, and the database and user
 * behind each connection getter. clean saves the four static connection settings and drops or
 * empties the tables the tests write to. restore writes the settings back after each test, because
 * ConfigDB changes them for every later call.
 */
package com.weldera.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldera.TestSupport;
import com.weldera.util.Configuration;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ConnectionDBTest {

    ConnectionDB db = new ConnectionDB();
    String[] saved;

    @Before
    public void clean() throws Exception {
        // The order matches the arguments of ConfigDB in restore: search path, url, user,
        // password.
        saved = new String[] { ConnectionDB.searchpath, ConnectionDB.url, ConnectionDB.user, ConnectionDB.pass };
        // The tables are dropped and importfiles is emptied so that the create statements succeed
        // and the row lists match on every run.
        TestSupport.sql("EAS", "ps_client", "<db-password>", "set search_path to az_polo",
                "drop table if exists t_exec", "drop table if exists ftpinfo", "delete from importfiles");
        TestSupport.sql("Production1", "saga_twotype1", "<password>", "drop table if exists saga_twotype1.t_config");
    }

    @After
    public void restore() {
        Configuration.ConfigDB(saved[0], saved[1], saved[2], saved[3]);
    }

    /**
     * Joins each row's columns with "|", giving for example "7|C:\in|a.tif|C:\in\a.tif"; the
     * statement and result set are closed only when the caller closes the connection.
     */
    private static List<String> rows(Connection con, String sql) throws Exception {
        List<String> rows = new ArrayList<String>();
        ResultSet rs = con.createStatement().executeQuery(sql);
        while (rs.next()) {
            String row = rs.getString(1);
            for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) {
                row += "|" + rs.getString(i);
            }
            rows.add(row);
        }
        return rows;
    }

    @Test
    public void executeAndGetFTPInfoWorkInAzPolo() throws Exception {
        assertTrue(db.execute("create table ftpinfo (ftplocation text, servername text, password text, port text,"
                + " downloadfolder text, backupfolder text)"));
        assertTrue(db.execute("insert into ftpinfo values ('/in', 'ftp.local', 'pw', '21', 'down', 'back')"));
        assertArrayEquals(new String[] { "/in", "ftp.local", "pw", "21", "down", "back" },
                db.getFTPInfo("select * from ftpinfo"));
        // A failing query returns six nulls instead of throwing.
        assertArrayEquals(new String[6], db.getFTPInfo("select * from nosuchtable"));
        // execute reports failure by returning false.
        assertFalse(db.execute("insert into nosuchtable values (1)"));
        Connection con = ConnectionDB.getCon();
        // The table created through execute ends up in az_polo, the schema set by the default
        // search path.
        assertEquals(1, rows(con, "select 1 from pg_tables where schemaname = 'az_polo' and tablename = 'ftpinfo'").size());
        con.close();
    }

    @Test
    public void importJobsRecordsEveryFileButDbFiles() throws Exception {
        File dir = Files.createTempDirectory("jobs").toFile();
        // O'Brien.pdf checks that a quote in a name is stored as is, and Thumbs.db is the one file
        // not recorded, which makes the count 3.
        for (String name : new String[] { "a.tif", "b.pdf", "O'Brien.pdf", "Thumbs.db" }) {
            new File(dir, name).createNewFile();
        }
        File[] files = dir.listFiles();
        // listFiles gives no fixed order, so the array is sorted before it is passed in.
        java.util.Arrays.sort(files);

        // fullname is the folder, a backslash and the file name.
        assertEquals(3, db.importJobs(7, "C:\\in", "", files, "user"));
        Connection con = ConnectionDB.getCon();
        // The query names importfiles without a schema, so this connection sets the path first.
        con.createStatement().execute("set search_path to az_polo");
        assertEquals(java.util.Arrays.asList("7|C:\\in|O'Brien.pdf|C:\\in\\O'Brien.pdf", "7|C:\\in|a.tif|C:\\in\\a.tif",
                "7|C:\\in|b.pdf|C:\\in\\b.pdf"),
                rows(con, "select downloadid, folder, filename, fullname from importfiles order by filename"));
        con.close();

        // With a wrong password importJobs returns -1 instead of throwing; restore brings back the
        // real settings.
        Configuration.ConfigDB(saved[0], saved[1], saved[2], "wrong");
        assertEquals(-1, db.importJobs(7, "C:\\in", "", files, "user"));
    }

    @Test
    public void configDBPointsTheCallsElsewhere() throws Exception {
        // After this call, execute and getCon work in schema saga_twotype1 of Production1.
        Configuration.ConfigDB("set search_path to saga_twotype1", "jdbc:postgresql://localhost:5432/Production1",
                "saga_twotype1", "<password>");
        assertTrue(db.execute("create table t_config (x int)"));
        Connection con = ConnectionDB.getCon();
        assertEquals(1, rows(con, "select 1 from pg_tables where schemaname = 'saga_twotype1' and tablename = 't_config'").size());
        con.close();
    }

    /** Each getter keeps its own database while the connections of the others stay open. */
    @Test
    public void eachGetterOpensItsDatabaseAsItsUser() throws Exception {
        // All six connections are open at once, and expected[i] gives "database|user" for cons[i].
        Connection[] cons = { ConnectionDB.getCon(), ConnectionDB.getConTimeManagement(),
                ConnectionDB.getConProduction1(), ConnectionDB.getUserDBCon(), ConnectionDB.getLookupDBCon("AT"),
                ConnectionDB.getLookupDBCon_Pet() };
        String[] expected = { "EAS|ps_client", "Production1|ps_time", "EAS|postgres", "Production1|ps_webproduction",
                "austria|ps_lookup", "lookup|ps_lookup" };
        for (int i = 0; i < cons.length; i++) {
            assertEquals(expected[i], rows(cons[i], "select current_database(), current_user").get(0));
        }
        for (Connection con : cons) {
            con.close();
        }
    }
}
