package com.zenvotro.util.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible components out in one column, top to bottom, each at its preferred height.
 * The align argument places the column in the container's height: 0 top, 1 middle, 2 bottom.
 * hgap is the margin left and right, vgap the space above, between and below the components;
 * hfill stretches each component to the width between the margins, vfill gives the last one
 * the height left over.
 */
public class VerticalFlowLayout implements LayoutManager
{
  private int m_align;
  private int m_hgap;
  private int m_vgap;
  private boolean m_hfill;
  private boolean m_vfill;

  /**
   * Gaps of 5 and 5, hfill true, vfill false.
   */
  public VerticalFlowLayout(int align)
  {
	this(align, 5, 5, true, false);
  }

  public VerticalFlowLayout(int align, int hgap, int vgap, boolean hfill, boolean vfill)
  {
	m_align = align;
	m_hgap = hgap;
	m_vgap = vgap;
	m_hfill = hfill;
	m_vfill = vfill;
  }

  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
  }

  public Dimension preferredLayoutSize(Container target)
  {
	return layoutSize(target, true);
  }

  public Dimension minimumLayoutSize(Container target)
  {
	return layoutSize(target, false);
  }

  private Dimension layoutSize(Container target, boolean preferred)
  {
	synchronized(target.getTreeLock())
	{
	  Dimension dim = new Dimension(0, m_vgap);
	  for(Component c : target.getComponents())
	  {
		if(!c.isVisible())
		  continue;
		Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
		dim.width = Math.max(dim.width, d.width);
		dim.height += d.height + m_vgap;
	  }
	  Insets insets = target.getInsets();
	  dim.width += insets.left + insets.right + 2 * m_hgap;
	  dim.height += insets.top + insets.bottom;
	  return dim;
	}
  }

  public void layoutContainer(Container target)
  {
	synchronized(target.getTreeLock())
	{
	  Insets insets = target.getInsets();
	  int width = target.getWidth() - insets.left - insets.right - 2 * m_hgap;
	  int extra = Math.max(0, target.getHeight() - layoutSize(target, true).height);
	  int y = insets.top + m_vgap;
	  if(!m_vfill)
		y += extra * m_align / 2;

	  Component last = null;
	  for(Component c : target.getComponents())
		if(c.isVisible())
		  last = c;

	  for(Component c : target.getComponents())
	  {
		if(!c.isVisible())
		  continue;
		Dimension d = c.getPreferredSize();
		int h = (m_vfill && c == last) ? d.height + extra : d.height;
		c.setBounds(insets.left + m_hgap, y, m_hfill ? width : d.width, h);
		y += h + m_vgap;
	  }
	}
  }
}
