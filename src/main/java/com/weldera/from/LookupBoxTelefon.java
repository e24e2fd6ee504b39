/*
 * Shows telephone lookup results in a single-selection table inside a dialog and copies a chosen
 * row into seven caller-supplied text fields. A caller fills the rows with setListDataTelefon,
 * binds an anchor field with setJTextField and the seven target fields with setValuesTestFields,
 * then shows and positions the box. Both bindings must come before Enter or Escape is pressed,
 * because the handlers read those fields. Enter on the table builds a record from the selected row
 * and passes it to setValueTextFields. Escape, caught by an application-wide key listener, hides
 * the box and returns focus to the anchor field.
 */
package com.weldera.from;

import com.weldera.util.PrdLog;
import com.enterprisedt.util.debug.Logger;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

public class LookupBoxTelefon extends JDialog {
	
	protected static Logger log = PrdLog.getLogger(LookupBoxTelefon.class);
	private JTextField textField;
	private JTextField txtPlz;
	private JTextField txtOrt;
	private JTextField txtVorname;
	private JTextField txtNachname;
	private JTextField txtStrasse;
	private JTextField txtHausnumer;
	private JTextField txtAnrede;
	private JFrame parentFrame;

	private int index = -1;
	
	private int numRow = 0;
	
	private JTable table = new JTable();
	
	/**
	 * Holds the strings of the last record copied out by the Enter handler or passed to
	 * setValueTextFields.
	 */
	private List<String> listLookup = new ArrayList<String>();
	private List<String> listRecord = new ArrayList<String>();
	
	private Object[][] data = new Object[][] {};
	private String[] header = new String[] { "plz", "ort", "vorname", "nachname",
			"strasse", "hausnummer","anrede" };

	/**
	 * deleteAll replaces this field on every refill and close, and the handlers read the field
	 * each time, so they always work on the current model.
	 */
	DefaultTableModel tableModel = new DefaultTableModel(data, header);

	private JScrollPane scroller = new JScrollPane(table);
	
	private String selectedItem = "";
	
	public String getSelectedItem() {
	      return selectedItem;
	}
	
	public void setValueTextField (String value) {
		textField.setText(value);
	}
	
	/**
	 * Copies a seven-element record into the target fields; fewer than seven elements throws
	 * IndexOutOfBoundsException. The elements follow the header's order: plz, ort, vorname,
	 * nachname, strasse, hausnummer, anrede.
	 */
	public void setValueTextFields (List<String> listRecord) {
		this.listRecord = listRecord;
		txtPlz.setText(listRecord.get(0));
		txtOrt.setText(listRecord.get(1));
		txtVorname.setText(listRecord.get(2));
		txtNachname.setText(listRecord.get(3));
		txtStrasse.setText(listRecord.get(4));
		txtHausnumer.setText(listRecord.get(5));
		txtAnrede.setText(listRecord.get(6));

	}
	
	  public void setValuesTestFields (JTextField nachname, 
			  										JTextField vorname,
			  										JTextField strasse,
			  										JTextField plz,
			  										JTextField ort,
			  										JTextField hausnummer,
			  										JTextField anrede) {
		  	this.txtOrt = ort;
		  	this.txtPlz = plz;
		  	this.txtVorname = vorname;
		  	this.txtNachname = nachname;
		  	this.txtStrasse = strasse;
		  	this.txtHausnumer = hausnummer;
		  	this.txtAnrede = anrede;
	  }
	  
	  public void setJTextField (JTextField textField) {
		  this.textField = textField;
	  }

	  public void setLocationLookupBoxTelefon(JFrame newFrame) {
		  int x = 0;
		  int y = 0;
		  int xPanel = 0;
		  int yPanel = 0;
		  // The field's location is relative to its parent container, while the frame's location
		  // is on screen. For example, a field at (112, 84) in a frame at (29, 59) puts the box at
		  // (112-200+29, 84+59+70) = (-59, 213). setJTextField must have been called first.
		  x = textField.getLocation().x - 200;
		  y = textField.getLocation().y;
		  xPanel = newFrame.getLocation().x;
		  yPanel = newFrame.getLocation().y;
		  
		  setLocation(x+xPanel, y+yPanel+70);
	 }
	
	 public void setLocationLookupBoxTelefon(int x, int y) {
		 setLocation(x, y);
	 }
	  
	 public void setVisibleLookupBoxTelefon (boolean flag) {
		 setVisible (flag);
	 }
	  
	  public void setListDataTelefon (List <String[]>listDataTelefon) {
		  // Clearing first makes each call replace the table contents instead of appending to
		  // them. DefaultTableModel sizes every added row to the seven header columns, padding
		  // short arrays with null cells, which the Enter handler copies as "".
		  deleteAll();
		  numRow = listDataTelefon.size();
			try {
				// With an empty list only deleteAll has run, so the table is left empty. A failure
				// partway through the loop is logged and keeps the rows added so far.
				if (numRow > 0) {
					for (int i = 0; i < numRow; i++) {
						tableModel.addRow(listDataTelefon.get(i));
					}
					table.setModel(tableModel);
					tableModel.fireTableDataChanged();
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
				log.error("setlistDataTelefon(): " + ex.toString());
			}
	  }  
	
	public LookupBoxTelefon(JFrame parentFrame, List <String[]>listDataTelefon) {
		super(parentFrame);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				rootWindowClosing(evt);
			}
		});
		this.parentFrame = parentFrame;

		// Fills the table the same way as setListDataTelefon but without deleteAll, since the
		// model starts empty. An exception here returns before the layout, key handling and Escape
		// listener below are set up.
		numRow = listDataTelefon.size();
			
		try {
			if (numRow > 0) {

				for (int i = 0; i < numRow; i++) {
					
					tableModel.addRow(listDataTelefon.get(i));
				}
				table.setModel(tableModel);
				tableModel.fireTableDataChanged();
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			log.error("LookUpBoxTelefon(); " + ex.toString());
			return;
		}
		
		table.setFont(new Font("Tahoma",Font.PLAIN,12));
		table.setRowSelectionAllowed(true);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(scroller, BorderLayout.CENTER);

		 // Enter copies the selected row into the target text fields and closes the box
		 table.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
			  // Reacts only to the press while the box is visible. The box is hidden on Enter even
			  // with no row selected, because setVisible(false) sits outside the row check.
			  if (e.getKeyCode() == KeyEvent.VK_ENTER && e.getID() == KeyEvent.KEY_PRESSED && isVisible())  {
				  table.setModel(tableModel);
				  // getSelectedRow gives -1 when nothing is selected, and the check below then
				  // skips the copy.
				  int rowIndex = table.getSelectedRow();
				  int rowCount = table.getRowCount();
				  Object[] obj = new Object[table.getColumnCount()];
				  if (rowCount > 0 && rowIndex > -1) {
					  listRecord = new ArrayList<String>();
					  for (int columnIndex = 0; columnIndex < table.getColumnCount(); columnIndex++) {
						// an empty cell is copied as ""
						if (tableModel.getValueAt(rowIndex, columnIndex) == null)
						  obj[columnIndex] = "";
						else
						  obj[columnIndex] = tableModel.getValueAt(rowIndex, columnIndex);
						  // Runs for every column after the if/else, so the record holds one
						  // string per column in header order.
						  listRecord.add(obj[columnIndex].toString());
						}
						setValueTextFields(listRecord);
					}
				  setVisible(false);
				  }
			     }
			});

		setTitle("Look Data");
		setLocation(100, 520);
		setSize(new Dimension(800, 130));
		// Window listeners run before the close operation is applied, so rootWindowClosing empties
		// the table before the dialog is disposed.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setResizable(true);
		setVisible(false);
		addAWTListener_Ext();
	}

	private void rootWindowClosing(WindowEvent evt) {
		deleteAll();
	}

	private void deleteAll() {
		// Builds a new model instead of removing rows from the old one; table.setModel makes the
		// view show the empty model.
		data = new Object[][] {};
		tableModel = new DefaultTableModel(data, header);
		table.setModel(tableModel);
	}
	

	private void hideWindow() {
		// Focus goes back to the anchor field before hiding, so textField must already be bound.
		textField.requestFocus();
		setVisible(false);
	}
	
	// Application-wide listener: Escape hides the box while it is visible
	private void addAWTListener_Ext() {
		Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
			public void eventDispatched(AWTEvent event) {

				// The KEY_EVENT_MASK passed below limits dispatch to key events, which keeps this
				// cast valid. The listener is toolkit-wide, so Escape in any window of the
				// application hides a visible box. Each constructed box adds a listener of its
				// own.
				KeyEvent e = (KeyEvent) event;
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE && e.getID() == KeyEvent.KEY_PRESSED && isVisible())
					hideWindow();
			}
		}, AWTEvent.KEY_EVENT_MASK);
	}
}
