package com.zenvotro.util.ui;

import java.awt.Graphics;

import javax.swing.JFrame;

public class ZenvotroJFrame extends JFrame {
    public ZenvotroJFrame() {
	super();
    }

    public ZenvotroJFrame(String title) {
	super(title);
    }

    /**
     * Same 1 ms pause before painting as ZenvotroJDialog; interrupts are ignored.
     */
    public void paint(Graphics g) {
	try {
	    Thread.sleep(1);
	} catch (InterruptedException e) {
	}
	super.paint(g);
    }
}
