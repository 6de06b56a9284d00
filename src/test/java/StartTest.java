/*
 * Starts the window once for all tests, then checks the welcome screen and how formatujText wraps
 * text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {

	@BeforeClass
	public static void start() throws Exception {
		Sesja.start();
	}

	@AfterClass
	public static void koniec() {
		Sesja.koniec();
	}

	@Test
	public void showsTheWelcomeMessageWithOk() {
		assertEquals("<html>Witaj w biurze podróży! Pomożemy Ci<br> wybrać miejsce.</html>",
				biuro.question.getText());
		assertTrue(Sesja.przycisk("OK").isVisible());
	}

	@Test
	public void formatujTextBreaksOnlyLongTextAtTheLastSpaceUpToIndex35() {
		// Text of 23 characters comes back unchanged, without html tags.
		assertEquals("Jaki wypoczynek wolisz?", biuro.t.formatujText("Jaki wypoczynek wolisz?"));
		// Of 39 characters, the last space at or before index 35 is at 34, so the break goes there
		// and the text gets html tags.
		assertEquals("<html>aaaa bbbb cccc dddd eeee ffff gggg<br> hhhh</html>",
				biuro.t.formatujText("aaaa bbbb cccc dddd eeee ffff gggg hhhh"));
	}
}
