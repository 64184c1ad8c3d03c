// Stand-in for the maker's base library (de.mn77.base), written from this project's calls only.
package de.mn77.base.sys.file;

import de.mn77.base.error.Err_FileSys;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class U_TextFile {

	private U_TextFile() {}

	public static String read(final File file) throws Err_FileSys {
		try {
			return Files.readString(file.toPath(), StandardCharsets.UTF_8);
		}
		catch(final IOException e) {
			throw new Err_FileSys("Can't read file: " + file, e);
		}
	}
}
