import static org.junit.Assert.*;

import java.awt.Frame;
import org.junit.Test;

public class TankGameStartTest {

	@Test
	public void startPlacesARoundOfBothTeams() throws Exception {
		// As TankGame.main joins it: a standalone TankGame in its config frame.
		Frame f = new Frame("TankGame Config");
		TankGame tankGame = new TankGame(null);
		tankGame.init();
		f.add("Center", tankGame);
		f.show();
		try {
			Screen screen = tankGame.gameScreen;
			int number = tankGame.gameConfig.tankNumber();
			long end = System.currentTimeMillis() + 10000;
			while ((screen.tank[0].size() < number || screen.tank[1].size() < number)
					&& System.currentTimeMillis() < end) Thread.sleep(50);
			assertEquals(0, screen.errors);
			for (int i = 0; i < Screen.MAX_TEAM; i++) {
				assertEquals(number, screen.tank[i].size());
			}
		} finally {
			tankGame.gameScreen.stop();
			tankGame.screenWin.dispose();
			f.dispose();
		}
	}
}
