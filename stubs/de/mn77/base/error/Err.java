// Stand-in for the maker's base library (de.mn77.base), written from this project's calls only.
package de.mn77.base.error;

public class Err {

	private Err() {}

	/**
	 * Parsing can't go on: a line that has neither '=' nor ':'.
	 */
	public static void todo(final String value) {
		throw new IllegalStateException("Not supported: " + value);
	}

	/**
	 * Parsing can't go on: a value with a character that is not allowed.
	 */
	public static void invalid(final String value) {
		throw new IllegalArgumentException("Invalid: " + value);
	}
}
