/*
 * Entry point as an applet or a standalone program. It shows the config panel in its own area and
 * opens a second window holding the game screen, whose thread starts at once. When run standalone,
 * main passes a null applet, so the screen loads files by path and logs to the console.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Frame;

public class TankGame extends Applet {
	Screen gameScreen; Applet applet; Frame screenWin;
	Config gameConfig;

	public TankGame (Applet applet) {
		this.applet = applet;
	};

	public TankGame () {
		applet = this;
	};

    public static void main (String args[]) {
		Frame f = new Frame("TankGame Config");
		TankGame tankGame = new TankGame(null);
		tankGame.init();
		f.add("Center", tankGame);
		f.move(50,50);
		f.resize(650, 450);
        f.show();
    };

    public void init() {
		gameConfig = new Config();
		setLayout(new BorderLayout());
		add("Center", gameConfig);
		show();
		//
		screenWin = new Frame("TankGame (dim) v.1.0");
        gameScreen = new Screen(applet, gameConfig);
        screenWin.add("Center", gameScreen);
        screenWin.move(250,150);
        screenWin.resize(Screen.GAME_W+10,Screen.GAME_H+30);
        screenWin.show();
        // init must come before start, since it loads the sprites and builds the field that the
        // thread uses.
        gameScreen.init();
        gameScreen.start();
    };

	public boolean action(Event evt, Object arg) {
		if ("Quit".equals(arg)) {
			gameScreen.stop();
			screenWin.removeAll();
			screenWin.dispose();
			// find this frame and remove associated components
		    Frame frame = Util.getFrame(this);
			frame.removeAll();
			// dispose a Frame
			frame.dispose();
			if (applet == null) System.exit(0); // kill JVM
			return(true);
		}
		else if ("New Game".equals(arg)) {
			gameScreen.NewGame();
			return(true);
		}
		else if ("Help".equals(arg)) {
			help();
			return(true);
		};
		return(false);
	};

    void help () {
		Frame f = new Frame("TankGame Help");
    	f.add("Center", new Help());
		f.move(100,100);
    	f.resize(550, 450);
    	f.show();
	};

};
