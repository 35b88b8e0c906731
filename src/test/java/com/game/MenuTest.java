/*
 * Tests the main menu canvas of one launched MIDlet. Keys and taps move the selection, and OK or a
 * second tap opens the chosen item. The outcome of each item is checked: the about screen reached
 * through the ad slot, a page request seen through the emulator's message listener, and exit. The
 * canvas is shared across tests, so showMenu sets it back to the menu screen with the first item
 * selected before each test.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

import com.soldeVio.Configuration;

public class MenuTest {

    static FishCollectorMidlet md;
    /**
     * Filled on the emulator's threads with the text of each message it raises;
     * moreAppsAsksPhoneToOpenPage polls it.
     */
    static Vector<String> asked = new Vector<String>();
    MainCanvas menu;

    @BeforeClass
    public static void launch() {
        md = Phone.launch();
        // Registered once per class, so messages from every test in this class build up in asked.
        Message.addListener((level, title, text, throwable) -> asked.addElement(text));
    }

    @Before
    public void showMenu() {
        menu = md.canvas;
        menu.screen = menu.menuScreen;
        menu.selectedIndex = 0;
    }

    private int itemY(int i) {
        // Y inside menu item i on a 320-high screen: start at 320/2 - 320/4 = 80, add menuScaleY
        // per item, then add 10 to land inside the row; e.g. if menuScaleY were 30, item 2 gives
        // 80 + 60 + 10 = 150.
        return 320 / 2 - 320 / 4 + menu.menuScaleY * i + 10;
    }

    @Test
    public void menuShowsSavedScoreAndSelectionStaysInList() {
        Configuration.Set("Score", "42");
        menu.paint(Phone.screen().getGraphics());
        // The saved score is read back while paint runs, so one paint is enough for yourScore to
        // show it.
        assertEquals(42, menu.yourScore);
        int frame = menu.frameIndex;
        menu.paint(Phone.screen().getGraphics());
        assertNotEquals(frame, menu.frameIndex);

        menu.keyPressed(Constants.UP_KEY);
        // UP at the first item stays at 0, and five DOWNs stop at index 3, so the selection clamps
        // at both ends instead of wrapping.
        assertEquals(0, menu.selectedIndex);
        for (int i = 0; i < 5; i++) {
            menu.keyPressed(Constants.DOWN_KEY);
        }
        assertEquals(3, menu.selectedIndex);
        menu.keyPressed(Constants.UP_KEY);
        assertEquals(2, menu.selectedIndex);
    }

    @Test
    public void firstTapSelectsSecondTapChooses() {
        // At x 60 the tap falls beside the items, so nothing is selected.
        menu.pointerPressed(60, itemY(2)); // beside the right-aligned items
        assertEquals(0, menu.selectedIndex);
        menu.pointerPressed(230, itemY(2));
        assertEquals(2, menu.selectedIndex);
        assertEquals(menu.menuScreen, menu.screen);
        // Tapping the row that is already selected opens it; the screen goes through the ad slot
        // and reaches the about screen on the next paint.
        menu.pointerPressed(120, itemY(2));
        menu.paint(Phone.screen().getGraphics());
        assertEquals(menu.infoScreen, menu.screen);
    }

    @Test
    public void aboutComesAfterAdSlotAndBackReturnsToMenu() {
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        // Item 2 first goes to the ad slot; drawFullScreenAdd returns false with no ad, so the
        // next paint moves on to the about screen.
        assertEquals(menu.fullAddScreen, menu.screen);
        menu.paint(Phone.screen().getGraphics());
        assertEquals(menu.infoScreen, menu.screen);
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(menu.menuScreen, menu.screen);

        // Set directly so the tap path is tested alone: a tap at (235, 315), near the bottom-right
        // corner of the 240x320 screen, also returns to the menu.
        menu.screen = menu.infoScreen;
        menu.pointerPressed(235, 315);
        assertEquals(menu.menuScreen, menu.screen);
    }

    @Test
    public void moreAppsAsksPhoneToOpenPage() {
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        // The page request shows up only as message text, which may arrive on another thread, so
        // the test polls for it.
        assertTrue(Phone.waitFor(() -> asked.toString().indexOf("http://apps.example/moreApp/smfa.html") != -1));
    }

    @Test
    public void exitDestroysMidlet() {
        // Three DOWNs reach index 3, the last item, and OK on it ends the MIDlet.
        for (int i = 0; i < 3; i++) {
            menu.keyPressed(Constants.DOWN_KEY);
        }
        menu.keyPressed(Constants.OK_KEY);
        assertTrue(Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != md));
    }
}
