import de.mn77.miniconf.MIniConf;
import de.mn77.miniconf.result.MIniConfResult;

import java.nio.file.Path;
import java.util.TreeSet;

/**
 * Parses the file named by the argument and prints every key, sorted, as "key = value".
 */
public class Example {

	public static void main(final String[] args) throws Exception {
		final MIniConfResult result = MIniConf.parse(Path.of(args[0]));
		// Copying the keys into a TreeSet prints them in sorted order.
		for(String key : new TreeSet<>(result.getKeys()))
			System.out.println(key + " = " + result.getString(key));
	}
}
