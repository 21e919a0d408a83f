/*
 * Drives the message dialog, the input dialog and the loading splash through real Swing windows.
 * Every step runs on the event dispatch thread through onEdt, which hands back the task's result
 * and rethrows its exception. Windows are found by title among the dialogs showing, and buttons,
 * labels and fields by walking the component tree. Listeners append "who option input" strings to
 * m_events, so the tests assert the exact content and order of the callbacks. press clicks buttons
 * by their label and close sends a window-closing event.
 */
package com.zenvotro.util.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenvotro.util.ui.dialog.ZenvotroDialogEvent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Drives the message dialog, the input dialog and the loading splash through their shown windows.
 */
class DialogsTest {

	/**
	 * Each entry reads "<listener> <selected option> <input value>".
	 */
	private final List<String> m_events = new ArrayList<>();

	// ---- ZenvotroMessageDialog

	@Test
	void messageDialogButtonsReportTheirOptionToEveryListener() throws Exception {
		// Each call shows a new dialog, checks its button labels in order, clicks one and checks
		// the option reported.
		check(ZenvotroMessageDialog.YES_NO_OPTION, "Yes", ZenvotroMessageDialog.YES_OPTION, "Yes", "No");
		check(ZenvotroMessageDialog.YES_NO_OPTION, "No", ZenvotroMessageDialog.NO_OPTION, "Yes", "No");
		check(ZenvotroMessageDialog.YES_NO_CANCEL_OPTION, "Cancel", ZenvotroMessageDialog.CANCEL_OPTION, "Yes", "No", "Cancel");
		check(ZenvotroMessageDialog.OK_CANCEL_OPTION, "OK", ZenvotroMessageDialog.OK_OPTION, "OK", "Cancel");
		check(ZenvotroMessageDialog.DEFAULT_OPTION, "OK", ZenvotroMessageDialog.OK_OPTION, "OK");
	}

	private void check(int optionType, String click, int expected, String... buttons) throws Exception {
		// Cleared because check runs five times within one test.
		m_events.clear();
		// The title holds both the option type and the button, so window() finds this dialog and
		// not one shown by an earlier call.
		String title = "option " + optionType + " " + click;
		Window w = showMessage(title, ZenvotroMessageDialog.PLAIN_MESSAGE, optionType);
		assertEquals(List.of(buttons), onEdt(() -> texts(find(w, JButton.class))));
		press(w, click);
		// Both listeners hear the same option in the order they were added; a message dialog
		// reports a null input value.
		assertEquals(List.of("first " + expected + " null", "second " + expected + " null"), m_events);
		assertFalse(w.isShowing());
	}

	@Test
	void closingTheMessageDialogReportsClosed() throws Exception {
		Window w = showMessage("close me", ZenvotroMessageDialog.PLAIN_MESSAGE, ZenvotroMessageDialog.YES_NO_OPTION);
		close(w);
		assertEquals(List.of("first -1 null", "second -1 null"), m_events);
	}

	@Test
	void typedMessageShowsItsIconAndSetMessageChangesTheText() throws Exception {
		Window plain = showMessage("plain", ZenvotroMessageDialog.PLAIN_MESSAGE, ZenvotroMessageDialog.DEFAULT_OPTION);
		assertTrue(onEdt(() -> find(plain, JLabel.class)).isEmpty());

		String[] names = {"error", "info", "warn", "question"};
		// The raw ints 0 to 3 are passed as message types, each paired with the image of the same
		// index in names.
		for (int type = 0; type < names.length; type++) {
			Window w = showMessage("typed " + type, type, ZenvotroMessageDialog.DEFAULT_OPTION);
			Icon icon = onEdt(() -> find(w, JLabel.class).get(0).getIcon());
			// The expected art is loaded from images/<name>.gif beside this class, and only the
			// top-left pixel of the painted icon is compared.
			BufferedImage art = ImageIO.read(getClass().getResource("images/" + names[type] + ".gif"));
			assertEquals(art.getRGB(0, 0), paint(icon).getRGB(0, 0), names[type]);
		}

		ZenvotroMessageDialog dialog = onEdt(() -> new ZenvotroMessageDialog("short", "grow", ZenvotroMessageDialog.INFORMATION_MESSAGE));
		int width = onEdt(() -> {
			dialog.show();
			// The width is read after the first show, as the base to compare with after
			// setMessage.
			return window("grow").getWidth();
		});
		onEdt(() -> {
			// setMessage is expected to put the new text in the shown dialog's text area and widen
			// the dialog to fit it.
			dialog.setMessage("a much longer message than the one it was made with");
			return null;
		});
		Window w = window("grow");
		assertEquals("a much longer message than the one it was made with", onEdt(() -> find(w, JTextArea.class).get(0).getText()));
		assertTrue(w.getWidth() > width);
	}

	private Window showMessage(String title, int messageType, int optionType) throws Exception {
		return onEdt(() -> {
			// No owner; the title is the one window() looks the dialog up by.
			ZenvotroMessageDialog dialog = new ZenvotroMessageDialog(null, "Message", title, messageType, optionType, null);
			dialog.addZenvotroDialogListener(e -> record("first", e));
			dialog.addZenvotroDialogListener(e -> record("second", e));
			dialog.show();
			return window(title);
		});
	}

	private void record(String who, ZenvotroDialogEvent e) {
		// A missing input value prints as "null".
		m_events.add(who + " " + e.getSelectedOption() + " " + e.getInputValue());
	}

	// ---- ZenvotroInputDialog

	@Test
	void inputFieldReportsTheTextOnOkClickAndOnEnter() throws Exception {
		// The initial value "5" is the constructor's last argument.
		ZenvotroInputDialog dialog = showInput("field", ZenvotroInputDialog.TEXTFIELD_INPUT);
		Window w = window("field");
		JTextField field = onEdt(() -> find(w, JTextField.class).get(0));
		assertEquals("5", field.getText());

		onEdt(() -> {
			field.setText("42");
			return null;
		});
		press(w, "OK");
		// OK reports option 0 and the text in the field.
		assertEquals(List.of("first 0 42"), m_events);
		assertFalse(w.isShowing());

		// Shows the same dialog again; the field found before is reused, so the dialog keeps its
		// components between shows.
		onEdt(() -> {
			dialog.show();
			field.setText("43");
			field.requestFocusInWindow();
			return null;
		});
		// waitFor polls up to 100 times, 50 ms apart, and then goes on without failing; the Enter
		// key is sent only after the field should own the focus.
		waitFor(field::isFocusOwner);
		onEdt(() -> {
			// A raw Enter key press on the field is expected to act like OK and report the new
			// text "43".
			field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
			return null;
		});
		assertEquals(List.of("first 0 42", "first 0 43"), m_events);
	}

	@Test
	void inputAreaReportsTheTextAndCancelOrCloseReportNoText() throws Exception {
		showInput("area", ZenvotroInputDialog.TEXTAREA_INPUT);
		Window w = window("area");
		// The text-area type has no text field at all.
		assertTrue(onEdt(() -> find(w, JTextField.class)).isEmpty());
		JTextArea area = onEdt(() -> find(w, JTextArea.class).get(0));
		// The area's parent is the viewport, whose parent is the scroll pane.
		assertTrue(area.getParent().getParent() instanceof JScrollPane);
		onEdt(() -> {
			area.setText("two\nlines");
			return null;
		});
		press(w, "OK");
		assertEquals(List.of("first 0 two\nlines"), m_events);

		m_events.clear();
		showInput("cancel", ZenvotroInputDialog.TEXTFIELD_INPUT);
		press(window("cancel"), "Cancel");
		showInput("closed", ZenvotroInputDialog.TEXTFIELD_INPUT);
		close(window("closed"));
		// Cancel reports 1 and closing reports -1, both with a null input value even though the
		// field held "5".
		assertEquals(List.of("first 1 null", "first -1 null"), m_events);
	}

	@Test
	void setLocationMovesTheInputDialogAndKeepsItsSize() throws Exception {
		ZenvotroInputDialog dialog = showInput("moved", ZenvotroInputDialog.TEXTFIELD_INPUT);
		Rectangle bounds = onEdt(() -> {
			dialog.setSize(300, 150);
			dialog.setLocation(new Point(50, 60));
			return window("moved").getBounds();
		});
		assertEquals(new Rectangle(50, 60, 300, 150), bounds);
	}

	private ZenvotroInputDialog showInput(String title, int type) throws Exception {
		return onEdt(() -> {
			ZenvotroInputDialog dialog = new ZenvotroInputDialog(null, "Value?", title, type, null, "5");
			dialog.addZenvotroDialogListener(e -> record("first", e));
			// pack before show gives the dialog a size from its contents.
			dialog.pack();
			dialog.show();
			return dialog;
		});
	}

	// ---- LoadingDialog

	@Test
	void loadingDialogMovesTheLitBulbOnEachTick() throws Exception {
		LoadingDialog dialog = onEdt(() -> {
			LoadingDialog d = new LoadingDialog();
			d.setVisible(true);
			return d;
		});
		assertTrue(dialog.isShowing());
		List<JLabel> labels = onEdt(() -> find(dialog, JLabel.class));
		// The first label carries the 200-pixel-wide splash image and the second the text; the
		// other eight labels are the bulbs.
		assertSame(dialog.icon, labels.get(0).getIcon());
		assertEquals(200, dialog.icon.getIconWidth());
		assertEquals("Please wait while the application is loading...", labels.get(1).getText());
		assertEquals(8, labels.size() - 2);

		onEdt(() -> {
			// Nine ticks over eight bulbs run past the end; after each one exactly the bulb at
			// m_currentStatus is lit, and the status is expected to end at 1.
			for (int tick = 0; tick < 9; tick++) {
				// Update is an inner class, made with the dialog as its outer instance and run
				// directly rather than by a timer.
				dialog.new Update().run();
				int lit = dialog.m_currentStatus;
				for (int i = 0; i < 8; i++)
					assertSame(i == lit ? dialog.blueOnIcon : dialog.blueIcon, dialog.bulb[i].getIcon(), "tick " + tick + " bulb " + i);
			}
			return null;
		});
		assertEquals(1, dialog.m_currentStatus);
		onEdt(() -> {
			dialog.dispose();
			return null;
		});
	}

	// ---- helpers

	private static <T> T onEdt(Callable<T> task) throws Exception {
		// One-element arrays carry the result and the exception out of the Runnable, since the
		// lambda can only capture effectively final locals.
		Object[] result = new Object[1];
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				result[0] = task.call();
			} catch (Exception e) {
				// Only Exception is caught; an Error such as a failed assertion escapes
				// invokeAndWait wrapped in an InvocationTargetException.
				failure[0] = e;
			}
		});
		if (failure[0] != null)
			throw failure[0];
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	private static Window window(String title) {
		// Hidden dialogs are skipped, so a closed dialog with the same title is never matched.
		for (Window w : Window.getWindows())
			if (w.isShowing() && w instanceof Dialog && title.equals(((Dialog) w).getTitle()))
				return w;
		throw new AssertionError("no window shown with title " + title);
	}

	private static <T extends Component> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		// A depth-first walk that adds each match before its children, so the list follows the
		// order the components were added; the button-order asserts rely on this.
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			// Every container is searched, Swing components included, since each JComponent is a
			// Container.
			if (child instanceof Container)
				found.addAll(find((Container) child, type));
		}
		return found;
	}

	private static List<String> texts(List<JButton> buttons) {
		List<String> texts = new ArrayList<>();
		for (JButton b : buttons)
			texts.add(b.getText());
		return texts;
	}

	private static void press(Window w, String text) throws Exception {
		onEdt(() -> {
			for (JButton b : find(w, JButton.class))
				if (b.getText().equals(text))
					b.doClick();
			return null;
		});
	}

	private static void close(Window w) throws Exception {
		onEdt(() -> {
			// The closing event is dispatched directly, as if the user closed the window.
			w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
			return null;
		});
	}

	private static BufferedImage paint(Icon icon) {
		assertNotNull(icon);
		// An ARGB image of the icon's size, with the icon painted at its origin and no component.
		BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		icon.paintIcon(null, image.getGraphics(), 0, 0);
		return image;
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100 && !onEdt(condition); i++)
			Thread.sleep(50);
	}
}
