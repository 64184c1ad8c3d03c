// Stand-in for the maker's base library (de.mn77.base), written from this project's calls only.
package de.mn77.base.error;

public class Err_FileSys extends Exception {

	public Err_FileSys(final String message, final Throwable cause) {
		super(message, cause);
	}
}
