/*
 * Builds the game's settings panel and exposes each setting as a typed value. The panel has a
 * title on top, a centre split between a column of labelled slider rows and a two-player
 * key-binding panel, and a row of three buttons at the bottom. Each getter reads its slider's
 * current value, and the two on/off sliders turn 0 into false. When a slider moves, ConfigItem
 * walks up its parents to this panel and calls checkValues, which keeps the rocket speed and the
 * computer speed consistent with the tank's maximum speed.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

/*
 * TankGame (dim) 을 위한 Configuration
 */

public class Config extends Panel {

  /**
   * Arguments are label, minimum, maximum, scrollbar visible amount, default and on/off flag, so
   * this timeout ranges from 15 to 150 and starts at 40.
   */
  private ConfigItem GAME_TIMEOUT    = new ConfigItem("Timeout:",15,150,5,40,false);

  /**
   * On/off items use the range 0 to 1, and their label shows 0 as No.
   */
  private ConfigItem GAME_SOUND      = new ConfigItem("Sound:",0,1,1,1,true);

  private ConfigItem TANK_NUMBER     = new ConfigItem("Number:",1,10,1,10,false);

  private ConfigItem TANK_MAX_SPEED  = new ConfigItem("MAX Speed:",1,7,1,5,false);

  private ConfigItem TANK_COMP_SPEED = new ConfigItem("Computer Speed:",1,7,1,3,false);

  private ConfigItem TANK_TIMEOUT    = new ConfigItem("FIRE Timeout:",2,40,1,5,false);

  private ConfigItem ROCKET_SPEED = new ConfigItem("Speed:",5,15,1,10,false);

  private ConfigItem STONE_NUMBER = new ConfigItem("Number:",0,40,1,20,false);

  private ConfigItem STONE_DESTROY = new ConfigItem("Destroy Mode:",0,1,1,1,true);

  /**
   * Key rows are made for two players, which is the count setDefault relies on.
   */
  ConfigKey configKey = new ConfigKey(2);

  public Config() {

    Container P1 = new Panel();
    Container P2 = new Panel();
    Component C;

    Font font = new Font("TimesRoman",Font.BOLD,16);

    // this
    setLayout(new BorderLayout());
    setBackground(Color.black);
    setForeground(Color.white);

    // P1
    P1.setLayout(new GridLayout(18,1));

    C = new Label("TankGame (dim) Configuration",Label.CENTER);
    C.setFont(font);
    C.setBackground(Color.blue);
    C.setForeground(Color.white);
    add("North",C);

    // The blank labels act as spacers; with the headings and items they make exactly 18
    // components, filling the 18-row grid of P1.
    P1.add(new Label());

    P1.add(new Label("Game",Label.CENTER));
    P1.add(GAME_TIMEOUT);
    P1.add(GAME_SOUND);

    P1.add(new Label());

    P1.add(new Label("Tank(s)",Label.CENTER));
    P1.add(TANK_NUMBER);
    P1.add(TANK_MAX_SPEED);
    P1.add(TANK_COMP_SPEED);
    P1.add(TANK_TIMEOUT);

    P1.add(new Label());

    P1.add(new Label("Rocket(s)",Label.CENTER));
    P1.add(ROCKET_SPEED);

    P1.add(new Label());

    P1.add(new Label("Stone(s)",Label.CENTER));
    P1.add(STONE_NUMBER);
    P1.add(STONE_DESTROY);

    P1.add(new Label());

    // P2
    P2.setLayout(new GridLayout(1,2));
    P2.add(P1);

    // Default keys are filled in before the key panel is added beside the sliders.
    configKey.setDefault();
    P2.add(configKey);

    // P2
    add("Center",P2);


    // P3
    P2 = new Panel();

    // Five columns with blank labels at both ends keep the three buttons in the middle.
    P2.setLayout(new GridLayout(1,5));
    P2.add(new Label());

    C = new Button("Help");
    C.setBackground(Color.blue);
    C.setForeground(Color.white);
    P2.add(C);

    C = new Button("New Game");
    C.setBackground(Color.blue);
    C.setForeground(Color.white);
    P2.add(C);

    C = new Button("Quit");
    C.setBackground(Color.blue);
    C.setForeground(Color.white);
    P2.add(C);

    P2.add(new Label());

    add("South",P2);
  }

  public int gameTimeout(){ return GAME_TIMEOUT.getValue(); }

  public boolean gameSound(){
    if( GAME_SOUND.getValue() == 0 )
      return false;
    return true;
  }

  public int tankNumber(){ return TANK_NUMBER.getValue(); }

  public int tankMaxSpeed(){ return TANK_MAX_SPEED.getValue(); }

  public int tankCompSpeed(){ return TANK_COMP_SPEED.getValue(); }

  public int tankTimeout(){ return TANK_TIMEOUT.getValue(); }

  public int rocketSpeed(){ return ROCKET_SPEED.getValue(); }

  public boolean stoneDestroy(){
    if( STONE_DESTROY.getValue() == 0 )
      return false;
    return true;
  }

  public int stoneNumber(){ return STONE_NUMBER.getValue(); }

  /**
   * Rocket speed is pushed one above the tank maximum, so a maximum of 7 with a rocket speed of 5
   * gives 8; a computer speed of 5 under a maximum of 3 is lowered to 3.
   */
  void checkValues(){

    if( rocketSpeed() <= tankMaxSpeed() )
      ROCKET_SPEED.setValue( tankMaxSpeed()+1 );

    if( tankCompSpeed() > tankMaxSpeed() )
      TANK_COMP_SPEED.setValue( tankMaxSpeed() );
  }
}
