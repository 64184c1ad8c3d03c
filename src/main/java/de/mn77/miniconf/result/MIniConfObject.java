/*
 * Holds an object value's type name and its argument strings, both set once at construction.
 */
package de.mn77.miniconf.result;

public class MIniConfObject {

	private final String   type;
	private final String[] args;


	public MIniConfObject(final String type, final String[] args) {
		this.type = type;
		this.args = args;
	}

	public String[] getArgs() {
		return this.args;
	}

	public String getType() {
		return this.type;
	}
}
