/*
 * Stands in for a browser's applet host, which no JDK here provides: it runs TankGame as an
 * applet, with the project root as its code base and document base, and prints status messages.
 * Start it from the project root: java -cp target/classes example/AppletHost.java
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

@SuppressWarnings({"removal", "deprecation"})
public class AppletHost implements AppletStub, AppletContext {
	URL base;

	AppletHost(URL base) { this.base = base; }

	public static void main(String args[]) throws Exception {
		AppletHost host = new AppletHost(new File("").getAbsoluteFile().toURI().toURL());
		Applet applet = new TankGame();
		applet.setStub(host);
		Frame f = new Frame("TankGame Config");
		f.add("Center", applet);
		f.move(50,50);
		f.resize(650, 450);
		// As a browser does: init before the frame is laid out and shown, then start.
		applet.init();
		f.show();
		applet.start();
	}

	// AppletStub
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return base; }
	public URL getCodeBase() { return base; }
	public String getParameter(String name) { return null; }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) {}

	// AppletContext
	public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return null; }
	public void showDocument(URL url) {}
	public void showDocument(URL url, String target) {}
	public void showStatus(String status) { System.out.println(status); }
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return null; }
}
