package com.zenvotro.util.http;

import com.zenvotro.util.io.StreamUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uitlities for making HTTP calls
 */
public class HttpUtils {

	/**
	 * Downloads the resource at "url" using HTTP basic authentication.
	 * @param url	the URL to download from
	 * @return the response stream and code
	 * @throws IOException
	 */
	public static HttpMessage download(URL url, String userID, String password) throws IOException{
		// Opens a connection to the server using the URL supplied to this method
		HttpURLConnection c  = (HttpURLConnection)url.openConnection();
		
		// Encode the userName and password and add to the request header
        Base64Encoder coder = new Base64Encoder(userID +":" + password);
        // The header value is "Basic " followed by the Base64 form of "userID:password", as HTTP
        // basic authentication expects.
        c.setRequestProperty ("Authorization", "Basic " + coder.processString());	

        // Completes the request
        c.connect();
        
        // Construct the HtppMessage and return it to the user of this class
        return new HttpMessage(c.getInputStream(), c.getResponseCode());
	}
	
	/**
	 * Uploads binary data to the server by sending a request to "u"
	 * using the HTTP PUT method.
	 * @param src	the stream whose content is uploaded
	 * @return the response stream and code
	 * @throws IOException 
	 */
	public static HttpMessage upload(InputStream src, URL u, String userID, String password) throws IOException{
		
		
		// Method, headers and the output flag must all be set before getOutputStream, because
		// opening that stream connects and fixes the request.
		HttpURLConnection huc = (HttpURLConnection)u.openConnection();
		// Set the request method
		huc.setRequestMethod("PUT");
		
		// Encode the userName and password and append the same to the request 
		Base64Encoder coder = new Base64Encoder(userID +":" + password);
		huc.setRequestProperty ("Authorization", "Basic " + coder.processString());
		
		// Set the flag to indicate that we're sending request data
		huc.setDoOutput(true);
		// OPen the stream to the webserver
		OutputStream os = huc.getOutputStream();
		// read gives one byte as 0 to 255, or -1 at end of stream; write keeps only the low eight
		// bits of what it is given.
		int c;
		// Forward the data byte by byte to the web server.
		while((c = src.read()) != -1) 	os.write(c);

		// Closing the output stream ends the request body; the response is read in full before the
		// connection is released.
		os.flush();
		os.close();
		HttpMessage msg = new HttpMessage(new ByteArrayInputStream(StreamUtil.inputStreamToBytes(huc.getInputStream())), huc.getResponseCode());
		huc.disconnect();
		return msg;

	}
}
