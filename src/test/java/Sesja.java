/*
 * Starts biuro as its main does and presses the buttons that its window shows, on the event
 * thread, the way a user would.
 */
import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

class Sesja {

	static void start() throws Exception {
		biuro.main(new String[0]);
		// Waits until main's own task, which runs the engine, has finished.
		SwingUtilities.invokeAndWait(() -> { });
	}

	static void kliknij(String... teksty) throws Exception {
		for (String tekst : teksty) {
			SwingUtilities.invokeAndWait(() -> przycisk(tekst).doClick());
		}
	}

	static AbstractButton przycisk(String tekst) {
		for (Component c : biuro.frame.getContentPane().getComponents()) {
			if (c instanceof AbstractButton && c.isVisible()
					&& tekst.equals(((AbstractButton) c).getText())) {
				return (AbstractButton) c;
			}
		}
		throw new AssertionError("Brak widocznego przycisku " + tekst);
	}

	static void koniec() {
		biuro.jClips.deallocate();
	}
}
