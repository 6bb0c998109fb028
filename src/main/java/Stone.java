/**
 * A fixed obstacle actor. When the configuration allows stone destruction, a rocket hit kills it
 * with a sound; other touches leave it unchanged.
 */
class Stone extends Actor {
	Stone (Field field)	{
		type = STONE;
		state = ALIVE;
		w = S_SIZE; h = S_SIZE;
		this.field = field;
	};
	//---------------------------------------------------------------------------------
	void touched	(int touchedType)	{
		if (state == DEAD) return;
		// only a rocket can destroy a stone
		if (field.game.gameConfig.stoneDestroy() &&
  		     touchedType == ROCKET) {
		     playDead();
			 state = DEAD; deadlevel = 0;
		  };
	};
};
