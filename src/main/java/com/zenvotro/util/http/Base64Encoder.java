package com.zenvotro.util.http;

import java.util.Base64;

/**
 * Gives the Base64 form of a string's bytes, as HTTP basic authentication sends "userID:password".
 */
public class Base64Encoder {

	private String m_source;

	public Base64Encoder(String source){
		m_source = source;
	}

	public String processString(){
		return Base64.getEncoder().encodeToString(m_source.getBytes());
	}
}
