/*
 * Checks that OK on the welcome screen leads to a radio question, and that choosing one answer
 * leads to a checkbox question.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.AfterClass;
import org.junit.Test;

public class AnswerTest {

	@AfterClass
	public static void koniec() {
		Sesja.koniec();
	}

	@Test
	public void okLeadsFromTheWelcomeToTheRadioAndThenTheCheckboxQuestion() throws Exception {
		Sesja.start();
		Sesja.kliknij("OK");
		assertEquals("Jaki wypoczynek wolisz?", biuro.question.getText());
		// przycisk throws unless a button with this text is visible, so this line asserts that the
		// option is shown.
		Sesja.przycisk("miasto");

		Sesja.kliknij("gory", "OK");
		Sesja.przycisk("wedrowki");
		assertFalse(biuro.rb[0].isVisible());
	}
}
