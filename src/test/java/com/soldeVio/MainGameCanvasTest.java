/*
 * Drives the game canvas of one launched MIDlet with its timer stopped, so each paint is one game
 * step under the test's control. Before each test the game screen is set, keys are released, one
 * paint runs, and all enemies and coins are moved far to the right, so nothing collides unless a
 * test places it. Steps that touch the canvas run on the display's event thread through
 * Phone.onPhone. Results come from canvas fields, from pixels of the painted image and from the
 * record store behind Configuration.
 */
package com.soldeVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

import com.game.Constants;
import com.game.FishCollectorMidlet;
import com.game.Phone;

public class MainGameCanvasTest {

    static FishCollectorMidlet md;
    static MainGameCanvas game;
    /**
     * Each test instance gets a fresh 240x320 image, and paint and hearts share it.
     */
    Image image = Phone.screen();

    @BeforeClass
    public static void launch() {
        md = Phone.launch();
        game = md.gameCanvas;
    }

    // the test paints; frames stay at 0, as MicroEmulator's pixel collisions need (shared/HOST.md)
    @Before
    public void stopTimer() {
        game.gameAnimation.startTimer = false;
        game.frameIndex = 0;
        Phone.onPhone(md.display, () -> {
            game.screen = game.gameScreen;
            // Releases each key code from -1 down to -4, so no key held in an earlier test keeps
            // acting.
            for (int key = -1; key >= -4; key--) {
                game.keyReleased(key);
            }
            // Paint runs first because paint() below allows for empty enemy slots, while
            // clearField reads every enemy and coin without a check.
            paint();
            clearField();
        });
    }

    private void paint() {
        for (int i = 0; i < 2; i++) {
            if (game.enemy[i] != null) {
                game.enemy[i].frameIndex = 0;
            }
        }
        game.paint(image.getGraphics());
    }

    private void clearField() {
        for (int i = 0; i < 2; i++) {
            // 5000 puts them far right of the screen, so they cannot reach the player for many
            // steps.
            game.enemy[i].enemyX1Cord = 5000;
            game.enemy[i].enemyX2Cord = 5000;
        }
        for (int i = 0; i < 3; i++) {
            game.coin[i].coinX1 = 5000;
            game.coin[i].coinX2 = 5000;
        }
    }

    private void holdKey(int key) {
        game.keyPressed(key);
        // The key stays held for 40 paints, each one movement step, so the player ends pressed
        // against the screen edge.
        for (int i = 0; i < 40; i++) {
            paint();
        }
        game.keyReleased(key);
    }

    private int hearts() {
        int hearts = 0;
        // Samples x 6, 31 and 56 on row 21, one point per heart slot, and counts those with the
        // heart colour, so the count is at most 3.
        for (int x = 6; x < 80; x += 25) {
            if (Phone.pixel(image, x, 21) == 0xFF3C78) {
                hearts++;
            }
        }
        return hearts;
    }

    private int records() throws Exception {
        // With false the store must already exist, otherwise openRecordStore throws.
        RecordStore rs = RecordStore.openRecordStore(Configuration.rsName, false);
        int records = rs.getNumRecords();
        rs.closeRecordStore();
        return records;
    }

    @Test
    public void playScrollsAndPlayerMovesWithinScreen() {
        md.CallMainCanvas();
        assertTrue(Phone.waitFor(() -> md.display.getCurrent() == md.canvas));
        DisplayAccess phoneKeys = MIDletBridge.getMIDletAccess().getDisplayAccess();
        // Pressed through the emulator's display, as a real key press arrives, so play starts from
        // the menu's first item.
        phoneKeys.keyPressed(Constants.OK_KEY);
        assertTrue(Phone.waitFor(() -> md.display.getCurrent() == game));
        int bgX = game.bgCordX1;
        // The game's own timer runs only until the background is seen to scroll left, then it is
        // stopped again.
        game.gameAnimation.startTimer = true;
        assertTrue(Phone.waitFor(() -> game.bgCordX1 < bgX));
        game.gameAnimation.startTimer = false;

        Phone.onPhone(md.display, () -> {
            int w = game.playerSprite.getWidth();
            int h = game.playerSprite.getHeight();
            holdKey(Constants.LEFT_KEY);
            // Bounds keep the player within one step of the edge it was pushed to and fully inside
            // WW x HH.
            assertTrue(game.playerRefX >= 0 && game.playerRefX < 8);
            holdKey(Constants.RIGHT_KEY);
            assertTrue(game.playerRefX > 100 && game.playerRefX + w <= game.WW);
            holdKey(Constants.UP_KEY);
            assertTrue(game.playerRefY >= 0 && game.playerRefY < 40);
            holdKey(Constants.DOWN_KEY);
            assertTrue(game.playerRefY > 240 && game.playerRefY + h <= game.HH);

            int x = game.playerRefX;
            // A press at the left edge moves the player 8 left on the next paint; after release
            // the next paint leaves it there.
            game.pointerPressed(5, game.HH / 2);
            paint();
            assertEquals(x - 8, game.playerRefX);
            game.pointerReleased(5, game.HH / 2);
            paint();
            assertEquals(x - 8, game.playerRefX);

            // Past its left limit a coin comes back at x 300 with a new y on screen, and an enemy
            // at 200, as one paint shows.
            game.coin[0].coinX1 = -301;
            game.enemy[0].enemyX1Cord = -401;
            paint();
            assertEquals(300, game.coin[0].coinX1);
            assertEquals(200, game.enemy[0].enemyX1Cord);
            assertTrue(game.coin[0].coinY1 >= 0 && game.coin[0].coinY1 < game.HH);
            clearField();
        });
    }

    @Test
    public void coinAddsFiveOnceUntilItComesBack() {
        Phone.onPhone(md.display, () -> {
            int score = game.Score;
            Coin coin = game.coin[0];
            // Placing the coin on the player makes the next paint collide.
            coin.coinX1 = game.playerRefX;
            coin.coinY1 = game.playerRefY;
            paint();
            assertEquals(score + 5, game.Score);
            assertFalse(coin.coinSprite.isVisible());
            // The coin is now hidden, so overlapping it again adds nothing; only wrapping past the
            // left edge makes it visible again.
            coin.coinX1 = game.playerRefX;
            paint();
            assertEquals(score + 5, game.Score);

            coin.coinX1 = -301;
            paint();
            assertTrue(coin.coinSprite.isVisible());
        });
    }

    @Test
    public void enemyHitCostsLifeAfterBlinkAndLastLifeEndsGameWithScoreSaved() {
        Phone.onPhone(md.display, () -> {
            Configuration.Set("Score", "0");
            Enemy enemy = game.enemy[0];
            enemy.enemyX1Cord = game.playerRefX;
            enemy.enemyY1Cord = game.playerRefY;
            // The hit does not cost a heart at once: hearts read 3 for ten more paints, then 2 two
            // paints later.
            paint();
            assertEquals(3, hearts());
            clearField();
            for (int i = 0; i < 10; i++) {
                paint();
                assertEquals(3, hearts());
            }
            paint();
            paint();
            assertEquals(2, hearts());

            // Keeps putting the enemy on the player until the game leaves the game screen, for at
            // most 100 paints.
            for (int i = 0; i < 100 && game.screen == game.gameScreen; i++) {
                enemy.enemyX1Cord = game.playerRefX;
                enemy.enemyY1Cord = game.playerRefY;
                paint();
            }
            paint();
            assertEquals(game.gameOverScreen, game.screen);
            // On game over the score is saved as its decimal string.
            assertEquals("" + game.Score, Configuration.Get("Score"));

            // The coin is hidden first, so the test can see that a restart shows it again.
            game.coin[0].coinSprite.setVisible(false);
            // On the game-over screen LEFT_SOFT_KEY restarts, whereas during play the same key
            // pauses.
            game.keyPressed(Constants.LEFT_SOFT_KEY);
            assertEquals(game.gameScreen, game.screen);
            paint();
            assertTrue(game.coin[0].coinSprite.isVisible());
            assertEquals(400 - MainGameCanvas.speed, game.enemy[0].enemyX1Cord); // the enemies come in again
            // RIGHT_SOFT_KEY goes on to the menu canvas; the switch is awaited outside onPhone.
            game.keyPressed(Constants.RIGHT_SOFT_KEY);
        });
        assertTrue(Phone.waitFor(() -> md.display.getCurrent() == md.canvas));
        Phone.onPhone(md.display, () -> assertEquals(game.Score, game.getScore())); // the menu reads it as it paints
    }

    @Test
    public void pauseKeyPausesAndSameKeyResumes() {
        Phone.onPhone(md.display, () -> {
            // The first press pauses and stops the timer, and the second resumes and restarts it.
            game.keyPressed(Constants.LEFT_SOFT_KEY);
            assertTrue(game.gameStop);
            assertFalse(game.gameAnimation.startTimer);
            paint();
            assertEquals(0x00008C, Phone.pixel(image, game.WW / 2, game.HH / 2)); // the pause panel
            game.keyPressed(Constants.LEFT_SOFT_KEY);
            assertFalse(game.gameStop);
            assertTrue(game.gameAnimation.startTimer);

            // A tap near the bottom-left corner also pauses.
            game.pointerPressed(5, game.HH - 5);
            assertTrue(game.gameStop);
            assertFalse(game.gameAnimation.startTimer);
        });
    }

    @Test
    public void configurationSetRewritesRecordAndGetOfUnsetIsEmpty() {
        Phone.onPhone(md.display, () -> {
            assertEquals("", Configuration.Get("never"));
            Configuration.Set("level", "1");
            int records = records();
            // Setting a key again rewrites its record instead of adding one, so the record count
            // stays the same.
            Configuration.Set("level", "2");
            assertEquals("2", Configuration.Get("level"));
            assertEquals(records, records());
        });
    }
}
