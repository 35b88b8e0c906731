// Stand-in for the smapps ad SDK (an outside ad service, not rebuilt here): no ads, no network.
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {

    public static int skipAddCode = 1;
    private static Advertisements instance;

    public static Advertisements getInstanse(MIDlet midlet, int width, int height, Canvas canvas, AdvertisementsListner listner, String rfwp) {
        if (instance == null) {
            instance = new Advertisements();
        }
        return instance;
    }

    public void setAdvertisementsListner(AdvertisementsListner listner) {
    }

    public void setShowFullScreenAdd(boolean show) {
    }

    public void setShowBottomAdd(boolean show) {
    }

    public void drawAdds(Graphics g, int x, int y) {
    }

    // no ad: the caller skips the ad slot
    public boolean drawFullScreenAdd(Graphics g) {
        return false;
    }

    public void pointerPressed(int x, int y) {
    }

    public void keyPressed(int keyCode) {
    }

    public void selectAdds(boolean top, boolean bottom) {
    }
}
