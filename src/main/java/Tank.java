/*
 * A tank actor driven by a queue of command codes that other code appends to. Each play call
 * drains the queue and then either fires a rocket or moves.
 */
import java.util.Vector;

class Tank extends Actor	{
    /**
     * ready is the reload countdown, where 0 means the tank can fire. T_SPEED caps speed in both
     * directions.
     */
    int ready, no, team, T_SPEED, autoCount;
    boolean positive = true;
    Vector key;
    Tank(int no, int team, int direction, Field field) {
		this.direction = direction; this.team = team;
	    this.no = no;
		this.field = field;
		type = TANK; state = ALIVE; ready = 0; speed = 0;
		autoCount = 0;
		T_SPEED = field.game.gameConfig.tankMaxSpeed();
		key = new Vector();
		h = T_SIZE; w = T_SIZE;
    }

	//---------------------------------------------------------------------------------
	void touched (int touchedType) {
		if (state == DEAD) return;
		// hit by a rocket
		if (touchedType == ROCKET) {
			 playDead();
	 	     state = DEAD; deadlevel = 0;
		}
		// Any touch stops the tank, but only a rocket kills it.
		autoCount = 0;
		speed = 0;
	};
    //---------------------------------------------------------------------------------
	void play	()	{
		if (state == DEAD) return;
		boolean fire = false;
		if (ready > 0) ready--;
		// Commands apply in order until a FIRE is accepted, and anything after it stays queued for
		// the next tick. A FIRE during reload is consumed and ignored.
		while	(key.size() > 0 && !fire) {
			Integer k = (Integer)key.elementAt(0);
			key.removeElementAt(0);
			switch (k.intValue()) {
				case STOP: // stop
						speed = 0;
						break;
				case FIRE: // fire
						if (ready <= 0) fire = true;
						break;
				case UP: // forward
						if	(speed < T_SPEED) speed++;  
						break;
				case LEFT: // turn left
 						// Adding 3 mod 4 steps back by one: from 0 it wraps to 3.
 						direction = (direction + 3) % 4;
 						break;
 				case DOWN: // backward
						if	(speed > -T_SPEED) speed--; 
						break;
 				case RIGHT: // turn right
 						direction = (direction + 1) % 4;
 						break;
			};
		};

		if (fire) {
			// create a Rocket on a tank edge
			int rx, ry;
			switch (direction) {
				case LEFT: rx = x - 10; ry = y + 10; break;
				case UP: rx = x + 10; ry = y - 10; break;
				case RIGHT: rx = x + w ; ry = y + 10; break;
				case DOWN: rx = x + 10; ry = y + h ; break;
				default: // never
					rx = x + 10; ry = y - 10; break;
			};
			// Firing restarts the reload and replaces movement for this tick.
			ready = field.game.gameConfig.tankTimeout();
			field.placeActor(new Rocket(direction, field), rx, ry);
			playFire();
		}
		else if (speed != 0) {
			 // move a tank
			 field.moveActor(this, direction, speed);
		}
	};
};
