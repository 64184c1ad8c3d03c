/*
 * Exercises the typed getters of MIniConfResult against one parsed [Net] section. Its entries
 * cover quoting, trailing comments, empty values, boolean-like and numeric text, lists and object
 * calls. Each getter is checked for its converted value, for a missing key and for a fallback
 * default.
 */
package de.mn77.miniconf.result;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.miniconf.MIniConf;

import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class MIniConfResultTest {

	/**
	 * Every key below is stored as net.<name>. JUnit builds a new instance for each test, so the
	 * addEntry call in one test can't leak into another.
	 */
	private final MIniConfResult result = MIniConf.parse(String.join("\n",
		"[Net]", "Name = 'a # b' # note", "Quoted = \"x\"", "Empty =",
		"f1 = 0", "f2 = FALSE", "f3 = No", "f4 = 0.000", "f5 = ''", "t1 = 2", "t2 = 0.01",
		"int = 42", "dbl = 1.5", "nan = 4x",
		"list = [a, 'b,c', \"d\"]", "none = [ ]", "plain = a, b",
		"obj = point(1, 2)", "bare = point", "open = point(1, 2", "bad = po-int(1)"));

	@Test
	void getString() {
		// Lookup ignores case and surrounding spaces, and a '#' inside quotes is kept, while the
		// '#' after them starts a comment.
		assertEquals("a # b", this.result.getString("NET.name"));
		assertEquals("x", this.result.getString(" net.quoted "));
		// A key that exists with a null value returns null, not the default; only an absent key
		// yields the default.
		assertNull(this.result.getString("net.empty", "other"));
		assertNull(this.result.getString("net.absent"));
		assertEquals("other", this.result.getString("net.absent", "other"));
	}

	@Test
	void getBoolean() {
		// False covers zero in any decimal form, false or no in any case, and an empty quoted
		// string; 2 and 0.01 count as true.
		for(String key : new String[] {"f1", "f2", "f3", "f4", "f5"})
			assertFalse(this.result.getBoolean("net." + key), key);
		assertTrue(this.result.getBoolean("net.t1"));
		assertTrue(this.result.getBoolean("net.t2"));
		assertTrue(this.result.getBoolean("net.absent", true));
	}

	@Test
	void getNumbers() {
		assertEquals(42, this.result.getInteger("net.int"));
		assertEquals(1.5, this.result.getDouble("net.dbl"));
		// Unparseable text such as 4x gives the supplied default instead of throwing.
		assertEquals(-1, this.result.getInteger("net.nan", -1));
		assertEquals(-1.0, this.result.getDouble("net.nan", -1.0));
	}

	@Test
	void getList() {
		assertArrayEquals(new String[] {"a", "b,c", "d"}, this.result.getList("net.list"));
		// Brackets holding only blanks give an empty array, while text without brackets gives
		// null.
		assertArrayEquals(new String[] {}, this.result.getList("net.none"));
		assertNull(this.result.getList("net.plain"));
	}

	@Test
	void getObject() {
		final MIniConfObject obj = this.result.getObject("net.obj");
		assertEquals("point", obj.getType());
		assertArrayEquals(new String[] {"1", "2"}, obj.getArgs());
		// A type without parentheses is an object with no arguments.
		assertEquals("point", this.result.getObject("net.bare").getType());
		assertArrayEquals(new String[] {}, this.result.getObject("net.bare").getArgs());
		final MIniConfObject other = new MIniConfObject("x", new String[] {});
		// An unclosed parenthesis or a '-' in the type means the value is not an object, so the
		// very default instance is returned.
		assertSame(other, this.result.getObject("net.open", other));
		assertSame(other, this.result.getObject("net.bad", other));
	}

	@Test
	void getKeysAndItems() {
		final Set<String> keys = this.result.getKeys();
		// Twenty keys match the twenty entries in the parsed text.
		assertEquals(20, keys.size());
		assertTrue(keys.contains("net.name"));
		// Items hold the raw stored text with its quotes, which getString strips.
		assertTrue(this.result.getItems().contains(Map.entry("net.quoted", "\"x\"")));
		// The key set reflects later changes: an entry added afterwards appears in it.
		this.result.addEntry("new", "1");
		assertTrue(keys.contains("new"));
	}
}
