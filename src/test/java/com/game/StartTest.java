/*
 * Checks start-up of a freshly launched MIDlet. The loading canvas shown first ignores input until
 * it has been painted enough times, and after that a key opens the menu canvas. The file also
 * checks the nearest-pixel sampling of CommanFunctions.scale on a two-pixel image.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {

    static FishCollectorMidlet md;

    @BeforeClass
    public static void launch() {
        md = Phone.launch();
    }

    @Test
    public void startReadsAttributesAndLoadingScreenOpensMenuOnlyWhenReady() throws Exception {
        // Filled in during start-up from the attributes given to the emulator at launch.
        assertEquals(1, ConfigValue.SmIdint);
        assertTrue(md.display.getCurrent() instanceof LoadingCanvas);
        LoadingCanvas loading = (LoadingCanvas) md.display.getCurrent();

        loading.keyPressed(Constants.OK_KEY);
        loading.pointerPressed(120, 160);
        Thread.sleep(300);
        // After a key, a tap and 300 ms, the loading canvas is still current, so input before
        // loading is done is ignored.
        assertSame(loading, md.display.getCurrent());

        Image image = Phone.screen();
        // Six paints bring the loading screen to its ready state, with the prompt bar drawn at the
        // bottom.
        for (int i = 0; i < 6; i++) {
            loading.paint(image.getGraphics());
        }
        assertEquals(0x000000, Phone.pixel(image, 2, 318)); // the "Press Any Key" bar
        loading.keyPressed(Constants.OK_KEY);
        assertTrue(Phone.waitFor(() -> md.display.getCurrent() == md.canvas));
    }

    @Test
    public void scaleGivesAskedSizeFromNearestPixelsAlphaKept() {
        Image src = Image.createRGBImage(new int[] {0xFFFF0000, 0x000000FF}, 2, 1, true);

        // Scaling 2x1 to 4x2 maps x to x*2/4 and y to y*1/2. So x 1 takes source 0, the opaque
        // pixel; index 6 (x 2, row 1) takes source 1, whose zero alpha is kept.
        Image up = CommanFunctions.scale(src, 4, 2);
        assertEquals(4, up.getWidth());
        assertEquals(2, up.getHeight());
        int[] pixels = new int[8];
        up.getRGB(pixels, 0, 4, 0, 0, 4, 2);
        assertEquals(0xFFFF0000, pixels[1]);
        assertEquals(0, pixels[6] >>> 24);

        // For a 1x1 result, x and y both map to 0, so source (0,0) is taken.
        Image down = CommanFunctions.scale(src, 1, 1);
        down.getRGB(pixels, 0, 1, 0, 0, 1, 1);
        assertEquals(0xFFFF0000, pixels[0]);
    }
}
