package com.weldera.dao;

import com.weldera.been.BeanMessageAdmin;

import java.util.List;

/**
 * Reads the banner messages and renders them as one line of HTML for a label.
 */
public class DaoShowMessage {

	private DaoMessageAdmin messageAdmin = new DaoMessageAdmin();

	public List<BeanMessageAdmin> getMessage() throws Exception {
		return messageAdmin.getMessageAdmin();
	}

	/**
	 * Each message's text in its own colour and font size, side by side.
	 */
	public String convertHTML(List<BeanMessageAdmin> listData) {
		// The leading <html> makes a label render the rest as HTML. An empty list gives
		// "<html></html>".
		String html = "<html>";
		for (int i = 0; i < listData.size(); i++) {
			BeanMessageAdmin bean = listData.get(i);
			// The spacer goes only between messages, never before the first one.
			if (i > 0) {
				html += "&nbsp;&nbsp;&nbsp;";
			}
			html += "<font color=\"" + bean.getColor() + "\" size=\"" + bean.getSize() + "\">" + bean.getMessage()
					+ "</font>";
		}
		return html + "</html>";
	}
}
