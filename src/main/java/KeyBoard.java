/*
 * Builds one player's control panel and binding table. The buttons name the sixteen actions, and a
 * key pressed after clicking one of them is stored against that action. The table pairs six tank
 * commands with ten tank selectors, all starting unbound at key -1, and getKeyAction later maps a
 * pressed key back to its action. After each binding, the nearest enclosing ConfigKey is asked to
 * check the values, and any complaint is shown in red at the bottom. The top button cycles who
 * drives the team: the keyboard or one of three computer levels.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.util.Vector;

// ---------------------------------------------------------------------------------
class KeyBoard extends Panel {
	/**
	 * These are indexes into LABEL. Button labels are these same strings, which is how action
	 * finds the clicked entry.
	 */
	public static final int L_STOP = 0, L_FIRE = 1, L_FORWARD = 2, L_BACKWARD = 3, L_LEFT = 4;
	public static final int L_RIGHT= 5, L_1 = 6, L_2 = 7, L_3 = 8, L_4 = 9, L_5 = 10, L_6 = 11;
	public static final int L_7= 12, L_8 = 13, L_9 = 14, L_0 = 15;
	public static final String[] LABEL = {"STOP","FIRE","FORWARD","BACKWARD","LEFT","RIGHT",
			"1","2","3","4","5","6","7","8","9","0"};

	public static final int KeyManager_USER = 0, KeyManager_COMP_NOVICE = 1,
	  KeyManager_COMP_MEDIUM = 2, KeyManager_COMP_EXPERT = 3;

	/**
	 * Index of the label whose button was clicked last, or -1 before any click; keyDown binds a
	 * key only when it is set.
	 */
	private int currLABEL;
	private Vector keyboard;
	private int player;
	private Label warning;
	private Button keyManagerButton;
	/**
	 * Starts at the expert computer level, so a team is computer-driven until its button is cycled
	 * round to the keyboard.
	 */
	private int keyManager = KeyManager_COMP_EXPERT;

	// ---------------------------------------------------------------------------------
	KeyBoard (int player) {
		currLABEL = -1;
		keyManagerButton = new Button();
        this.player = (player <= 0) ? 1 : player;
		keyboard = new Vector();
		// tank commands: 5 stop, 4 fire, 1 forward, 3 backward, 0 turn left, 2 turn right
		keyboard.addElement(new KeyAction(new Integer(Actor.STOP), -1, player-1, LABEL[L_STOP]));
		keyboard.addElement(new KeyAction(new Integer(Actor.FIRE), -1, player-1, LABEL[L_FIRE]));
		keyboard.addElement(new KeyAction(new Integer(Actor.UP), -1, player-1, LABEL[L_FORWARD]));
		keyboard.addElement(new KeyAction(new Integer(Actor.DOWN), -1, player-1, LABEL[L_BACKWARD]));
		keyboard.addElement(new KeyAction(new Integer(Actor.LEFT), -1, player-1, LABEL[L_LEFT]));
		keyboard.addElement(new KeyAction(new Integer(Actor.RIGHT), -1, player-1, LABEL[L_RIGHT]));
		// Selector entries: no values 0 to 9 choose which tank of the team receives commands,
		// labelled 1 to 9 and then 0.
		keyboard.addElement(new KeyAction(0 , -1, player-1, LABEL[L_1]));
		keyboard.addElement(new KeyAction(1 , -1, player-1, LABEL[L_2]));
		keyboard.addElement(new KeyAction(2 , -1, player-1, LABEL[L_3]));
		keyboard.addElement(new KeyAction(3 , -1, player-1, LABEL[L_4]));
		keyboard.addElement(new KeyAction(4 , -1, player-1, LABEL[L_5]));
		keyboard.addElement(new KeyAction(5 , -1, player-1, LABEL[L_6]));
		keyboard.addElement(new KeyAction(6 , -1, player-1, LABEL[L_7]));
		keyboard.addElement(new KeyAction(7 , -1, player-1, LABEL[L_8]));
		keyboard.addElement(new KeyAction(8 , -1, player-1, LABEL[L_9]));
		keyboard.addElement(new KeyAction(9 , -1, player-1, LABEL[L_0]));
		// layout manage

		setLayout(new BorderLayout());

		// Must run after the button has been created, since it sets the button's colors and label.
		keyManagerLabel();
		add("North", keyManagerButton);
		warning = new Label("", Label.CENTER);
		warning.setForeground(Color.red);
		add("South", warning);
		// right and left button
		add("West", new Button(LABEL[L_LEFT]));
		add("East", new Button(LABEL[L_RIGHT]));
		// board of control
		Container control = new Panel();
		control.setLayout(new BorderLayout());
		control.add("North",  new Button(LABEL[L_FORWARD]));
		control.add("South",  new Button(LABEL[L_BACKWARD]));
		control.add("West",  new Button(LABEL[L_FIRE]));
		control.add("East",  new Button(LABEL[L_STOP]));
		Container fireCONTROL = new Panel();
		fireCONTROL.setLayout(new GridLayout(2,5));
		fireCONTROL.add(new Button(LABEL[L_1]));
		fireCONTROL.add(new Button(LABEL[L_2]));
		fireCONTROL.add(new Button(LABEL[L_3]));
		fireCONTROL.add(new Button(LABEL[L_4]));
		fireCONTROL.add(new Button(LABEL[L_5]));
		fireCONTROL.add(new Button(LABEL[L_6]));
		fireCONTROL.add(new Button(LABEL[L_7]));
		fireCONTROL.add(new Button(LABEL[L_8]));
		fireCONTROL.add(new Button(LABEL[L_9]));
		fireCONTROL.add(new Button(LABEL[L_0]));
		control.add("Center", fireCONTROL);
		add("Center", control);
	}

	int getKeyManager () {
	   return(keyManager);
	}

	private void keyManagerLabel() {
		String label = "None";
		Color background = Color.white, foreground = Color.black;

        // Any other value keeps the label None in black on white.
        switch (keyManager) {
		case KeyManager_USER:
		  label = "Player " + player + " Keyboard";
		  background = Color.blue;
		  foreground = Color.white;
		  break;
		case KeyManager_COMP_NOVICE:
		  label = "Player " + player + " Computer-Novice";
		  background = Color.black;
		  foreground = Color.yellow;
		  break;
		case KeyManager_COMP_MEDIUM:
		  label = "Player " + player + " Computer-Medium";
		  background = Color.black;
		  foreground = Color.green;
		  break;
		case KeyManager_COMP_EXPERT:
		  label = "Player " + player + " Computer-Expert";
		  background = Color.white;
		  foreground = Color.red;
		  break;
		};
		keyManagerButton.setForeground(background);
		keyManagerButton.setBackground(foreground);
		keyManagerButton.setLabel(label);
	};
	//---------------------------------------------------------------------------------
	int getKey(String label) {
		for (int i=0; i < keyboard.size(); i++) {
			KeyAction K = (KeyAction) keyboard.elementAt(i);
			// The first entry with this label wins; -1 means unbound or no such label.
			if (K.label.equals(label)) return(K.key);
		};
		return(-1);
	};

	//---------------------------------------------------------------------------------
	KeyAction getKeyAction(int key) {
		for (int i=0; i < keyboard.size(); i++) {
			KeyAction K = (KeyAction) keyboard.elementAt(i);
			// Returns a copy, so the caller cannot change the stored binding through it.
			if (K.key == key) return(new KeyAction(K));
		};
		return(null);
	};

	//---------------------------------------------------------------------------------
	boolean setKey(String label, int key) {
		for (int i=0; i < keyboard.size(); i++) {
			KeyAction K = (KeyAction) keyboard.elementAt(i);
			// The same key may stay bound to other labels too; getKeyAction then returns the
			// earliest one in table order.
			if (K.label.equals(label)) {
				K.key = key;
				return(true);
			};
		};
		return(false);
	};

	//---------------------------------------------------------------------------------
    public boolean action(Event evt, Object arg) {

		if (evt.target == keyManagerButton) {
		  // Cycles USER, NOVICE, MEDIUM, EXPERT and wraps: 3 + 1 gives 0, back to keyboard
		  // control.
		  keyManager = (keyManager + 1) % 4;
		  keyManagerLabel();
		  return(true);
		};

		// In the AWT 1.0 event model arg is the button label, so a match records which action the
		// next key press will bind.
		for (int i = 0; i < LABEL.length; i++)
		if (LABEL[i].equals(arg)) {
			currLABEL = i;
			return(true);
		};
		return(false);
	};

	//---------------------------------------------------------------------------------
	public boolean keyDown(Event evt, int key) {
		// Key presses before any action button was clicked are passed on unhandled.
		if (currLABEL == -1) return(false);
		// The key is stored before the check runs, so it stays bound even when a warning is shown.
		setKey(LABEL[currLABEL], key);
		// Walks up the parents to the first ConfigKey. Only that one is consulted; with none, the
		// binding is simply reported.
		for (Component c = this; c != null; c = c.getParent())
		if (c instanceof ConfigKey) {
			String result = ((ConfigKey)c).checkValues();
			if (result != null) {
				warning.setText("*** " + result + " ***");
				return(true); // error
			}
			break;
		};
		warning.setText("Key "+"[" + LABEL[currLABEL]+"]" + " ==> "+ key);
		return(true);
	};
	//---------------------------------------------------------------------------------
};
