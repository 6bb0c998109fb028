import java.awt.Component;
import java.awt.Frame;

public class Util {

	/**
		This method, given a component C, searchs the component C up its hierarchy for a Frame.
		If no Frame exist null is returned.
	*/
	public static Frame getFrame (Component C) {
		// Returns C itself if it is a Frame. A null C returns null.
		while (C != null && !(C instanceof Frame))  
			C = C.getParent();
		return((Frame) C);		
	};
};
