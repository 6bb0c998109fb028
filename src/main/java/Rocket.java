class Rocket extends Actor {
	Rocket (int direction, Field field) {
		this.direction = direction; this.field = field; type = 1;
		state = 0;
		speed = field.game.gameConfig.rocketSpeed();
		// A 10x10 rocket. Tank.play offsets its launch point to match this size.
		h = 10; w = 10;
	}

	//---------------------------------------------------------------------------------
	void touched (int touchedType) {
		// Once hit, the rocket stops and ignores further touches. deadlevel 0 starts its explosion
		// frames.
		if (state == 1) return;
		state = 1; deadlevel = 0;
		speed = 0;
	};
	//---------------------------------------------------------------------------------
	void play () {
		// An exploding rocket no longer moves.
		if (state == 1) return;
		field.moveActor(this, direction, speed);
	};
};
