/*
 * Dialog that lists a fixed set of strings so one can be picked into a text field. The constructor
 * fills the list and registers an application-wide key listener. Enter in the list stores the
 * choice in selectedItem, writes it to the field set by setJTextField and hides the dialog, and
 * Escape pressed in any window hides it while it is visible.
 */
package com.weldera.from;

import com.weldera.util.PrdLog;
import com.enterprisedt.util.debug.Logger;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class LookUpBox extends JDialog {

	protected static Logger log = PrdLog.getLogger(LookUpBox.class);
	private JTextField textField;
	private JFrame parentFrame;
	private DefaultListModel model = new DefaultListModel();
	private JList list = new JList(model);
	private JScrollPane scroller = new JScrollPane(list);
	/**
	 * Last item chosen with Enter; clearData and setListData leave it as it is.
	 */
	private String selectedItem = "";

	public String getSelectedItem() {
		return selectedItem;
	}

	public void clearData() {
		model.clear();
	}

	public void setValueTextField(String value) {
		textField.setText(value);
	}

	public void setJTextField(JTextField textField) {
		this.textField = textField;
	}

	public void setLocationLookupBox(JFrame newFrame) {
		int x = 0;
		int y = 0;
		int xPanel = 0;
		int yPanel = 0;
		x = textField.getLocation().x;
		y = textField.getLocation().y;
		xPanel = newFrame.getLocation().x;
		yPanel = newFrame.getLocation().y;
		setLocation(x + xPanel, y + yPanel + 70);
	}

	public void setLocationLookupBox(int x, int y) {
		setLocation(x, y);
	}

	public void setVisibleLookupBox(boolean flag) {
		this.setVisible(flag);
	}

	public void setListData(List<String> listData) {
		try {

			model.clear();
			if (listData.size() > 0) {
				for (int i = 0; i < listData.size(); i++) {
					model.addElement(listData.get(i));
				}
				if (!model.isEmpty()) {
					list.setSelectedIndex(0);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			log.error("setListData(List<String> listData) :" + e);
		}
	}

	public LookUpBox(JFrame parentFrame, List<String> values) {
		super(parentFrame);
		// A field of the dialog's own, so Enter and Escape have a field to work on before
		// setJTextField is called.
		textField = new JTextField();
		this.parentFrame = parentFrame;

		model.clear();
		if (values.size() > 0) {
			for (int i = 0; i < values.size(); i++) {
				model.addElement(values.get(i));
			}
		}

		if (!model.isEmpty()) {
			list.setSelectedIndex(0);
		}
		list.setSize(200, 200);
		list.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Press vao Enter
				if (e.getKeyCode() == KeyEvent.VK_ENTER
						&& e.getID() == KeyEvent.KEY_PRESSED && isVisible()) {
					String item = (String) list.getSelectedValue();
					// Enter with no selection still hides the dialog, leaving the field and
					// selectedItem unchanged.
					if (item != null) {
						selectedItem = item;
						setValueTextField(item);
					}

					hideWindow();
				}
			}
		});

		this.setTitle("Lookup Data !");
		add(scroller);

		this.setSize(new Dimension(200, 200));
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		this.setResizable(true);

		this.setVisible(false);
		addAWTListener_Ext();
	}

	private void hideWindow() {
		// Focus goes back to the field before the dialog hides.
		textField.requestFocus();
		this.setVisible(false);
	}

	private void addAWTListener_Ext() {
		// Registered on the toolkit, so it sees key events from every window of the application,
		// and each LookUpBox built adds one more such listener.
		Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
			public void eventDispatched(AWTEvent event) {

				// The cast holds because KEY_EVENT_MASK limits delivery to key events.
				KeyEvent e = (KeyEvent) event;
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE
						&& e.getID() == KeyEvent.KEY_PRESSED && isVisible()) {
					hideWindow();
				}
			}
		}, AWTEvent.KEY_EVENT_MASK);
	}

}
