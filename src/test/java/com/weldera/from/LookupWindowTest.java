/*
 * Drives the TestLookupBox window through its private fields, on the addresses loaded by
 * LookupDaoTest. The window opens once for the class, so text left in a field by one test stays
 * for the next unless a test sets it. key sends a synthetic KEY_PRESSED straight to a component,
 * while type uses Robot for real keyboard and mouse input, which needs a display and a focusable
 * window.
 */
package com.weldera.from;

import static com.weldera.TestSupport.field;
import static com.weldera.TestSupport.lookupSql;
import static com.weldera.TestSupport.onEdt;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.weldera.dao.LookupDaoTest;

import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The lookup window as TestLookupBox's main opens it, on the rows of LookupDaoTest. */
public class LookupWindowTest {

    /**
     * Shared by all tests and created and disposed on the event thread.
     */
    static TestLookupBox window;
    static Robot robot;

    @BeforeClass
    public static void open() throws Exception {
        LookupDaoTest.insertRows();
        // The Robot constructor throws AWTException when there is no display.
        robot = new Robot();
        onEdt(() -> {
            window = new TestLookupBox();
            window.setVisible(true);
        });
    }

    @AfterClass
    public static void close() throws Exception {
        onEdt(window::dispose);
    }

    private static void key(Component c, int code) throws Exception {
        // Only KEY_PRESSED is sent, so only pressed-key listeners react, and dispatchEvent reaches
        // the component whether or not it has focus.
        onEdt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code,
                KeyEvent.CHAR_UNDEFINED)));
    }

    private static void set(String textField, String text) throws Exception {
        JTextField f = field(window, textField);
        // setText removes the old text and then inserts the new text, so a document that refuses
        // the insert leaves the field empty.
        onEdt(() -> f.setText(text));
    }

    private static String text(String textField) throws Exception {
        return ((JTextField) field(window, textField)).getText();
    }

    private static List<Object> items(JList list) {
        List<Object> items = new ArrayList<Object>();
        ListModel model = list.getModel();
        for (int i = 0; i < model.getSize(); i++) {
            items.add(model.getElementAt(i));
        }
        return items;
    }

    @Test
    public void surnameLookupCopiesTheChosenName() throws Exception {
        set("txtNachname", "sch");
        // doClick runs on the event thread, so the lookup has finished when the assertions run.
        onEdt(((JButton) field(window, "bnLookup"))::doClick);
        LookUpBox box = field(window, "lookupBox");
        JList list = field(box, "list");
        assertTrue(box.isVisible());
        assertEquals(asList("Schmidt", "Schneider", "Schulz"), items(list));
        // Index 1 of the sorted list is Schneider.
        onEdt(() -> list.setSelectedIndex(1));
        key(list, KeyEvent.VK_ENTER);
        assertEquals("Schneider", text("txtNachname"));
        assertFalse(box.isVisible());

        onEdt(((JButton) field(window, "bnLookup"))::doClick);
        key(list, KeyEvent.VK_ESCAPE);
        assertFalse(box.isVisible());

        set("txtNachname", "Abcdefghijk");
        assertEquals("", text("txtNachname"));
        set("txtNachname", "Abcdefghij");
        assertEquals("Abcdefghij", text("txtNachname"));
    }

    @Test
    public void telephoneLookupFillsTheSevenFields() throws Exception {
        set("vorwahlTextField", "030");
        set("telefonTextField", " 12345 ");
        onEdt(((JButton) field(window, "telefonButton"))::doClick);
        LookupBoxTelefon box = field(window, "lookupBoxTelefon");
        JTable table = field(box, "table");
        assertTrue(box.isVisible());
        assertEquals(1, table.getRowCount());
        onEdt(() -> table.setRowSelectionInterval(0, 0));
        key(table, KeyEvent.VK_ENTER);
        List<String> values = new ArrayList<String>();
        for (String f : asList("txt1", "txt2", "txt3", "txt4", "txt5", "txt6", "txt7")) {
            values.add(text(f));
        }
        // The fields txt1 to txt7 take surname, first name, street, postcode, city, house number
        // and salutation.
        assertEquals(asList("Schmidt", "Anna", "Invalidenstrasse", "10115", "Berlin", "5", "Frau"), values);
        assertFalse(box.isVisible());

        // an address without house number and salutation leaves those fields empty
        lookupSql("klicktel_2005", "set search_path to address",
                "insert into address values ('10117','Berlin','Unter den Linden',null,'Paul','Berg',null,'03055555')");
        set("telefonTextField", "55555");
        // The area code 030 is still in the field from above, so this looks up 03055555; the null
        // number and salutation show up as empty text.
        onEdt(((JButton) field(window, "telefonButton"))::doClick);
        // The box shows the new result in the same table.
        onEdt(() -> table.setRowSelectionInterval(0, 0));
        key(table, KeyEvent.VK_ENTER);
        values.clear();
        for (String f : asList("txt1", "txt2", "txt3", "txt4", "txt5", "txt6", "txt7")) {
            values.add(text(f));
        }
        assertEquals(asList("Berg", "Paul", "Unter den Linden", "10117", "Berlin", "", ""), values);
        assertFalse(box.isVisible());
    }

    /**
     * Clicks into the field unless it has the focus (a second click would select its text), then
     * presses each key with real key events, as a user types.
     */
    private static void type(String textField, int... codes) throws Exception {
        JTextField f = field(window, textField);
        if (!f.isFocusOwner()) {
            Point p = f.getLocationOnScreen();
            // Clicks 3 px from the right edge, so the caret lands after any short text already in
            // the field.
            robot.mouseMove(p.x + f.getWidth() - 3, p.y + 5);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        }
        // Waits at most 50 idle rounds for focus and then types even without it.
        for (int wait = 0; !f.isFocusOwner() && wait < 50; wait++) {
            robot.waitForIdle();
        }
        for (int code : codes) {
            robot.keyPress(code);
            robot.keyRelease(code);
            // Waiting after each key lets the lookup box update before the next key or assertion.
            robot.waitForIdle();
        }
    }

    @Test
    public void areaCodesAndDomainsFollowTheTypedPrefix() throws Exception {
        AutoLookupBox areaCodes = field(window, "vorwahlenLookupBox");
        JList areaList = field(areaCodes, "listData");
        set("vorwahlTextField", "");
        // Each check starts from an empty field and a hidden box.
        onEdt(() -> areaCodes.setVisibleLookupBox(false));
        type("vorwahlTextField", KeyEvent.VK_0);
        // A single 0 leaves the box hidden; after 017 it shows.
        assertFalse(areaCodes.isVisible());
        type("vorwahlTextField", KeyEvent.VK_1, KeyEvent.VK_7);
        assertEquals("017", text("vorwahlTextField"));
        assertTrue(areaCodes.isVisible());
        // The list starts with an empty entry, and its first real match, 0170, is selected.
        assertEquals(asList("", "0170", "0171"), items(areaList));
        assertEquals("0170", areaList.getSelectedValue());
        // The first Down leaves 0170 selected and Enter takes it; in 566 the second Down moves on
        // to 0171.
        type("vorwahlTextField", KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
        assertEquals("0170", text("vorwahlTextField"));
        assertFalse(areaCodes.isVisible());
        set("vorwahlTextField", "");
        type("vorwahlTextField", KeyEvent.VK_0, KeyEvent.VK_1, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
        assertEquals("0171", text("vorwahlTextField"));

        AutoLookupBox domains = field(window, "domainLookupBox");
        JList domainList = field(domains, "listData");
        set("txtDomain", "");
        type("txtDomain", KeyEvent.VK_G, KeyEvent.VK_M);
        assertTrue(domains.isVisible());
        // Unlike the area codes, the domain list has no empty entry.
        assertEquals(asList("gmail.com", "gmx.de"), items(domainList));
        type("txtDomain", KeyEvent.VK_X);
        // Typing x narrows the list to gmx.de without completing the text.
        assertEquals("gmx", text("txtDomain"));
        assertEquals(asList("gmx.de"), items(domainList));
        // Escape hides the box and keeps the typed text.
        type("txtDomain", KeyEvent.VK_DOWN, KeyEvent.VK_ESCAPE);
        assertFalse(domains.isVisible());
        assertEquals("gmx", text("txtDomain"));
        set("txtDomain", "");
        // As with the area codes, two Downs and Enter take the second match, gmx.de.
        type("txtDomain", KeyEvent.VK_G, KeyEvent.VK_M, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
        assertEquals("gmx.de", text("txtDomain"));
        set("txtDomain", "xy");
        assertFalse(domains.isVisible());
    }

    @Test
    public void iconLabelCollapsesAndExpandsThePanel() throws Exception {
        JLabel label = field(window, "iconLabel");
        JPanel panel = field(window, "leftPanel");
        assertNotNull(label.getIcon());
        // One click at (5,5) on the label.
        MouseEvent click = new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false);
        onEdt(() -> label.dispatchEvent(click));
        // The height is read right after the click, so the listener resizes the panel itself: 21
        // px collapsed, 126 px expanded.
        assertEquals(21, panel.getHeight());
        onEdt(() -> label.dispatchEvent(click));
        assertEquals(126, panel.getHeight());
    }
}
