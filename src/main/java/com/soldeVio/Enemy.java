/*
 * Draws two animated enemies from three-frame strip images, sharing one frameIndex so they animate
 * in step. Each doPaint draws both, advances the frame cyclically through 0, 1 and 2, then moves
 * both left by MainGameCanvas.speed. When the first enemy passes x=-400, both respawn to the right
 * at random heights.
 */
package com.soldeVio;

import com.game.CommanFunctions;
import com.game.FishCollectorMidlet;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Enemy {

	public int enemyXCord, enemyYCord, enemyX1Cord, enemyY1Cord;
	public int enemyX2Cord, enemyY2Cord;
	Random random, random1;
	public int frameIndex = 0;
	public int WW, HH;

	public Image enemy1;
	public Image enemy2;

	public Sprite enemy1Sprite;
	public Sprite enemy2Sprite;

	FishCollectorMidlet md;

	public Enemy(int XCord, int YCord, int WW, int HH, FishCollectorMidlet md) {
		this.md = md;
		enemyXCord = XCord;
		enemyYCord = YCord;
		enemyY1Cord = enemyYCord;
		enemyX1Cord = enemyXCord;

		// The second enemy starts 100 px lower and 200 px to the right of the first.
		enemyY2Cord = enemyYCord + 100;
		enemyX2Cord = enemyXCord + 200;
		this.HH = HH;
		this.WW = WW;
		try {
			enemy1 = Image.createImage("/res/game/enemy/enemy_1.png");
			enemy2 = Image.createImage("/res/game/enemy/enemy_2.png");
		} catch (Exception e) {

		}
		// The width is three times 33% of WW, so each frame is a third of the screen wide. For
		// example, WW=240 gives 79 and a 237 px strip. The height is 12% of HH.
		enemy1 = CommanFunctions.scale(enemy1, (WW * 33) / 100 * 3, (HH * 12) / 100);
		enemy2 = CommanFunctions.scale(enemy2, (WW * 33) / 100 * 3, (HH * 12) / 100);

		// Dividing by three gives frames 0 to 2, matching the range frameIndex cycles through.
		enemy1Sprite = new Sprite(enemy1, enemy1.getWidth() / 3, enemy1.getHeight());
		enemy2Sprite = new Sprite(enemy2, enemy2.getWidth() / 3, enemy2.getHeight());
		random = new Random();
		random1 = new Random();

	}

	public void doPaint(Graphics g) {

		enemy1Sprite.setRefPixelPosition(enemyX1Cord, enemyY1Cord);
		enemy1Sprite.setFrame(frameIndex);
		enemy1Sprite.paint(g);

		enemy2Sprite.setRefPixelPosition(enemyX2Cord, enemyY2Cord);
		enemy2Sprite.setFrame(frameIndex);
		enemy2Sprite.paint(g);

		// cycle through the three animation frames
		if (frameIndex < 2) {
			frameIndex++;
		} else {
			frameIndex = 0;
		}
		// Position changes after painting, so the drawn position lags movement by one frame.
		enemyUpdate();
	}

	private void enemyUpdate() {
		enemyX1Cord -= MainGameCanvas.speed;
		enemyX2Cord -= MainGameCanvas.speed;
		// Only the first enemy is tested, and the second resets 200 px behind it. Each height
		// comes from nextInt(HH), in the range 0..HH-1.
		if (enemyX1Cord < (-400)) {
			enemyX1Cord = 200;
			enemyX2Cord = 400;
			enemyY1Cord = random.nextInt(HH);
			enemyY2Cord = random1.nextInt(HH);
		}
	}
}
