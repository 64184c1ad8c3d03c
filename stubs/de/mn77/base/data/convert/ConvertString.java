// Stand-in for the maker's base library (de.mn77.base), written from this project's calls only.
package de.mn77.base.data.convert;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class ConvertString {

	private ConvertString() {}

	/**
	 * Splits at every delimiter; empty parts are kept.
	 */
	public static List<String> toList(final char delimiter, final String s) {
		return Arrays.asList(s.split(Pattern.quote(String.valueOf(delimiter)), -1));
	}
}
