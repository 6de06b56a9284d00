/*
 * Checks that answers with matching places end the session with the closing text, a visible result
 * area and finish button, and a link for each place.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Test;

public class ResultsTest {

	@AfterClass
	public static void koniec() {
		Sesja.koniec();
	}

	@Test
	public void everyMatchingPlaceIsListedWithItsLink() throws Exception {
		Sesja.start();
		Sesja.kliknij("OK", "morze", "OK", "plaza", "zabytki", "OK");

		assertEquals("Wnioskowanie zako\u0144czone", biuro.question.getText());
		assertTrue(biuro.scrollbar.isVisible());
		assertTrue(Sesja.przycisk("Zakoncz").isVisible());
		String wyniki = biuro.tekst.getText();
		assertTrue(wyniki, wyniki.contains("href=\"http://pl.wikipedia.org/wiki/Sopot\""));
		assertTrue(wyniki, wyniki.contains("Gda\u0144sk"));
		// The third part gives the article title in place of the name.
		assertTrue(wyniki, wyniki.contains("href=\"http://pl.wikipedia.org/wiki/Mierzeja_Helska\""));
		// A place that does not fit these answers must be left out.
		assertFalse(wyniki, wyniki.contains("Krak"));
	}
}
