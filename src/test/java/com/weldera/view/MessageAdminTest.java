/*
 * These tests drive the message admin window and the scrolling banner against a local PostgreSQL
 * schema, checking both the Swing components and the table that DaoMessageAdmin reads. Each window
 * is built on the event dispatch thread, and its private components are reached by field name
 * through TestSupport. Before each test the message_admin table is dropped and the shared dialogs
 * list is cleared, so every test starts with no table and no recorded messages. The ConnectionDB
 * static settings are saved once before the tests and put back after them, so the settings the
 * windows use do not leak into other test classes.
 */
package com.weldera.view;

import static com.weldera.TestSupport.dialogs;
import static com.weldera.TestSupport.field;
import static com.weldera.TestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.weldera.TestSupport;
import com.weldera.been.BeanMessageAdmin;
import com.weldera.dao.DaoMessageAdmin;
import com.weldera.dao.DaoShowMessage;
import com.weldera.db.ConnectionDB;

import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MessageAdminTest {

    static final String SEARCHPATH = "set search_path to saga_twotype1";
    static final String URL = "jdbc:postgresql://localhost:5432/Production1";
    /**
     * Holds url, user, pass, searchpath and schemaname in that order; restore reads the same
     * indices back.
     */
    static String[] saved;

    ShowMessageAdmin admin;
    DaoMessageAdmin dao = new DaoMessageAdmin();

    @BeforeClass
    public static void save() {
        saved = new String[] { ConnectionDB.url, ConnectionDB.user, ConnectionDB.pass, ConnectionDB.searchpath,
                ConnectionDB.schemaname };
    }

    @AfterClass
    public static void restore() {
        ConnectionDB.url = saved[0];
        ConnectionDB.user = saved[1];
        ConnectionDB.pass = saved[2];
        ConnectionDB.searchpath = saved[3];
        ConnectionDB.schemaname = saved[4];
    }

    @Before
    public void dropTable() throws Exception {
        // With the table gone, the first test's check that checkTableMessageAdmin returns "true"
        // only passes if opening the window creates the table again.
        TestSupport.sql("Production1", "saga_twotype1", "<password>", "drop table if exists saga_twotype1.message_admin");
        dialogs.clear();
    }

    private ShowMessageAdmin open(String url) throws Exception {
        // A one-element array lets the lambda hand the window back, because a lambda cannot assign
        // a local variable.
        ShowMessageAdmin[] frame = new ShowMessageAdmin[1];
        onEdt(() -> frame[0] = new ShowMessageAdmin(SEARCHPATH, "saga_twotype1", url, "saga_twotype1", "<password>"));
        return frame[0];
    }

    private void click(String button) throws Exception {
        JButton b = field(admin, button);
        onEdt(b::doClick);
    }

    /**
     * Size and colour are chosen by their string value, so they must equal items already in the
     * combo boxes for the selection to take effect.
     */
    private void type(String title, String text, String size, String color) throws Exception {
        JTextField titleField = field(admin, "TextFieldTitle");
        JTextPane textPane = field(admin, "textPane");
        JComboBox sizes = field(admin, "fontSizeCombox");
        JComboBox colors = field(admin, "comboBoxColor");
        onEdt(() -> {
            titleField.setText(title);
            textPane.setText(text);
            sizes.setSelectedItem(size);
            colors.setSelectedItem(color);
        });
    }

    @Test
    public void addUpdateAndDeleteThroughTheWindow() throws Exception {
        admin = open(URL);
        // The DAO takes no connection arguments, yet the test expects it to see the database the
        // window was opened on.
        assertEquals("true", dao.checkTableMessageAdmin());

        click("buttonNewMessage");
        type("Sale", "50% off", "5", "red");
        // In new-message mode this button saves; the exact list on the next line means that save
        // shows exactly one dialog.
        click("buttondelete");
        assertEquals(Arrays.asList("Insert message successfull."), dialogs);
        List<BeanMessageAdmin> rows = dao.getMessageAdmin();
        assertEquals(1, rows.size());
        assertEquals("Sale", rows.get(0).getTitle());
        assertEquals("red", rows.get(0).getColor());
        assertEquals(5, rows.get(0).getSize());
        assertNotNull(rows.get(0).getMessage_time());
        JComboBox messages = field(admin, "comboBoxMessage");
        assertEquals("Sale", messages.getItemAt(0));

        // After the insert the window is expected to fill in the creation time of the selected
        // message.
        JTextField created = field(admin, "TextFieldCreateTime");
        assertFalse(created.getText().isEmpty());
        type("Sale", "60% off", "7", "blue");
        click("buttonUpdate");
        rows = dao.getMessageAdmin();
        assertEquals("60% off", rows.get(0).getMessage());
        assertEquals(7, rows.get(0).getSize());
        assertEquals("blue", rows.get(0).getColor());

        // Once a message is selected, the same button deletes; the test expects the confirmation
        // question to be recorded and both the table and the combo box to end up empty.
        click("buttondelete");
        assertTrue(dialogs.contains("Do you want to delele this message ?"));
        assertTrue(dao.getMessageAdmin().isEmpty());
        assertEquals(0, messages.getItemCount());
    }

    @Test
    public void saveRefusesEmptyFieldsAndExistingTitles() throws Exception {
        admin = open(URL);
        click("buttonNewMessage");
        // The four saves trace the refusals in order: empty title, empty content, a successful
        // save of "Title", then a new message that reuses "Title" and is refused, leaving one row.
        type("", "text", "3", "black");
        click("buttondelete");
        type("Title", "", "3", "black");
        click("buttondelete");
        type("Title", "first", "3", "black");
        click("buttondelete");
        click("buttonNewMessage");
        type("Title", "second", "3", "black");
        click("buttondelete");
        assertEquals(Arrays.asList("Input title'Message, Please.", "Input content'Message, Please.",
                "Insert message successfull.", "This title existed. Please choose orther title."), dialogs);
        assertEquals(1, dao.getMessageAdmin().size());
        assertTrue(dao.checkTitle("Title"));
        assertFalse(dao.checkTitle("Other"));
    }

    @Test
    public void unreachableDatabaseLocksTheWindow() throws Exception {
        // Nothing listens on port 1, so the connection fails and the window is expected to show
        // the config error and disable its editing controls.
        admin = open("jdbc:postgresql://localhost:1/Production1");
        assertEquals("error", dao.checkTableMessageAdmin());
        assertEquals(Arrays.asList("Error in Database-config : no info Database."), dialogs);
        assertFalse(((JButton) field(admin, "buttonNewMessage")).isEnabled());
        assertFalse(((JButton) field(admin, "buttondelete")).isEnabled());
        assertFalse(((JTextField) field(admin, "TextFieldTitle")).isEnabled());
    }

    @Test
    public void bannerShowsMessagesAndFollowsChanges() throws Exception {
        ShowMessage[] banner = new ShowMessage[1];
        onEdt(() -> banner[0] = new ShowMessage(SEARCHPATH, "saga_twotype1", URL, "saga_twotype1", "<password>"));
        // the polling thread does not keep the program alive once the window is closed
        boolean polling = false;
        // Looks through all live threads for the banner's polling thread and checks that it is a
        // daemon.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof ShowMessage.UpdateMessageThread) {
                polling = true;
                assertTrue(t.isDaemon());
            }
        }
        assertTrue(polling);
        BeanMessageAdmin bean = new BeanMessageAdmin();
        bean.setTitle("a");
        bean.setMessage("Hello");
        bean.setColor("red");
        bean.setSize(5);
        assertTrue(dao.InserMessage(bean));
        JLabel label = TestSupport.find(banner[0], JLabel.class);
        waitFor(label, "<html><font color=\"red\" size=\"5\">Hello</font></html>");

        // The bean is reused, so after the update of row "a" to "Bye" the second insert, "b", also
        // carries "Bye". That gives two font tags, red size 5 and blue size 3, joined by three
        // non-breaking spaces.
        bean.setId(dao.getMessageAdmin().get(0).getId());
        bean.setMessage("Bye");
        assertTrue(dao.updateMessage(bean));
        bean.setTitle("b");
        bean.setColor("blue");
        bean.setSize(3);
        assertTrue(dao.InserMessage(bean));
        waitFor(label, "<html><font color=\"red\" size=\"5\">Bye</font>&nbsp;&nbsp;&nbsp;"
                + "<font color=\"blue\" size=\"3\">Bye</font></html>");
        // The label must match a fresh conversion of the current messages, not only the literal
        // expected above.
        assertEquals(label.getText(), new DaoShowMessage().convertHTML(new DaoShowMessage().getMessage()));
    }

    private void waitFor(JLabel label, String text) throws InterruptedException {
        // Polls every 100 ms for up to 80 tries, about 8 seconds, and stops early on a match; the
        // assertion afterwards reports the last text seen if it never matched.
        for (int i = 0; i < 80 && !text.equals(label.getText()); i++) {
            Thread.sleep(100);
        }
        assertEquals(text, label.getText());
    }
}
