/*
 * Draws a pair of scrolling coins cut from one two-frame strip image. Each call to doPaint draws
 * both coins, then moves them left by the shared MainGameCanvas.speed. Once the first coin is past
 * the left edge, both coins respawn on the right at random heights. doPaint must run once per
 * frame for the coins to move.
 */
package com.soldeVio;

import com.game.CommanFunctions;
import com.game.FishCollectorMidlet;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Coin {
	int coinX1, coinX2, coinY1, coinY2;
	int WW, HH;

	public Image coin;

	public Sprite coinSprite;
	public Sprite coinSprite1;
	public Random random1, random2;

	FishCollectorMidlet md;

	public Coin(int XCord, int YCord, int WW, int HH, FishCollectorMidlet md) {
		this.md = md;
		this.WW = WW;
		this.HH = HH;
		coinX1 = XCord;
		coinX2 = XCord + 100;
		coinY1 = YCord;
		coinY2 = YCord + 40;
		try {
			coin = Image.createImage("/res/game/coin.png");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The width is twice 17% of the screen width, so each of the two frames is 17% wide. For
		// example, WW=240 gives 240*17/100=40 and a 80 px strip. The height is 10% of the screen
		// height.
		coin = CommanFunctions.scale(coin, (WW * 17) / 100 * 2, (HH * 10) / 100);

		// Halving the width splits the strip into frames 0 and 1, which doPaint gives to the two
		// coins.
		coinSprite = new Sprite(coin, coin.getWidth() / 2, coin.getHeight());
		coinSprite1 = new Sprite(coin, coin.getWidth() / 2, coin.getHeight());

		random1 = new Random();

		random2 = new Random();
	}

	public void doPaint(Graphics g) {
		coinSprite.setRefPixelPosition(coinX1, coinY1);
		coinSprite.setFrame(0);
		coinSprite.paint(g);

		coinSprite1.setRefPixelPosition(coinX2, coinY2);
		coinSprite1.setFrame(1);
		coinSprite1.paint(g);

		// Movement happens after painting, so each frame shows the positions from the previous
		// step.
		coinUpdate();
	}

	public void coinUpdate() {
		coinX1 -= MainGameCanvas.speed;
		coinX2 -= MainGameCanvas.speed;

		// once off screen, respawn both coins at new random heights
		if (coinX1 < (-300)) {
			// Only coinX1 is tested, and coinX2 respawns 200 px behind it. nextInt(HH) gives a
			// height from 0 to HH-1.
			coinX1 = 300;
			coinX2 = 500;
			coinY1 = random1.nextInt(HH);
			coinY2 = random2.nextInt(HH);
			coinSprite.setVisible(true);
			coinSprite1.setVisible(true);
		}
	}
}
