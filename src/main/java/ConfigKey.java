import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Panel;

/**
 * One KeyBoard row per player, stacked vertically and numbered from 1.
 */
class ConfigKey extends Panel {

  private KeyBoard[] Player;

  private int players;

  ConfigKey(int players){
    this.players = players;

    Player = new KeyBoard[players];

    setLayout(new GridLayout(players,1));
    for(int i = 0; i < players; i++)
      add(Player[i] = new KeyBoard(i+1));
  }

  /**
   * Needs at least two players and at least 16 entries in KeyBoard.LABEL, since both are indexed
   * directly.
   */
  void setDefault()
  {
    /* Player 0
     */
    Player[0].setKey(KeyBoard.LABEL[0],'s');    /* s */
    Player[0].setKey(KeyBoard.LABEL[1],' ');    /* Space */
    Player[0].setKey(KeyBoard.LABEL[4],'a');    /* a */
    Player[0].setKey(KeyBoard.LABEL[5],'d');    /* d */
    Player[0].setKey(KeyBoard.LABEL[2],'w');    /* w */
    Player[0].setKey(KeyBoard.LABEL[3],'x');    /* x */

    // These numbers are AWT's function-key codes, Event.F1 to Event.F10.
    Player[0].setKey(KeyBoard.LABEL[6],1008);   /* F1 */
    Player[0].setKey(KeyBoard.LABEL[7],1009);   /* F2 */
    Player[0].setKey(KeyBoard.LABEL[8],1010);   /* F3 */
    Player[0].setKey(KeyBoard.LABEL[9],1011);   /* F4 */
    Player[0].setKey(KeyBoard.LABEL[10],1012);  /* F5 */
    Player[0].setKey(KeyBoard.LABEL[11],1013);  /* F6 */
    Player[0].setKey(KeyBoard.LABEL[12],1014);  /* F7 */
    Player[0].setKey(KeyBoard.LABEL[13],1015);  /* F8 */
    Player[0].setKey(KeyBoard.LABEL[14],1016);  /* F9 */
    Player[0].setKey(KeyBoard.LABEL[15],1017);  /* F10 */

    /* Player 1
     */
    Player[1].setKey(KeyBoard.LABEL[0],Event.END);   /* END */
    Player[1].setKey(KeyBoard.LABEL[1],Event.ENTER); /* ENTER */
    Player[1].setKey(KeyBoard.LABEL[4],Event.LEFT);  /* LEFT */
    Player[1].setKey(KeyBoard.LABEL[5],Event.RIGHT); /* RIGHT */
    Player[1].setKey(KeyBoard.LABEL[2],Event.UP);    /* UP */
    Player[1].setKey(KeyBoard.LABEL[3],Event.DOWN);  /* DOWN */

    Player[1].setKey(KeyBoard.LABEL[6],'1');         /* 1 */
    Player[1].setKey(KeyBoard.LABEL[7],'2');         /* 2 */
    Player[1].setKey(KeyBoard.LABEL[8],'3');         /* 3 */
    Player[1].setKey(KeyBoard.LABEL[9],'4');         /* 4 */
    Player[1].setKey(KeyBoard.LABEL[10],'5');        /* 5 */
    Player[1].setKey(KeyBoard.LABEL[11],'6');        /* 6 */
    Player[1].setKey(KeyBoard.LABEL[12],'7');        /* 7 */
    Player[1].setKey(KeyBoard.LABEL[13],'8');        /* 8 */
    Player[1].setKey(KeyBoard.LABEL[14],'9');        /* 9 */
    Player[1].setKey(KeyBoard.LABEL[15],'0');        /* 0 */
  }

  /**
   * Players are searched in order, so the lower index wins when a key is bound twice. Returns null
   * for an unbound key.
   */
  KeyAction getKeyAction(int key){

    KeyAction action = null;

    for(int i = 0; i < players; i++)
      if( (action = Player[i].getKeyAction(key)) != null )
        break;

    return action;
  }

  int getKeyManager(int index){
    // Out-of-range indexes return -1 instead of throwing.
    if( index < 0 || index >= players )
      return -1;

    return Player[index].getKeyManager();
  }

  /**
   * Returns a message naming the first pair of equal bindings, or null when all differ. Keys
   * reading -1 count as unbound and are not checked.
   */
  String checkValues(){

    for(int i = 0; i < players; i++)
      for(int j = 0; j < KeyBoard.LABEL.length; j++){

        int key;

        if( (key = Player[i].getKey(KeyBoard.LABEL[j])) != -1 ){

          // Comparison starts after the current label of the same player, then covers every label
          // of later players, so each pair is compared once.
          int k = i;
          int l = j+1;

          while( k < players ){

            while( l < KeyBoard.LABEL.length ){
              if( key == Player[k].getKey(KeyBoard.LABEL[l]) )
                return "Player "+(i+1)+" ["+KeyBoard.LABEL[j]+"] == "+
                       "Player "+(k+1)+" ["+KeyBoard.LABEL[l]+"]";
              l++;
            }

            // Later players are scanned from their first label.
            l = 0;
            k++;
          }
        }
      }

    return null;  /* Alle Werte OK ! */
  }
}
