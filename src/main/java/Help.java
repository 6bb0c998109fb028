/*
 * Shows the game's help in a panel that has a bold title on top, a read-only text area in the
 * centre and an Ok button centred at the bottom. Clicking Ok is caught by the AWT 1.0 action
 * callback, which empties and disposes of the frame holding the panel. The panel can run in a
 * frame opened by other code, or on its own through main, which builds a frame around it.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;

public class Help extends Panel {
    /**
     * Shown exactly as written. Tabs and leading spaces line up the key table and option lists
     * inside the text area, so editing the text means keeping those columns aligned.
     */
    public static String HELP_TEXT="\n"+
    "\t TankGame v.1.0 \n" +
    "\n" +
    "\t Copyright (c) Alex MORGAN (am) \n" +
    "\t e-mail: author@mail.example, author@work.example \n" +
    "\n" +
    "\t December 1996, Paris, FRANCE \n" +
    "\t ............................................................................. \n" +
    "\n" +
    "\t Some words to my friends...\n" +
    "\t ==================================================== \n" +
    "\t This game is a realised dream for the old good days with my friends \n"+
    "  when on old PDP-11 under RSX we started the \"Tank\" game on ASCII terminals \n"+
    "  and it was a top of pleasure... The Time is going, but it always stay one of the \n"+
    "  best games in my memory... Or maybe it was the best time? :) Anyway thanks \n"+
    "  for it to my friends: \n" +
    "\n" +
    "\t Peter SMITH (ps), \n" +
    "\t Mark JONES (mj), \n" +
    "\t Tom BROWN (tb).\n"+
    "\n" +
    "\t Introduction \n" +
    "\t ==================================================== \n" +
    "\t TankGame is a game for 2 players. \n" +
    "\t Each player (Human or Computer) has his own tank team and manage it \n"+
    "  in his spirit conditions :). You can choice your CURRENT tank by entering \n"+
    "  his number on keyboard and move it on any directions and fire. When you \n"+
    "  press the [FORWARD] key you add a speed to your tank, so more faster you'll \n"+
    "  press - more faster it'll have its maximal speed. When you press [BACKWARD] \n"+
    "  key - your tank will go back or loose its speed. Pressing of the [STOP] key \n"+
    "  will stop your tank emmediately. Keys [LEFT] and [RIGHT] turn your tank on \n"+
    "  left or right. You press [FIRE] key - and you tank will fire and one rocket \n"+
    "  will be started on the same direction. When you tank've fired it needs a timeout \n"+
    "  to prepare another rocket. All this time it keep its head inside and cannot \n"+
    "  fire. Last things: CURRENT tank hasn't a number label, only other,  Computer \n"+
    "  team hasn't any number. Every time when any tank touch any objects on the field \n"+
    "  it loose its speed...\n"+
    "\n" +
    "\t Default Keyboard \n" +
    "\t ==================================================== \n" +
    "\tCommand \t\t Player 1 \t\t Player 2 \n" +
    "\t[FIRE]\t\t space \t\t <Enter>\n"+
    "\t[FORWARD]\t <w> \t\t <Up>\n"+
    "\t[BACKWARD]\t <x> \t\t <Down>\n"+
    "\t[LEFT]\t\t <a> \t\t <Left>\n"+
    "\t[RIGHT]\t\t <d> \t\t <Right>\n"+
    "\t[STOP]\t\t <s> \t\t <End>\n"+
    "\n"+
    "\t[1]\t\t <F1> \t\t <1>\n"+
    "\t[2]\t\t <F2> \t\t <2>\n"+
    "\t[3]\t\t <F3> \t\t <3>\n"+
    "\t[4]\t\t <F4> \t\t <4>\n"+
    "\t[5]\t\t <F5> \t\t <5>\n"+
    "\t[6]\t\t <F6> \t\t <6>\n"+
    "\t[7]\t\t <F7> \t\t <7>\n"+
    "\t[8]\t\t <F8> \t\t <8>\n"+
    "\t[9]\t\t <F9> \t\t <9>\n"+
    "\t[0]\t\t <F10> \t\t <0>\n"+
    "\n" +
    "\t TankGame Configuration \n" +
    "\t ==================================================== \n" +
    "\t  As you see, you can change your keyboard setup as you want. Warning: the \n"+
    "  keyboard manager check every time than you don't give the same key for the \n"+
    "  different actions. When your key is accepted you will see the corresponding \n"+
    "  message. \n" +
    "\t  You can change also a Human Player to Computer and try to kill the Machine \n"+
    "  team. Simetime is not always easy... You can choice the Computer Level: \n" +
    "\n"+
    "    <Novice> - each Computer tank will fire only if it has any your tank on its face \n"+
    "    <Medium> - will fire only if it has any your tank on its face/left/right \n"+
    "    <Expert> - will fire every time when it has any your tank on its fire line \n"+
    "\n"+
    "  - Game Options: \n" +
    "\t    <Timeout> :  change the game timeout to make the game more faster or slow \n"+
    "\t    <Sound> :  turn sound ON or OFF when you start this game as applet \n"+
    "\n" +
    "  - Tank Options: \n" +
    "\t    <Number> : change the number of tanks for both teams \n" +
    "\t    <MAX Speed> : change a maximal speed for all tanks \n"+
    "\t    <Computer Speed> : change a maximal speed for all tanks of Computer team \n"+
    "\t    <Timeout> : change the tank timeout of the fire preparetion \n"+
    "\n" +
    "  - Rocket Options: \n" +
    "\t    <Speed> : change the rocket speed (cannot be slower than tank :)) \n"+
    "\n" +
    "  - Stone Options: \n" +
    "\t    <Number>       : change the number of stones on the field \n" +
    "\t    <Destroy Mode> : enable or disable the stone destroing by the rockets \n"+
    "\n" +
    "  - Button <Help> - see this Help Message \n" +
    "  - Button <New Game> - start a new game whith changed config options \n" +
    "  - Button <Quit> - finish the game \n" +
    "\n" +
    "\t\t  That's all... \n" +
    "\t\t  Are you ready?... :) \n"+
    "\t\t  (am) \n";

    /**
     * BorderLayout places the title label North, the text area Center and the button row South.
     */
    public Help() {
        setLayout(new BorderLayout());
        setForeground(Color.black);
        setBackground(Color.white);
        Component label = new Label("TankGame (am) Help", Label.CENTER);
        label.setFont(new Font("TimesRoman", Font.BOLD, 16));
        label.setBackground(Color.blue);
        label.setForeground(Color.white);
        add("North",  label);
        TextArea text;
        add("Center", text = new TextArea(HELP_TEXT));
        // Read-only, so the user can scroll and select but cannot change the help text.
        text.setEditable(false);
        text.setFont(new Font("TimesRoman", Font.PLAIN, 14));
        Container controls = new Panel();
        // One row of three equal cells with empty labels on either side, so the Ok button sits in
        // the middle third and does not stretch across the whole width.
        controls.setLayout(new GridLayout(1,3));
        controls.add(new Label());
        Component but;
        controls.add(but =  new Button("Ok"));
        but.setBackground(Color.blue);
        but.setForeground(Color.white);
        controls.add(new Label());
        add("South", controls);
    }

    /**
     * In the AWT 1.0 event model a Button passes its label as the argument, so the label string is
     * what identifies the Ok click. Returning true marks the event as handled; false lets it pass
     * on to the parent container.
     */
    public boolean action(Event event, Object object) {
        if ("Ok".equals(object)) {
            Frame fr = Util.getFrame(this);
            // Removes the panel from the frame before disposing of the frame itself.
            fr.removeAll();
            fr.dispose();
            return true;
        }
        return false;
    }

    /**
     * Standalone entry point. It opens the help at screen position 50,50 with a size of 550×450,
     * using the AWT 1.0 move, resize and show calls.
     */
    public static void main(String[] argv) {
        Frame fr = new Frame("TankGame Help");
        fr.add("Center", new Help());
        fr.move(50, 50);
        fr.resize(550, 450);
        fr.show();
    }
}
