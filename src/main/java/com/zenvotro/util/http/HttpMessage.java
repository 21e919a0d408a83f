/*
 * Carries an HTTP response body stream and status code; the no-argument constructor leaves a null
 * stream and UNKNOWN_STATUS until the setters fill them.
 */
package com.zenvotro.util.http;

import java.io.InputStream;

public class HttpMessage {

	/**
	 * Zero lies outside the HTTP status range, so it marks a code not yet set.
	 */
	public static final int UNKNOWN_STATUS = 0;
	
	private InputStream m_inputStream = null; 
	private int m_responseCode = UNKNOWN_STATUS; 
	
	public HttpMessage(){
	}
	
	public HttpMessage(InputStream is, int resCode){
		m_inputStream = is;
		m_responseCode = resCode;
	}
	
	public void setInputStream(InputStream is){
		m_inputStream = is;
	}
	
	public InputStream getInputStream(){
		return m_inputStream;
	}
	
	public void setResponseCode(int resCode){
		m_responseCode = resCode;
	}
	
	public int getResponseCode(){
		return m_responseCode;	
	}
}
