/*
 * Frees the shared JClips engine held by biuro, then ends the process, when the window closes.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ExitListener extends WindowAdapter {

	public void windowClosing(WindowEvent e) {
		biuro.jClips.deallocate();
		System.exit(0);
	}

}
