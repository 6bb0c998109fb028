class Stone extends Actor {
	Stone (Field field)	{
		type = 0;
		state = 0;
		w = 30; h=30;
		this.field = field;
	};
	//---------------------------------------------------------------------------------
	void touched	(int touchedType)	{
		// A destroyed stone ignores further hits.
		if (state == 1) return;
		// only a rocket can destroy a stone
		if (field.game.gameConfig.stoneDestroy() &&
  		     touchedType == 1) {
		     // With stoneDestroy off, stones survive every hit.
		     playDead();
			 state = 1; deadlevel = 0;
		  };
	};
};
