import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ConfigTest {
	Frame frame;
	Config config;

	@Before
	public void setUp() {
		frame = new Frame("TankGame Config");
		frame.add("Center", config = new Config());
		frame.resize(650, 450);
		frame.show();
	}

	@After
	public void tearDown() {
		frame.dispose();
	}

	/** The first ConfigItem of the panel whose name label reads name. */
	static ConfigItem item(Container c, String name) {
		return (ConfigItem)GameTest.find(c, C -> C instanceof ConfigItem
				&& name.equals(((Label)((ConfigItem)C).getComponent(0)).getText()));
	}

	/** Moves an item's bar by one arrow click, as its peer does: the value, then the event. */
	static void click(ConfigItem item, int step) {
		Scrollbar bar = (Scrollbar)item.getComponent(1);
		bar.setValue(bar.getValue() + step);
		bar.dispatchEvent(new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
				step < 0 ? AdjustmentEvent.UNIT_DECREMENT : AdjustmentEvent.UNIT_INCREMENT, bar.getValue()));
	}

	static String shown(ConfigItem item) {
		return ((Label)item.getComponent(2)).getText();
	}

	@Test
	public void barsReachTheirWholeRangeAndCorrectEachOther() {
		ConfigItem sound = item(config, "Sound:");
		click(sound, -1);
		assertFalse(config.gameSound());
		assertEquals("(No)", shown(sound));
		click(sound, 1);
		assertTrue(config.gameSound());
		assertEquals("(Yes)", shown(sound));

		ConfigItem number = item(config, "Number:");
		click(number, -1);
		click(number, 1);
		assertEquals(10, config.tankNumber());
		assertEquals("(10)", shown(number));

		// Rocket Speed 5 is at MAX Speed 5 or below, so it is lifted above it.
		ConfigItem rocket = item(config, "Speed:");
		for (int i = 0; i < 5; i++) click(rocket, -1);
		assertEquals(6, config.rocketSpeed());
		click(item(config, "MAX Speed:"), 1);
		assertEquals(7, config.rocketSpeed());
		assertEquals(7, ((Scrollbar)rocket.getComponent(1)).getValue());
		// Computer Speed stays at most MAX Speed.
		ConfigItem comp = item(config, "Computer Speed:");
		for (int i = 0; i < 4; i++) click(comp, 1);
		assertEquals(6, config.tankCompSpeed());
	}
}
