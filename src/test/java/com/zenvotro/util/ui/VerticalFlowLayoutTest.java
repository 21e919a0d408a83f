/*
 * Checks VerticalFlowLayout's size and bounds on a 100 by 200 panel holding a 30x20 label, a
 * hidden 99x99 label and a 40x30 label; the hidden one must take no space.
 */
package com.zenvotro.util.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class VerticalFlowLayoutTest {

	private final JLabel m_first = label(30, 20);
	private final JLabel m_second = label(40, 30);

	private static JLabel label(int width, int height) {
		JLabel label = new JLabel();
		label.setPreferredSize(new Dimension(width, height));
		return label;
	}

	private JPanel layOut(VerticalFlowLayout layout) {
		JPanel panel = new JPanel(layout);
		panel.add(m_first);
		JLabel hidden = label(99, 99);
		hidden.setVisible(false);
		panel.add(hidden);
		panel.add(m_second);
		panel.setSize(100, 200);
		panel.doLayout();
		return panel;
	}

	@Test
	void stacksVisibleComponentsAtTheirPreferredHeight() {
		JPanel panel = layOut(new VerticalFlowLayout(1));
		// Width 40 + 2 * 5 = 50; height 5 + (20 + 5) + (30 + 5) = 65, as the panel has no insets.
		assertEquals(new Dimension(50, 65), panel.getPreferredSize());
		// Extra height 200 - 65 = 135, and align 1 adds 135 * 1 / 2 = 67, so y = 5 + 67 = 72;
		// hfill gives width 100 - 10 = 90, and the second label sits at 72 + 20 + 5 = 97.
		assertEquals(new Rectangle(5, 72, 90, 20), m_first.getBounds());
		assertEquals(new Rectangle(5, 97, 90, 30), m_second.getBounds());

		layOut(new VerticalFlowLayout(2, 5, 5, false, false));
		// Align 2 adds all 135, so y = 140, and without hfill each label keeps its own width.
		assertEquals(new Rectangle(5, 140, 30, 20), m_first.getBounds());
		assertEquals(new Rectangle(5, 165, 40, 30), m_second.getBounds());
	}

	@Test
	void vfillGivesTheLastComponentTheHeightLeftOver() {
		layOut(new VerticalFlowLayout(1, 10, 5, true, true));
		assertEquals(new Rectangle(10, 5, 80, 20), m_first.getBounds());
		// With vfill there is no align offset: hgap 10 gives x 10 and width 80, and the last label
		// gets 30 + 135 = 165 at y 5 + 20 + 5 = 30.
		assertEquals(new Rectangle(10, 30, 80, 165), m_second.getBounds());
	}
}
