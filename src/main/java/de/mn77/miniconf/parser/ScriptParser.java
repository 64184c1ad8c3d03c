package de.mn77.miniconf.parser;

import de.mn77.base.data.convert.ConvertString;
import de.mn77.base.error.Err;
import de.mn77.miniconf.result.MIniConfResult;
import de.mn77.miniconf.util.U_MIniConf;

import java.util.ArrayList;
import java.util.List;

public class ScriptParser {

	public static MIniConfResult parse(String s) {
		MIniConfResult result = new MIniConfResult();
		List<String> lines = ConvertString.toList('\n', s);
		ArrayList<String> path = new ArrayList<>();
		boolean blockComment = false;

		for(String raw : lines) {
			// trim also removes a trailing '\r', so CRLF text parses like LF text.
			String line = raw.trim();
			if(line.length() == 0) continue;
			char c0 = line.charAt(0);

			if(line.equals("*/")) {
				blockComment = false;
				continue;
			}
			if(blockComment) continue;
			if(c0 == '#' || c0 == ';') continue;
			if(c0 == '/' && line.startsWith("/*")) {
				// "/* a */" on one line closes itself.
				blockComment = line.length() < 4 || !line.endsWith("*/");
				continue;
			}

			if(c0 == '[') iPathBracket(path, line);
			else if(c0 == '*') iPathStar(path, line);
			else if(c0 == '.') iPathDot(path, line);
			else iEntry(result, path, line);
		}
		return result;
	}

	private static void iEntry(MIniConfResult result, ArrayList<String> path, String line) {
		int separatorIndex = line.indexOf('=');
		final int colonIndex = line.indexOf(':');
		// The first '=' or ':' ends the key, so "a: b=c" gives key "a" and value "b=c".
		if(colonIndex != -1 && (separatorIndex == -1 || colonIndex < separatorIndex)) separatorIndex = colonIndex;
		if(separatorIndex == -1) Err.todo(line);
		String key = line.substring(0, separatorIndex).trim();
		// An empty value, or one that is only a line comment, is stored as null, not "".
		String value = U_MIniConf.cutLineComment(line.substring(separatorIndex + 1)).trim();
		value = value.length() == 0 ? null : value;

		result.addEntry(iKey(path, key), value);
	}

	private static String iKey(ArrayList<String> path, String key) {
		U_MIniConf.checkKey(key);
		StringBuilder sb = new StringBuilder();
		for(String p : path) {
			if(sb.length() > 0) sb.append(".");
			sb.append(p);
		}
		if(sb.length() > 0) sb.append(".");
		sb.append(key);
		// Path and key are lowercased together, so path [Server, http] and key Port give
		// "server.http.port"; checkKey checks only the key, not the headings.
		return sb.toString().toLowerCase();
	}

	private static void iPathBracket(ArrayList<String> path, final int outerDepth, String line) {
		final int end = line.indexOf(']');
		// For "[..b]" the text becomes "..b"; without a ']' the rest of the line is used.
		line = end <= -1 ? line.substring(1) : line.substring(1, end);
		final int innerDepth = U_MIniConf.depth(line, '.');
		// Each leading dot adds one level, so "[..b]" gives depth 3 and "b" becomes the third
		// heading.
		iSetPath(path, 1 + outerDepth + innerDepth, line.substring(innerDepth).trim());
	}

	private static void iPathBracket(ArrayList<String> path, String line) {
		iPathBracket(path, 0, line.trim());
	}

	private static void iPathDot(ArrayList<String> path, String line) {
		final int dots = U_MIniConf.depth(line, '.');
		// ".[b]" has one dot, so iPathBracket gets outer depth 1 and sets depth 2, the same as
		// "[.b]".
		iPathBracket(path, dots, line.substring(dots).trim());
	}

	private static void iPathStar(ArrayList<String> path, String line) {
		final int stars = U_MIniConf.depth(line, '*');
		// The star count is the depth, so "** b" sets the second heading to "b".
		iSetPath(path, stars, line.substring(stars).trim());
	}

	/**
	 * Missing upper levels are filled with "_", so "[..b]" on an empty path yields keys under
	 * "_._.b"; deeper headings are removed, so a new heading drops the subsections of the old one.
	 */
	private static void iSetPath(ArrayList<String> path, final int depth, final String headline) {
		while(path.size() < depth) path.add("_");
		while(path.size() > depth) path.remove(path.size() - 1);
		path.set(depth - 1, headline);
	}
}
