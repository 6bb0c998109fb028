import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;

/**
 * One row with a name, a horizontal scrollbar and a value label. Boolean items show 0 as No and
 * anything else as Yes.
 */
class ConfigItem extends Panel {

  private int value;

  private boolean isBoolean;

  private Label labelName;

  private Label labelValue;

  private Scrollbar bar;

  ConfigItem(String s, int min, int max, int visible, int v, boolean bool){

    isBoolean = bool;

    value = v;

    labelName = new Label(s,Label.RIGHT);

    if( isBoolean )
      labelValue = new Label((v==0 ? "(No)":"(Yes)"),Label.LEFT);
    else
      labelValue = new Label("("+v+")",Label.LEFT);

    // Scrollbar takes value, visible, minimum, maximum, an order different from this
    // constructor's. Its value stops at maximum minus visible, so visible is added to max.
    bar = new Scrollbar(Scrollbar.HORIZONTAL,v,visible,min,max+visible);

    setLayout(new GridLayout(1,3));

    labelName.setForeground(Color.white);
    bar.setForeground(Color.white);
    labelValue.setForeground(Color.white);

    add(labelName);
    add(bar);
    add(labelValue);
  }

  int getValue(){ return value; }

  void setValue(int v){

    value = v;
    // Moves the bar too, so corrections made by Config.checkValues stay visible.
    bar.setValue(v);

    if( isBoolean )
      labelValue.setText((v==0 ? "(No)":"(Yes)"));
    else
      labelValue.setText("("+v+")");
  }

  public boolean handleEvent(Event e)
  {
    if( e.target == bar ){

      // Skips unchanged values, so the dependent checks run only on a real change.
      if( value == bar.getValue() )
        return true;

      setValue(bar.getValue());

      /* find the enclosing Config and let it correct dependent values */
      Component C = this;
      // Walks up the parents to the first Config. Without one, the value changes but nothing is
      // corrected.
      while( C != null ){
        if( C instanceof Config ){
          ((Config)C).checkValues();
          break;
        }
        C = C.getParent();
      }

      return true;
    }
    return false;
  }
}
