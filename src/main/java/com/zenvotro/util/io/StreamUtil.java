package com.zenvotro.util.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers.
 */
public class StreamUtil {

	/**
	 * Reads the stream to its end and returns its bytes.
	 */
	public static byte[] inputStreamToBytes(InputStream is) throws IOException{
		return is.readAllBytes();
	}
}
