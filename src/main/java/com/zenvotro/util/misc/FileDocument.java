/*
 * Records a file shared as a meeting document: its path, last-modified time, size, upload outcome
 * and whether it is prepared, on top of the inherited name and visibility. Every shorter
 * constructor delegates to the six-argument one, using -1 where time or size is unknown, true for
 * visibility unless given, and true for prepared.
 */
package com.zenvotro.util.misc;

public class FileDocument extends MeetingDocument {

  private String m_path;

  private long m_lastModified;

  private long m_size;

  private boolean m_isUploadedSuccessfully;

  /**
   * This initializer never decides the value, because every constructor ends in the six-argument
   * one, which assigns the field.
   */
  private boolean m_isPrepared = true;

  //constructor for FileDocument
  public FileDocument(String filename, String absPath, boolean visstatus, long lastModified, long size, boolean prepared ) {
    m_name = filename;
    m_path = absPath;
    m_visible = visstatus;
    m_lastModified = lastModified;
    m_size = size;
    // Marks the inherited document as a file; the upload flag starts false and changes only
    // through setUploadedSuccessfully.
    m_isFile = true;
    m_isUploadedSuccessfully = false;
    m_isPrepared = prepared;
  }
  
  //constructor for FileDocument
  public FileDocument(String filename, String absPath, boolean visstatus, long lastModified, long size ) {
    this( filename, absPath, visstatus, lastModified, size, true );
  }

  public FileDocument() {
      this(null, null,true,-1,-1);
  }
  
  public FileDocument(String filename, String absPath) {
      this(filename,absPath,true,-1,-1);
  }

  public FileDocument(String filename, String absPath, boolean visstatus) {
      this(filename,absPath,visstatus,-1,-1);
  }

  public FileDocument(String filename, String absPath, long lastModified) {
      this(filename,absPath,true,lastModified,-1);
  }
  
  public FileDocument(String filename, String absPath, long lastModified, long size) {
      this(filename,absPath,true,lastModified,size);
  }

  public String getpath() {
    return m_path;
  }

  public void setpath(String string) {
    m_path = string;
  }

  public long getLastModified() {
    return m_lastModified;
  }

  public void setLastModified(long l) {
    m_lastModified = l;
  }

  public long getSize() {
    return m_size;
  }

  public void setsize(long l) {
    m_size = l;
  }

  public boolean isUploadedSuccessfully() {
     return m_isUploadedSuccessfully;
  }

  public void setUploadedSuccessfully(boolean b) {
     m_isUploadedSuccessfully = b;
  }
  
  /**
   * No setter exists, so this stays as given at construction.
   */
  public boolean isPrepared()
  {
      return m_isPrepared;
  }


}
