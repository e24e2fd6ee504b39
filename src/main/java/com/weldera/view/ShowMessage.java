/*
 * A Swing panel that shows admin messages as HTML in a scrolling label. The five-argument
 * constructor also writes connection settings into ConnectionDB's static fields. Both constructors
 * check through DaoMessageAdmin that the message table exists, creating it when the check answers
 * false. Only if that succeeds do they start a daemon thread. Every 3 seconds it fetches messages
 * through DaoShowMessage and hands the converted HTML to the label on the event dispatch thread.
 * Because the settings are static, a second panel built with other settings changes them for every
 * ConnectionDB user.
 */
package com.weldera.view;

import com.weldera.been.BeanMessageAdmin;
import com.weldera.dao.DaoMessageAdmin;
import com.weldera.dao.DaoShowMessage;
import com.weldera.db.ConnectionDB;
import com.weldera.util.PrdLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class ShowMessage extends JPanel {

    private DaoShowMessage showMessage = new DaoShowMessage();
    private DaoMessageAdmin messageAdmin = new DaoMessageAdmin();
    private JScrollPane scrollPane;
    private JLabel jLabel1;
    private String globalSearchpath;
    private String globalUrl;
    private String globalUser;
    private String globalPass;
    private String globalSchemas;

    /**
     * Standalone entry point: builds a panel against a fixed schema, taking the database host from
     * the db.host property when set, and shows it in a frame disposed on close.
     */
    public static void main(String[] args) {
        ShowMessage main = new ShowMessage("set search_path to saga_twotype1", "saga_twotype1", "jdbc:postgresql://" + System.getProperty("db.host", "10.10.1.10") + ":5432/Production1", "saga_twotype1", "<password>");

        JFrame frame = new JFrame();
        frame.getContentPane().add(main);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Compares the string form of the DAO's reply, ignoring case. "true" returns true, "false"
     * creates the table and returns true, and any other reply returns false. A null reply or a
     * failed creation is logged and leaves false.
     */
    public boolean checkTableMessage() {
        boolean check = false;

        try {
            Object checkMessage = messageAdmin.checkTableMessageAdmin();
            System.out.println("chech == " + checkMessage.toString());
            if (checkMessage.toString().toLowerCase().equals("true")) {
                check = true;

            } else if (checkMessage.toString().toLowerCase().equals("false")) {
                messageAdmin.createTableMessageAdmin();
                check = true;
            } else if (checkMessage.toString().toLowerCase().equals("error")) {
                check = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            PrdLog.saveError(e);
        }
        return check;
    }

    /**
     * initGUI runs first so the label exists before any polling thread updates it. The connection
     * fields are assigned before the table check and the polling start.
     */
    public ShowMessage(String searchpath, String schemas, String url, String user, String pass) {
        System.out.println(searchpath + schemas + url + user);
        initGUI();
        System.out.println("mot");
        globalSearchpath = searchpath;
        globalUrl = url;
        globalUser = user;
        globalPass = pass;
        globalSchemas = schemas;
        System.out.println("hai");
        ConnectionDB.url = globalUrl;
        ConnectionDB.user = globalUser;
        ConnectionDB.pass = globalPass;
        ConnectionDB.searchpath = globalSearchpath;
        System.out.println("ba");
        System.out.println("lhnam: " + globalSchemas);
        ConnectionDB.schemaname = globalSchemas;
        System.out.println(ConnectionDB.url);
        System.out.println(ConnectionDB.user);
        System.out.println(ConnectionDB.searchpath);
        System.out.println(ConnectionDB.schemaname);
        if (checkTableMessage()) {
            runMessage();
        }
    }

    /**
     * Relies on whatever ConnectionDB settings are already in place, for example from
     * Configuration.ConfigDB.
     */
    public ShowMessage() {

        try {
            initGUI();
            if (checkTableMessage()) {
                runMessage();
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrdLog.saveError(e);
        }
    }

    private void initGUI() {
        try {
            BorderLayout thisLayout = new BorderLayout();
            this.setLayout(thisLayout);
            this.setPreferredSize(new java.awt.Dimension(752, 52));
            {
                scrollPane = new JScrollPane();
                this.add(scrollPane, BorderLayout.CENTER);
                scrollPane.setIgnoreRepaint(true);
                {
                    jLabel1 = new JLabel();
                    scrollPane.setViewportView(jLabel1);
                    jLabel1.setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrdLog.saveError(e);
        }
    }

    /**
     * Each call starts another polling thread, so repeated calls make several threads refresh the
     * same label.
     */
    public void runMessage() {
        try {
            UpdateMessageThread updateMessage = new UpdateMessageThread();
            // a daemon, so it does not keep the program alive once its windows are closed
            updateMessage.setDaemon(true);
            updateMessage.start();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Polls the messages every 3 seconds while the program runs; there is no way to stop it from
     * outside the thread.
     */
    class UpdateMessageThread extends Thread {

        public UpdateMessageThread() {
            super();
        }

        /**
         * One refresh. A null list leaves the label unchanged, and an empty list clears it.
         */
        public void refreshMessage() {

            try {
                List<BeanMessageAdmin> listData = showMessage.getMessage();
                if (listData != null) {
                    // The HTML is built on the polling thread and captured as a final String, so
                    // the label update shares no mutable state.
                    if (listData.size() > 0) {

                        // The label is set on the event dispatch thread.
                        String html = showMessage.convertHTML(listData);
                        SwingUtilities.invokeLater(() -> jLabel1.setText(html));
                    } else {
                        SwingUtilities.invokeLater(() -> jLabel1.setText(""));
                    }
                }
            } catch (Exception e) {

                // Any failure while fetching or converting, such as a missing message table, ends
                // up here, where the thread interrupts and stops itself.
                System.out.println("Error in sendMessage : message_admin not exist.");
                this.interrupt();
                this.stop();
            }
        }

        @Override
        public void run() {
            // Loops until the program exits or the thread is stopped. An interrupt during sleep is
            // printed and polling continues.
            while (true) {
                try {
                    refreshMessage();
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {

                }
            }
        }
    }
}
