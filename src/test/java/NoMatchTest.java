/*
 * Checks that answers which no place fits end the session with only the closing message: the
 * result area stays hidden and the finish button shows.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Test;

public class NoMatchTest {

	@AfterClass
	public static void koniec() {
		Sesja.koniec();
	}

	@Test
	public void withNoMatchingPlaceOnlyTheClosingMessageShows() throws Exception {
		Sesja.start();
		Sesja.kliknij("OK", "gory", "OK", "plaza", "OK");

		assertEquals("<html>Niestety, nie znaleźliśmy miejsca<br> dla Twoich kryteriów.</html>",
				biuro.question.getText());
		assertFalse(biuro.scrollbar.isVisible());
		assertTrue(Sesja.przycisk("Zakoncz").isVisible());
	}
}
