/*
 * A timer task that, on each tick after startTimer is set true, updates the midlet's game canvas
 * and then requests a repaint.
 */
package com.soldeVio;

import com.game.FishCollectorMidlet;

import java.util.TimerTask;

public class GameAnimation extends TimerTask{

	public MainGameCanvas mainGame;	 
	public boolean startTimer = false;

	FishCollectorMidlet md;

	public GameAnimation(FishCollectorMidlet md) {
		this.md = md;
	}

	public void run() {

		if (startTimer) {
			md.gameCanvas.update();
			md.gameCanvas.repaint(); // call to repaint Picture
		}
	}

}
