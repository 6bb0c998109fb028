/*
 * Holds one KeyBoard row per player, stacked in a grid, and fills them with a fixed default
 * layout. A key code is resolved to an action by asking each player's row in turn. checkValues
 * scans every assigned key across all players and reports the first code bound twice, or null when
 * all codes differ.
 */
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Panel;

class ConfigKey extends Panel {

  private KeyBoard[] Player;

  private int players;

  ConfigKey(int players){
    this.players = players;

    // The array and the grid rows are both sized by the player count given to the constructor.
    Player = new KeyBoard[players];

    setLayout(new GridLayout(players,1));
    for(int i = 0; i < players; i++)
      add(Player[i] = new KeyBoard(i+1));
  }

  /**
   * Player[0] and Player[1] are indexed directly, so at least two players are required.
   */
  void setDefault()
  {
    /* Player 0
     */
    Player[0].setKey(KeyBoard.LABEL[KeyBoard.L_STOP],'s');
    Player[0].setKey(KeyBoard.LABEL[KeyBoard.L_FIRE],' '); /* Space */
    Player[0].setKey(KeyBoard.LABEL[KeyBoard.L_LEFT],'a');
    Player[0].setKey(KeyBoard.LABEL[KeyBoard.L_RIGHT],'d');
    Player[0].setKey(KeyBoard.LABEL[KeyBoard.L_FORWARD],'w');
    Player[0].setKey(KeyBoard.LABEL[KeyBoard.L_BACKWARD],'x');

    Player[0].setKey(KeyBoard.LABEL[KeyBoard.L_1],Event.F1);
    Player[0].setKey(KeyBoard.LABEL[KeyBoard.L_2],Event.F2);
    Player[0].setKey(KeyBoard.LABEL[KeyBoard.L_3],Event.F3);
    Player[0].setKey(KeyBoard.LABEL[KeyBoard.L_4],Event.F4);
    Player[0].setKey(KeyBoard.LABEL[KeyBoard.L_5],Event.F5);
    Player[0].setKey(KeyBoard.LABEL[KeyBoard.L_6],Event.F6);
    Player[0].setKey(KeyBoard.LABEL[KeyBoard.L_7],Event.F7);
    Player[0].setKey(KeyBoard.LABEL[KeyBoard.L_8],Event.F8);
    Player[0].setKey(KeyBoard.LABEL[KeyBoard.L_9],Event.F9);
    Player[0].setKey(KeyBoard.LABEL[KeyBoard.L_0],Event.F10);

    /* Player 1
     */
    Player[1].setKey(KeyBoard.LABEL[KeyBoard.L_STOP],Event.END);
    Player[1].setKey(KeyBoard.LABEL[KeyBoard.L_FIRE],Event.ENTER);
    Player[1].setKey(KeyBoard.LABEL[KeyBoard.L_LEFT],Event.LEFT);
    Player[1].setKey(KeyBoard.LABEL[KeyBoard.L_RIGHT],Event.RIGHT);
    Player[1].setKey(KeyBoard.LABEL[KeyBoard.L_FORWARD],Event.UP);
    Player[1].setKey(KeyBoard.LABEL[KeyBoard.L_BACKWARD],Event.DOWN);

    Player[1].setKey(KeyBoard.LABEL[KeyBoard.L_1],'1');
    Player[1].setKey(KeyBoard.LABEL[KeyBoard.L_2],'2');
    Player[1].setKey(KeyBoard.LABEL[KeyBoard.L_3],'3');
    Player[1].setKey(KeyBoard.LABEL[KeyBoard.L_4],'4');
    Player[1].setKey(KeyBoard.LABEL[KeyBoard.L_5],'5');
    Player[1].setKey(KeyBoard.LABEL[KeyBoard.L_6],'6');
    Player[1].setKey(KeyBoard.LABEL[KeyBoard.L_7],'7');
    Player[1].setKey(KeyBoard.LABEL[KeyBoard.L_8],'8');
    Player[1].setKey(KeyBoard.LABEL[KeyBoard.L_9],'9');
    Player[1].setKey(KeyBoard.LABEL[KeyBoard.L_0],'0');
  }

  /**
   * Players are searched in index order and the first row that maps the key wins; null is returned
   * when no row does.
   */
  KeyAction getKeyAction(int key){

    KeyAction action = null;

    for(int i = 0; i < players; i++)
      if( (action = Player[i].getKeyAction(key)) != null )
        break;

    return action;
  }

  /**
   * An out-of-range index yields -1 instead of an exception; otherwise the row's own value is
   * passed through.
   */
  int getKeyManager(int index){
    if( index < 0 || index >= players )
      return -1;

    return Player[index].getKeyManager();
  }

  /**
   * Each assigned key is compared only with the slots after it: first the later labels of the same
   * player, then every label of each later player. This checks every pair once, and slots holding
   * -1 are treated as unassigned and skipped.
   */
  String checkValues(){

    for(int i = 0; i < players; i++)
      for(int j = 0; j < KeyBoard.LABEL.length; j++){

        int key;

        if( (key = Player[i].getKey(KeyBoard.LABEL[j])) != -1 ){

          int k = i;
          int l = j+1;

          while( k < players ){

            while( l < KeyBoard.LABEL.length ){
              if( key == Player[k].getKey(KeyBoard.LABEL[l]) )
                return "Player "+(i+1)+" ["+KeyBoard.LABEL[j]+"] == "+
                       "Player "+(k+1)+" ["+KeyBoard.LABEL[l]+"]";
              l++;
            }

            // Column resets to 0 so that every later player is checked from its first label.
            l = 0;
            k++;
          }
        }
      }

    // Null signals that no key code is bound twice; a clash instead returns text such as "Player 1
    // [X] == Player 2 [Y]".
    return null;  /* Alle Werte OK ! */
  }
}
