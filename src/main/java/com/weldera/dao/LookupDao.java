/*
 * Runs lookups against a per-country lookup database. Each public method opens its own connection
 * for the given country code, runs the statement that getSearchPathLookup picks for that code,
 * calls one stored procedure or query, and copies the returned rows into a new list. The methods
 * share no state besides the static logger, and each closes its connection in a finally block, so
 * they need no particular call order. Results are mostly the first column of each row as a string,
 * while lookupTelephone returns one array per row. An SQLException is logged, printed and rethrown
 * as a plain Exception that carries its text.
 */
package com.weldera.dao;

import com.weldera.db.ConnectionDB;
import com.weldera.util.PrdLog;

import com.enterprisedt.util.debug.Logger;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance fields, so the static and instance methods behave alike; the instance methods
 * just need some LookupDao object to exist before they are called.
 */
public class LookupDao {

	/**
	 * Shared by all methods to record each caught SQLException, with the signature of the failing
	 * method, before it is rethrown.
	 */
	protected static Logger log = PrdLog.getLogger(LookupDao.class);

	/**
	 * Maps a country code to the statement that prepares a lookup connection. A null or empty code
	 * falls back to the DE value, and a listed code such as "AT" yields its ConnectionDB field.
	 * Any other code, including lower case "at" (equals is case-sensitive), leaves the initial
	 * empty string to be returned. Every lookup method calls it right after opening the
	 * connection.
	 */
	static String getSearchPathLookup(String land) {

		String searchPath = "";

		// Null still reaches the DE branch: "".equals(null) is false, so the first test passes and
		// the land != null test then fails.
		if (!"".equals(land) && land != null) {
			if (land.equals("AT")) {
				searchPath = ConnectionDB.searchpath_lookup_AT;
			} else if (land.equals("BE")) {
				searchPath = ConnectionDB.searchpath_lookup_BE;
			} else if (land.equals("CH")) {
				searchPath = ConnectionDB.searchpath_lookup_CH;
			} else if (land.equals("CZ")) {
				searchPath = ConnectionDB.searchpath_lookup_CZ;
			} else if (land.equals("DE")) {
				searchPath = ConnectionDB.searchpath_lookup_DE;
			} else if (land.equals("FR")) {
				searchPath = ConnectionDB.searchpath_lookup_FR;
			} else if (land.equals("HR")) {
				searchPath = ConnectionDB.searchpath_lookup_HR;
			} else if (land.equals("NL")) {
				searchPath = ConnectionDB.searchpath_lookup_NL;
			} else if (land.equals("PL")) {
				searchPath = ConnectionDB.searchpath_lookup_PL;
			} else if (land.equals("SI")) {
				searchPath = ConnectionDB.searchpath_lookup_SI;
			} else if (land.equals("SK")) {
				searchPath = ConnectionDB.searchpath_lookup_SK;
			} else if (land.equals("HU")) {
				searchPath = ConnectionDB.searchpath_lookup_HU;
			} else if (land.equals("ES")) {
				searchPath = ConnectionDB.searchpath_lookup_ES;
			} else if (land.equals("RO")) {
				searchPath = ConnectionDB.searchpath_lookup_RO;
			} else if (land.equals("UK")) {
				searchPath = ConnectionDB.searchpath_lookup_UK;
			}

		} else {
			searchPath = ConnectionDB.searchpath_lookup_DE;
		}
		return searchPath;

	}

	/**
	 * Returns the ort column of every row that sp_lookupplzort yields for the postal code and
	 * place text, in database order. An empty result gives an empty list, never null. Unlike most
	 * methods here, it calls the function through a select with a PreparedStatement, so the column
	 * is read by name.
	 */
	public static List<String> lookupPlzOrt(String strPlz, String strOrt, String land) throws Exception {

		List<String> result = new ArrayList<String>();
		Connection con = null;
		try {
			// If this throws, con stays null and the finally block below still runs.
			con = ConnectionDB.getLookupDBCon(land);
			// With auto-commit off, the search path statement and the query run in one
			// transaction, which the commit below ends.
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			// Runs before the query on the same connection, because the function name in the query
			// is unqualified and is resolved under whatever this statement sets.
			sm.execute(getSearchPathLookup(land));
			String strsql = "select * from sp_lookupplzort(?, ?)";

			PreparedStatement ps = con.prepareStatement(strsql);
			ps.setString(1, strPlz);
			ps.setString(2, strOrt);
			ps.execute();
			ResultSet rs = ps.getResultSet();
			con.commit();

			while (rs.next()) {
				result.add(rs.getString("ort"));
			}

		} catch (SQLException ex) {
			log.error(" lookupPlzOrt(String strPlz, String strOrt, String land ) fail . ", ex);
			ex.printStackTrace();
			// Only SQLException is wrapped here. The new Exception keeps just the text of
			// ex.toString() after the "DB Exception: " prefix, while the full trace goes to the
			// log and stderr. Other exceptions pass through unchanged.
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			// Closes the connection on every exit path. If con was never assigned, isClosed throws
			// a NullPointerException, which the inner catch prints and swallows, so the caller
			// still sees the exception from the try block.
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Passes the place and the postal code, in that order, to sp_lookuport_strasse_plz and returns
	 * the first column of each row. lookupPlz calls the same procedure with a street in the second
	 * position, so the procedure decides how that argument is read.
	 */
	public static List<String> lookupOrtPlz(String strOrt, String strPlz, String land) throws Exception {
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {

			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();

			sm.execute(getSearchPathLookup(land));

			String strsql = "sp_lookuport_strasse_plz(?, ?)";

			// The JDBC {call ...} escape lets the driver translate the call into its own syntax;
			// the two ? markers are bound by position below.
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strOrt);
			cs.setString(2, strPlz);
			cs.execute();

			ResultSet rs = cs.getResultSet();
			con.commit();
			while (rs.next()) {
				s.add(rs.getString(1));
			}

		} catch (SQLException ex) {
			log.error(" lookupOrtPlz(String strOrt, String strPlz, String land ) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}

	/**
	 * Instance method that calls the same procedure as lookupOrtPlz, with the street bound as the
	 * second argument. It returns the first column of each row.
	 */
	public List<String> lookupPlz(String strOrt, String strStrasse, String land) throws Exception {
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {

			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();

			sm.execute(getSearchPathLookup(land));

			String strsql = "sp_lookuport_strasse_plz(?, ?)";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strOrt);
			cs.setString(2, strStrasse);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {
				s.add(rs.getString(1));
			}

		} catch (SQLException ex) {
			ex.printStackTrace();
			log.error(" lookupPlz(String strOrt, String strStrasse, String land ) fail . ", ex);
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}

	/**
	 * Reuses sp_lookupplzort with its first argument fixed to an empty SQL literal and only the
	 * place bound. It reads the first column by index rather than ort by name; compare
	 * lookupPlzOrt, which binds both arguments.
	 */
	public static List<String> lookupOrt(String ort, String land) throws Exception {
		Connection con = null;

		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();

			sm.execute(getSearchPathLookup(land));

			// The literal is part of the SQL text, so only one ? remains, and setString(1, ...)
			// binds the place to the procedure's second argument.
			String strsql = "sp_lookupplzort('', ?)";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, ort);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {
				s.add(rs.getString(1));
			}

		} catch (SQLException ex) {
			log.error(" lookupOrt(String ort, String land) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return s;
	}

	/**
	 * Calls sp_lookupstrasse with its first two arguments fixed to empty literals and the street
	 * in the third slot. lookupPlzStrasse uses the same procedure with a postal code in the first
	 * slot.
	 */
	public static List<String> lookupStrasse(String strStrasse, String land) throws Exception {
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));

			String strsql = "sp_lookupstrasse( '','', ?)";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			// Index 1 is the only ? marker, which sits in the procedure's third argument slot.
			cs.setString(1, strStrasse);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {

				s.add(rs.getString(1));
			}

		} catch (SQLException ex) {
			log.error(" lookupStrasse(String strStrasse, String land ) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return s;
	}

	/**
	 * Returns one seven-element array per row of sp_lookupphone, always in the order plz, ort,
	 * vorname, nachname, strasse, hausnummer, anrede. Callers therefore find the street at index 4
	 * and anrede at index 6. Null column values stay null inside the arrays.
	 */
	public static List<String[]> lookupTelephone(String strTelephone, String land) throws Exception {

		List<String[]> result = new ArrayList<String[]>();
		Connection con = null;
		// These hold the current row only and are overwritten on each pass. Each row gets a fresh
		// array, so entries already in the list are not changed.
		String v_plz = "";
		String v_ort = "";
		String v_vorname = "";
		String v_nachname = "";
		String v_strasse = "";
		String v_hausnr = "";
		String v_anrede = "";

		try {
			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));

			String strsql = "sp_lookupphone(?)";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strTelephone);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {
				v_plz = rs.getString("plz");
				v_ort = rs.getString("ort");
				v_vorname = rs.getString("vorname");
				v_nachname = rs.getString("nachname");
				v_strasse = rs.getString("strasse");
				v_hausnr = rs.getString("hausnummer");
				v_anrede = rs.getString("anrede");

				String arr[] = { v_plz, v_ort, v_vorname, v_nachname, v_strasse, v_hausnr, v_anrede };

				result.add(arr);
			}
		} catch (SQLException ex) {
			log.error(" lookupTelephone( String strTelephone , String land ) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * Binds the postal code to the first argument and the street to the third argument of
	 * sp_lookupstrasse, with an empty literal in the middle.
	 */
	public List<String> lookupPlzStrasse(String strPlz, String strStrasse, String land) throws Exception {
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();

			sm.execute(getSearchPathLookup(land));

			String strsql = "sp_lookupstrasse( ?,'', ?)";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			// JDBC numbers the ? markers in text order, not by argument slot, so the street is
			// marker 2 even though it is the procedure's third argument.
			cs.setString(1, strPlz);
			cs.setString(2, strStrasse);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {

				s.add(rs.getString(1));
			}

		} catch (SQLException ex) {
			log.error(" lookupPlzStrasse(String strPlz, String strStrasse, String land ) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return s;
	}

	/**
	 * Builds one display string per row by joining anrede and vorname with a single space. For
	 * example, anrede "Frau" and vorname "Anna" give "Frau Anna". A null column appears as the
	 * text "null", because Java string concatenation turns null into that text.
	 */
	public List<String> lookupVornameAnrede(String strVorname, String land) throws Exception {

		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {

			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();

			sm.execute(getSearchPathLookup(land));

			String strsql = "sp_lookupvornameanrede(?)";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strVorname);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {
				s.add(rs.getString("anrede") + " " + rs.getString("vorname"));
			}

		} catch (SQLException ex) {
			log.error(" lookupVornameAnrede(String strVorname, String land ) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return s;
	}

	/**
	 * Calls the same procedure as lookupVornameAnrede but keeps only the vorname column. Two rows
	 * that differ only in anrede therefore yield the same string twice, and nothing here removes
	 * duplicates.
	 */
	public static List<String> lookupVorname(String strVorname, String land) throws Exception {

		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {

			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();

			sm.execute(getSearchPathLookup(land));

			String strsql = "sp_lookupvornameanrede(?)";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strVorname);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {
				s.add(rs.getString("vorname"));
			}

		} catch (SQLException ex) {
			log.error(" lookupVorname(String strVorname, String land ) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return s;
	}

	/**
	 * Binds the given text to sp_lookupdomain and returns the first column of each row. loadDomain
	 * reads from an argument-less procedure instead.
	 */
	public List<String> lookupDomain(String strDomain, String land) throws Exception {

		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();

			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_lookupdomain(?)";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strDomain);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {
				s.add(rs.getString(1));
			}

		} catch (SQLException ex) {
			log.error(" lookupDomain(String strDomain, String land ) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return s;
	}

	/**
	 * Takes no search value: the procedure is called with an empty argument list, and land only
	 * selects the connection and the search path statement.
	 */
	public List<String> loadDomain(String land) throws Exception {
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();

			sm.execute(getSearchPathLookup(land));

			String strsql = "sp_loaddomain()";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {
				s.add(rs.getString(1));
			}

		} catch (SQLException ex) {
			log.error(" loadDomain( String land ) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return s;
	}

	/**
	 * Same pattern as loadDomain, reading the first column of each row that the argument-less
	 * sp_loadvorwahl returns.
	 */
	public List<String> loadVorwahlen(String land) throws Exception {
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();

			sm.execute(getSearchPathLookup(land));

			String strsql = "sp_loadvorwahl()";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {

				s.add(rs.getString(1));
			}

		} catch (SQLException ex) {
			log.error(" loadVorwahlen( String land  ) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return s;
	}

	/**
	 * Same argument-less pattern as loadDomain, with sp_loadtitel.
	 */
	public List<String> loadTitel(String land) throws Exception {
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();

			sm.execute(getSearchPathLookup(land));

			String strsql = "sp_loadtitel()";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {
				s.add(rs.getString(1));
			}

		} catch (SQLException ex) {
			log.error(" loadTitel( String land  ) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return s;
	}

	/**
	 * Calls the same procedure as lookupVorwahlenMobile, but with a fixed empty literal in the SQL
	 * text instead of a bound value, so nothing is set on the statement before execute.
	 */
	public List<String> loadMobile(String land) throws Exception {
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();

			sm.execute(getSearchPathLookup(land));

			String strsql = "sp_loadvorwahl_mobile('')";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.execute();

			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {

				s.add(rs.getString(1));
			}

		} catch (SQLException ex) {
			log.error(" loadMobile( String land  ) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return s;
	}

	/**
	 * Binds the caller's value to sp_lookupvorwahl; loadVorwahlen reads from the argument-less
	 * sp_loadvorwahl instead.
	 */
	public List<String> lookupVorwahlen(String strVorwahlen, String land) throws Exception {
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));

			String strsql = "sp_lookupvorwahl(?)";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strVorwahlen);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {

				s.add(rs.getString(1));
			}

		} catch (SQLException ex) {
			log.error(" lookupVorwahlen(String strVorwahlen, String land ) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return s;
	}

	/**
	 * Calls the same procedure as loadMobile, but binds the caller's value in place of the empty
	 * literal.
	 */
	public List<String> lookupVorwahlenMobile(String strVorwahlen, String land) throws Exception {
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));

			String strsql = "sp_loadvorwahl_mobile(?)";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strVorwahlen);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {

				s.add(rs.getString(1));
			}

		} catch (SQLException ex) {
			log.error(" lookupVorwahlenMobile(String strVorwahlen, String land ) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return s;
	}

	/**
	 * Binds the given value to sp_loadvorwahl_telefon and returns the first column of each row.
	 */
	public List<String> lookupVorwahlenTelephone(String strVorwahlen, String land) throws Exception {
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));

			String strsql = "sp_loadvorwahl_telefon(?)";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strVorwahlen);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {

				s.add(rs.getString(1));
			}

		} catch (SQLException ex) {
			log.error(" lookupVorwahlenTelephone(String strVorwahlen, String land ) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return s;
	}

	/**
	 * Same single-argument pattern as lookupVorwahlenTelephone, with
	 * sp_loadvorwahl_mobile_telefon.
	 */
	public List<String> lookupVorwahlenMobileTelephone(String strVorwahlen, String land) throws Exception {
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));

			String strsql = "sp_loadvorwahl_mobile_telefon(?)";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strVorwahlen);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {

				s.add(rs.getString(1));
			}

		} catch (SQLException ex) {
			log.error(" lookupVorwahlenMobileTelephone(String strVorwahlen, String land ) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return s;
	}

	/**
	 * Static, so it can be called without an instance, unlike the otherwise matching lookupFirma.
	 * Both bind one value and return the first column of each row.
	 */
	public static List<String> lookupNachName(String strNachName, String land) throws Exception {
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();

			sm.execute(getSearchPathLookup(land));

			String strsql = "sp_lookupnachname(?)";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strNachName);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {

				s.add(rs.getString(1));
			}

		} catch (SQLException ex) {
			log.error(" lookupNachName(String strNachName, String land ) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return s;
	}

	/**
	 * Binds the company text to sp_lookupfirma and returns the first column of each row.
	 */
	public List<String> lookupFirma(String strFirma, String land) throws Exception {
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();

			sm.execute(getSearchPathLookup(land));

			String strsql = "sp_lookupfirma(?)";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strFirma);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {

				s.add(rs.getString(1));
			}

		} catch (SQLException ex) {
			log.error(" lookupFirma(String strFirma, String land ) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())

					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return s;
	}

	/**
	 * Runs a query built by the caller. Because " ? || '%'" is appended, the text must end where a
	 * right-hand operand is expected. For example, strsql "select name from t where lower(name)
	 * like" and str "Ber" become "... like ? || '%'" with "ber" bound, which matches values
	 * starting with ber. The first column of each row is returned.
	 */
	public List<String> lookupOther(String strsql, String str, String land) throws Exception {

		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {

			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();

			sm.execute(getSearchPathLookup(land));

			// the search text is bound as a parameter and matched as a prefix
			strsql += " ? || '%'";

			PreparedStatement ps = con.prepareStatement(strsql);
			// Lowercases the search text with the default locale before binding. The match is
			// therefore case-insensitive only if the caller's fragment also lowercases the column.
			// A null str throws NullPointerException here; since that is not an SQLException, it
			// reaches the caller unwrapped, after the finally block has run.
			ps.setString(1, str.toLowerCase());
			// executeQuery is used here instead of execute followed by getResultSet, so the built
			// text must produce a result set.
			ResultSet rs = ps.executeQuery();
			con.commit();

			while (rs.next()) {
				s.add(rs.getString(1));
			}

		} catch (SQLException ex) {

			log.error(" lookupOther(String strsql, String str, String land ) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();

			}

		}

		return s;
	}

	/**
	 * Calls the same sp_lookupphone procedure as lookupTelephone, but keeps only the first column
	 * of each row as a string instead of building the seven-field arrays.
	 */
	public static List<String> lookupAddress(String strTelefon, String land) throws Exception {
		List<String> listData = new ArrayList<String>();

		Connection con = null;
		try {
			con = ConnectionDB.getLookupDBCon(land);
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));

			String strsql = "sp_lookupphone(?)";

			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strTelefon);
			cs.execute();

			ResultSet rs = cs.getResultSet();
			con.commit();

			while (rs.next()) {
				listData.add(rs.getString(1));

			}

		} catch (SQLException ex) {
			log.error(" lookupAddress(String strTelefon, String land) fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		} finally {
			try {
				if (!con.isClosed())
					con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return listData;
	}

}
