import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The jobs' rules, on a Screen shown in a Frame with the Config and Field that it creates. */
public class GameTest {
	Frame frame;
	Config config;
	Screen screen;
	Field field;

	@Before
	public void setUp() {
		config = new Config();
		screen = new Screen(null, config);
		frame = new Frame("TankGame (dim) v.1.0");
		frame.add("Center", screen);
		frame.resize(Screen.GAME_W+10, Screen.GAME_H+30);
		frame.show();
		screen.init();
		field = screen.field;
		field.init();
	}

	@After
	public void tearDown() {
		screen.stop();
		frame.dispose();
	}

	/** The first component below c that matches. */
	static Component find(Container c, java.util.function.Predicate<Component> matches) {
		for (int i = 0; i < c.getComponentCount(); i++) {
			Component C = c.getComponent(i);
			if (matches.test(C)) return C;
			Component found = (C instanceof Container) ? find((Container)C, matches) : null;
			if (found != null) return found;
		}
		return null;
	}

	/** The first button labelled label in c. */
	static Button button(Container c, String label) {
		return (Button)find(c, C -> C instanceof Button && label.equals(((Button)C).getLabel()));
	}

	static void press(Button b) {
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	KeyBoard player(int team) {
		return (KeyBoard)config.configKey.getComponent(team);
	}

	/** Presses the player's kind button until it shows level. */
	void setKeyManager(int team, int level) {
		while (config.configKey.getKeyManager(team) != level) press((Button)player(team).getComponent(0));
	}

	Tank tank(int no, int team, int direction, int x, int y) {
		Tank t = new Tank(no, team, direction, field);
		assertTrue(field.placeActor(t, x, y));
		screen.tank[team].addElement(t);
		return t;
	}

	/** A computer tank of team 0 at level, facing direction, with an enemy at (ex, ey): does it fire? */
	boolean fires(int level, int direction, int ex, int ey) {
		field.init();
		setKeyManager(0, level);
		Tank t = tank(0, 0, direction, 285, 185);
		tank(0, 1, Actor.LEFT, ex, ey);
		field.autoPlay(t);
		return t.key.size() > 0;
	}

	@Test
	public void computerPlayersFireAlongTheirLines() {
		// Expert: any free line; in a play step the tank turns to face the enemy below and fires.
		Tank t = tank(0, 0, Actor.LEFT, 285, 185);
		tank(0, 1, Actor.LEFT, 285, 300);
		field.play();
		assertEquals(Actor.DOWN, t.direction);
		assertEquals(config.tankTimeout(), t.ready);
		// A stone between them blocks the line.
		field.init();
		t = tank(0, 0, Actor.LEFT, 285, 185);
		assertTrue(field.placeActor(new Stone(field), 285, 240));
		tank(0, 1, Actor.LEFT, 285, 300);
		field.autoPlay(t);
		assertEquals(0, t.key.size());
		assertEquals(Actor.LEFT, t.direction);
		// Novice: only ahead.
		assertFalse(fires(KeyBoard.KeyManager_COMP_NOVICE, Actor.LEFT, 285, 50));
		assertTrue(fires(KeyBoard.KeyManager_COMP_NOVICE, Actor.UP, 285, 50));
		// Medium: ahead or sideways, not behind.
		assertFalse(fires(KeyBoard.KeyManager_COMP_MEDIUM, Actor.UP, 285, 300));
		assertTrue(fires(KeyBoard.KeyManager_COMP_MEDIUM, Actor.UP, 450, 185));
		// With no target a stopped tank sets off after a few steps.
		field.init();
		t = tank(0, 0, Actor.LEFT, 285, 185);
		for (int i = 0; i < 4; i++) field.autoPlay(t);
		assertEquals(1, t.speed);
	}

	@Test
	public void keyboardPlayDrivesTheCurrentTank() {
		Button kind = (Button)player(0).getComponent(0);
		String[] labels = {"Player 1 Keyboard", "Player 1 Computer-Novice", "Player 1 Computer-Medium",
				"Player 1 Computer-Expert", "Player 1 Keyboard"};
		for (int i = 0; i < labels.length; i++) {
			press(kind);
			assertEquals(labels[i], kind.getLabel());
		}
		// After a new round the keyboard team's tanks carry numbers, the computer's none.
		screen.gameInit();
		assertEquals(1, ((Tank)screen.tank[0].elementAt(0)).no);
		assertEquals(config.tankNumber(), ((Tank)screen.tank[0].lastElement()).no);
		assertEquals(0, ((Tank)screen.tank[1].elementAt(0)).no);

		field.init();
		screen.tank[0].removeAllElements();
		screen.tank[1].removeAllElements();
		Tank first = tank(1, 0, Actor.RIGHT, 100, 100);
		tank(2, 0, Actor.RIGHT, 100, 300);
		tank(3, 0, Actor.RIGHT, 400, 300).state = Actor.DEAD;
		Tank enemy = tank(1, 1, Actor.LEFT, 300, 100);
		assertTrue(screen.keyDown(null, 'w'));
		field.play();
		assertEquals(101, first.x);
		// FIRE launches a rocket and starts the FIRE Timeout; a fire during it is dropped.
		screen.keyDown(null, ' ');
		field.play();
		assertEquals(config.tankTimeout(), first.ready);
		screen.keyDown(null, ' ');
		field.play();
		assertEquals(config.tankTimeout() - 1, first.ready);
		for (int i = 0; i < 30 && enemy.state == Actor.ALIVE; i++) field.play();
		assertEquals(Actor.DEAD, enemy.state);
		// F2 chooses tank 2; F3 would choose a dead tank and is refused.
		screen.keyDown(null, 1009);
		assertEquals(1, screen.tankCurrent[0]);
		screen.keyDown(null, 1010);
		assertEquals(1, screen.tankCurrent[0]);
	}

	@Test
	public void combatRules() {
		// A rocket kills a tank, which explodes and then is gone from the field.
		Tank t = tank(0, 1, Actor.LEFT, 200, 100);
		Rocket r = new Rocket(Actor.RIGHT, field);
		assertTrue(field.placeActor(r, 150, 110));
		for (int i = 0; i < 10 && t.state == Actor.ALIVE; i++) field.play();
		assertEquals(Actor.DEAD, t.state);
		assertEquals(Actor.DEAD, r.state);
		for (int i = 0; i < 5; i++) field.draw();
		assertTrue(field.placeActor(new Stone(field), 200, 100));
		// Destroy Mode Yes: a rocket destroys a stone; No: the stone stays and the rocket explodes.
		for (int mode = 1; mode >= 0; mode--) {
			field.init();
			Stone s = new Stone(field);
			assertTrue(field.placeActor(s, 300, 200));
			r = new Rocket(Actor.RIGHT, field);
			assertTrue(field.placeActor(r, 250, 210));
			for (int i = 0; i < 10 && r.state == Actor.ALIVE; i++) field.play();
			assertEquals(mode == 1 ? Actor.DEAD : Actor.ALIVE, s.state);
			ConfigTest.click(ConfigTest.item(config, "Destroy Mode:"), -1);
		}
		// A tank that touches a stone stops.
		field.init();
		t = tank(1, 0, Actor.RIGHT, 100, 300);
		t.speed = 3;
		assertTrue(field.placeActor(new Stone(field), 131, 300));
		t.play();
		assertEquals(0, t.speed);
		assertEquals(101, t.x);
		// The field edge ends a rocket.
		r = new Rocket(Actor.LEFT, field);
		assertTrue(field.placeActor(r, 0, 50));
		r.play();
		assertEquals(Actor.DEAD, r.state);
	}

	@Test
	public void roundEndsWhenOneTeamIsLeftAndItScores() {
		Tank first = tank(0, 0, Actor.LEFT, 100, 100);
		Tank other = tank(0, 1, Actor.LEFT, 300, 100);
		assertTrue(screen.checkTanks());
		// A tank still exploding keeps its team in the round.
		other.state = Actor.DEAD;
		other.deadlevel = 2;
		assertTrue(screen.checkTanks());
		other.deadlevel = 4;
		assertFalse(screen.checkTanks());
		assertEquals(1, screen.tankCount[0]);
		assertEquals(0, screen.tankCount[1]);
		// A team whose first tank is still exploding wins with a later, living one.
		other.deadlevel = 2;
		tank(0, 1, Actor.LEFT, 300, 200);
		first.state = Actor.DEAD;
		first.deadlevel = 4;
		assertFalse(screen.checkTanks());
		assertEquals(1, screen.tankCount[0]);
		assertEquals(1, screen.tankCount[1]);
	}

	@Test
	public void keySetupBindsAndWarnsOfDoubles() {
		KeyBoard kb = player(0);
		Label warning = (Label)kb.getComponent(1);
		press(button(kb, "FIRE"));
		kb.keyDown(null, 113);
		assertEquals("Key [FIRE] ==> 113", warning.getText());
		assertEquals(Integer.valueOf(Actor.FIRE), config.configKey.getKeyAction(113).cmd);
		press(button(kb, "FORWARD"));
		kb.keyDown(null, 113);
		assertEquals("*** Player 1 [FIRE] == Player 1 [FORWARD] ***", warning.getText());
	}
}
