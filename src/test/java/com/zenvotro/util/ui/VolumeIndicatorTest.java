/*
 * Checks how many VolumeIndicator bars are lit by reading the bars array directly. lit() counts
 * from bar 0 until a bar with the EMPTY background and asserts that every bar after it is EMPTY
 * too, so the lit bars must form one run from the start.
 */
package com.zenvotro.util.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.GridBagLayout;

import org.junit.jupiter.api.Test;

class VolumeIndicatorTest {

	/**
	 * The unlit grey; the default meter is expected to use the same colour, and the other meters
	 * here are given it.
	 */
	private static final Color EMPTY = new Color(225, 225, 225);

	private static int lit(VolumeIndicator meter) {
		int n = 0;
		while (n < meter.bars.length && !meter.bars[n].getBackground().equals(EMPTY))
			n++;
		for (int i = n; i < meter.bars.length; i++)
			assertEquals(EMPTY, meter.bars[i].getBackground(), "bar " + i);
		return n;
	}

	@Test
	void litBarsShowTheValueFromGreenTowardRed() {
		VolumeIndicator meter = new VolumeIndicator();
		assertEquals(7, lit(meter));
		for (int i = 0; i < 7; i++)
			assertEquals(new Color(i * 26, 255 - i * 26, 0), meter.bars[i].getBackground());
		GridBagLayout layout = (GridBagLayout) meter.getLayout();
		// The default meter is vertical, with bar 0 in the bottom row 9 and bar 9 in row 0, so it
		// fills upward.
		assertEquals(9, layout.getConstraints(meter.bars[0]).gridy);
		assertEquals(0, layout.getConstraints(meter.bars[9]).gridy);

		VolumeIndicator horizontal = new VolumeIndicator(VolumeIndicator.HORIZONTAL, EMPTY, 10, 100, 0, 50);
		// The test's numbers read as 10 bars over 0 to 100 with value 50: 5 lit, and value 20
		// lights 2.
		assertEquals(5, lit(horizontal));
		assertEquals(0, ((GridBagLayout) horizontal.getLayout()).getConstraints(horizontal.bars[0]).gridx);
		horizontal.setValue(20);
		assertEquals(2, lit(horizontal));

		horizontal.setNumBar(20);
		// Twenty bars for the kept value 20 of 100 light 4.
		assertEquals(4, lit(horizontal));
		horizontal.setValue(100);
		assertEquals(20, lit(horizontal));
		assertEquals(19, ((GridBagLayout) horizontal.getLayout()).getConstraints(horizontal.bars[19]).gridx);
	}

	@Test
	void rangeWithNonZeroMinimumIsClamped() {
		// Four bars over 10 to 20 starting at 10: the minimum lights none and 15, halfway, lights
		// 2; 25 and 5 are expected to be clamped to 20 and 10.
		VolumeIndicator meter = new VolumeIndicator(VolumeIndicator.VERTICAL, EMPTY, 4, 20, 10, 10);
		assertEquals(0, lit(meter));
		meter.setValue(15);
		assertEquals(2, lit(meter));
		meter.setValue(25);
		assertEquals(20, meter.getValue());
		assertEquals(4, lit(meter));
		meter.setValue(5);
		assertEquals(10, meter.getValue());
		assertEquals(0, lit(meter));
	}
}
