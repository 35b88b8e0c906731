/*
 * Helpers that start the game headless in the emulator and pass work and results between the test
 * thread and the phone's threads. launch boots the MIDlet with in-memory record storage and a
 * 240x320 screen, then returns it once something is shown. waitFor polls a condition, and onPhone
 * runs steps on the display's event thread and raises any failure on the test thread. screen and
 * pixel give tests an off-screen image to paint into and read back.
 */
package com.game;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Starts the game as the phone does: MicroEmulator in this JVM, one launch per JVM
public class Phone {

    public static FishCollectorMidlet launch() {
        Headless.main(new String[] {"--rms", "memory", "--resizableDevice", "240", "320",
                "--appclassloader", "system", "com.game.FishCollectorMidlet",
                "--propertiesjad", "src/main/resources/META-INF/MANIFEST.MF"});
        // The emulator creates and starts the MIDlet itself, so the test fetches it from the
        // bridge.
        FishCollectorMidlet md = (FishCollectorMidlet) MIDletBridge.getCurrentMIDlet();
        waitFor(() -> md.display.getCurrent() != null);
        return md;
    }

    // the display and the phone's messages run on their own threads
    public static boolean waitFor(BooleanSupplier condition) {
        // Polls up to 250 times 20 ms apart, about 5 s in all, then checks once more, so a
        // condition that turns true during the last sleep still counts.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and counts as a failure.
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    public interface Steps {
        void run() throws Exception;
    }

    // runs the steps on the phone's event thread, between the display's own paints
    public static void onPhone(Display display, Steps steps) {
        // One-element arrays let the lambda, which runs on the event thread, hand its outcome back
        // to this thread.
        Throwable[] failure = new Throwable[1];
        boolean[] done = new boolean[1];
        display.callSerially(() -> {
            try {
                steps.run();
            } catch (Throwable t) {
                // Catching Throwable also captures failed assertions, which are rethrown below on
                // the test thread instead of being lost on the event thread.
                failure[0] = t;
            }
            done[0] = true;
        });
        if (!waitFor(() -> done[0])) {
            throw new AssertionError("the phone did not run the steps");
        }
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
    }

    public static Image screen() {
        return Image.createImage(240, 320);
    }

    public static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Alpha is masked off, so tests compare plain 0xRRGGBB values.
        return rgb[0] & 0xFFFFFF;
    }
}
