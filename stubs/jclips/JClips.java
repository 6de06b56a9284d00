/*
 * Stand-in for the JClips binding of the CLIPS engine, which no registry serves. It hands the work
 * to the clips program (Debian's package), run as a child process, and passes each line that the
 * rules print to the observers, one message a line, before the call that ran them returns.
 */
package jclips;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Observable;

public class JClips extends Observable {

	private static final String PROMPT = "CLIPS> ";
	// Printed after each command, so that the end of its output is known.
	private static final String MARKER = "<jclips-done>";

	private static JClips instance;

	private Process process;
	private Writer input;
	private BufferedReader output;

	public static synchronized JClips getInstance() {
		if (instance == null) {
			instance = new JClips();
		}
		return instance;
	}

	public void init() {
		try {
			process = new ProcessBuilder("clips").redirectErrorStream(true).start();
			input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
			output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
			// Skips the banner.
			send("", false);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void load(String path) {
		executeCommand("(load* \"" + path.replace("\\", "\\\\").replace("\"", "\\\"") + "\")");
	}

	public void reset() {
		executeCommand("(reset)");
	}

	public void run() {
		executeCommand("(run)");
	}

	/**
	 * Runs the command with a void value, so that the engine prints only what the rules print.
	 */
	public void executeCommand(String command) {
		send("(progn " + command + " (printout t \"\"))", true);
	}

	public void deallocate() {
		process.destroy();
	}

	private void send(String command, boolean notify) {
		try {
			input.write(command + "\n(printout t \"" + MARKER + "\" crlf)\n");
			input.flush();
			String line;
			while ((line = output.readLine()) != null) {
				int end = line.indexOf(MARKER);
				String text = end < 0 ? line : line.substring(0, end);
				while (text.startsWith(PROMPT)) {
					text = text.substring(PROMPT.length());
				}
				if (notify && !text.isEmpty()) {
					setChanged();
					notifyObservers(text);
				}
				if (end >= 0) {
					return;
				}
			}
			throw new IOException("clips ended");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
