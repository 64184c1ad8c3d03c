/*
 * Checks that MIniConf parses text given as a string, a File or a Path. Section, comment and
 * separator forms must yield lowercased, dotted full keys, and malformed lines or absent files
 * must throw.
 */
package de.mn77.miniconf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.mn77.base.error.Err_FileSys;
import de.mn77.miniconf.result.MIniConfResult;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MIniConfTest {

	@Test
	void parsesEveryFormIntoFullKeys() {
		// The number of dots, inside or before the brackets, sets a header's depth below the top
		// level, so [..Deep] and ..[Deeper] are siblings under net.web.
		final MIniConfResult result = MIniConf.parse(String.join("\n",
			"Top = 1 # trailing", "  # comment", "; comment", "/*", "hidden = 1", "*/", "empty =", "/* one line */",
			"Colon: a=b", "[..Gap]", "g = 8",
			"[Net]", "Port: 80", "[.Proxy]", "P = 2:3", ".[Web]", "w = 3", "[..Deep]", "d = 4", "..[Deeper]", "e = 5",
			"* Star", "s = 6", "** Sub", "t = 7"));
		final Map<String, String> expected = new TreeMap<>();
		expected.put("top", "1");
		// An entry with nothing after its separator is expected as null, not as an empty string.
		expected.put("empty", null);
		expected.put("colon", "a=b");
		expected.put("net.port", "80");
		// Only the first separator on a line splits it, so '2:3' and 'a=b' stay whole values.
		expected.put("net.proxy.p", "2:3");
		expected.put("net.web.w", "3");
		expected.put("net.web.deep.d", "4");
		expected.put("net.web.deeper.e", "5");
		expected.put("star.s", "6");
		expected.put("star.sub.t", "7");
		// A dotted header with no parent section fills each missing level with '_'.
		expected.put("_._.gap.g", "8");
		final Map<String, String> actual = new TreeMap<>();
		result.getItems().forEach(e -> actual.put(e.getKey(), e.getValue()));
		assertEquals(expected, actual);
	}

	@Test
	void parsesFileAndPath(@TempDir final Path dir) throws Exception {
		final Path file = dir.resolve("test.conf");
		// CRLF endings and a non-ASCII letter show that line breaks are stripped and the UTF-8
		// text survives intact.
		Files.writeString(file, "[A]\r\nKey = Wert ä\r\n");
		assertEquals("Wert ä", MIniConf.parse(file.toFile()).getString("a.key"));
		assertEquals("Wert ä", MIniConf.parse(file).getString("a.key"));
	}

	@Test
	void rejectsBrokenInput(@TempDir final Path dir) {
		assertThrows(RuntimeException.class, () -> MIniConf.parse("no separator"));
		// A dot inside a plain entry key is rejected.
		assertThrows(RuntimeException.class, () -> MIniConf.parse("a.b = 1"));
		// Both file overloads report a missing file as the checked Err_FileSys.
		assertThrows(Err_FileSys.class, () -> MIniConf.parse(dir.resolve("missing.conf")));
		assertThrows(Err_FileSys.class, () -> MIniConf.parse(new File(dir.toFile(), "missing.conf")));
	}
}
