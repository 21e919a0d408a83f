/*
 * Pins the behaviour of the StringUtil static helpers with small literal cases: counting,
 * splitting, replacing, stripping and finding the piece after the last separator.
 */
package com.zenvotro.util.misc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StringUtilTest {

	@Test
	void splitsOnDelimiterKeepingEmptyPieces() {
		// "a,,b," holds three commas, the trailing one included.
		assertEquals(3, StringUtil.numOccurrencesOf("a,,b,", ','));
		assertArrayEquals(new String[] {"a", "", "b"}, StringUtil.splitString("a,,b", ','));
		// A trailing delimiter gives no empty last piece, while the empty piece between two
		// delimiters above is kept.
		assertArrayEquals(new String[] {"a", "b"}, StringUtil.splitString("a,b,", ','));
		assertArrayEquals(new String[] {"abc"}, StringUtil.splitString("abc", ','));
	}

	@Test
	void replacesEveryOccurrenceOfAString() {
		assertEquals("x-y-z", StringUtil.replace("x, y, z", ", ", "-"));
		assertEquals("no match", StringUtil.replace("no match", "zz", "-"));
	}

	@Test
	void replacesEveryOccurrenceOfACharWithAString() {
		assertEquals("a::b::c", StringUtil.replace("a.b.c", '.', "::"));
		// A match in the last position is replaced too.
		assertEquals("a-b-", StringUtil.replace("a.b.", '.', "-"));
	}

	@Test
	void stripsLeadingAndTrailingChars() {
		assertTrue(StringUtil.isWhiteSpace(' ') && StringUtil.isWhiteSpace('\t')
				&& StringUtil.isWhiteSpace('\n') && StringUtil.isWhiteSpace('\f'));
		// In these cases only space, tab, newline and form feed count as white space; '\r' does
		// not.
		assertFalse(StringUtil.isWhiteSpace('\r') || StringUtil.isWhiteSpace('a'));

		assertEquals("ab  ", StringUtil.stripLeadingChar("  ab  ", ' '));
		assertEquals("  ab", StringUtil.stripTrailingChar("  ab  ", ' '));
		// Stripping every character gives the empty string, and an empty input stays empty.
		assertEquals("", StringUtil.stripLeadingChar("***", '*'));
		assertEquals("", StringUtil.stripTrailingChar("", '*'));
		assertEquals("ab", StringUtil.stripTrailingChar("ab", '*'));
	}

	@Test
	void findsTheLastPieceAfterASeparator() {
		// The last '/' in "a/b/c" is at index 3; with no separator the result is -1.
		assertEquals(3, StringUtil.getLastIndex("a/b/c", '/'));
		assertEquals(-1, StringUtil.getLastIndex("abc", '/'));
		assertEquals("c", StringUtil.lastSubstring("a/b/c", '/'));
		// With no separator lastSubstring is expected to give the empty string, not the whole
		// input.
		assertEquals("", StringUtil.lastSubstring("abc", '/'));
	}
}
