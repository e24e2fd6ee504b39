/*
 * Keeps banner messages in one table, message_admin in schema ConnectionDB.schemaname. Each public
 * method opens its own connection through getConnection, runs one statement and closes the
 * connection in a finally block, so calls share no connection. checkTableMessageAdmin and the two
 * write methods log SQLException and return a failure value; the other methods pass it on.
 * getMessageAdmin turns rows into BeanMessageAdmin objects and write binds them back.
 */
package com.weldera.dao;

import com.weldera.been.BeanMessageAdmin;
import com.weldera.db.ConnectionDB;
import com.weldera.util.PrdLog;

import com.enterprisedt.util.debug.Logger;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The banner messages, kept in table message_admin of the schema ConnectionDB.schemaname, on the
 * database that ConnectionDB.url, user and pass name.
 */
public class DaoMessageAdmin {

	protected static Logger log = PrdLog.getLogger(DaoMessageAdmin.class);

	/**
	 * Runs the statement held in ConnectionDB.searchpath on each new connection before it is
	 * handed out.
	 */
	private Connection getConnection() throws SQLException {
		Connection con = DriverManager.getConnection(ConnectionDB.url, ConnectionDB.user, ConnectionDB.pass);
		con.createStatement().execute(ConnectionDB.searchpath);
		return con;
	}

	/**
	 * Schema-qualified name used by every statement except the existence check.
	 */
	private String table() {
		return ConnectionDB.schemaname + ".message_admin";
	}

	/**
	 * "true" when the table exists in ConnectionDB.schemaname, "false" when it does not, and
	 * "error" when the database cannot be reached or queried.
	 */
	public Object checkTableMessageAdmin() {
		Connection con = null;
		try {
			con = getConnection();
			PreparedStatement ps = con.prepareStatement(
					"select 1 from information_schema.tables where table_schema = ? and table_name = 'message_admin'");
			ps.setString(1, ConnectionDB.schemaname);
			return ps.executeQuery().next() ? "true" : "false";
		} catch (SQLException ex) {
			log.error(" checkTableMessageAdmin() fail . ", ex);
			return "error";
		} finally {
			close(con);
		}
	}

	/**
	 * id is a serial key and message_time defaults to now(), which is why inserts leave both out.
	 * Throws SQLException if the table already exists.
	 */
	public void createTableMessageAdmin() throws Exception {
		Connection con = null;
		try {
			con = getConnection();
			con.createStatement().execute("create table " + table() + " (id serial primary key, title varchar(255),"
					+ " message text, color varchar(20), size integer, message_time timestamp default now())");
		} finally {
			close(con);
		}
	}

	/**
	 * All messages in id order.
	 */
	public List<BeanMessageAdmin> getMessageAdmin() throws Exception {
		List<BeanMessageAdmin> result = new ArrayList<BeanMessageAdmin>();
		Connection con = null;
		try {
			con = getConnection();
			ResultSet rs = con.createStatement().executeQuery(
					"select id, title, message, color, size, message_time from " + table() + " order by id");
			while (rs.next()) {
				BeanMessageAdmin bean = new BeanMessageAdmin();
				bean.setId(rs.getLong("id"));
				bean.setTitle(rs.getString("title"));
				bean.setMessage(rs.getString("message"));
				bean.setColor(rs.getString("color"));
				// A NULL size reads as 0 through getInt.
				bean.setSize(rs.getInt("size"));
				bean.setMessage_time(rs.getTimestamp("message_time"));
				result.add(bean);
			}
		} finally {
			close(con);
		}
		return result;
	}

	/**
	 * True when a message already has this title.
	 */
	public boolean checkTitle(String title) throws Exception {
		Connection con = null;
		try {
			con = getConnection();
			// Matches the title exactly; a null title binds SQL NULL, which equals nothing, so the
			// result is false.
			PreparedStatement ps = con.prepareStatement("select 1 from " + table() + " where title = ?");
			ps.setString(1, title);
			return ps.executeQuery().next();
		} finally {
			close(con);
		}
	}

	/**
	 * The bean's id is ignored here; the database assigns both id and message_time.
	 */
	public boolean InserMessage(BeanMessageAdmin bean) {
		return write("insert into " + table() + " (title, message, color, size) values (?, ?, ?, ?)", bean, false);
	}

	/**
	 * Returns false both when no row has the bean's id and when the update fails.
	 */
	public boolean updateMessage(BeanMessageAdmin bean) {
		return write("update " + table() + " set title = ?, message = ?, color = ?, size = ? where id = ?", bean, true);
	}

	/**
	 * Both SQL strings take title, message, color and size as parameters 1 to 4 in that order;
	 * withId adds the id as parameter 5, so the flag must match the number of placeholders.
	 */
	private boolean write(String sql, BeanMessageAdmin bean, boolean withId) {
		Connection con = null;
		try {
			con = getConnection();
			PreparedStatement ps = con.prepareStatement(sql);
			ps.setString(1, bean.getTitle());
			ps.setString(2, bean.getMessage());
			ps.setString(3, bean.getColor());
			ps.setInt(4, bean.getSize());
			if (withId) {
				ps.setLong(5, bean.getId());
			}
			return ps.executeUpdate() > 0;
		} catch (SQLException ex) {
			log.error(" write message fail . ", ex);
			return false;
		} finally {
			close(con);
		}
	}

	public boolean deleteMessage(long id) throws Exception {
		Connection con = null;
		try {
			con = getConnection();
			PreparedStatement ps = con.prepareStatement("delete from " + table() + " where id = ?");
			ps.setLong(1, id);
			return ps.executeUpdate() > 0;
		} finally {
			close(con);
		}
	}

	/**
	 * Close failures are printed and swallowed so they never replace the caller's result or
	 * exception.
	 */
	private void close(Connection con) {
		try {
			if (con != null)
				con.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
