/*
 * Builds a message dialog in the manner of an option pane: an optional type icon on the west, the
 * message in the centre, and at the bottom a row of buttons chosen by the option type. Each
 * button, and closing the window, stores its result code in m_selectedOption and then calls
 * fireEvent, which disposes the window before notifying each registered listener. Callers create
 * it, register listeners, then show it; setVisible places the window relative to the parent on
 * each opening.
 */
package com.zenvotro.util.ui;

import com.zenvotro.util.io.StreamUtil;
import com.zenvotro.util.ui.dialog.ZenvotroDialogEvent;
import com.zenvotro.util.ui.dialog.ZenvotroDialogListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Swing component that owns a separate dialog window: show, hide and dispose act on that window,
 * not on this component. The chosen option reaches callers only through ZenvotroDialogListener
 * events.
 */
public class ZenvotroMessageDialog extends JComponent
{
  public static final int DEFAULT_OPTION  = -1;
  
  /**
   * Option types, which choose the buttons, and option results, which report the pressed one, are
   * separate number sets; YES_NO_OPTION and YES_OPTION are both 0.
   */
  public static final int YES_NO_OPTION  = 0;
  public static final int YES_NO_CANCEL_OPTION  = 1;
  public static final int OK_CANCEL_OPTION  = 2;
  
  public static final int YES_OPTION  = 0;
  public static final int NO_OPTION  = 1;
  public static final int CANCEL_OPTION = 2;
  public static final int OK_OPTION  = 3;
  public static final int CLOSED_OPTION  = -1;
  
  /**
   * The message type picks the default icon in getMessageIcon; PLAIN_MESSAGE adds no icon panel at
   * all.
   */
  public static final int ERROR_MESSAGE = 0;
  public static final int INFORMATION_MESSAGE = 1;
  public static final int WARNING_MESSAGE =2 ;
  public static final int QUESTION_MESSAGE = 3;
  public static final int PLAIN_MESSAGE = -1;
  
  /**
   * These paths have no leading slash, so getResourceAsStream resolves them relative to this
   * class's package.
   */
  public static final String ERROR_ICON = "images/error.gif";
  public static final String INFORMATION_ICON = "images/info.gif";
  public static final String WARNING_ICON = "images/warn.gif";
  public static final String QUESTION_ICON = "images/question.gif";
  
  private Icon m_icon = null;
  private int m_messageType = PLAIN_MESSAGE;
  private ZenvotroJDialog m_dialog = null;
  private Component m_parent = null;
  private JButton m_OKButton;
  private JButton m_yesButton;
  private JButton m_noButton;
  private JButton m_cancelButton;
  private JTextArea m_messageArea;
  private int m_optionType = DEFAULT_OPTION;
  /**
   * Raw Vector of ZenvotroDialogListener; addElement allows duplicates, so a listener added twice
   * is called twice, and removeElement drops one occurrence per call.
   */
  private Vector m_listener = new Vector();
  
  /**
   * Written just before each fireEvent so the event carries the result.
   */
  int m_selectedOption;

  public ZenvotroMessageDialog(Object message)
  {
	// The short constructors show no icon and use a null title.
	this(null, message, null, PLAIN_MESSAGE, null);	
  }
  
  
  public ZenvotroMessageDialog(Component parent, Object message)
  {
	this(parent, message, null, PLAIN_MESSAGE, null);	
  }
  
  public ZenvotroMessageDialog(Object message, String title, int messageType)
  {
	this(null, message, title, messageType, null);  
  }
  
  public ZenvotroMessageDialog(Component parent, Object message, String title, int messageType)
  {
	this(parent, message, title, messageType, null);  
  }
  
  public ZenvotroMessageDialog(Component parentComponent, 
							Object message, 
							String title, 
							int messageType, 
							Icon icon)
  {
	// DEFAULT_OPTION falls to the default branch of addButtons, which gives a single OK button.
	this(parentComponent, message, title, messageType, DEFAULT_OPTION, icon);  
  }
  
  public ZenvotroMessageDialog(Component parentComponent, 
							Object message, 
							String title, 
							int messageType, 
							int optionType, 
							Icon icon)
  {
	m_parent = parentComponent;
	// m_parent is kept only for placement in setVisible; the window itself gets null as its first
	// argument.
	m_dialog = new ZenvotroJDialog(null, title, false);
	m_icon = icon;
	m_messageType = messageType;
	m_optionType = optionType;
	
	Container contentPane = m_dialog.getContentPane();
	contentPane.setLayout(new BorderLayout());
	
	// An explicit icon wins over the type's default icon.
	if(m_messageType != PLAIN_MESSAGE)
	{
	  JLabel label = new JLabel();
	  if( m_icon == null)
	  	label.setIcon(getMessageIcon(m_messageType));
	  else
	  	label.setIcon(m_icon);
	  JPanel iconPanel = new JPanel();
	  iconPanel.add(label);
	  contentPane.add(iconPanel, BorderLayout.WEST);
	}
	

	JPanel panel = new JPanel();
	panel.setLayout(new VerticalFlowLayout(1, 5, 5, true, false));
	// A message that is neither Component nor String adds nothing; m_messageArea is set only for a
	// String, so setMessage requires a String message.
	if(message instanceof Component)
	  panel.add((Component)message);
	else if(message instanceof String)
	{
	  m_messageArea = new JTextArea((String)message);
	  // A null background makes the text area take its parent's background.
	  m_messageArea.setBackground(null);
	  m_messageArea.setEditable(false);
	  
	  panel.add(m_messageArea);
	}
	contentPane.add(panel, BorderLayout.CENTER);
	
	JPanel buttonPanel = new JPanel();
	addButtons(buttonPanel);
	contentPane.add(buttonPanel, BorderLayout.SOUTH);
	
	m_dialog.setResizable(false);
	// Runs after the message and buttons are added, so the preferred size includes them.
	adjustPreferredSize();
	
	// Closing the window reports CLOSED_OPTION (-1).
	m_dialog.addWindowListener(new WindowAdapter(){
	  public void windowClosing(WindowEvent e)
	  {
		m_selectedOption = CLOSED_OPTION;
		fireEvent();
	  }
	});
	
  }
  
  /**
   * Sizes the window to its preferred size plus 35 pixels each way; a preferred 300x120 becomes
   * 335x155.
   */
  public void adjustPreferredSize()
  {
	Dimension dim = m_dialog.getPreferredSize();
	dim.width = dim.width + 35;
	dim.height = dim.height + 35;
	m_dialog.setSize(dim);
  }
  
  /**
   * Types other than the four listed fall back to the information icon.
   */
  public Icon getMessageIcon(int messageType)
  {
	switch(messageType)
	{
	  case ERROR_MESSAGE:
		return getIcon(ERROR_ICON);
	  case INFORMATION_MESSAGE:
		return getIcon(INFORMATION_ICON);
	  case WARNING_MESSAGE:
		return getIcon(WARNING_ICON);
	  case QUESTION_MESSAGE:
		return getIcon(QUESTION_ICON);
	  default:
		return getIcon(INFORMATION_ICON);
	}  
  }
  
  /**
   * A read failure prints a note and returns null, leaving the label without an image.
   */
  private Icon getIcon(String iconName)
  {
	ImageIcon icon = null;
	try
	{
	  icon = new ImageIcon(StreamUtil.inputStreamToBytes(getClass().getResourceAsStream(iconName)));
	}
	catch(IOException e)
	{
	  System.out.println("MyOptionPane --- Unable to get Icon "+iconName);
	}
	return icon;
  }
  
  /**
   * Hiding skips positioning; showing centres on m_parent each time, or on the screen when it is
   * null.
   */
  public void setVisible(boolean visible)
  {
	if(!visible)
	{
	  m_dialog.setVisible(false);
	  return;
	}
	
	m_dialog.setLocationRelativeTo(m_parent);				  
	m_dialog.setVisible(visible);
  }

  public void setLocationRelativeTo(Component c)
  {
	m_dialog.setLocationRelativeTo(c);
  }
  
  public void dispose()
  {
	m_dialog.dispose();  
  }
  
  /**
   * show and hide go through setVisible, so they act on the dialog window rather than this
   * component.
   */
  public void show()
  {
	setVisible(true);       
  }
  
  public void hide()
  {
	setVisible(false);          
  }
  
  /**
   * The window is resized afterwards so it follows the new text length.
   */
  public void setMessage(String message)
  {
	m_messageArea.setText(message);
	adjustPreferredSize();
  }
  
  public void addZenvotroDialogListener(ZenvotroDialogListener l)
  {
	m_listener.addElement(l);  
  }

  public void removeZenvotroDialogListener(ZenvotroDialogListener l)
  {
	m_listener.removeElement(l);  
  }
  
  /**
   * The event is built once and passed to listeners in the order added; size() is read on each
   * pass, so a listener that adds or removes listeners changes how many are still called.
   */
  final void fireEvent(){
	m_dialog.dispose();
	ZenvotroDialogEvent e = new ZenvotroDialogEvent(this, m_selectedOption);
	for(int i=0; i< m_listener.size(); i++)
	  ((ZenvotroDialogListener)m_listener.elementAt(i)).dialogActionPerformed(e);
  }
  
  /**
   * Results are YES 0, NO 1, CANCEL 2, OK 3. Every type not listed, including DEFAULT_OPTION, gets a
   * single OK button.
   */
  private void addButtons(JPanel panel) 
  {
	panel.setLayout(new FlowLayout());
	
	switch(m_optionType)
	{
	  case(YES_NO_OPTION):
		m_yesButton = new JButton("Yes");
		m_yesButton.addActionListener(new ActionListener(){
		  public void actionPerformed(ActionEvent e)
		  {
			m_selectedOption = ZenvotroMessageDialog.YES_OPTION;
			fireEvent();
		  }
		});

		m_noButton = new JButton("No");
		m_noButton.addActionListener(new ActionListener(){
		  public void actionPerformed(ActionEvent e)
		  {
			m_selectedOption = ZenvotroMessageDialog.NO_OPTION;
			fireEvent();
		  }
		});
		panel.add(m_yesButton);
		panel.add(m_noButton);
	  break;
	  
	  // Same Yes and No handlers as the previous case, plus Cancel reporting CANCEL_OPTION.
	  case(YES_NO_CANCEL_OPTION):
		m_yesButton = new JButton("Yes");
		m_yesButton.addActionListener(new ActionListener(){
		  public void actionPerformed(ActionEvent e)
		  {
		    m_selectedOption = ZenvotroMessageDialog.YES_OPTION;
			fireEvent();
		  }
		});
		
		m_noButton = new JButton("No");
		m_noButton.addActionListener(new ActionListener(){
		  public void actionPerformed(ActionEvent e)
		  {
		    m_selectedOption = ZenvotroMessageDialog.NO_OPTION;
			fireEvent();
		  }
		});
		
		m_cancelButton = new JButton("Cancel");
		m_cancelButton.addActionListener(new ActionListener(){
		  public void actionPerformed(ActionEvent e)
		  {
		    m_selectedOption = ZenvotroMessageDialog.CANCEL_OPTION;
			fireEvent();
		  }
		});
		panel.add(m_yesButton);
		panel.add(m_noButton);
		panel.add(m_cancelButton);
	  break;
	  
	  case(OK_CANCEL_OPTION):
		m_OKButton = new JButton("OK");
		m_OKButton.addActionListener(new ActionListener(){
		  public void actionPerformed(ActionEvent e)
		  {
		    m_selectedOption = ZenvotroMessageDialog.OK_OPTION;
			fireEvent();
		  }
		});
		
		m_cancelButton = new JButton("Cancel");
		m_cancelButton.addActionListener(new ActionListener(){
		  public void actionPerformed(ActionEvent e)
		  {
		    m_selectedOption = ZenvotroMessageDialog.CANCEL_OPTION;
			fireEvent();
		  }
		});
		panel.add(m_OKButton);
		panel.add(m_cancelButton);
	  break;
	  
	  default:
		m_OKButton = new JButton("OK");
		m_OKButton.addActionListener(new ActionListener(){
		  public void actionPerformed(ActionEvent e)
		  {
		    m_selectedOption = ZenvotroMessageDialog.OK_OPTION;
			fireEvent();
		  }
		});
		panel.add(m_OKButton);
	  break;
	}
  }
  
}
