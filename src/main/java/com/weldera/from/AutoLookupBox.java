/*
 * Popup that suggests completions for a JTextField as the user types, drawn from per-country lists
 * of domains or Vorwahlen that LookupDao loads once when the dialog is built. setLand, or the
 * three-argument constructor, points listDomain and listVorwahlen at one country's pair, and
 * category picks which of the two setDataLookup filters. addValueChangeListener hooks a document
 * listener onto the field so each edit runs setDataLookup, which prefix-filters into the list
 * model and shows or hides the dialog. Enter in the list copies the choice back to the field and
 * Escape hides the dialog, while addFocusListenerTextField adds the field-side keys: Down into the
 * list, Enter or Tab to close.
 */
package com.weldera.from;

import com.weldera.conts.CategoryAutoLookup;
import com.weldera.dao.LookupDao;
import com.weldera.util.PrdLog;
import com.enterprisedt.util.debug.Logger;

import java.awt.BorderLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class AutoLookupBox extends JDialog {

	protected static Logger log = PrdLog.getLogger(AutoLookupBox.class);
	/**
	 * The visible list; each lookup clears and refills its model.
	 */
	private JList listData;
	private DefaultListModel listDataModel;
	private JScrollPane scrollerListData;
	private JFrame parentFrame;
	/**
	 * Compared with CategoryAutoLookup.DOMAIN in setDataLookup; any other value means Vorwahlen.
	 */
	private int category;
	private String land;
	/**
	 * Field that receives the chosen item; initGUI creates one, and addValueChangeListener or
	 * setTextField replace it.
	 */
	private JTextField textField;
	private String dataLookup;
	/**
	 * Text must be longer than this before a lookup runs: with 1, "4" does nothing and "49"
	 * filters.
	 */
	private int lenLookup = 1;
	private LookupDao lookupDao = new LookupDao();

	// Domain
	private List<String> listDomain = new ArrayList<String>();
	private List<String> listVorwahlen = new ArrayList<String>();
	private List<String> listDomain_DE = new ArrayList<String>();
	private List<String> listVorwahlen_DE = new ArrayList<String>();
	private List<String> listDomain_AT = new ArrayList<String>();
	private List<String> listVorwahlen_AT = new ArrayList<String>();
	private List<String> listDomain_NL = new ArrayList<String>();
	private List<String> listVorwahlen_NL = new ArrayList<String>();
	private List<String> listDomain_BE = new ArrayList<String>();
	private List<String> listVorwahlen_BE = new ArrayList<String>();
	private List<String> listDomain_HR = new ArrayList<String>();
	private List<String> listVorwahlen_HR = new ArrayList<String>();
	private List<String> listDomain_PL = new ArrayList<String>();
	private List<String> listVorwahlen_PL = new ArrayList<String>();
	private List<String> listDomain_CH = new ArrayList<String>();
	private List<String> listVorwahlen_CH = new ArrayList<String>();
	private List<String> listDomain_SK = new ArrayList<String>();
	private List<String> listVorwahlen_SK = new ArrayList<String>();
	private List<String> listDomain_CZ = new ArrayList<String>();
	private List<String> listVorwahlen_CZ = new ArrayList<String>();
	private List<String> listDomain_FR = new ArrayList<String>();
	private List<String> listVorwahlen_FR = new ArrayList<String>();
	private List<String> listDomain_SI = new ArrayList<String>();
	private List<String> listVorwahlen_SI = new ArrayList<String>();
	private List<String> listDomain_HU = new ArrayList<String>();
	private List<String> listVorwahlen_HU = new ArrayList<String>();
	private List<String> listDomain_ES = new ArrayList<String>();
	private List<String> listVorwahlen_ES = new ArrayList<String>();
	private List<String> listDomain_UK = new ArrayList<String>();
	private List<String> listVorwahlen_UK = new ArrayList<String>();

	public int getLenLookup() {
		return lenLookup;
	}

	public void setLenLookup(int lenLookup) {
		this.lenLookup = lenLookup;
	}

	public String getDataLookup() {
		return dataLookup;
	}

	public JTextField getTextField() {
		return textField;
	}

	public void setTextField(JTextField textField) {
		this.textField = textField;
	}

	public void setParentFrame(JFrame parentFrame) {
		this.parentFrame = parentFrame;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setLand(String land) {
		this.land = land;
		setDataWithLand();
	}

	/**
	 * An empty land falls back to DE. Any code not listed, including SK, SI, ES and UK, leaves the
	 * current lists unchanged, and a null land throws.
	 */
	private void setDataWithLand() {

		if ("".equals(land)) {
			listDomain = listDomain_DE;
			listVorwahlen = listVorwahlen_DE;
		} else if (land.equals("DE")) {
			listDomain = listDomain_DE;
			listVorwahlen = listVorwahlen_DE;
		} else if (land.equals("AT")) {
			listDomain = listDomain_AT;
			listVorwahlen = listVorwahlen_AT;
		} else if (land.equals("BE")) {
			listDomain = listDomain_BE;
			listVorwahlen = listVorwahlen_BE;
		} else if (land.equals("CH")) {
			listDomain = listDomain_CH;
			listVorwahlen = listVorwahlen_CH;
		} else if (land.equals("CZ")) {
			listDomain = listDomain_CZ;
			listVorwahlen = listVorwahlen_CZ;
		} else if (land.equals("FR")) {
			listDomain = listDomain_FR;
			listVorwahlen = listVorwahlen_FR;
		} else if (land.equals("HR")) {
			listDomain = listDomain_HR;
			listVorwahlen = listVorwahlen_HR;
		} else if (land.equals("HU")) {
			listDomain = listDomain_HU;
			listVorwahlen = listVorwahlen_HU;
		} else if (land.equals("NL")) {
			listDomain = listDomain_NL;
			listVorwahlen = listVorwahlen_NL;
		} else if (land.equals("PL")) {
			listDomain = listDomain_PL;
			listVorwahlen = listVorwahlen_PL;
		}
	}

	/**
	 * Each constructor builds the GUI before loading the lists.
	 */
	public AutoLookupBox(JFrame frame) {
		super(frame);
		initGUI();
		loadDomainVorwahlen();
	}

	public AutoLookupBox() {
		initGUI();
		loadDomainVorwahlen();
	}

	public AutoLookupBox(JFrame frame, String land) {
		super(frame);
		initGUI();
		loadDomainVorwahlen();

		// land is set after loadDomainVorwahlen because that method resets the current pair to DE;
		// set earlier, the choice would be overwritten.
		this.land = land;
		setDataWithLand();
		setLocationLookupBox(frame);
	}

	private void initGUI() {
		try {
			textField = new JTextField();

			listDataModel = new DefaultListModel();
			listData = new JList();
			listData.setModel(listDataModel);
			// Enter and Escape are handled here only while the list has focus; typing itself goes
			// to the field.
			listData.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					processDomainVorwahlenLookup(e);
				};
			});

			scrollerListData = new JScrollPane(listData);
			scrollerListData.setBounds(0, 0, 91, 77);
			scrollerListData.setAutoscrolls(true);
			this.add(scrollerListData, BorderLayout.CENTER);
			this.setTitle("Lookup data");
			this.setSize(150, 200);
			// Shown while the field is typed in, so showing it leaves the focus with the field.
			this.setAutoRequestFocus(false);
		} catch (Exception evt) {
			evt.printStackTrace();
		}
	}

	/**
	 * If any DAO call throws, the countries after it keep their earlier lists and the current pair
	 * is not reset to DE, so lookups then search whatever listDomain and listVorwahlen already
	 * held, at first empty lists.
	 */
	private void loadDomainVorwahlen() {
		try {
			listDomain_DE = lookupDao.loadDomain("DE");
			listVorwahlen_DE = lookupDao.loadVorwahlen("DE");

			listDomain_AT = lookupDao.loadDomain("AT");
			listVorwahlen_AT = lookupDao.loadVorwahlen("AT");

			listDomain_NL = lookupDao.loadDomain("NL");
			listVorwahlen_NL = lookupDao.loadVorwahlen("NL");

			listDomain_BE = lookupDao.loadDomain("BE");
			listVorwahlen_BE = lookupDao.loadVorwahlen("BE");

			listDomain_HR = lookupDao.loadDomain("HR");
			listVorwahlen_HR = lookupDao.loadVorwahlen("HR");

			listDomain_PL = lookupDao.loadDomain("PL");
			listVorwahlen_PL = lookupDao.loadVorwahlen("PL");

			listDomain_CH = lookupDao.loadDomain("CH");
			listVorwahlen_CH = lookupDao.loadVorwahlen("CH");

			listDomain_SK = lookupDao.loadDomain("SK");
			listVorwahlen_SK = lookupDao.loadVorwahlen("SK");

			listDomain_CZ = lookupDao.loadDomain("CZ");
			listVorwahlen_CZ = lookupDao.loadVorwahlen("CZ");

			listDomain_FR = lookupDao.loadDomain("FR");
			listVorwahlen_FR = lookupDao.loadVorwahlen("FR");

			listDomain_SI = lookupDao.loadDomain("SI");
			listVorwahlen_SI = lookupDao.loadVorwahlen("SI");

			listDomain_HU = lookupDao.loadDomain("HU");
			listVorwahlen_HU = lookupDao.loadVorwahlen("HU");

			// default for DE
			listDomain = listDomain_DE;
			listVorwahlen = listVorwahlen_DE;

		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("loadDomainVorwahlen()" + ex.toString());
		}
	}

	private void processDomainVorwahlenLookup(KeyEvent e) {
		if (e.getID() == KeyEvent.KEY_PRESSED) {
			// Press vao Enter
			if (e.getKeyCode() == KeyEvent.VK_ENTER && this.isFocusable()) {
				String item = (String) listData.getSelectedValue();
				// A blank selection is ignored, which covers the empty first row that
				// lookupListVorwahlen adds.
				if (item != null && !"".equals(item.trim())) {
					// setText runs before the dialog is hidden: with the document listener
					// attached, setText triggers setDataLookup, which would show an already hidden
					// dialog again on a match.
					textField.setText(item);
					setVisibleLookupBox(false);
					// Focus returns to the field so typing can continue.
					textField.requestFocus();
				}
			} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				setVisibleLookupBox(false);
			}
		}
	}

	public void setVisibleLookupBox(boolean flag) {
		this.setVisible(flag);
	}

	/**
	 * category DOMAIN searches domains; every other value searches Vorwahlen. Text at or below
	 * lenLookup changes nothing, so an earlier result stays visible.
	 */
	public void setDataLookup(String dataLookup) {
		try {
			this.dataLookup = dataLookup;
			// A null text throws here and is only logged.
			if (this.dataLookup.length() > lenLookup) {
				// look up
				boolean isEmpty;
				if (category == CategoryAutoLookup.DOMAIN) {
					isEmpty = lookupListDomain(dataLookup);
				} else {
					isEmpty = lookupListVorwahlen(dataLookup);
				}

				// tat hoac hien Look up
				if (isEmpty) {
					setVisibleLookupBox(false);
				} else {
					// The dialog is shown only when hidden, and focus is then handed back to the
					// field so the next keystroke still edits it.
					if (!this.isVisible()) {
						setVisibleLookupBox(true);
						textField.requestFocus();
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			log.error("setDataLookup(String dataLookup) :" + e);
		}
	}

	/**
	 * Fills the list with each domain starting with str, case-sensitively and in list order,
	 * selects the first, and returns true when nothing matched, which setDataLookup takes as a
	 * signal to hide. With "web.de" and "gmx.de", "we" lists only web.de.
	 */
	private boolean lookupListDomain(String str) {
		try {
			String domain = "";
			listDataModel.clear();
			if (listDomain.size() > 0) {
				for (int i = 0; i < listDomain.size(); i++) {
					domain = listDomain.get(i);
					if (domain.startsWith(str)) {
						listDataModel.addElement(domain);
					}
				}
			}
			if (!listDataModel.isEmpty()) {
				listData.setSelectedIndex(0);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("lookupListDomain(String str) :" + ex);
		}

		// After an exception the model may be partly filled, and the result follows whatever it
		// holds.
		if (listDataModel.isEmpty())
			return true;
		return false;
	}

	/**
	 * Like lookupListDomain, but a blank row goes first whenever listVorwahlen has entries, so the
	 * result is true only for an empty source list and the dialog stays open even when no entry
	 * matches.
	 */
	private boolean lookupListVorwahlen(String str) {
		try {
			String vorwahl = "";

			listDataModel.clear();
			if (listVorwahlen.size() > 0) {

				listDataModel.addElement(vorwahl);
				for (int i = 0; i < listVorwahlen.size(); i++) {
					vorwahl = listVorwahlen.get(i);
					if (vorwahl.startsWith(str)) {
						listDataModel.addElement(vorwahl);
					}
				}
			}

			if (!listDataModel.isEmpty()) {
				// Index 1 is the first match after the blank row.
				listData.setSelectedIndex(1);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("lookupListVorwahlen(String str) :" + ex);
		}

		if (listDataModel.isEmpty())
			return true;
		return false;
	}

	/**
	 * The dialog goes at the field's location offset by the frame's, 70 pixels lower: a field at
	 * (10, 20) in a frame at (100, 50) gives (110, 140).
	 */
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

	class MyVorwahlenListener implements DocumentListener {

		public void insertUpdate(DocumentEvent e) {
			process();
		}

		public void removeUpdate(DocumentEvent e) {
			process();
		}

		public void changedUpdate(DocumentEvent e) {

		}

		/**
		 * Reads the field on each insert or remove and passes the full text to setDataLookup;
		 * changedUpdate stays empty because attribute changes leave the text as it is.
		 */
		public void process() {
			String strDomain = "";
			strDomain = textField.getText();
			setTextField(textField);
			setDataLookup(strDomain);
		}

	}

	/**
	 * Works on the field given to its constructor, which shadows the dialog's textField.
	 */
	class TelefonDomainListenner implements FocusListener {
		JTextField textField;

		public TelefonDomainListenner(JTextField textField) {
			this.textField = textField;
		}

		public void focusGained(FocusEvent e) {
			if (textField.isVisible()) {
				try {
					// Setting the caret and then moving it to the same spot puts it at the end
					// with nothing selected; any exception is ignored.
					textField.setCaretPosition(textField.getText().length());
					textField.moveCaretPosition(textField.getText().length());
				} catch (Exception ex) {
				}

			}
		}

		public void focusLost(FocusEvent e) {
		}
	}

	private void textFieldDomainKeyPressed(KeyEvent e) {
		if (e.getID() == KeyEvent.KEY_PRESSED) {
			// Down moves focus into the list only when the dialog is not already focused, so the
			// arrow keys then move the selection there.
			if (e.getKeyCode() == KeyEvent.VK_DOWN && !this.isFocused()) {
				listData.requestFocus();
			}
			// Enter and Tab in the field close the dialog without copying a selection.
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				setVisible(false);
			}
			if (e.getKeyCode() == KeyEvent.VK_TAB) {
				setVisible(false);
			}
		}
	}

	/**
	 * Both listeners go on the field passed in, not on textField, so lookups on that field also
	 * need addValueChangeListener.
	 */
	public void addFocusListenerTextField(JTextField textField) {
		textField.addFocusListener(new TelefonDomainListenner(textField));
		textField.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				textFieldDomainKeyPressed(e);
			}
		});
	}

	/**
	 * Also makes this the field that Enter fills; calling it twice on one field adds a second
	 * listener, so each edit would run two lookups.
	 */
	public void addValueChangeListener(JTextField textField) {
		this.textField = textField;
		this.textField.getDocument().addDocumentListener(
				new MyVorwahlenListener());
	}

}
