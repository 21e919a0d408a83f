/*
 * Checks FileDocument's two constructors: the six-argument one is given the name, path, time and
 * size of a real temporary file plus two false flags, and the two-argument one is expected to fill
 * in defaults.
 */
package com.zenvotro.util.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileDocumentTest {

	@Test
	void describesARealFile(@TempDir Path dir) throws Exception {
		// The file holds "agenda", six bytes, which is why getSize is expected to be 6.
		File file = Files.write(dir.resolve("minutes.txt"), "agenda".getBytes()).toFile();

		// Both boolean arguments are false here, and the asserts expect isVisible and isPrepared
		// to be false while isFile stays true.
		MeetingDocument doc = new FileDocument(file.getName(), file.getAbsolutePath(), false,
				file.lastModified(), file.length(), false);
		FileDocument fd = (FileDocument) doc;

		assertEquals("minutes.txt", doc.getName());
		assertFalse(doc.isVisible());
		assertTrue(doc.isFile());
		assertEquals(file.getAbsolutePath(), fd.getpath());
		assertEquals(file.lastModified(), fd.getLastModified());
		assertEquals(6, fd.getSize());
		assertFalse(fd.isPrepared());
		assertFalse(fd.isUploadedSuccessfully());
	}

	@Test
	void shortConstructorsCarryTheDefaults() {
		// With only name and path, the test expects visible and prepared to be true, and -1 for
		// both the time and the size.
		FileDocument doc = new FileDocument("a.txt", "/tmp/a.txt");

		assertEquals("a.txt", doc.getName());
		assertTrue(doc.isVisible());
		assertTrue(doc.isFile());
		assertTrue(doc.isPrepared());
		assertEquals(-1, doc.getLastModified());
		assertEquals(-1, doc.getSize());
		assertFalse(doc.isUploadedSuccessfully());
	}
}
