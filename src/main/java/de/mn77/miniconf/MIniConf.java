/*
 * Turns configuration text from a File, a Path or a String into a flat key-to-value result; the
 * file overloads read the text with U_TextFile and all three end in ScriptParser.parse.
 */
package de.mn77.miniconf;

import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.file.U_TextFile;
import de.mn77.miniconf.parser.ScriptParser;
import de.mn77.miniconf.result.MIniConfResult;

import java.io.File;
import java.nio.file.Path;

public class MIniConf {

	public static MIniConfResult parse(final File source) throws Err_FileSys {
		return parse(U_TextFile.read(source));
	}
	public static MIniConfResult parse(final Path source) throws Err_FileSys {
		return parse(U_TextFile.read(source.toFile()));
	}
	public static MIniConfResult parse(final String source) {
		return ScriptParser.parse(source);
	}
}
