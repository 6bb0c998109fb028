/**
 * One key binding. It is either a tank command (CMD true, use cmd) or the selection of tank number
 * no (CMD false). A key of -1 means unbound.
 */
class KeyAction {
   Integer cmd; // command where CMD==true (STOP, FIRE)
   int team, no, key;
   String label;
   boolean CMD; // see field cmd or field no

   /**
    * A copy, so callers cannot change the stored binding.
    */
   public KeyAction (KeyAction iK) {
  	  cmd = iK.cmd;
  	  key = iK.key;
  	  no = iK.no;
  	  team = iK.team;
  	  label = iK.label;
  	  CMD = iK.CMD;
   };

   public KeyAction (Integer cmd, int key, int team, String label) {
  	  this.cmd = cmd;
  	  this.key = key;
  	  this.team = team;
  	  this.label = label;
  	  CMD = true;
   };

   public KeyAction (int no, int key, int team, String label) {
  	  this.key	= key;
  	  this.team = team;
  	  this.no = no;
  	  this.label = label;
  	  CMD = false;
   };

   
}; // class KeyAction;
