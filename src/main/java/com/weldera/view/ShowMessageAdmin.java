/*
 * A Swing internal window for managing stored admin messages through DaoMessageAdmin: the user
 * picks a message by title, sees its text, colour, font size and creation time, and can add, edit
 * or delete it. The constructor first puts the connection settings into ConnectionDB's static
 * fields. It then builds the controls and asks the DAO whether the message table exists, creating
 * the table when the answer is "false". Only after that are the messages read into listData and
 * their titles put into comboBoxMessage. The combo's selected index is used directly as an index
 * into listData, and the chosen row's id is kept in messageId for Update and Delete. The Add and
 * Delete buttons switch into and out of an add mode by changing their captions, and their handlers
 * decide what to do by reading those captions.
 */
package com.weldera.view;

import com.cloudgarden.layout.AnchorConstraint;
import com.cloudgarden.layout.AnchorLayout;
import com.weldera.been.BeanMessageAdmin;
import com.weldera.dao.DaoMessageAdmin;
import com.weldera.db.ConnectionDB;
import com.weldera.util.PrdLog;

import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

public class ShowMessageAdmin extends javax.swing.JInternalFrame {

	private javax.swing.JPanel centerPanel;
	/**
	 * Holds the strings "3" to "8". They are parsed to int when saving, and a stored size is
	 * matched against them as String.valueOf(size) when a message is shown.
	 */
	private javax.swing.JComboBox fontSizeCombox;
	private javax.swing.JTextPane textPane;
	/**
	 * Items are added in the same order as listData, so item i always describes listData.get(i).
	 */
	private javax.swing.JComboBox comboBoxMessage;
	private javax.swing.JComboBox comboBoxColor;
	private javax.swing.JTextField TextFieldCreateTime;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JTextField TextFieldTitle;
	private javax.swing.JLabel labelColor;
	private javax.swing.JLabel labelMessageName;
	private javax.swing.JButton buttondelete;
	private javax.swing.JButton buttonUpdate;
	private javax.swing.JButton buttonNewMessage;
	private javax.swing.JScrollPane scrollPane;
	private javax.swing.JLabel labelFontSize;
	/**
	 * All reads and writes of messages in this window go through this one DAO instance.
	 */
	private DaoMessageAdmin messageAdmin = new DaoMessageAdmin();
	/**
	 * Stays null until loadMessage succeeds, and is replaced as a whole on every reload.
	 */
	private List<BeanMessageAdmin> listData = null;
	/**
	 * Id of the last message picked in comboBoxMessage. It is 0 until a selection happens and
	 * otherwise keeps its last value, which Update and Delete then act on.
	 */
	private long messageId;

	/**
	 * Connection settings as given to the five-argument constructor; the no-argument constructor
	 * leaves them null.
	 */
	private String GlobalSearchpath;
	private String GlobalUrl;
	private String GlobalUser;
	private String GlobalPass;
	private String GlobalSchemas;

	// main
	public static void main(String[] args) {
		// A JInternalFrame has to sit in a JDesktopPane to be shown, so this launcher puts the
		// window in a desktop pane inside a plain JFrame and sizes the pane to the window's
		// preferred 616x315.
		JFrame frame = new JFrame();
		ShowMessageAdmin inst = new ShowMessageAdmin(
				"set search_path to saga_twotype1", "saga_twotype1",
				"jdbc:postgresql://" + System.getProperty("db.host", "203.0.113.10") + ":5432/Production1",
				"saga_twotype1", "<password>");
		JDesktopPane jdp = new JDesktopPane();
		jdp.add(inst);
		jdp.setPreferredSize(inst.getPreferredSize());
		frame.setContentPane(jdp);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}

	public ShowMessageAdmin(String searchpath, String Schemas, String url,
			String user, String pass) {
		GlobalSearchpath = searchpath;
		GlobalUrl = url;
		GlobalUser = user;
		GlobalPass = pass;
		GlobalSchemas = Schemas;

		// ConnectionDB's fields are static, so these values are shared with every other user of
		// that class. They are written here before the first DAO call.
		ConnectionDB.url = GlobalUrl;
		ConnectionDB.schemaname = GlobalSchemas;
		ConnectionDB.user = GlobalUser;
		ConnectionDB.pass = GlobalPass;
		ConnectionDB.searchpath = GlobalSearchpath;
		// initGUI must come first, because both branches below work on the controls it creates.
		initGUI();
		if (checkTableMessage()) {
			loadMessage();
			checkData();
		} else {
			// When the table check fails, the title field and all three buttons are disabled and
			// the combo keeps its placeholder items.
			lockControl(false);
		}
	}

	/**
	 * Uses whatever ConnectionDB already holds. Failures are printed and logged through PrdLog
	 * rather than thrown to the caller.
	 */
	public ShowMessageAdmin() {
		try {
			initGUI();
			if (checkTableMessage()) {
				loadMessage();
				checkData();
			} else {
				lockControl(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			PrdLog.saveError(e);
		}
	}

	/**
	 * The DAO's answer is compared as lower-case text. "true" means the table exists. "false"
	 * creates the table and then also returns true. "error" returns false and shows the error in
	 * the title bar and a dialog. Any other answer, or an exception, returns false with no
	 * message.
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
				this.setTitle("Error in Database-config : no info Database.");
				JOptionPane.showMessageDialog(this,
						"Error in Database-config : no info Database.",
						"ERROR", JOptionPane.ERROR_MESSAGE);
			}

		} catch (Exception e) {
		}
		return check;
	}

	public void loadMessage() {
		try {
			// listData is replaced before the combo is refilled. Refilling fires the combo's
			// action listener, which reads listData by index. Adding the first item to the empty
			// model selects it, so the first message is shown at once.
			listData = messageAdmin.getMessageAdmin();
			// Clearing the combo fires the listener with index -1, which the handler ignores.
			comboBoxMessage.removeAllItems();
			for (int i = 0; i < listData.size(); i++) {
				comboBoxMessage.addItem(listData.get(i).getTitle());
			}
		} catch (Exception e) {
			e.printStackTrace();
			PrdLog.saveError(e);
		}
	}

	private void initGUI() {
		try {
			this.setPreferredSize(new java.awt.Dimension(616, 315));
			this.setBounds(0, 0, 616, 315);
			this.setVisible(true);
			// With a null layout the content pane places centerPanel only by the bounds set below.
			this.getContentPane().setLayout(null);
			this.setTitle("Message Administration");
			this.setClosable(true);

			{
				centerPanel = new JPanel();
				AnchorLayout centerPanelLayout = new AnchorLayout();
				centerPanel.setLayout(centerPanelLayout);
				this.getContentPane().add(centerPanel);
				centerPanel.setBounds(12, 5, 588, 273);
				centerPanel.setBorder(BorderFactory
						.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED));
				{
					TextFieldTitle = new JTextField();
					// Controls that share the first and third AnchorConstraint values sit on one
					// row; for example, 206/283 holds the title row together with the font size
					// label and combo.
					centerPanel
							.add(TextFieldTitle, new AnchorConstraint(206, 512,
									283, 215, AnchorConstraint.ANCHOR_REL,
									AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL));
					TextFieldTitle.setPreferredSize(new java.awt.Dimension(175,
							21));
				}
				{
					// These names are saved as the message colour exactly as written. A stored
					// colour outside this list cannot be selected when the message is shown.
					ComboBoxModel comboBoxColorModel = new DefaultComboBoxModel(
							new String[] { "black", "blue", "green", "lime",
									"red", "yellow" });
					comboBoxColor = new JComboBox();
					centerPanel.add(comboBoxColor, new AnchorConstraint(309,
							977, 386, 869, AnchorConstraint.ANCHOR_REL,
							AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL));
					comboBoxColor.setModel(comboBoxColorModel);
					comboBoxColor.setPreferredSize(new java.awt.Dimension(63,
							21));
				}
				{
					labelColor = new JLabel();
					centerPanel.add(labelColor, new AnchorConstraint(309, 857,
							386, 750, AnchorConstraint.ANCHOR_REL,
							AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL));
					labelColor.setText("Color: ");
					labelColor.setPreferredSize(new java.awt.Dimension(63, 21));
					labelColor.setBorder(BorderFactory
							.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED));
					labelColor
							.setHorizontalAlignment(SwingConstants.RIGHT);
				}
				{
					labelMessageName = new JLabel();
					centerPanel.add(labelMessageName, new AnchorConstraint(53,
							203, 130, 24, AnchorConstraint.ANCHOR_REL,
							AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL));
					labelMessageName.setText("Message Name: ");
					labelMessageName.setPreferredSize(new java.awt.Dimension(
							105, 21));
					labelMessageName
							.setBorder(BorderFactory
									.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED));
					labelMessageName
							.setHorizontalTextPosition(SwingConstants.LEADING);
					labelMessageName
							.setHorizontalAlignment(SwingConstants.LEFT);
				}
				{
					// Placeholder items. loadMessage replaces them, and they stay only when the
					// table check fails.
					ComboBoxModel comboBoxMessageModel = new DefaultComboBoxModel(
							new String[] { "Item One", "Item Two" });
					comboBoxMessage = new JComboBox();
					centerPanel
							.add(comboBoxMessage, new AnchorConstraint(53,
									512, 130, 215, AnchorConstraint.ANCHOR_REL,
									AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL));
					comboBoxMessage.setPreferredSize(new java.awt.Dimension(
							175, 21));
					comboBoxMessage
							.addActionListener(new java.awt.event.ActionListener() {
								public void actionPerformed(
										java.awt.event.ActionEvent evt) {
									comboBoxMessageActionPerformed(evt);
								}
							});
				}
				{
					// In add mode this button's caption becomes "Save", and its handler inserts
					// instead of deleting.
					buttondelete = new JButton();
					centerPanel.add(buttondelete, new AnchorConstraint(873,
							834, 950, 703, AnchorConstraint.ANCHOR_REL,
							AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL));
					buttondelete.setText("Delete");
					buttondelete.setPreferredSize(new java.awt.Dimension(77, 21));
					buttondelete
							.addActionListener(new java.awt.event.ActionListener() {
								public void actionPerformed(
										java.awt.event.ActionEvent evt) {
									buttondeleteActionPerformed(evt);
								}
							});
				}
				{
					buttonUpdate = new JButton();
					centerPanel.add(buttonUpdate, new AnchorConstraint(873,
							977, 950, 846, AnchorConstraint.ANCHOR_REL,
							AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL));
					buttonUpdate.setText("Update");
					buttonUpdate.setPreferredSize(new java.awt.Dimension(77, 21));
					buttonUpdate
							.addActionListener(new java.awt.event.ActionListener() {
								public void actionPerformed(
										java.awt.event.ActionEvent evt) {
									buttonUpdateActionPerformed(evt);
								}
							});
				}
				{
					// Toggles between "Add", which enters add mode, and "Skip", which leaves it.
					buttonNewMessage = new JButton();
					centerPanel.add(buttonNewMessage, new AnchorConstraint(873,
							691, 950, 560, AnchorConstraint.ANCHOR_REL,
							AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL));
					buttonNewMessage.setText("Add");
					buttonNewMessage.setPreferredSize(new java.awt.Dimension(77,
							21));
					buttonNewMessage
							.addActionListener(new java.awt.event.ActionListener() {
								public void actionPerformed(
										java.awt.event.ActionEvent evt) {
									buttonNewMessageActionPerformed(evt);
								}
							});
				}
				{
					scrollPane = new JScrollPane();
					centerPanel.add(scrollPane, new AnchorConstraint(412, 988,
							796, 12, AnchorConstraint.ANCHOR_REL,
							AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL));
					scrollPane.setPreferredSize(new java.awt.Dimension(574,
							105));
					{
						textPane = new JTextPane();
						scrollPane.setViewportView(textPane);
						textPane.setPreferredSize(new java.awt.Dimension(567,
								105));
					}
				}
				{
					labelFontSize = new JLabel();
					centerPanel.add(labelFontSize, new AnchorConstraint(206,
							857, 283, 750, AnchorConstraint.ANCHOR_REL,
							AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL));
					labelFontSize.setText("Font Size: ");
					labelFontSize.setPreferredSize(new java.awt.Dimension(63, 21));
					labelFontSize
							.setBorder(BorderFactory
									.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED));
					labelFontSize.setHorizontalTextPosition(SwingConstants.LEADING);
					labelFontSize
							.setHorizontalAlignment(SwingConstants.RIGHT);
				}
				{
					ComboBoxModel fontSizeComboxModel = new DefaultComboBoxModel(
							new String[] { "3", "4", "5", "6", "7", "8" });
					fontSizeCombox = new JComboBox();
					centerPanel.add(fontSizeCombox, new AnchorConstraint(206,
							977, 283, 869, AnchorConstraint.ANCHOR_REL,
							AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL));
					fontSizeCombox.setModel(fontSizeComboxModel);
					fontSizeCombox.setPreferredSize(new java.awt.Dimension(63, 21));
				}
				{
					jLabel1 = new JLabel();
					centerPanel.add(jLabel1, new AnchorConstraint(206, 203,
							283, 24, AnchorConstraint.ANCHOR_REL,
							AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL));
					jLabel1.setText("Title :");
					jLabel1.setPreferredSize(new java.awt.Dimension(105, 21));
					jLabel1.setBorder(BorderFactory
							.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED));
					jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
				}
				{
					jLabel2 = new JLabel();
					centerPanel.add(jLabel2, new AnchorConstraint(309, 203,
							386, 24, AnchorConstraint.ANCHOR_REL,
							AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL));
					jLabel2.setText("Create Time :");
					jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
					jLabel2.setPreferredSize(new java.awt.Dimension(105, 21));
					jLabel2.setBorder(BorderFactory
							.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED));
				}
				{
					TextFieldCreateTime = new JTextField();
					centerPanel
							.add(TextFieldCreateTime, new AnchorConstraint(
									309, 512, 386, 215, AnchorConstraint.ANCHOR_REL,
									AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL, AnchorConstraint.ANCHOR_REL));
					TextFieldCreateTime.setPreferredSize(new java.awt.Dimension(
							175, 21));
					// Display only: the creation time is filled from the selected message and
					// never read back.
					TextFieldCreateTime.setEnabled(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void comboBoxMessageActionPerformed(java.awt.event.ActionEvent evt) {
		// The index maps straight into listData because loadMessage fills both in the same order.
		int i = comboBoxMessage.getSelectedIndex();
		if (i >= 0) {
			TextFieldTitle.setText(listData.get(i).getTitle());
			textPane.setText(listData.get(i).getMessage());
			// Items not present in the combo are ignored by a non-editable JComboBox. For example,
			// a stored size of 9 leaves the font size combo on its previous choice, while 5
			// selects "5".
			comboBoxColor.setSelectedItem(listData.get(i).getColor());
			fontSizeCombox.setSelectedItem(String.valueOf(listData.get(i)
					.getSize()));
			// The stored time is turned into text with toLocaleString, so its format follows the
			// default locale.
			TextFieldCreateTime.setText(listData.get(i).getMessage_time()
					.toLocaleString());
			messageId = listData.get(i).getId();
		}
	}

	public void clearText() {
		// The colour and font size combos are left as they are, so a new message starts with the
		// values last shown.
		textPane.setText("");
		TextFieldTitle.setText("");
		TextFieldCreateTime.setText("");
	}

	/**
	 * Only the combo and Update are switched. Add and Delete stay enabled because in add mode they
	 * act as Skip and Save.
	 */
	public void setEnableControl(boolean flag) {
		comboBoxMessage.setEnabled(flag);
		buttonUpdate.setEnabled(flag);
	}

	public boolean checkNull() {
		// The title is checked before the text, and focus moves to the first empty field. Only an
		// exactly empty string fails, so text made of spaces passes.
		if (TextFieldTitle.getText().equals("")) {
			JOptionPane.showMessageDialog(this,
					"Input title'Message, Please.");
			TextFieldTitle.requestFocus();
			return false;
		} else {
			if (textPane.getText().equals("")) {
				JOptionPane.showMessageDialog(this,
						"Input content'Message, Please.");
				textPane.requestFocus();
				return false;
			}
		}
		return true;
	}

	private void buttonNewMessageActionPerformed(java.awt.event.ActionEvent evt) {
		// The caption is the only record of which mode the window is in.
		if (buttonNewMessage.getText().equals("Add")) {
			clearText();
			setEnableControl(false);
			buttonNewMessage.setText("Skip");
			buttondelete.setText("Save");
			TextFieldTitle.requestFocus();
			// The title field may have been disabled by checkData when the list was empty, so it
			// is enabled again here.
			TextFieldTitle.setEnabled(true);
		} else {
			// Leaving add mode reloads the list, which reselects the first message and overwrites
			// the fields that were being typed.
			loadMessage();
			setEnableControl(true);
			buttondelete.setText("Delete");
			buttonNewMessage.setText("Add");
			checkData();
		}
	}

	private void buttondeleteActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			// This check runs in both modes, so Delete also needs a non-empty title and text on
			// screen.
			if (!checkNull()) {
				return;
			}
			if (buttondelete.getText().equals("Save")) {
				// checkTitle returning true means the title is already taken, and the insert is
				// refused.
				if (!messageAdmin.checkTitle(TextFieldTitle.getText())) {
					BeanMessageAdmin beanData = new BeanMessageAdmin();
					beanData.setTitle(TextFieldTitle.getText());
					beanData.setMessage(textPane.getText());
					// The font size items are all numeric strings, so parseInt gets "3" to "8".
					beanData.setSize(Integer.parseInt(fontSizeCombox
							.getSelectedItem().toString()));
					beanData.setColor(comboBoxColor.getSelectedItem()
							.toString());
					// Both outcomes of the insert return to normal mode and reload the list. Only
					// the dialog differs.
					if (messageAdmin.InserMessage(beanData)) {
						buttonNewMessage.setText("Add");
						buttondelete.setText("Delete");
						JOptionPane.showMessageDialog(this,
								"Insert message successfull.");
						loadMessage();
						setEnableControl(true);
					} else {
						buttonNewMessage.setText("Add");
						buttondelete.setText("Delete");
						JOptionPane.showMessageDialog(this,
								"Insert message error.", "ERROR",
								JOptionPane.ERROR_MESSAGE);
						loadMessage();
						setEnableControl(true);
					}
				} else {
					JOptionPane
							.showMessageDialog(
									this,
									"This title existed. Please choose orther title.",
									"ERROR", JOptionPane.ERROR_MESSAGE);
					TextFieldTitle.requestFocus();
				}
			} else {

				// Only an explicit Yes deletes; No or closing the dialog does nothing.
				if (JOptionPane.showConfirmDialog(this,
						"Do you want to delele this message ?", "Question.",
						JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE) == JOptionPane.YES_OPTION) {
					// Deletes by messageId, the last selected message, whatever the fields now
					// show. The reload then selects the first remaining message, or checkData
					// disables the title field if none remain.
					messageAdmin.deleteMessage(messageId);
					clearText();
					loadMessage();
					checkData();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			PrdLog.saveError(e);
		}
	}

	/**
	 * Writes the on-screen fields over the row with id messageId. Unlike Save, it makes no title
	 * check.
	 */
	private void buttonUpdateActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			if (checkNull()) {
				BeanMessageAdmin beanData = new BeanMessageAdmin();
				beanData.setId(messageId);
				beanData.setTitle(TextFieldTitle.getText());
				beanData.setMessage(textPane.getText());
				beanData.setSize(Integer.parseInt(fontSizeCombox
						.getSelectedItem().toString()));
				beanData.setColor(comboBoxColor.getSelectedItem().toString());
				if (messageAdmin.updateMessage(beanData)) {
					JOptionPane.showMessageDialog(this,
							"Update message successfull.");
				} else {
					JOptionPane.showMessageDialog(this,
							"Update message error.", "ERROR",
							JOptionPane.ERROR_MESSAGE);
				}
				// Reloading follows either outcome and reselects the first message, so the edited
				// message may no longer be the one shown.
				loadMessage();
			}
		} catch (Exception e) {
			e.printStackTrace();
			PrdLog.saveError(e);
		}
	}

	/**
	 * With no messages the title field is disabled so nothing can be typed. Add enables it again
	 * when entering add mode.
	 */
	private void checkData() {
		try {
			System.out.println(comboBoxMessage.getItemCount());
			if (comboBoxMessage.getItemCount() < 1) {
				TextFieldTitle.setEnabled(false);
			} else {
				TextFieldTitle.setEnabled(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Used only when the table check fails. The combo and text pane are left enabled, but without
	 * the buttons nothing can be saved.
	 */
	private void lockControl(boolean flag) {
		TextFieldTitle.setEnabled(flag);
		buttonUpdate.setEnabled(flag);
		buttondelete.setEnabled(flag);
		buttonNewMessage.setEnabled(flag);
	}
}
