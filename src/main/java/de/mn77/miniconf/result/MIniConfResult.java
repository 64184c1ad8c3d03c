/*
 * Keeps parsed entries as a map from lowercased dotted key to raw text and answers typed lookups.
 * Each typed getter reads through getString, which normalizes the asked path and post-processes
 * the text with U_Result before converting it; an absent or unconvertible value gives the caller's
 * ifAbsent, which the one-argument overloads set to null.
 */
package de.mn77.miniconf.result;

import de.mn77.miniconf.util.U_Result;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MIniConfResult {

	private final HashMap<String, String> entrys = new HashMap<>();


	public void addEntry(final String path, final String value) {
		// A repeated key replaces the earlier value, so the last line for a key wins.
		this.entrys.put(path, value);
	}

	public Boolean getBoolean(final String path) {
		return this.getBoolean(path, null);
	}

	public Boolean getBoolean(final String path, final Boolean ifAbsent) {
		String value = this.getString(path, null);
		if(value == null) return ifAbsent;
		value = value.toLowerCase();
		// Compared lowercased: "", "0", "false", "no" or "NO" give false; "0.000" is caught below,
		// while "-0", "off" or "0.5" give true.
		if(value.length() == 0 || value.equals("0") || value.equals("false") || value.equals("no")) return false;
		if(value.startsWith("0.") && value.matches("0\\.0*"))
			return false;
		return true;
	}

	public Double getDouble(final String path) {
		return this.getDouble(path, null);
	}

	public Double getDouble(final String path, final Double ifAbsent) {
		String value = this.getString(path, null);
		if(value == null) return ifAbsent;
		try {
			return Double.parseDouble(value);
		} catch(final NumberFormatException e) {
			return ifAbsent;
		}
	}

	public Integer getInteger(final String path) {
		return this.getInteger(path, null);
	}

	public Integer getInteger(final String path, final Integer ifAbsent) {
		String value = this.getString(path, null);
		if(value == null) return ifAbsent;
		try {
			// Decimals such as "1.5" and values beyond the int range fall back to ifAbsent.
			return Integer.parseInt(value);
		} catch(final NumberFormatException e) {
			return ifAbsent;
		}
	}

	public Set<Map.Entry<String, String>> getItems() {
		// The set is a live view backed by the map, not a copy.
		return this.entrys.entrySet();
	}

	public Set<String> getKeys() {
		return this.entrys.keySet();
	}

	public String[] getList(final String path) {
		return this.getList(path, null);
	}

	public String[] getList(final String path, final String[] ifAbsent) {
		String value = this.getString(path, null);
		if(value == null) return ifAbsent;
		return U_Result.parseList(value, '[', ']');
	}

	public MIniConfObject getObject(final String path) {
		return this.getObject(path, null);
	}

	public MIniConfObject getObject(final String path, final MIniConfObject ifAbsent) {
		final String value = this.getString(path, null);
		if(value == null) return ifAbsent;

		int openIndex = value.indexOf('(');
		// For "Point(1,2)" the type is taken from "Point" and the args from "(1,2)"; without '('
		// the whole value is the type and args are empty.
		String type = U_Result.checkType(openIndex > -1 ? value.substring(0, openIndex) : value);
		String[] args = openIndex > -1 ? U_Result.parseList(value.substring(openIndex), '(', ')') : new String[] {};
		return type == null || args == null ? ifAbsent : new MIniConfObject(type, args);
	}

	public String getString(final String path) {
		return this.getString(path, null);
	}

	public String getString(final String path, final String ifAbsent) {
		String key = U_Result.normalizePath(path);
		// containsKey separates an absent key from one stored with a null value.
		if(!this.entrys.containsKey(key)) return ifAbsent;
		String value = this.entrys.get(key);
		return U_Result.parseString(value);
	}
}
