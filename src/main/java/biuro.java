/*
 * Runs a Swing question-and-answer front end for a CLIPS rule engine reached through JClips. main
 * builds the window, registers the controller as the engine's observer, loads the knowledge file
 * and runs the engine. Each message passed to update is either a question, shown as checkboxes or
 * radio buttons, or an answer, appended as an HTML entry with a Wikipedia link. Pressing OK
 * asserts the chosen options as facts and runs the engine again. The fields parsed in update stay
 * in the static array fields, because actionPerformed reads them later.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import jclips.JClips;

public class biuro extends JFrame implements Observer, ActionListener,
		HyperlinkListener {

	public static final long serialVersionUID = 0;
	private static final String KNOWLEDGE_FILE = "myknowledge.clp";

	public static biuro t;

	public static JFrame frame = new JFrame("Biuro Podrozy");

	public static JLabel question = new JLabel("Start");
	public static JLabel warning = new JLabel("Zaznacz co najmniej jedno pole!");

	public static JCheckBox[] cb = new JCheckBox[10];
	private static ButtonGroup g = new ButtonGroup();
	public static JRadioButton[] rb = new JRadioButton[10];
	public static JTextPane tekst = new JTextPane();
	public static JScrollPane scrollbar = new JScrollPane(tekst);

	public static JClips jClips;

	public Color tlo = new Color(252,252,252);
	public Color knapis = new Color(1,81,121);
	public Font rcfont = new Font("Verdana", Font.PLAIN, 12);

	/**
	 * Holds the last message split on '@'. actionPerformed reads the control type and the two
	 * trailing fact names from it, so it must still hold the current question when OK is pressed.
	 */
	static String[] fields = new String[10];
	static String[] answerParts = new String[3];
	/**
	 * numb is the option count of the current question. i is one loop counter shared by every
	 * method here, so none of these loops may call another method that loops on it.
	 */
	static int numb, i;

	private Image image;
	private JButton guzik;
	private JButton koniec;
	/**
	 * Set when the first result is shown, so the result view is switched on only once while later
	 * results keep appending.
	 */
	private boolean theend;

	public void update(Observable arg0, Object arg1) {
		String message = (String) arg1;

		// Fields are separated by '@': question, option count, control type,
		// the options, and finally the two fact names used for asserting
		fields = message.split("@");

		// A second-to-last field of "odpowiedz" marks an answer message rather than a question.
		if (!fields[fields.length - 2].equals("odpowiedz")) {

			question.setText(formatujText(fields[0]));
			numb = Integer.parseInt(fields[1]);

			unvisibleAll();

			visible(fields[2], numb);

			for (i = 0; i < numb; i++) {
				if (fields[2].equals("checkbox")) {
					cb[i].setText(fields[3 + i]);

				} else if (fields[2].equals("radio")) {
					rb[i].setText(fields[3 + i]);
				}
			}

			// Keeps OK just below the last option. With three options the last one sits at y 180
			// and ends at 200, and OK goes to 165 + 60 = 225.
			guzik.setBounds(10, 165 + 20 * numb, 70, 30);

		} else
		{
			unvisibleAll();
			// Answer text is split into '#' parts. A lone part is a plain closing message;
			// otherwise the parts are name, description and an optional article title.
			answerParts = fields[0].split("#");
			
			if (answerParts.length==1)
			{
				guzik.setVisible(false);
				koniec.setVisible(true);
				koniec.setBounds(10, 170, 120, 30);
				question.setText(formatujText(fields[0]));
			}
			else
			{
				if (!theend) {
					guzik.setVisible(false);
					koniec.setVisible(true);
					question.setText("Wnioskowanie zako\u0144czone");
					tekst.setVisible(true);
					scrollbar.setVisible(true);
					theend = true;
				}
				
				
				// Keeps the earlier results by taking the body content of the pane's HTML, where 6
				// skips the length of "<body>". The new entry is then appended rather than
				// replacing them.
				String parse = tekst.getText().substring(tekst.getText().indexOf("<body>")+6,tekst.getText().indexOf("</body>")).trim();
								
				String heading = "<font size=3><b>"+answerParts[0]+"</b></font><br>"+answerParts[1]+"<br>";
				String href = "http://pl.wikipedia.org/wiki/";
				
				// With two parts the link uses the name itself; a third part gives the article
				// title explicitly.
				if (answerParts.length==2)
				{
					href=href+answerParts[0];
				}
				else if (answerParts.length==3)
				{
					href=href+answerParts[2];
				}
				
				tekst.setText(parse + "<p><font face=Verdana size=2>" + heading + "Więcej: <br><a href=" + href + ">" + href + "</a></font></p>");
				// Scrolls back to the top after each append.
				tekst.setCaretPosition(0);
			}
		}
	}
	
	/**
	 * Breaks text longer than 35 characters into two HTML lines at the last space at or before
	 * index 35. For example, a 40-character text whose last such space is at index 30 becomes
	 * characters 0 to 29, a <br>, then the rest starting with that space. Shorter text is returned
	 * unchanged.
	 */
	public String formatujText(String toParse)
	{
		int i = 35;
		
		if (toParse.length()>i)
		{
			while (toParse.charAt(i)!=' ')
			{
				i--;
			}
			
			return "<html>" + toParse.substring(0, i) + "<br>" + toParse.substring(i, toParse.length()) + "</html>";
		}
		
		return toParse;
	}

	/**
	 * Shows and clears the first num controls of the given type. Any other type, such as "null",
	 * shows nothing.
	 */
	public static void visible(String type, int num) {
		for (i = 0; i < num; i++) {
			if (i == 0 && type.equals("radio"))
				rb[0].setSelected(true);

			if (type.equals("checkbox")) {
				cb[i].setVisible(true);
				cb[i].setSelected(false);
			} else if (type.equals("radio")) {
				rb[i].setVisible(true);
				rb[i].setSelected(false);
			}
		}
	}

	/**
	 * Hides the nine pairs of controls the constructor builds, before a new question is laid out.
	 */
	public static void unvisibleAll() {
		for (i = 0; i < 9; i++) {
			cb[i].setVisible(false);
			rb[i].setVisible(false);

		}
	}

	/**
	 * Uses absolute positioning. Each option index i has a radio button and a checkbox placed at
	 * the same spot, y = 140 + 20i, and update makes only one kind visible per question.
	 */
	public biuro() {
		jClips = JClips.getInstance();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(300, 500);
		frame.setResizable(false);
		frame.addWindowListener(new ExitListener());
		frame.getContentPane().setBackground(tlo);		
		frame.setVisible(true);
		frame.setLayout(null);

		frame.getContentPane().add(question);
		question.setBounds(10, 95, 280, 40);
		question.setFont(new Font("Verdana", Font.BOLD, 12));
		question.setForeground(knapis);

		warning.setBounds(10, 400, 280, 30);
		warning.setFont(new Font("Verdana", Font.BOLD, 12));
		warning.setForeground(Color.RED);
		warning.setVisible(false);

		frame.getContentPane().add(warning);

		guzik = new JButton("OK");
		guzik.addActionListener(this);
		guzik.setBounds(10, 350, 70, 30);

		frame.getContentPane().add(guzik);

		koniec = new JButton("Zakoncz");
		koniec.addActionListener(this);
		koniec.setBounds(10, 420, 120, 30);
		koniec.setVisible(false);
		frame.getContentPane().add(koniec);

		for (i = 0; i < 9; i++) {
			rb[i] = new JRadioButton();
			rb[i].setBounds(10, 140 + i * 20, 150, 20);
			rb[i].setBackground(tlo);
			rb[i].setFont(rcfont);
			rb[i].setForeground(knapis);
			// All radio buttons share one group, so a radio question allows a single choice.
			g.add(rb[i]);
			frame.getContentPane().add(rb[i]);
			rb[i].setVisible(false);

			cb[i] = new JCheckBox();
			cb[i].setBounds(10, 140 + i * 20, 150, 20);
			cb[i].setBackground(tlo);
			cb[i].setFont(rcfont);
			cb[i].setForeground(knapis);
			cb[i].setVisible(false);
			frame.getContentPane().add(cb[i]);

		}

		tekst = new JTextPane();
		tekst.setBounds(10, 140, 270, 270);
		tekst.setEditable(false);
		tekst.setContentType("text/html");
		tekst.setText("<p><b><font face=Verdana size=3>Twoje kryteria spe\u0142niaj\u0105 nast\u0119puj\u0105ce miejscowo\u015bci:</b>");
		tekst.addHyperlinkListener(this);
		frame.getContentPane().add(tekst);
		
		// The scroll pane takes tekst as its viewport view, so the result text is shown through
		// it.
		scrollbar = new JScrollPane(tekst);
		scrollbar.setBounds(10, 140, 270, 270);
		frame.getContentPane().add(scrollbar);

		tekst.setVisible(false);
		scrollbar.setVisible(false);
		theend = false;

		Toolkit toolkit = Toolkit.getDefaultToolkit();
		image = toolkit.getImage("top.jpg");
		JLabel top = new JLabel(new ImageIcon(image));
		top.setBounds(0, 0, 300, 90);
		frame.getContentPane().add(top);

		frame.repaint();
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				t = new biuro();
				jClips.addObserver(t);

				jClips.init();

				try {
					// The knowledge base is looked up next to the class. File(URI) accepts only a
					// file: URL, and any failure here is printed rather than closing the window.
					URL fileUrl = biuro.class.getResource(KNOWLEDGE_FILE);
					if (fileUrl == null) {
						throw new FileNotFoundException(KNOWLEDGE_FILE);
					}
					File file = new File(new URI(fileUrl.toString()));
					jClips.load(file.getPath());

					// reset comes after load so that the loaded initial facts are in place before
					// run.
					jClips.reset();

					jClips.run();
				} catch (Exception e) {
					e.printStackTrace(System.err);
				}
			}
		});
	}

	
	public void hyperlinkUpdate(HyperlinkEvent e) {
	if (e.getEventType()==HyperlinkEvent.EventType.ACTIVATED)
	{
		try
		{
			// Opens the activated link through the Windows shell's start command.
			Runtime.getRuntime().exec("cmd.exe /c start " + e.getURL());
		}
		catch (IOException exc)
		{
			System.out.println("Otwarcie strony w przegladarce nie powiodlo sie!");
			
		}
	}
		
	}

	/**
	 * Blocks a checkbox question with nothing ticked. Radio questions and questions without
	 * options show no checkboxes, so j stays 0 and they pass.
	 */
	public boolean checkbuttons() {
		int j = 0, k = 0;

		for (i = 0; i < 9; i++) {
			if (cb[i].isVisible()) {
				j++;

				if (cb[i].isSelected()) {
					k++;
				}
			}
		}

		if (j > 0 && k == 0) {
			warning.setVisible(true);
			return false;
		} else {
			warning.setVisible(false);
			return true;
		}
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == guzik) {
			if (checkbuttons()) {
				// Asserts the last field once as a bare fact, then one fact for each chosen
				// option. For example, with trailing fields x and y and option a ticked, it sends
				// (assert (y)) and then (assert (x a)).
				for (i = 0; i < numb; i++) {
					if (i == 0) {
						jClips.executeCommand("(assert ("
								+ fields[fields.length - 1] + "))");
					}
					if (fields[2].equals("checkbox")) {
						if (cb[i].isSelected()) {
							jClips.executeCommand("(assert ("
									+ fields[fields.length - 2] + " "
									+ cb[i].getText() + "))");
						}
					}

					else if (fields[2].equals("radio")) {
						if (rb[i].isSelected()) {
							jClips.executeCommand("(assert ("
									+ fields[fields.length - 2] + " "
									+ rb[i].getText() + "))");
						}
					}
				}
			}

			// A question with no controls asserts both trailing names as bare facts instead.
			if (fields[2].equals("null")
					&& !fields[fields.length - 2].equals("odpowiedz")) {
				jClips.executeCommand("(assert (" + fields[fields.length - 1]
						+ "))");
				jClips.executeCommand("(assert (" + fields[fields.length - 2]
						+ "))");
			}

			// Runs the engine again. This also happens when validation failed, in which case
			// nothing new was asserted.
			jClips.run();
		} else if (e.getSource() == koniec) {
			// Frees the engine before the process exits, as the window listener also does.
			jClips.deallocate();
			frame.dispose();
			System.exit(0);
		}

	}

}
