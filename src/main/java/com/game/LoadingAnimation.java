/*
 * Timer task that asks its LoadingCanvas to repaint on every scheduled tick.
 */
package com.game;

import java.util.TimerTask;

class LoadingAnimation extends TimerTask {


        LoadingCanvas lc;
        public LoadingAnimation(LoadingCanvas lc) {
            this.lc = lc;
        }

        public void run() {
            lc.myPaint();
        }
    }
