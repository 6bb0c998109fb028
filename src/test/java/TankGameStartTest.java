/*
 * Tests of the standalone game, shown in a config frame built as setUp does. tearDown stops the
 * game screen and disposes the game's screen window and that frame. Tests poll state with waitFor
 * before they assert. The last test runs the game in a child JVM from an empty temporary directory
 * and counts "Errors..." lines in its output.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TankGameStartTest {
	Frame f;
	TankGame tankGame;

	@Before
	public void setUp() {
		// As TankGame.main joins it: a standalone TankGame in its config frame.
		f = new Frame("TankGame Config");
		tankGame = new TankGame(null);
		tankGame.init();
		f.add("Center", tankGame);
		f.show();
	}

	@After
	public void tearDown() {
		tankGame.gameScreen.stop();
		tankGame.screenWin.dispose();
		f.dispose();
	}

	/**
	 * Polls every 50 ms until done holds or ten seconds pass. It returns quietly on timeout, so
	 * each caller asserts afterwards to make a timeout fail.
	 */
	static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) Thread.sleep(50);
	}

	@Test
	public void startPlacesARoundOfBothTeams() throws Exception {
		Screen screen = tankGame.gameScreen;
		int number = tankGame.gameConfig.tankNumber();
		waitFor(() -> screen.tank[0].size() == number && screen.tank[1].size() == number);
		assertEquals(0, screen.errors);
		for (int i = 0; i < Screen.MAX_TEAM; i++)
			assertEquals(number, screen.tank[i].size());
	}

	@Test
	public void newGameEndsTheRoundAndResetsTheScore() throws Exception {
		Screen screen = tankGame.gameScreen;
		waitFor(() -> screen.tank[1].size() == tankGame.gameConfig.tankNumber());
		// Nonzero scores, so that a reset by New Game can be told apart from the scores a new game
		// starts with.
		screen.tankCount[0] = 5;
		screen.tankCount[1] = 5;
		GameTest.press(GameTest.button(tankGame.gameConfig, "New Game"));
		waitFor(() -> screen.tankCount[0] == 0 && screen.tankCount[1] == 0);
		assertEquals(0, screen.tankCount[0]);
		assertEquals(0, screen.tankCount[1]);
	}

	/**
	 * Frame.getFrames also lists disposed frames, so only a displayable one counts.
	 */
	static Frame helpFrame() {
		for (Frame fr : Frame.getFrames())
			if ("TankGame Help".equals(fr.getTitle()) && fr.isDisplayable()) return fr;
		return null;
	}

	@Test
	public void helpButtonOpensHelpAndOkClosesIt() {
		GameTest.press(GameTest.button(tankGame.gameConfig, "Help"));
		Frame help = helpFrame();
		assertNotNull(help);
		assertTrue(help.isShowing());
		GameTest.press(GameTest.button(help, "Ok"));
		assertFalse(help.isDisplayable());
	}

	@Test
	public void missingImagesStopTheGameBeforeARound() throws Exception {
		// Started where no images/ folder is, the standalone game traces its load errors twice:
		// once from Screen.init, once from run, which then returns without playing.
		File dir = Files.createTempDirectory("tankgame").toFile();
		File out = new File(dir, "out.txt");
		dir.deleteOnExit();
		out.deleteOnExit();
		// Runs the same JVM and class path as the test, in the empty directory, with stderr merged
		// into out so both traces land in one file.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "TankGame").directory(dir).redirectErrorStream(true)
				.redirectOutput(out).start();
		try {
			waitFor(() -> count(out, "Errors...") == 2);
			assertEquals(2, count(out, "Errors..."));
		} finally {
			// Runs in finally, so the child process ends even when the assertion fails.
			p.destroy();
		}
	}

	static int count(File file, String line) {
		try {
			// A file not yet written or unreadable counts as 0 matching lines, so waitFor keeps
			// polling.
			return (int)Files.readAllLines(file.toPath()).stream().filter(line::equals).count();
		} catch (Exception e) {
			return 0;
		}
	}
}
