package com.zenvotro.util.ui;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class ZenvotroJPanel extends JPanel {

    public ZenvotroJPanel() {
	super();
    }

    public ZenvotroJPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
    }

    public ZenvotroJPanel(LayoutManager layout) {
	super(layout);
    }

    public ZenvotroJPanel(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
    }

    /**
     * Pauses 1 ms on the painting thread before each paint, like ZenvotroJDialog and ZenvotroJFrame;
     * interrupts are ignored.
     */
    public void paint(Graphics g) {
	try {
	    Thread.sleep(1);
	} catch (InterruptedException e) {
	}
	super.paint(g);
    }
}
