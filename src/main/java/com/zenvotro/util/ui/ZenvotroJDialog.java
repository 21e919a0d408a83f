/*
 * A JDialog whose constructors pass straight to JDialog and whose paint waits one millisecond
 * before painting as usual.
 */
package com.zenvotro.util.ui;

import java.awt.Frame;
import java.awt.Graphics;

import javax.swing.JDialog;

public class ZenvotroJDialog extends JDialog {

    public ZenvotroJDialog() {
	super();
    }

    public ZenvotroJDialog(Frame owner) {
	super(owner);
    }

    public ZenvotroJDialog(Frame owner, boolean modal) {
	super(owner, modal);
    }

    public ZenvotroJDialog(Frame owner, String title) {
	super(owner, title);
    }

    public ZenvotroJDialog(Frame owner, String title, boolean modal) {
	super(owner, title, modal);
    }

    public void paint(Graphics g) {
	// An interrupt only cuts the pause short and is swallowed; painting still happens.
	try {
	    Thread.sleep(1);
	} catch (InterruptedException e) {
	}
	super.paint(g);
    }
}
