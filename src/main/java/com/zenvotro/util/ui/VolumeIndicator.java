/*
 * Draws a level meter as a column or row of bordered, opaque labels, filling a share of bars
 * proportional to where the value lies between minimum and maximum. Filled bars shade from green
 * toward red by bar index, and the rest take the empty colour. jbInit builds the bars, their grid
 * positions and the colour step; updateVolume recolours them and runs after construction, setValue
 * and setNumBar. setMaximum, setMinimum and setEmptyColor only store the setting, which shows at
 * the next updateVolume.
 */
package com.zenvotro.util.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class VolumeIndicator extends JPanel 
{
  private static final int DEFAULT_MAX = 15;
  private static final int DEFAULT_MIN = 0;
  private static final int DEFAULT_VALUE = 10 ;
  private static final int DEFAULT_NUM_BAR = 10;
  private static final Color DEFAULT_EMPTY_COLOR = new Color(225, 225, 225);
  private static final int DEFAULT_BAR_PREFERRED_WIDTH = 18;
  private static final int DEFAULT_BAR_PREFERRED_HEIGHT = 10;
  
  public final static int VERTICAL = 0;
  public final static int HORIZONTAL = 1;
  

  private int m_max;
  private int m_min;
  private int m_value;
  private int m_numBar;
  private Color m_emptyColor;
  private int m_orientation;
  /**
   * Colour increment per bar, round(255 / m_numBar): 26 for the default 10 bars, since 25.5 rounds
   * up.
   */
  private int step;

  JLabel []bars;

  public int getMaximum()
  {
	return m_max;
  }

  public void setMaximum(int max)
  {
	m_max = max;
  }

  public int getMinimum()
  {
	return m_min;
  }

  public void setMinimum(int min)
  {
	m_min = min;
  }

  public int getValue()
  {
	return m_value;
  }

  /**
   * The value is clamped to [m_min, m_max] before the bars are recoloured.
   */
  public void setValue(int value)
  {
	if(value > m_max)
	  m_value = m_max;
	else if (value < m_min)
	  m_value = m_min;
	else
	  m_value = value;

	updateVolume();
  }

  /**
   * The bars are built again in jbInit for the new count and recoloured for the current value.
   */
  public void setNumBar(int num)
  {
	m_numBar = num;
	// Old bar labels are removed before jbInit adds the new set, which also gets a fresh
	// GridBagLayout and step.
	removeAll();
	try{
	  jbInit();
	}catch(Exception ex){
	  ex.printStackTrace();
	}
	updateVolume();
	revalidate();
  }

  public void setEmptyColor(Color color)
  {
	m_emptyColor = color;
  }

  /**
   * Applies only to the bars that exist now; jbInit sets the default size again whenever bars are
   * rebuilt.
   */
  public void setBarPreferredSize(Dimension dim)
  {
	for(int i=0; i< m_numBar; i++)
	  bars[i].setPreferredSize(dim);

	repaint();
  }


  public VolumeIndicator()
  {
	this(VolumeIndicator.VERTICAL, DEFAULT_EMPTY_COLOR, DEFAULT_NUM_BAR, DEFAULT_MAX, DEFAULT_MIN, DEFAULT_VALUE);
  }

  public VolumeIndicator(int numBar)
  {
	this(VolumeIndicator.VERTICAL, DEFAULT_EMPTY_COLOR, numBar, DEFAULT_MAX, DEFAULT_MIN, DEFAULT_VALUE);
  }

  public VolumeIndicator(int orientation, Color color, int numBar, int max, int min, int value)
  {
	m_orientation = orientation;
	m_emptyColor  = color;
	m_numBar = numBar;
	m_max = max;
	m_min = min;
	if(value > m_max)
	  m_value = m_max;
	else if (value < m_min)
	  m_value = m_min;
	else
	  m_value = value;


	try{
	  jbInit();
	}catch(Exception ex){
	  ex.printStackTrace();
	}
	updateVolume();
  }

  void jbInit() throws Exception
  {
	
	this.setLayout(new GridBagLayout());

	step = (int)Math.round(255.0/m_numBar);

	bars = new JLabel[m_numBar];
	for(int i=0; i< m_numBar; i++)
	{
	  bars[i] = new JLabel();
	  bars[i].setOpaque(true);
	  bars[i].setBackground(m_emptyColor);
	  bars[i].setBorder(BorderFactory.createEtchedBorder());
	}


	for(int i=0; i< m_numBar; i++)
	{
	  if(m_orientation == VolumeIndicator.VERTICAL)
	  {
		// Vertical bars use grid row m_numBar-i-1, so bar 0, the first to fill, sits at the
		// bottom; horizontal bars use column i and fill left to right.
		constrain(this, bars[i],
					  0, m_numBar - i - 1, 1, 1,
					  GridBagConstraints.BOTH,
					  GridBagConstraints.NORTHWEST,
					  1.0,
					  1.0,
					  1,1,1,1);
	  }
	  else
	  {
		constrain(this, bars[i],
					  i, 0, 1, 1,
					  GridBagConstraints.BOTH,
					  GridBagConstraints.NORTHWEST,
					  1.0,
					  1.0,
					  1,1,1,1);
	  }
	}

	setBarPreferredSize(new Dimension(VolumeIndicator.DEFAULT_BAR_PREFERRED_WIDTH, VolumeIndicator.DEFAULT_BAR_PREFERRED_WIDTH) );

  }

  /**
   * Builds one GridBagConstraints per component and adds it; insets are set only when some margin
   * is positive. The container's layout is cast, so it must already be a GridBagLayout.
   */
  private void constrain(Container container, Component component,
		  int grid_x, int grid_y, int grid_width, int grid_height,
		  int fill, int anchor, double weight_x, double weight_y,
		  int top, int left, int bottom, int right )
  {
	GridBagConstraints c = new GridBagConstraints();
	c.gridx = grid_x;
	c.gridy = grid_y;
	c.gridwidth = grid_width;
	c.gridheight = grid_height;
	c.fill    = fill;
	c.anchor  = anchor;
	c.weightx = weight_x;
	c.weighty = weight_y;
	if ( top + bottom + left + right > 0 )
	  c.insets = new Insets( top, left, bottom, right );
	((GridBagLayout)container.getLayout()).setConstraints( component, c );
	container.add( component );
  }

  private void updateVolume()
  {
	int numPaintedBar = 0;
	// With the defaults, (10-0)/(15-0)*10 = 6.67, rounded to 7 painted bars; the cap keeps the
	// count within the array when the value lies beyond m_max after setMaximum lowered it.
	numPaintedBar = (int)Math.round((double)(m_value - m_min)/(m_max-m_min) * m_numBar);
	  if(numPaintedBar > m_numBar)
		numPaintedBar = m_numBar;
	for(int i=0; i< numPaintedBar; i++)
	  bars[i].setBackground(new Color(i*step, 255-i*step,0));

	for(int i=numPaintedBar; i< m_numBar; i++)
	  bars[i].setBackground(m_emptyColor);
  }
}
