package com.zenvotro.util.misc;

public class StringUtil{
  
	/**
	 * Method to find the numbers of occurrences of char in the String
	 */
	public static int numOccurrencesOf(String str, char c){
		int num = 0;
		
		// Each match moves index one past the found char, so counting resumes after it; an empty
		// string gives 0.
		for(int index = 0; (index = str.indexOf(c, index)) >= 0; index++, num++);
		return num;
  }
  
  /**
   * Splits on d, keeping empty pieces between adjacent delimiters; a trailing delimiter adds no
   * empty last piece. "a,,b" gives "a", "", "b"; "a,b," gives "a", "b". str must hold at least one
   * char for charAt below.
   */
  public static String[] splitString(String str, char d){
	int numLines = numOccurrencesOf(str, d);
	
	/*
	 * If the last char is not the delimiter then we have a delimiter 
	 * followed by some non-delimiter characters that will form 
	 * another div line. So all total, we'll have numOccurrencesOf + 1.
	 */
	if(str.charAt(str.length()-1) != d){
		numLines++;
	}
	
	String[] lines = new String[numLines];
	int dIndex = 0;
	int lastDIndex = 0;
	
    for(int i = 0; i < numLines; i++){
	   dIndex = str.indexOf(d, dIndex);
	   // No delimiter left, so the rest of str is the final piece.
	   if(dIndex < 0){
		   lines[i] = str.substring(lastDIndex, str.length());		
	   }
	   else if(lastDIndex  >= dIndex){
		   lines[i] = "";
	   }
	   else{
		   lines[i] = str.substring(lastDIndex, dIndex);
	   }
	   dIndex++;
	   lastDIndex = dIndex;
	 }// end for(int i = 0; i < numLines; i++)
	 
	 return lines;
  }
  
  /**
   * method to/return last sub-string from the string.
   */
  public static String lastSubstring(String str, char sep){
  	// With no sep the result is "", not the whole string; "a/b/c" with '/' gives "c".
  	int index = getLastIndex(str, sep);
  	
  	if(index == -1){
  		return "";
  	}
  	return str.substring(index+1, str.length());
  }
  
  /**
   * Replaces every occurrence of pattern in origStr with replaceStr.
   */
  public static String replace(String origStr, String pattern, String replaceStr){
 
  	StringBuffer sb = new StringBuffer(origStr.length() * 2);
    // pos marks the first char of origStr not yet copied into sb.
    int pos = 0;
    
    //for every occurrence of the pattern which we find to be replaced.
    for(int index = origStr.indexOf(pattern);
    			(index >=0) && (index < origStr.length());
    			index = origStr.indexOf(pattern, pos)){
    	sb.append(origStr.substring(pos, index));
    	sb.append(replaceStr);
    	pos = index + pattern.length();
    }
    sb.append(origStr.substring(pos, origStr.length()));
    return sb.toString();
  }
  
  /**
   * Replaces every occurrence of the char c in str with the string r.
   */
  public static String replace(String str, char c, String r){
  	// The first char of r overwrites c and the rest are inserted after it; i then skips the
  	// inserted text so it is not rescanned. "a.b" with '.' and "::" gives "a::b". r must hold at
  	// least one char.
  	StringBuffer sb = new StringBuffer(str);
  	
  	for(int i = 0; i < sb.length(); i++){
  		if(sb.charAt(i) == c){
  			sb.setCharAt(i, r.charAt(0));
  			i++;
  			for(int j = r.length()-1; j >= 1; j--){
  				sb.insert(i, r.charAt(j));
  			}
  			i = i + r.length() - 2;
  		} //End of if(str.charAt(i) == c)
  	}
  	return sb.toString();
  }

  /**
   * method to/return true if c is white space otherwise false.
   */
  public static boolean isWhiteSpace(char c){
  	// Only these four count; '\r' and other Unicode spaces do not.
  	if(c == ' ' || c == '\t' || c == '\n' || c == '\f'){
  		return true;
  	}
  	return false;
  }
  
  /**
   * Method to delete all leading c from the String.
   */
  public static String stripLeadingChar(String str, char c){
  	int i = 0;
  	
  	while(i < str.length() && str.charAt(i) == c)i++;
  	// Reached when str is empty or made only of c.
  	if(i == str.length()){
  		return "";
  	}
  	if(i != 0){
  	  return str.substring(i, str.length());
  	}
  	return str;
  }
  
  /**
   * Mirror of stripLeadingChar: returns "" when str is empty or made only of c, and str itself
   * when nothing is stripped.
   */
  public static String stripTrailingChar(String str, char c){
  	int i = str.length()-1;
  	
  	while(i >= 0 && str.charAt(i) == c)i--;
  	if(i < 0){
  		return "";
  	}
  	if(i != str.length()-1){
  	  return str.substring(0, i + 1);
  	}
  	return str;
  }
  
  /**
   * Method to get last index for the char in the string.
   */
  public static int getLastIndex(String src, char ch){
  	// Scans the whole string and keeps the last match, so -1 means ch never occurs.
  	int index = -1;
  	
  	for(int i = 0; i < src.length(); i++){
  		if(src.charAt(i) == ch){
  			index = i;
  		}
  	}
  	return index;
  }
}
