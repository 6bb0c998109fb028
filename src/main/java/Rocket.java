/**
 * A rocket actor: made with a direction and a field, it moves at the configured rocket speed each
 * tick until any touch kills it and starts its death frames.
 */
class Rocket extends Actor {
	Rocket (int direction, Field field) {
		this.direction = direction; this.field = field; type = ROCKET;
		state = ALIVE;
		speed = field.game.gameConfig.rocketSpeed();
		h = R_SIZE; w = R_SIZE;
	}

	//---------------------------------------------------------------------------------
	void touched (int touchedType) {
		if (state == DEAD) return;
		state = DEAD; deadlevel = 0;
		speed = 0;
	};
	//---------------------------------------------------------------------------------
	void play () {
		if (state == DEAD) return;
		field.moveActor(this, direction, speed);
	};
};
