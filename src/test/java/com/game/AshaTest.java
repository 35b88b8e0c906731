/*
 * Runs the game in the emulator with the platform property set to a phone model before the menu
 * canvas is built. It checks that the about screen has no back button and that the phone's BACK
 * command goes back at each level: from a menu sub-screen, from the game canvas to the menu, and
 * from the menu out of the MIDlet. show and back change screens, and key steps run on the
 * display's event thread through Phone.onPhone.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

public class AshaTest {

    FishCollectorMidlet md;

    /**
     * setCurrent takes effect on the phone's own thread, so the test blocks until the display
     * reports d and fails if that never happens.
     */
    private void show(Displayable d) {
        md.display.setCurrent(d);
        assertTrue(Phone.waitFor(() -> md.display.getCurrent() == d));
    }

    // the phone's BACK command on the screen shown
    private void back() {
        DisplayAccess phone = MIDletBridge.getMIDletAccess().getDisplayAccess();
        Vector commands = phone.getCurrentUI().getCommandsUI();
        // Only element 0 is read, so this relies on BACK being the first command of the current
        // screen; an empty command list throws.
        Command back = ((CommandUI) commands.elementAt(0)).getCommand();
        assertEquals(Command.BACK, back.getCommandType());
        Phone.onPhone(md.display, () -> phone.commandAction(back, phone.getCurrent()));
    }

    @Test
    public void asha501HasNoBackButtonNorExitAndBackCommandGoesBack() {
        md = Phone.launch();
        // Set after launch and before initCanvas, so the menu canvas is built while this platform
        // value is in place.
        System.setProperty("microedition.platform", "Nokia Asha 501");
        md.initCanvas();
        MainCanvas menu = md.canvas;
        show(menu);
        Image image = Phone.screen();
        Phone.onPhone(md.display, () -> {
            // Five DOWN presses end on index 2 here but on 3 in MenuTest, so the selection clamps
            // one item earlier under this platform.
            for (int i = 0; i < 5; i++) {
                menu.keyPressed(Constants.DOWN_KEY);
            }
            assertEquals(2, menu.selectedIndex);
            menu.keyPressed(Constants.OK_KEY);
            // Painted twice: the first paint moves from the ad slot on to the about screen, and
            // the second draws that screen.
            menu.paint(image.getGraphics());
            menu.paint(image.getGraphics());
            assertEquals(0x96C8FF, Phone.pixel(image, 235, 315)); // the about screen, no back button
            // Unlike in MenuTest, RIGHT_SOFT_KEY does not leave the about screen here.
            menu.keyPressed(Constants.RIGHT_SOFT_KEY);
            assertEquals(menu.infoScreen, menu.screen);
        });
        back();
        assertEquals(menu.menuScreen, menu.screen);

        show(md.gameCanvas);
        back();
        // The switch to the menu canvas happens on the phone's thread, so the test polls for it.
        assertTrue(Phone.waitFor(() -> md.display.getCurrent() == menu));
        back();
        assertTrue(Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != md));
    }
}
