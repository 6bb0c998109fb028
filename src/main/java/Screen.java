/*
 * Runs the game: a canvas that owns the playing field, the tanks of both teams and a thread that
 * loops over rounds. init must come before start; it loads the sprites, builds an offscreen buffer
 * and the Field, and a load failure makes the thread quit at once. Each round places stones and
 * tanks, then plays and repaints at the configured pace until at most one team is left or a new
 * game is asked for. Key presses become queued commands for a team's selected tank, or they change
 * which tank is selected.
 */
import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

class Screen extends Canvas implements Runnable {
    Thread T;
	ImageBASE iBASE;
	int errors;
	Applet applet;

	/**
	 * isGameOver freezes field drawing so the end text stays visible; newGame is set from outside
	 * to end the current round.
	 */
	private boolean isGameOver = false, newGame = false;

    // double buffering
    Image gameImage; Graphics gameG;

    // tank array of vector
    Vector tank[];
    /**
     * Per team: the index of the tank that receives commands, and the number of rounds credited to
     * the team.
     */
    int tankCurrent[], tankCount[];

    // game Field
    Field field;
    Config gameConfig;

	final static int MAX_TEAM = 2;
    final static int GAME_W = 600, GAME_H = 400;

    public Screen (Applet applet, Config gameConfig) {
    	this.applet = applet;
    	this.gameConfig = gameConfig;
	}

    //-----------------------------------------------------------------------------
    void NewGame () {
		newGame = true;
	};

    //-----------------------------------------------------------------------------
	void trace(String s) {
		if (applet != null) applet.showStatus(s);
		else System.out.println(s);
	};
    //-----------------------------------------------------------------------------
    public void init() {
		trace("Initializing...");
        iBASE = new ImageBASE(this,applet);
        // Frames are composed in this image and copied whole in paint, so the window never shows a
        // half-drawn tick.
        gameImage  = createImage(GAME_W, GAME_H);
        gameG      = gameImage.getGraphics();
        // tanks of each team
        tank = new Vector[MAX_TEAM];
        for (int i = 0; i < MAX_TEAM; i++) tank[i] = new Vector();
        tankCurrent = new int[MAX_TEAM];
        tankCount = new int[MAX_TEAM];
        for (int i=0; i<MAX_TEAM; i++) tankCount[i] = 0;
        // base images
		trace("Loading images...");
        // A failed load is counted here, and run then stops before any round.
        if (!iBASE.load()) {trace("Errors..."); errors++;};
        // create a Field
        field = new Field(GAME_W, GAME_H, this);
		requestFocus();
		trace("Ok.");
    };

    //-----------------------------------------------------------------------------
    public void start() {
        if(T == null){
            T = new Thread(this);
      		T.start();
        }
        requestFocus();
    };

    //-----------------------------------------------------------------------------
    public void stop() {
      if(T != null){
        T.stop();
        T = null;
      }
    };

    //-----------------------------------------------------------------------------
    public void run() {
      if (errors > 0) {
      	 trace("Errors...");
      	 return;
      };
      while (true) {
          requestFocus();
          gameInit();
          // The inner loop is one round; it ends when checkTanks finds at most one team left or
          // NewGame was called.
          while (checkTanks() && !newGame) {
          	long timeOut = System.currentTimeMillis() + gameConfig.gameTimeout();
          	long sleepTime;
          	field.play();
          	repaint();
          	// Sleeps only the rest of the tick: with a 50 ms timeout and 20 ms spent playing, it
          	// sleeps 30 ms. An overrun still sleeps 10 ms.
          	sleepTime = timeOut - System.currentTimeMillis();
          	if (sleepTime <= 0) sleepTime = 10;
	        try {Thread.sleep(sleepTime);} catch (Exception e) {};
          };
          gameOver();
      }
    };


    //-----------------------------------------------------------------------------
    boolean checkTanks () {
		// check tanks: count teams with a living (or still dying) tank
		int many = 0;
		// The team credited when the round ends; it stays 0 if no team has a living tank.
		int lastTeam = 0;
		for (int i = 0; i < MAX_TEAM; i++) {
			// A dying tank counts its team, but the search goes on for a living one.
			int found = 0;
			for (int j = 0; j < tank[i].size(); j++) {
				Tank t = (Tank)tank[i].elementAt(j);
				if (t.state == Actor.ALIVE) {
					lastTeam = i; found = 1;
					break;
				}
				else if (t.state == Actor.DEAD && t.deadlevel < 4) {
					found = 1;
				};
			};
			many += found;
		};
		// Example: team 0 has a living tank and team 1 has only a tank at deadlevel 5, so many is
		// 1, team 0 gets a point and the round ends. A tank below deadlevel 4 still counts for its
		// team, so its explosion can finish first.
		if (many > 1) return(true);
		tankCount[lastTeam]++;
		return(false);
	};

    //-----------------------------------------------------------------------------
    void gameInit() {
		field.init();
		// Stone layout
		stonePlacing();
		// Tanks layout
		tankPlacing();
		isGameOver = false;
		newGame = false;
	};

    //-----------------------------------------------------------------------------
    void stonePlacing() {
		// Coordinates fall in 30..539 by 30..339, away from the edges. Each stone is retried until
		// the field accepts a position.
		for (int i=0; i<gameConfig.stoneNumber(); i++) {
			Stone s = new Stone(field);
			boolean ok;
			do {
				ok = field.placeActor(s, 30+(int)(Math.random()*(GAME_W-90)), 30+(int)(Math.random()*(GAME_H-90)));
			} while (!ok);
		};
	};
    //-----------------------------------------------------------------------------
    void tankPlacing() {
		Tank t;
		for (int i=0; i<MAX_TEAM; i++) {
			tank[i].removeAllElements();
			tankCurrent[i] = 0;
			for (int j=0; j<gameConfig.tankNumber(); j++) {
				// Tanks on keyboard-driven teams are numbered 1, 2, and so on; tanks on
				// computer-driven teams all get 0.
				int player = (gameConfig.configKey.getKeyManager(i)==KeyBoard.KeyManager_USER)?(j+1):0;
				t = new Tank(player, i, (int)(Math.random()*4), field);
				tank[i].addElement(t);
				while (!field.placeActor(t, (int)(Math.random()*(GAME_W)), (int)(Math.random()*(GAME_H))));
			};
		};
	};
    //-----------------------------------------------------------------------------
    void gameOver () {
    	// Set first so paint stops redrawing the field and does not overwrite the end text.
    	isGameOver = true; // prevent painting interaction
    	String gameOverString = "GAME OVER";
    	if (newGame) {
			gameOverString = "NEW GAME";
			for (int i=0; i<MAX_TEAM; i++) tankCount[i] = 0;
    	};
	    Font font = new Font("TimesRoman", Font.BOLD, 24);
	    gameG.setFont(font);
	    gameG.setColor(Color.black);
	    // The text is centered on the buffer and drawn twice, black one pixel down-right and then
	    // red, which gives it a shadow.
	    gameG.drawString(gameOverString, GAME_W/2 - gameG.getFontMetrics().stringWidth(gameOverString)/2 + 1, GAME_H/2 + 1);
	    gameG.setColor(Color.red);
	    gameG.drawString(gameOverString, GAME_W/2 - gameG.getFontMetrics().stringWidth(gameOverString)/2, GAME_H/2);
        repaint();
        // Holds the message for three seconds before run starts the next round.
        try {Thread.sleep(3000);} catch (Exception e) {};
	};

    //-----------------------------------------------------------------------------
    public void paint(Graphics g) {
	   if (gameImage != null && field != null) {
		   if (!isGameOver) field.draw();
		   g.drawImage(gameImage, 0,0,this);
	   }
    };
    //-----------------------------------------------------------------------------
	// interface for update(Graphics);
    public void update (Graphics g) {
      // Skipping the default background clear avoids flicker, since paint covers the whole area
      // with the buffer.
      paint(g);
    };
    //-----------------------------------------------------------------------------
	// EVENTS
    public boolean keyDown (Event evt, int key) {
	  KeyAction kA;

      // translate a Key into a KeyAction (key, cmd)
	  if ((kA = gameConfig.configKey.getKeyAction(key)) == null) return(false);
	  if (kA.CMD) {
  	      // is a command, so KeyAction refer to current Tank
	      // Tank no is tanksCurrent[team]
  	      tankCMD(tankCurrent[kA.team], kA.team, kA.cmd);
	  }
	  else {
       	  // 	no is >= 0 && < the team's tank count
		  if (tankCheck(kA.no, kA.team)) tankCurrent[kA.team] = kA.no;
	  };
	  return(true);
	};

	// -------------------------------------------------------------------------------
    boolean tankCheck(int no, int team) {
    	if (team < 0 || team >= MAX_TEAM || no < 0  || no >= tank[team].size()) return(false);
    	if (((Tank)tank[team].elementAt(no)).state != Actor.ALIVE) return(false);
    	return(true);
	};

    //-----------------------------------------------------------------------------
    void tankCMD (int no, int team, Integer cmd) {
		// Commands are queued on the tank and applied in its next play call. A dead or missing
		// tank drops them.
		if (tankCheck(no,team))
		((Tank)tank[team].elementAt(no)).key.addElement(cmd);
	};
};
