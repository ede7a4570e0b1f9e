/*
 * Keeps one static debug flag, false by default, set and read statically.
 */
package org.cynevel.utils.appArguments;

public class developer {
	private static boolean _debug=false;
	
	public static void setDebug(boolean debug) {
		developer._debug=debug;
	}
	
	public static boolean isDebug() {
		return developer._debug;
	}
}
