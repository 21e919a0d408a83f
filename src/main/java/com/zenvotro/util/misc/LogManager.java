package com.zenvotro.util.misc;

/**
 * Writes log lines to System.out.
 */
public class LogManager {

	public static void log(String source, String message){
		System.out.println(source + ": " + message);
	}
}
