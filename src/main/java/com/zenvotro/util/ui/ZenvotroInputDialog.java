/*
 * Builds a non-modal input dialog with an optional icon, an optional message, a one-line field or
 * scrollable area, and OK and Cancel buttons, all inside a ZenvotroJDialog created without an
 * owner. Each way of finishing the dialog, whether OK, Cancel, Enter or closing the window,
 * records an option code in m_selectedOption and calls fireEvent, which hides the dialog and
 * notifies the registered listeners. The sizing and placement methods act on the wrapped dialog,
 * not on this component.
 */
package com.zenvotro.util.ui;

import com.zenvotro.util.ui.dialog.ZenvotroDialogEvent;
import com.zenvotro.util.ui.dialog.ZenvotroDialogListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * Wraps a non-modal ZenvotroJDialog with a message, a text field or area, and OK/Cancel buttons; the
 * choice reaches listeners as an ZenvotroDialogEvent instead of being returned.
 */
public class ZenvotroInputDialog extends JComponent
{
    /**
     * Option codes carried by each ZenvotroDialogEvent; CLOSED_OPTION is negative so it differs
     * from both button choices.
     */
    public static final int OK_OPTION = 0;

    public static final int CANCEL_OPTION = 1;

    public static final int CLOSED_OPTION = -1;

    /**
     * Input kinds: TEXTAREA_INPUT gives a multi-line area, and the constructor treats any other
     * value as TEXTFIELD_INPUT.
     */
    public static final int TEXTFIELD_INPUT = 0;

    public static final int TEXTAREA_INPUT = 1;

    private ZenvotroJDialog m_dialog = null;

    /**
     * Clicked programmatically by the text field's Enter handler, so OK from the field runs the
     * same listener as a mouse click.
     */
    JButton m_okButton = new JButton( "OK" );

    private JButton m_cancelButton = new JButton( "Cancel" );

    /**
     * Holds either a JTextField or a JTextArea; both constructor branches assign it, so it is
     * never null afterwards.
     */
    private JTextComponent m_inputArea = null;

    private Icon m_icon = null;

    /**
     * Used only to place the dialog when shown; the dialog itself is created with no owner.
     */
    private Component m_parent = null;

    private int messageType = TEXTFIELD_INPUT;

    /**
     * Last choice made; fireEvent reads it to build the event, so it must be set before each
     * fireEvent call.
     */
    int m_selectedOption;

    /**
     * Listeners in registration order; a listener added twice is stored and notified twice.
     */
    private Vector m_listeners = new Vector();

    public ZenvotroInputDialog()
    {
        this( null, null, null, TEXTFIELD_INPUT, null, null );
    }

    public ZenvotroInputDialog( String message, String title )
    {
        this( null, message, title, TEXTFIELD_INPUT, null, null );
    }

    public ZenvotroInputDialog( Component parentComponent, String message, String title, int messageType, Icon icon,
                              String initialSelectedValue )
    {
        // Owner is null and modal is false, so callers do not block and results arrive only
        // through listeners.
        m_dialog = new ZenvotroJDialog( null, title, false );
        this.m_parent = parentComponent;
        Container contentPane = m_dialog.getContentPane();
        contentPane.setLayout( new BorderLayout() );
        // The icon sits left of everything with 15-pixel gaps; without one the WEST slot stays
        // empty.
        if ( icon != null )
        {
            JPanel iconPane = new JPanel( new FlowLayout( FlowLayout.CENTER,
                                                          15, 15 ) );
            iconPane.add( new JLabel( icon ) );
            contentPane.add( iconPane, BorderLayout.WEST );
        }
        JPanel mainPanel = new JPanel( new BorderLayout() );
        if ( message != null )
        {
            JPanel messagePanel = new JPanel( new FlowLayout( FlowLayout.LEFT,
                                                              0, 10 ) );
            messagePanel.add( new JLabel( message ) );
            mainPanel.add( messagePanel, BorderLayout.NORTH );
        }
        // A text area gets a scroll pane and no Enter-to-OK, since Enter there starts a new line.
        if ( messageType == TEXTAREA_INPUT )
        {
            m_inputArea = new JTextArea( initialSelectedValue );
            JScrollPane scrollPane = new JScrollPane( m_inputArea );
            mainPanel.add( scrollPane, BorderLayout.CENTER );
        }
        else
        {
            m_inputArea = new JTextField( initialSelectedValue );
            mainPanel.add( m_inputArea, BorderLayout.CENTER );
            ( ( JTextField ) m_inputArea ).addActionListener( new ActionListener()
            {
                public void actionPerformed( ActionEvent e )
                {
                    m_okButton.doClick();
                }
            } );
        }
        // Selecting the initial text lets the first keystroke replace it; setVisible repeats this
        // on every show.
        m_inputArea.selectAll();
        contentPane.add( mainPanel, BorderLayout.CENTER );
        JPanel buttonPane = new JPanel( new FlowLayout( FlowLayout.CENTER, 5,
                                                        10 ) );
        buttonPane.add( m_okButton );
        buttonPane.add( m_cancelButton );
        m_okButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                m_selectedOption = OK_OPTION;
                fireEvent();
            }
        } );
        // Enter released while a button has focus acts like clicking it.
        m_okButton.addKeyListener( new KeyAdapter()
        {
            public void keyReleased( KeyEvent e )
            {
                if ( e.getKeyCode() == KeyEvent.VK_ENTER )
                {
                    m_selectedOption = OK_OPTION;
                    fireEvent();
                }
            }
        } );
        mainPanel.add( buttonPane, BorderLayout.SOUTH );
        m_cancelButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                m_selectedOption = CANCEL_OPTION;
                fireEvent();
            }
        } );
        m_cancelButton.addKeyListener( new KeyAdapter()
        {
            public void keyReleased( KeyEvent e )
            {
                if ( e.getKeyCode() == KeyEvent.VK_ENTER )
                {
                    m_selectedOption = CANCEL_OPTION;
                    fireEvent();
                }
            }
        } );
        // Closing from the title bar reports CLOSED_OPTION with no input value.
        m_dialog.addWindowListener( new WindowAdapter()
        {
            public void windowClosing( WindowEvent e )
            {
                m_selectedOption = CLOSED_OPTION;
                fireEvent();
            }
        } );
    }

    public void addZenvotroDialogListener( ZenvotroDialogListener l )
    {
        m_listeners.addElement( l );
    }

    public void removeZenvotroDialogListener( ZenvotroDialogListener l )
    {
        m_listeners.removeElement( l );
    }

    /**
     * Overrides JComponent visibility to drive the dialog instead; hiding only hides the dialog
     * and fires nothing.
     */
    public void setVisible( boolean visible )
    {
        if ( !visible )
        {
            m_dialog.setVisible( false );
            return;
        }
        m_inputArea.selectAll();
        m_inputArea.requestFocus();
        // With a null parent, Swing centers the dialog on the screen.
        m_dialog.setLocationRelativeTo( m_parent );
        m_dialog.setVisible( true );
    }

    public void show()
    {
        setVisible( true );
    }

    /**
     * Resizes the dialog after the label changes, since a longer label widens the preferred size.
     */
    public void setApprovalButtonText( String text )
    {
        m_okButton.setText( text );
        adjustPreferredSize();
    }

    public void setSize( int width, int height )
    {
        m_dialog.setSize( width, height );
    }

    public void setSize( Dimension dim )
    {
        setSize( dim.width, dim.height );
    }

    public Dimension getSize()
    {
        return m_dialog.getSize();
    }

    public void pack()
    {
        m_dialog.pack();
    }

    public void setLocaiton( int x, int y )
    {
        m_dialog.setLocation( x, y );
    }

    public void setLocation( Point p )
    {
        setLocaiton( p.x, p.y );
    }

    public Point getLocation()
    {
        return m_dialog.getLocation();
    }

    public void setBounds( Rectangle r )
    {
        m_dialog.setBounds( r );
    }

    public void setBounds( int x, int y, int width, int height )
    {
        m_dialog.setBounds( x, y, width, height );
    }

    public Rectangle getBounds()
    {
        return m_dialog.getBounds();
    }

    public void setResizable( boolean b )
    {
        m_dialog.setResizable( b );
    }

    public void dispose()
    {
        m_dialog.dispose();
    }

    /**
     * Sets the dialog 35 pixels larger than its preferred size in each direction, so a preferred
     * 300x120 becomes 335x155.
     */
    public void adjustPreferredSize()
    {
        Dimension dim = m_dialog.getPreferredSize();
        m_dialog.setSize( dim.width + 35, dim.height + 35 );
    }

    /**
     * Hides the dialog before notifying, so a listener that shows it again is not undone; the
     * input text is attached only for OK, leaving it unset for Cancel and close.
     */
    final void fireEvent()
    {
        m_dialog.setVisible( false );
        ZenvotroDialogEvent e = new ZenvotroDialogEvent( this, m_selectedOption
        );
        if ( m_selectedOption == OK_OPTION )
            e.setInputValue( m_inputArea.getText() );
        // Listeners run in order on the calling thread, which for button and window events is the
        // Swing event thread.
        for ( int i = 0; i < m_listeners.size(); i++ )
        {
            ( ( ZenvotroDialogListener ) m_listeners.elementAt( i ) ).dialogActionPerformed( e );
        }
    }
}
