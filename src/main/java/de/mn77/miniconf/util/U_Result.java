package de.mn77.miniconf.util;

import java.util.ArrayList;

public class U_Result {

	private U_Result() {}

	/**
	 * Full keys are stored lowercased, so a path is matched without regard to case.
	 */
	public static String normalizePath(final String path) {
		return path.trim().toLowerCase();
	}

	/**
	 * One pair of enclosing quotes, '…' or "…", is removed.
	 */
	public static String parseString(final String value) {
		// Null and one-character values come back unchanged, so a lone quote stays.
		if(value == null || value.length() < 2) return value;
		final char first = value.charAt(0);
		// Both ends must carry the same quote; 'x" keeps its quotes.
		if((first == '\'' || first == '"') && value.charAt(value.length() - 1) == first)
			return value.substring(1, value.length() - 1);
		return value;
	}

	/**
	 * Null when the value is not enclosed in open and close; else the items, split at ',' outside
	 * quotes, trimmed and unquoted.
	 */
	public static String[] parseList(final String value, final char open, final char close) {
		final String s = value.trim();
		if(s.length() < 2 || s.charAt(0) != open || s.charAt(s.length() - 1) != close) return null;
		final String inner = s.substring(1, s.length() - 1);
		// "[ ]" gives an empty array, not one empty item.
		if(inner.isBlank()) return new String[] {};

		final ArrayList<String> items = new ArrayList<>();
		boolean openSingle = false;
		boolean openDouble = false;
		int start = 0;

		for(int i = 0; i < inner.length(); i++) {
			char c = inner.charAt(i);

			if(c == '\'') openSingle = !openSingle;
			else if(c == '"') openDouble = !openDouble;
			else if(c == ',' && !openSingle && !openDouble) {
				items.add(parseString(inner.substring(start, i).trim()));
				start = i + 1;
			}
		}
		// The last item is always added: "[a,]" gives "a" and an empty string.
		items.add(parseString(inner.substring(start).trim()));
		return items.toArray(new String[0]);
	}

	/**
	 * Null when the type is empty or holds other characters than ASCII letters, digits and '_'.
	 */
	public static String checkType(final String type) {
		final String t = type.trim();
		return t.matches("[A-Za-z0-9_]+") ? t : null;
	}
}
