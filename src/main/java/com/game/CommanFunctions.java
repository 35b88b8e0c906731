package com.game;

import javax.microedition.lcdui.Image;

public class CommanFunctions {

    // returns a new image of exactly width x height, each pixel taken from the
    // nearest pixel of src (alpha kept)
    public static Image scale(Image src, int width, int height) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcPixels = new int[srcW * srcH];
        src.getRGB(srcPixels, 0, srcW, 0, 0, srcW, srcH);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Integer division picks the nearest source pixel at or before the spot. Scaling 2
                // wide to 4, x = 1 reads source x 1*2/4 = 0.
                pixels[y * width + x] = srcPixels[(y * srcH / height) * srcW + x * srcW / width];
            }
        }
        return Image.createRGBImage(pixels, width, height, true);
    }
}
