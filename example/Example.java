import com.zenvotro.util.ui.VolumeIndicator;
import com.zenvotro.util.ui.ZenvotroInputDialog;
import com.zenvotro.util.ui.ZenvotroJFrame;
import com.zenvotro.util.ui.ZenvotroMessageDialog;
import com.zenvotro.util.ui.dialog.ZenvotroDialogEvent;

import javax.swing.SwingUtilities;

/**
 * A frame holding a volume meter; an input dialog asks for the volume, a message dialog tells what
 * was set. Cancel or closing the input dialog ends the program.
 * Run after the build: java -cp target/classes example/Example.java
 */
public class Example {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(Example::start);
	}

	private static void start() {
		VolumeIndicator meter = new VolumeIndicator(VolumeIndicator.HORIZONTAL, java.awt.Color.lightGray, 10, 100, 0, 50);
		ZenvotroJFrame frame = new ZenvotroJFrame("Volume meter");
		frame.getContentPane().add(meter);
		frame.setSize(320, 80);
		frame.setLocationRelativeTo(null);
		frame.setDefaultCloseOperation(ZenvotroJFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);

		ZenvotroInputDialog input = new ZenvotroInputDialog(frame, "Volume (0 to 100):", "Set volume",
				ZenvotroInputDialog.TEXTFIELD_INPUT, null, String.valueOf(meter.getValue()));
		input.pack();
		input.addZenvotroDialogListener((ZenvotroDialogEvent e) -> {
			if (e.getSelectedOption() != ZenvotroInputDialog.OK_OPTION)
				System.exit(0);
			ZenvotroMessageDialog told;
			try {
				meter.setValue(Integer.parseInt(e.getInputValue().trim()));
				told = new ZenvotroMessageDialog(frame, "Volume set to " + meter.getValue(), "Volume",
						ZenvotroMessageDialog.INFORMATION_MESSAGE);
			} catch (NumberFormatException ex) {
				told = new ZenvotroMessageDialog(frame, "\"" + e.getInputValue() + "\" is not a number", "Volume",
						ZenvotroMessageDialog.ERROR_MESSAGE);
			}
			told.addZenvotroDialogListener(done -> input.show());
			told.show();
		});
		input.show();
	}
}
