/*
 * Static helpers for the parser: validating keys, cutting a '#' comment that lies outside quotes,
 * and counting leading repeated characters for heading depth.
 */
package de.mn77.miniconf.util;

import de.mn77.base.error.Err;

public class U_MIniConf {

	private U_MIniConf() {}

	public static void checkKey(String key) {
		for(char c : key.toCharArray())
			if((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_');
			else Err.invalid(key);
	}

	public static String cutLineComment(final String value) {
		boolean openSingle = false;
		boolean openDouble = false;

		for(int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);

			// For "'a#b' # c" the first '#' lies inside quotes, so the result is "'a#b' ".
			if(c == '\'') openSingle = !openSingle;
			else if(c == '"') openDouble = !openDouble;
			else if(c == '#' && !openSingle && !openDouble) return value.substring(0, i);
		}

		return value;
	}

	public static int depth(String line, char leading) {
		int depth = 0;
		for(char c : line.toCharArray())
			if(c == leading) depth++;
			else break;
		return depth;
	}
}
