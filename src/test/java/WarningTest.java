/*
 * Checks that OK on a checkbox question with nothing ticked shows a warning and keeps the
 * question, and that ticking one box then finishes the session.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Test;

public class WarningTest {

	@AfterClass
	public static void koniec() {
		Sesja.koniec();
	}

	@Test
	public void aCheckboxQuestionWithNothingTickedStaysWithTheWarning() throws Exception {
		Sesja.start();
		Sesja.kliknij("OK", "OK");
		String pytanie = biuro.question.getText();

		Sesja.kliknij("OK");
		assertTrue(biuro.warning.isVisible());
		assertEquals(pytanie, biuro.question.getText());

		Sesja.kliknij("plaza", "OK");
		// The warning hides again once the answer is accepted.
		assertFalse(biuro.warning.isVisible());
		assertEquals("Wnioskowanie zako\u0144czone", biuro.question.getText());
	}
}
