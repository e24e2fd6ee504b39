/*
 * Test helpers used by the other tests. A daemon thread, started once when the class loads, asks
 * the event dispatch thread about every 100 ms to answer each showing option pane with Yes and to
 * record its message in dialogs. find searches a component tree depth first, field reads a private
 * field by reflection, and onEdt runs code on the event thread and waits for it. sql runs
 * statements in order on one connection to a local PostgreSQL database, and lookupSql does the
 * same with the ps_lookup user.
 */
package com.weldera;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helpers: SQL on the local databases, private fields of the windows, and a closer that
 * answers every option pane with Yes and records its message.
 */
public class TestSupport {

    /**
     * Synchronized because the closer thread's scan on the event thread adds to it while test
     * threads read it.
     */
    public static final List<String> dialogs = Collections.synchronizedList(new ArrayList<String>());

    static {
        Thread closer = new Thread(() -> {
            while (true) {
                try {
                    // The scan touches Swing components, so it runs on the event thread, and this
                    // thread waits for it before sleeping.
                    SwingUtilities.invokeAndWait(TestSupport::answerDialogs);
                    Thread.sleep(100);
                } catch (Exception e) {
                    // Any failure, such as an interrupt during the sleep or an exception from the
                    // scan wrapped by invokeAndWait, ends the thread, and no later dialog is
                    // answered.
                    return;
                }
            }
        });
        // As a daemon, the endless loop does not keep the JVM alive after the tests finish.
        closer.setDaemon(true);
        closer.start();
    }

    private static void answerDialogs() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                JOptionPane pane = find(w, JOptionPane.class);
                if (pane != null) {
                    dialogs.add(String.valueOf(pane.getMessage()));
                    pane.setValue(JOptionPane.YES_OPTION);
                }
            }
        }
    }

    /**
     * Depth first in child order: a matching child is returned before its own children are
     * searched, and null comes back when nothing in the tree matches.
     */
    public static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        // The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
        // assigns the result.
        return (T) f.get(owner);
    }

    public static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * All statements share one connection, so a leading "set search_path" applies to the ones
     * after it; the first failing statement throws and skips the rest.
     */
    public static void sql(String database, String user, String pass, String... statements) throws Exception {
        try (Connection con = DriverManager.getConnection("jdbc:postgresql://localhost:5432/" + database, user, pass);
                Statement sm = con.createStatement()) {
            for (String s : statements) {
                sm.execute(s);
            }
        }
    }

    /**
     * Every lookup database is reached with the same ps_lookup login.
     */
    public static void lookupSql(String database, String... statements) throws Exception {
        sql(database, "ps_lookup", "<db-password>", statements);
    }
}
