/*
 * Shows a splash-style dialog centred on the screen, with a logo, a wait message and a row of
 * eight bulb icons in which one lit bulb moves one step every 200 ms. The Swing Timer started in
 * the constructor calls actionPerformed, which queues an Update on the event thread; Update
 * advances the shared m_currentStatus index and swaps two icons. The timer keeps running until
 * dispose stops it.
 */
package com.zenvotro.util.ui;

import com.zenvotro.util.io.StreamUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class LoadingDialog extends ZenvotroJDialog implements ActionListener
{
  ImageIcon icon = null;
  ImageIcon blueIcon = null;
  ImageIcon blueOnIcon = null;
  String message1 = "Please wait while the application is loading...";
  JLabel label1 = new JLabel(message1);

  JPanel panel1 = new JPanel();
  JPanel panel2 = new JPanel();

  protected int m_currentStatus = 0;
  static int NUM_BULBS = 8;
  JLabel bulb[] = new JLabel[NUM_BULBS];
  Timer m_timer;
  
  public LoadingDialog()
  {
	// If a read throws, only the stack trace is printed; icons not yet read stay null, and labels
	// built from them show no image.
	try
	{
	  icon = new ImageIcon(StreamUtil.inputStreamToBytes(getClass().getResourceAsStream("logoBlue.gif")));
	  blueIcon = new ImageIcon(StreamUtil.inputStreamToBytes(getClass().getResourceAsStream("blue.gif")));
	  blueOnIcon = new ImageIcon(StreamUtil.inputStreamToBytes(getClass().getResourceAsStream("blueOn.gif")));
	}
	catch(IOException e)
	{
	  e.printStackTrace();  
	}
	
	getContentPane().setBackground(Color.white);
	panel1.setBackground(Color.white);
	panel2.setBackground(Color.white);
	
	getContentPane().setLayout(new VerticalFlowLayout(1));
	getContentPane().add(new JLabel(icon));
	panel1.add(label1);
	for(int i=0; i< NUM_BULBS; ++i)
	{
	  bulb[i] = new JLabel(blueIcon);
	  panel2.add(bulb[i]);
	}
	getContentPane().add(panel1);
	getContentPane().add(panel2);
	
	setSize(400, 250);
	
	// Clamping the size to the screen keeps the centring offsets non-negative; a 1024x768 screen
	// places the 400x250 dialog at (312, 259).
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension frameSize = getSize();
	if (frameSize.height > screenSize.height)
	  frameSize.height = screenSize.height;
	if (frameSize.width > screenSize.width)
	  frameSize.width = screenSize.width;
	
	setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
	
	m_timer = new Timer(200, this);
	m_timer.start();	
  }
  
  /**
   * Stops the bulb timer, so it no longer fires or holds the dialog, then disposes it.
   */
  public void dispose()
  {
	m_timer.stop();
	super.dispose();
  }
  
  public void actionPerformed(ActionEvent e)
  {
	// The icon change is handed to the event thread through invokeLater rather than done here.
	SwingUtilities.invokeLater(new Update());
  }
  
  class Update implements Runnable
  {
	public void run()
	{
	  // The lit index wraps to 0 after NUM_BULBS-1: from 7 the next tick lights bulb 0 and clears
	  // bulb 7, otherwise it lights bulb i and clears bulb i-1.
	  m_currentStatus ++;
	  m_currentStatus %= NUM_BULBS;
	  if(m_currentStatus == 0)
	  {
		bulb[0].setIcon(blueOnIcon);
		bulb[NUM_BULBS-1].setIcon(blueIcon);
	  }
	  else
	  {
		bulb[m_currentStatus].setIcon(blueOnIcon);
		bulb[m_currentStatus-1].setIcon(blueIcon);
	  }
	}
  }
}
