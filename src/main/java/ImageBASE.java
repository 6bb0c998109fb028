/*
 * Loads and holds every sprite and sound of the game, and picks the frame to draw for an actor.
 * Construct it with the drawing canvas and, when running as an applet, the applet. Call load once
 * before any actor lookup, because the lookup methods only read the arrays that load fills.
 * Without an applet, images are read through the default Toolkit by relative path and sounds stay
 * null, so the play methods do nothing.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Canvas;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

//-------------------------------------------------------------------------

public class ImageBASE {
	// base images
	private Image tank [][][] = new Image [2][2][4]; // es. tank[0][1][1] = T0_up.gif
	/**
	 * Indexed by direction: the file names loaded into it put left at 0, up at 1, right at 2 and
	 * down at 3, the same order as the last tank index.
	 */
	private Image rocket [] = new Image[4]; // es. rocket[2] = R_right.gif
	private Image stone;
	/**
	 * The first index is the actor kind (0 stone, 1 rocket, 2 tank) and the second is the
	 * explosion frame, 0 to 3.
	 */
	private Image dead [][] = new Image[3][4];
	// base sounds
	private AudioClip soundFire;
	private AudioClip soundDead;
	
	// link to basic Toolkit and Applet
	private Applet app;
	private Canvas screen;
	private Toolkit toolkit;

	//---------------------------------------------------------------------
	ImageBASE (Canvas screen, Applet app) {
		this.app = app;
		this.screen = screen;
		toolkit = Toolkit.getDefaultToolkit();
	};

	//---------------------------------------------------------------------
	/** get an Image from Applet's codeBase, or from the Toolkit when there is no Applet. */
	Image getImage(String name) {
		// With no applet there is no code base, so the Toolkit resolves the name as a plain file
		// path.
		if (app == null) {
			return(toolkit.getImage(name));	
		}
		else {
			return(app.getImage(app.getCodeBase(),name));
		}
	};


	//---------------------------------------------------------------------
	/** get a sound from Applet's codeBase. */
	AudioClip getSound(String name) {
		if (app == null) return(null);
		else return(app.getAudioClip(app.getCodeBase(),name));
	};

	//---------------------------------------------------------------------
	void playFire () {
		if (soundFire != null) soundFire.play();
	};

	//---------------------------------------------------------------------
	void playDead () {
		if (soundDead != null) soundDead.play();
	};

	//---------------------------------------------------------------------
	/** base images loading */
	boolean load () {
		// The tracker is bound to the screen canvas. Every image below is registered under id 0
		// and waited for together, because getImage only starts loading.
		MediaTracker tracker = new MediaTracker(screen);
		// Middle tank index 0 holds the _ready frames, which are drawn while the tank's ready
		// counter is zero (see actor(Tank)).
		tank[0][0][1] = getImage("images/T0_up_ready.gif");
		tank[0][0][3] = getImage("images/T0_down_ready.gif");
		tank[0][0][0] = getImage("images/T0_left_ready.gif");
		tank[0][0][2] = getImage("images/T0_right_ready.gif");
		tank[0][1][1] = getImage("images/T0_up.gif");
		tank[0][1][3] = getImage("images/T0_down.gif");
		tank[0][1][0] = getImage("images/T0_left.gif");
		tank[0][1][2] = getImage("images/T0_right.gif");

		tank[1][0][1] = getImage("images/T1_up_ready.gif");
		tank[1][0][3] = getImage("images/T1_down_ready.gif");
		tank[1][0][0] = getImage("images/T1_left_ready.gif");
		tank[1][0][2] = getImage("images/T1_right_ready.gif");
		tank[1][1][1] = getImage("images/T1_up.gif");
		tank[1][1][3] = getImage("images/T1_down.gif");
		tank[1][1][0] = getImage("images/T1_left.gif");
		tank[1][1][2] = getImage("images/T1_right.gif");

		rocket[1] = getImage("images/R_up.gif");
		rocket[3] = getImage("images/R_down.gif");
		rocket[0] = getImage("images/R_left.gif" );
		rocket[2] = getImage("images/R_right.gif");

		stone = getImage("images/S.gif");

		dead[2][0] = getImage("images/T_dead0.gif");
		dead[2][1] = getImage("images/T_dead1.gif");
		dead[2][2] = getImage("images/T_dead2.gif");
		dead[2][3] = getImage("images/T_dead3.gif");

		dead[1][0] = getImage("images/R_dead0.gif");
		dead[1][1] = getImage("images/R_dead1.gif");
		dead[1][2] = getImage("images/R_dead2.gif");
		dead[1][3] = getImage("images/R_dead3.gif");

		dead[0][0] = getImage("images/S_dead0.gif");
		dead[0][1] = getImage("images/S_dead1.gif");
		dead[0][2] = getImage("images/S_dead2.gif");
		dead[0][3] = getImage("images/S_dead3.gif");

		// sound loading
		soundFire = getSound("sounds/fire.au");
		soundDead = getSound("sounds/dead.au");

		// wait until all images are loaded
		for (int i=0; i<2; i++) {
			for (int j=0; j<2; j++) {
			  for (int k=0; k<4; k++) {
				tracker.addImage(tank[i][j][k],0);
			  };
			};
		};

		for (int i=0; i<4; i++) tracker.addImage(rocket[i],0);
		tracker.addImage(stone, 0);

		for (int i=0 ; i<3; i++) {
			 for (int k=0; k<4; k++) {
				 tracker.addImage(dead[i][k],0);
			 };
		};

		try  {
			// Blocks the calling thread until every registered image has finished or failed. An
			// interruption lands in the catch and reports failure.
			tracker.waitForAll();
		}
		catch (Exception e) {
			return(false);
		};

		// A missing or broken file does not throw; it only sets the tracker's error flag, and this
		// check turns that flag into a false result.
		if (tracker.isErrorAny()) {
			return(false);
		};
		return(true);
	};


	//---------------------------------------------------------------------
	Image actor (Actor actor) {
		// Casts by the type code, so an actor's type field must match its class. An unknown type
		// yields null.
		switch (actor.type) {
			case Actor.STONE:  return(actor((Stone)actor));  // stone
			case Actor.ROCKET: return(actor((Rocket)actor)); // rocket
			case Actor.TANK:   return(actor((Tank)actor));   // tank
			default: return(null);
		}
	}

	//---------------------------------------------------------------------
	Image actor (Tank tank) {
	    if (tank.state == Actor.ALIVE) {
	    	// A ready count of zero means the tank may fire, and it selects the _ready sprite.
	    	int i = (tank.ready==0) ? 0 : 1;
			return(this.tank[tank.team][i][tank.direction]);
		};
		// Death frames advance with deadlevel and then hold on the last one: deadlevel 6 draws
		// frame 3.
		int i = (tank.deadlevel < 4) ? tank.deadlevel : 3;
		return(dead[2][i]);
	};

	//---------------------------------------------------------------------
	Image actor (Rocket rocket) {
	    if (rocket.state == Actor.ALIVE) return(this.rocket[rocket.direction]);
		int i = (rocket.deadlevel < 4) ? rocket.deadlevel : 3;
		return(this.dead[1][i]);
	};

	//---------------------------------------------------------------------
	Image actor (Stone stone) {
	    if (stone.state == Actor.ALIVE) return(this.stone);
		int i = (stone.deadlevel < 4) ? stone.deadlevel : 3;
		return(this.dead[0][i]);
	};

}; // end class imageBASE
