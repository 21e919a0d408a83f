package com.zenvotro.util.misc;

/**
 * A document of a meeting; FileDocument is one backed by a file.
 */
public abstract class MeetingDocument {

  protected String m_name;

  protected boolean m_visible;

  protected boolean m_isFile;

  public String getName() {
    return m_name;
  }

  public boolean isVisible() {
    return m_visible;
  }

  public boolean isFile() {
    return m_isFile;
  }
}
