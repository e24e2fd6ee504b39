/*
 * Builds a test window with absolute coordinates that exercises four lookup popups against
 * LookupDao. The constructor creates the popups before initGUI, because initGUI attaches the two
 * AutoLookupBox instances to the Vorwahl and domain fields. The first "..." button looks up the
 * Nachname text and shows the result list in a LookUpBox bound to that field. The second joins the
 * Vorwahl and number text and looks up matching records. If any come back, it fills
 * LookupBoxTelefon and binds txt1 through txt7 as the targets of its Enter selection. Clicking the
 * icon label folds a small side panel between its full height and a single row.
 */
package com.weldera.from;

import com.weldera.conts.CategoryAutoLookup;
import com.weldera.dao.LookupDao;
import com.weldera.util.PrdLog;
import com.weldera.util.TextFieldLimit;
import com.enterprisedt.util.debug.Logger;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;

public class TestLookupBox extends JFrame {
	private JPanel jPanel1;
	private JTextField txtNachname;
	private JLabel jLabel7;
	private JLabel jLabel6;
	private JLabel iconLabel;
	private JPanel leftPanel;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JTextField txt7;
	private JTextField txt6;
	private JTextField txt5;
	private JTextField txt4;
	private JTextField txt3;
	private JTextField txt2;
	private JTextField txt1;
	private JTextField txtDomain;
	private JLabel jLabel3;
	private JButton telefonButton;
	private JTextField telefonTextField;
	private JTextField vorwahlTextField;
	private JLabel jLabel2;
	private JLabel jLabel1;
	private JButton bnLookup;
	private AutoLookupBox domainLookupBox;
	private AutoLookupBox vorwahlenLookupBox; 
	
	protected static Logger log = PrdLog.getLogger(LookUpBox.class);

	
	LookupDao lookupDao;
	LookUpBox lookupBox;
	LookupBoxTelefon lookupBoxTelefon;
	
	public static void main (String[] args) {
		TestLookupBox inst = new TestLookupBox ();
		inst.setVisible(true);
	}
	public TestLookupBox () {
		super();
		try {
			// Set before any component is created so that the new components use this look and
			// feel. If the class cannot be loaded, the exception is printed and the default look
			// and feel stays.
			UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// These must exist before initGUI, which configures both AutoLookupBox instances.
		// LookupBoxTelefon gets an empty list, so its table starts empty, and its constructor
		// already registers its application-wide Escape listener.
		domainLookupBox = new AutoLookupBox(this, "");
		vorwahlenLookupBox = new AutoLookupBox(this, "");
		lookupDao = new LookupDao();
		lookupBox = new LookUpBox(this, new ArrayList<String>());
		lookupBoxTelefon = new LookupBoxTelefon(this, new ArrayList<String[]>());
		initGUI();
	}
	
	private void initGUI() {
		try {
			// Preferred size and bounds are set first. pack() then lays out the content, and the
			// setSize call at the end restores 789 x 513 over whatever size pack() computed.
			setPreferredSize(new Dimension(789, 513));
			setBounds(29, 59, 789, 513);
			setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			setLocationRelativeTo(null);
			this.setTitle("LABRARY LOOKUP");
			{
				jPanel1 = new JPanel();
				getContentPane().add(jPanel1, BorderLayout.CENTER);
				// With a null layout, every child below is placed only by its setBounds call, and
				// a component added without bounds stays at zero size. The rows sit at y 42, 84,
				// 126 and 168, 42 pixels apart.
				jPanel1.setLayout(null);
				jPanel1.setPreferredSize(new java.awt.Dimension(763, 476));
				{
					txtNachname = new JTextField();
					jPanel1.add(txtNachname);
					txtNachname.setBounds(112, 42, 126, 21);
					txtNachname.setDocument(new TextFieldLimit(10));
				}
				{
					bnLookup = new JButton();
					jPanel1.add(bnLookup);
					bnLookup.setText("...");
					bnLookup.setBounds(245, 42, 35, 21);
					bnLookup.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							bnLookupActionPerformed(evt);
						}
					});
				}
				{
					jLabel1 = new JLabel();
					jPanel1.add(jLabel1);
					jLabel1.setText("LookupBox : ");
					jLabel1.setBounds(7, 42, 91, 21);
					jLabel1.setBorder(BorderFactory.createEtchedBorder(BevelBorder.LOWERED));
					jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
				}
				{
					jLabel2 = new JLabel();
					jPanel1.add(jLabel2);
					jLabel2.setText("LookupTelefon : ");
					jLabel2.setBounds(7, 84, 91, 21);
					jLabel2.setBorder(BorderFactory.createEtchedBorder(BevelBorder.LOWERED));
					jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
				}
				{
					vorwahlTextField = new JTextField();
					jPanel1.add(vorwahlTextField);
					vorwahlTextField.setBounds(112, 84, 77, 21);
					vorwahlTextField.addKeyListener(new KeyAdapter() {
						public void keyPressed(KeyEvent evt) {
							vorwahlTextFieldKeyPressed(evt);
						}
					});
					// Category VORWAHLEN drives the Vorwahl box attached to vorwahlTextField and
					// category DOMAIN drives the domain box; each category pairs with its own field.
					vorwahlenLookupBox.setCategory(CategoryAutoLookup.VORWAHLEN);
					vorwahlenLookupBox.addValueChangeListener(vorwahlTextField);
					vorwahlenLookupBox.addFocusListenerTextField(vorwahlTextField);
					vorwahlenLookupBox.setLocationLookupBox(this);
				}
				{
					jLabel3 = new JLabel();
					jPanel1.add(jLabel3);
					jLabel3.setText("/");
					jLabel3.setBounds(189, 84, 28, 21);
					jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
				}
				{
					telefonTextField = new JTextField();
					jPanel1.add(telefonTextField);
					telefonTextField.setBounds(217, 84, 154, 21);
				}
				{
					telefonButton = new JButton();
					jPanel1.add(telefonButton);
					telefonButton.setBounds(385, 84, 35, 21);
					telefonButton.setText("...");
					telefonButton.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							telefonButtonActionPerformed(evt);
						}
					});
				}
				{
					jLabel4 = new JLabel();
					jPanel1.add(jLabel4);
					jLabel4.setText("domain : ");
					jLabel4.setBounds(7, 126, 91, 21);
					jLabel4.setBorder(BorderFactory.createEtchedBorder(BevelBorder.LOWERED));
					jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
				}
				{
					txtDomain = new JTextField();
					jPanel1.add(txtDomain);
					txtDomain.setBounds(112, 126, 77, 21);
					txtDomain.addKeyListener(new KeyAdapter() {
						public void keyPressed(KeyEvent evt) {
							txtDomainKeyPressed(evt);
						}
					});
					domainLookupBox.setCategory(CategoryAutoLookup.DOMAIN);
					domainLookupBox.addValueChangeListener(txtDomain);
					domainLookupBox.addFocusListenerTextField(txtDomain);
					domainLookupBox.setLocationLookupBox(this);
				}
				{
					// txt1 to txt7 run left to right at y 168 and are handed to LookupBoxTelefon
					// as its seven target fields in telefonButtonActionPerformed.
					txt1 = new JTextField();
					jPanel1.add(txt1);
					txt1.setBounds(112, 168, 77, 21);
				}
				{
					txt2 = new JTextField();
					jPanel1.add(txt2);
					txt2.setBounds(203, 168, 77, 21);
				}
				{
					txt3 = new JTextField();
					jPanel1.add(txt3);
					txt3.setBounds(294, 168, 77, 21);
				}
				{
					txt4 = new JTextField();
					jPanel1.add(txt4);
					txt4.setBounds(392, 168, 77, 21);
				}
				{
					txt5 = new JTextField();
					jPanel1.add(txt5);
					txt5.setBounds(490, 168, 77, 21);
				}
				{
					txt6 = new JTextField();
					jPanel1.add(txt6);
					txt6.setBounds(588, 168, 77, 21);
				}
				{
					txt7 = new JTextField();
					jPanel1.add(txt7);
					txt7.setBounds(679, 168, 77, 21);
				}
				{
					jLabel5 = new JLabel();
					jPanel1.add(jLabel5);
					jLabel5.setText("Set values : ");
					jLabel5.setBounds(7, 168, 91, 21);
					jLabel5.setBorder(BorderFactory.createEtchedBorder(BevelBorder.LOWERED));
					jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
				}
				{
					leftPanel = new JPanel();
					jPanel1.add(leftPanel);
					// Starts expanded at 126 pixels high; iconLabelMouseClicked toggles it between
					// this height and 21.
					leftPanel.setBounds(7, 203, 91, 126);
					leftPanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.LOWERED));
					leftPanel.setLayout(null);
					{
						iconLabel = new JLabel();
						leftPanel.add(iconLabel);
						iconLabel.setText("up");
						iconLabel.setBounds(0, 0, 91, 21);
						iconLabel.setBorder(BorderFactory.createTitledBorder(""));
						iconLabel.setIcon(new ImageIcon(getClass().getClassLoader().getResource("com/weldera/images/up.JPG")));
						iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
						iconLabel.setHorizontalTextPosition(SwingConstants.CENTER);		
						iconLabel.setToolTipText("click down orup");
						iconLabel.addMouseListener(new MouseAdapter() {
							public void mouseClicked(MouseEvent evt) {
								iconLabelMouseClicked(evt);
							}
						});
					}
					{
						jLabel6 = new JLabel();
						leftPanel.add(jLabel6);
						jLabel6.setText("jLabel6");
						jLabel6.setBounds(7, 35, 77, 21);
						jLabel6.setBorder(BorderFactory.createEtchedBorder(BevelBorder.LOWERED));

					}
					{
						jLabel7 = new JLabel();
						leftPanel.add(jLabel7);
						jLabel7.setText("jLabel7");
						jLabel7.setBounds(7, 70, 77, 21);
						jLabel7.setBorder(BorderFactory.createEtchedBorder(BevelBorder.LOWERED));
					}
				}
			}
			pack();
			setSize(789, 513);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bnLookupActionPerformed(ActionEvent evt) {
		// The DAO result replaces the empty list. The anchor field is bound before the data is
		// set, and the box is positioned after it becomes visible. Any exception is only printed,
		// which can leave the box with only some of these steps done.
		String value = txtNachname.getText();
		List <String> listData = new ArrayList<String>();
		try {
			listData = lookupDao.lookupNachName(value, "");
			lookupBox.setJTextField(txtNachname);
			lookupBox.setListData(listData);
			lookupBox.setVisibleLookupBox(true);
			lookupBox.setLocationLookupBox(this);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void telefonButtonActionPerformed(ActionEvent evt) {
		List <String[]>listdataTelefon = new ArrayList<String[]>();
		// Vorwahl and number are trimmed and joined with no separator, so " 030 " and "1234 " give
		// "0301234".
		String telefon = vorwahlTextField.getText().trim() + telefonTextField.getText().trim();
		int rows = 0;
		try {
			listdataTelefon = lookupDao.lookupTelephone(telefon, "");
			rows = listdataTelefon.size();
			// An empty result shows nothing and leaves the box with its previous rows and
			// bindings.
			if (rows > 0) {
				lookupBoxTelefon.setListDataTelefon(listdataTelefon);
				// This binding must precede setLocationLookupBoxTelefon, which reads this field's
				// location, and any Escape press, which returns focus to it.
				lookupBoxTelefon.setJTextField(vorwahlTextField);
				// Passes txt1 through txt7 in the order nachname, vorname, strasse, plz, ort,
				// hausnummer, anrede. After an Enter selection, txt1 shows nachname, txt2 vorname,
				// txt3 strasse, txt4 plz, txt5 ort, txt6 hausnummer and txt7 anrede.
				lookupBoxTelefon.setValuesTestFields(txt1, txt2, txt3, txt4, txt5, txt6, txt7);
				// Both calls make the box visible. Positioning comes afterwards and uses
				// vorwahlTextField at (112, 84), so the box lands 88 pixels left of and 154 pixels
				// below the frame's top-left corner.
				lookupBoxTelefon.setVisible(true);
				lookupBoxTelefon.setVisibleLookupBoxTelefon(true);
				lookupBoxTelefon.setLocationLookupBoxTelefon(this);
			}
			
		}
		catch (Exception e) {
			e.printStackTrace();
			log.error("lookupTelephone(String telephone, String land) : " + e);
		}
	}
	
	private void vorwahlTextFieldKeyPressed(KeyEvent evt) {
	}
	private void txtDomainKeyPressed(KeyEvent evt) {

	}
	
	private void iconLabelMouseClicked(MouseEvent evt) {
		System.out.println(leftPanel.getHeight());
		// The height is read once so that the second test sees the value from before the first one
		// changed it. Re-reading it would let the second block undo a fold within the same click.
		// For example, 126 folds to 21 with the down icon, and 21 unfolds to 126 with the up icon.
		int check = leftPanel.getHeight();
		if (check != 21) {
			iconLabel.setIcon(new ImageIcon(getClass().getClassLoader().getResource("com/weldera/images/down.JPG")));
			// At 21 pixels only the icon label row (y 0 to 21) stays inside the panel; jLabel6 and
			// jLabel7 at y 35 and 70 are clipped.
			leftPanel.setBounds(7, 203, 91, 21);
	    }
		if (check == 21) {
			iconLabel.setIcon(new ImageIcon(getClass().getClassLoader().getResource("com/weldera/images/up.JPG")));
			leftPanel.setBounds(7, 203, 91, 126);
	    }
	}
}
