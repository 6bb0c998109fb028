class Actor {

  int x;        /* Actor 의 X 좌표 (Field) */
  int y;
  int w;        /* Actor 의 WIDTH (Field) */
  int h;
  int speed;    /* Actor 의 SPEED (Field) */
  int direction;
  int type;     /* Actor 의 TYPE (Field) */
  int state;    /* Actor 의 STATE (Field) */
  int deadlevel;/* Actor 의 DEAD LEVEL (Field) */

  Field field;  /* Actor 의 Field 클래스(Field) */

  /**
   * Direction codes double as side codes for touched(); FIRE and STOP extend the same numbering.
   */
  static final int LEFT   = 0;
  static final int UP     = 1;
  static final int RIGHT  = 2;
  static final int DOWN   = 3;
  static final int FIRE   = 4;
  static final int STOP   = 5;

  static final int STONE  = 0;
  static final int ROCKET = 1;
  static final int TANK   = 2;

  static final int ALIVE  = 0;
  static final int DEAD   = 1;

  static final int T_SIZE = 30; /* Tank Size */
  static final int R_SIZE = 10; /* Rocket Size*/
  static final int S_SIZE = 30; /* Stone Size */

  void touched(int side){}

  /**
   * A touch with no side is reported as coming from the LEFT.
   */
  void touched() { touched(LEFT); }

  void play(){}

  void print() {
    System.out.println("Actor: "+type+" Coord: "+x+", "+y+" State: "+state);
  }

  void playFire()
  {
    // Sound plays only while the Sound setting is non-zero; field and its game must already be
    // set.
    if( field.game.gameConfig.gameSound() )
      field.game.iBASE.playFire();
  }

  void playDead()
  {
    if( field.game.gameConfig.gameSound() )
      field.game.iBASE.playDead();
  }
}
