/*
 * Runs the in-game screen of a side-scrolling collector game. A java.util.Timer fires a
 * GameAnimation task every 200 ms, and paint() does most of the per-frame work: it scrolls the
 * tiled background, moves the player sprite from held direction flags, draws coins and enemies,
 * then tests collisions. Key and pointer input both go through keyPressed, which sets those flags,
 * toggles pause or switches the screen. When drawlife reaches 4, the score is saved and a
 * full-screen advertisement is shown. The advertisement callback then moves to the game-over
 * screen, where retry rebuilds the coins and enemies and resumes play.
 */
package com.soldeVio;

import com.game.CommanFunctions;
import com.game.Constants;
import com.game.FishCollectorMidlet;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

/**
 * Acts as its own command listener and advertisement listener, so the Asha back command and
 * advertisement results both come back into this canvas.
 */
public class MainGameCanvas extends Canvas implements CommandListener, AdvertisementsListner {

    public Image life;
    public Image gameOver;
    public Image gamePause;
    public Image score;
    public Image gameBg;
    public Image drawBg;
    public Image[] bg;
    public Image player;
    public Image left;
    public Image down;
    public Image right;
    public Image up;
    public Image back;
    public Image pause;
    public Image resume;
    public Image retry;
    /**
     * Starts at 1 and rises by 5 for each coin sprite touched; setScore persists it, and setValue
     * picks the faster scroll speed once it passes 500.
     */
    public int Score = 1;
    public int WW;
    public int HH;
    public int bgCordX1;
    public int bgCordX2;
    public int playerRefY;
    public int playerRefX;
    /**
     * Pixels the background moves on each update() call; being static, it is shared across
     * instances.
     */
    public static int speed;
    /**
     * Holds the active mode, compared against gameScreen, gameOverScreen and fullAddScreen in
     * paint, keyPressed and pointerPressed.
     */
    public int screen = 0;
    public int gameScreen = 0;
    public int gameOverScreen = 1;
    public int fullAddScreen = 3;
    public Timer timer;
    public Sprite playerSprite;
    FishCollectorMidlet md;
    private boolean playerUp;
    private boolean playerDown;
    private boolean playerLeft;
    private boolean playerRight;
    public Enemy[] enemy;
    public Coin[] coin;
    /**
     * Only selects the pause overlay and button image; the freeze itself comes from clearing
     * gameAnimation.startTimer at the same time.
     */
    public boolean gameStop;
    public Font f1;
    public GameAnimation gameAnimation;
    /**
     * Set by checkCollision while the player overlaps an enemy; paint then blinks the player and
     * counts frames before charging a life.
     */
    private boolean lifeDown;
    /**
     * Number of lives lost: 0 to 3 choose how many heart icons drawLife shows, and 4 ends the
     * round.
     */
    private int drawlife;
    public boolean isTouch;
    /**
     * Counts background paints so the touch arrows are only shown for the first 15 frames.
     */
    int hideCounter;
    private Image scoreBg;
    private Advertisements advertisements;
    private Command backCommand;
    int lifeCounter;
    public boolean showHide;
    /**
     * Alternates 1 and 2 on each left soft key press to toggle pause and resume.
     */
    int pauseCount;

    public MainGameCanvas(final FishCollectorMidlet midlet) {
        md = midlet;
        // Full-screen mode is set before reading the size, so WW and HH describe the whole
        // drawable area used by all later layout math.
        setFullScreenMode(true);
        WW = getWidth();
        HH = getHeight();
        bg = new Image[4];

        advertisements = Advertisements.getInstanse(md, WW, HH, this, this, FishCollectorMidlet.isRFWP);
        // A 240-pixel-wide screen gets the large bold font; every other width gets the small one.
        if (WW != 240) {
            f1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            f1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }
        // Images must be loaded and scaled before the sprite below is cut from the player image.
        loadImages();

        isTouch = hasPointerEvents();
        if (FishCollectorMidlet.isNokiaAsha501()) {
            backCommand = new Command("BACK", Command.BACK, 1);
            addCommand(backCommand);
            setCommandListener(this);
        }
        hideCounter = 0;
        setScore();
        // The player strip holds six frames side by side; e.g. WW 240 scales it to 474 pixels
        // wide, giving 79-pixel frames.
        playerSprite = new Sprite(player, player.getWidth() / 6, player.getHeight());

        enemy = new Enemy[2];
        coin = new Coin[3];
        // Coordinates and speed are set before the timer starts, so the first animation tick sees
        // valid positions.
        setValue();
        startTimer();
        gameAnimation.startTimer = true;
    }

    /**
     * Nulls every coin and enemy slot, so the next drawCoin and drawEnemy calls build fresh
     * objects from the current spawn coordinates.
     */
    public void resetData() {
        for (int i = 0; i < 3; i++) {
            coin[i].coinX1 = coinXCord;
            coin[i].coinX2 = coinXCord + 100;
            coin[i].coinY1 = coinYCord;
            coin[i].coinY2 = coinYCord + 40;
            coin[i] = null;
        }

        for (int i = 0; i < 2; i++) {
            enemy[i].enemyY1Cord = enemyXcord;
            enemy[i].enemyX1Cord = enemyXcord;
            enemy[i].enemyY2Cord = enemyYcord + 100;
            enemy[i].enemyX2Cord = enemyYcord = 200;
            enemy[i] = null;
        }
    }

    /**
     * Reuses an existing Timer but always schedules a new GameAnimation task, with no delay and a
     * 200 ms period.
     */
    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        gameAnimation = new GameAnimation(md);
        timer.schedule(gameAnimation, 0, 200);

    }

    /**
     * Drawing order matters: background, player, coins, enemies, ads, overlay strips, score,
     * buttons, lives. Collisions are checked last, against sprite positions set during this paint.
     */
    protected void paint(Graphics g) {
        advertisements.setAdvertisementsListner(this);
        g.setColor(0);
        g.fillRect(0, 0, WW, HH);
        if (screen == gameScreen) {
            drawBackground(g);
            // While hit, the player is drawn only on every other paint to blink. After the counter
            // passes 10 (12 paints), one life is charged and blinking stops unless a collision
            // sets lifeDown again.
            if (lifeDown == true) {
                if (lifeCounter > 10) {
                    lifeDown = false;
                    lifeCounter = 0;
                    drawlife++;
                } else {
                    lifeCounter++;
                }
                if (showHide) {
                    drawPlayer(g);
                    showHide = false;
                } else {
                    showHide = true;
                }
            } else {
                drawPlayer(g);
            }
            drawCoin(g);
            drawEnemy(g);

            advertisements.setShowFullScreenAdd(false);
            advertisements.drawAdds(g, 0, 0);
            advertisements.setShowBottomAdd(false);

            // The bg[2] strip is drawn at quarter and half height with the same offsets as the
            // background, so it scrolls in step with it.
            g.drawImage(bg[2], bgCordX1, HH / 2, 0);
            g.drawImage(bg[2], bgCordX2, HH / 2, 0);
            g.drawImage(bg[2], bgCordX1, HH / 4, 0);
            g.drawImage(bg[2], bgCordX2, HH / 4, 0);
            // Player movement happens here, at paint rate, rather than in update().
            setCondition();
            drawScore(g);

            if (gameStop) {
                g.drawImage(resume, 0, HH - resume.getHeight(), 0);
                g.drawImage(drawBg, WW / 2, HH / 2, g.HCENTER | g.VCENTER);
                g.drawImage(gamePause, WW / 2, HH / 2, g.HCENTER | g.VCENTER);
            } else {
                g.drawImage(pause, 0, HH - pause.getHeight(), 0);
            }
            drawLife(g);
            checkCollision();
            checkCoinCollision();
        } else if (screen == gameOverScreen) {

            g.drawImage(gameBg, 0, 0, 0);

            // Three panels are stacked around mid-height: the title above, the score label in the
            // centre, and the numeric score written below it.
            g.drawImage(drawBg, WW / 2 - drawBg.getWidth() / 2, HH / 2 - drawBg.getHeight() / 2, 0);
            g.drawImage(drawBg, WW / 2 - drawBg.getWidth() / 2, HH / 2 - drawBg.getHeight() * 2, 0);
            g.drawImage(drawBg, WW / 2 - drawBg.getWidth() / 2, HH / 2 + drawBg.getHeight(), 0);
            g.drawImage(gameOver, WW / 2 - drawBg.getWidth() / 2, HH / 2 - drawBg.getHeight() * 2, 0);

            g.drawImage(score, WW / 2 - drawBg.getWidth() / 2, HH / 2 - drawBg.getHeight() / 2, 0);
            g.setColor(255, 255, 255);
            g.setFont(f1);
            g.drawString("" + Score, WW / 2, HH / 2 + (drawBg.getHeight() + drawBg.getHeight() / 4), 0);

            g.drawImage(retry, 0, HH - retry.getHeight(), 0);

            advertisements.setShowFullScreenAdd(false);
            advertisements.drawAdds(g, 0, 0);

        } else if (screen == fullAddScreen) {
            advertisements.setShowFullScreenAdd(true);
            boolean fullAddDrawn = advertisements.drawFullScreenAdd(g);
            // If no advertisement could be drawn, the skip callback fires at once so the game-over
            // transition is not left waiting.
            if (!fullAddDrawn) {
                advertisementsCallBack(Advertisements.skipAddCode);
            }
        }
        // On Asha 501 the back action comes from the BACK command, so the on-screen back button is
        // not drawn there.
        if ((screen == gameOverScreen || screen == gameScreen) && !FishCollectorMidlet.isNokiaAsha501()) {
            g.drawImage(back, WW - back.getWidth(), HH - back.getHeight(), 0);
        }
    }

    /**
     * When drawlife reaches 4 it is reset, the score is saved, and the screen switches to the
     * advertisement. skipAction = 1 makes advertisementsCallBack go on to the game-over screen.
     */
    private void drawLife(Graphics g) {
        if (drawlife == 0) {
            g.drawImage(life, 5, 20, 0);
            g.drawImage(life, 30, 20, 0);
            g.drawImage(life, 55, 20, 0);
        } else if (drawlife == 1) {
            g.drawImage(life, 5, 20, 0);
            g.drawImage(life, 30, 20, 0);
        } else if (drawlife == 2) {
            g.drawImage(life, 5, 20, 0);
        } else if (drawlife == 3) {
        } else if (drawlife == 4) {
            drawlife = 0;
            skipAction = 1;
            screen = fullAddScreen;
            setScore();
        }
    }

    /**
     * Maps touch regions to key codes so touch and keys share keyPressed: side bands near
     * mid-height steer left and right, the top and bottom bands in the centre column steer up and
     * down, and the bottom-left corner is pause or retry.
     */
    protected void pointerPressed(int x, int y) {
        if (screen == gameScreen) {
            if (y > HH / 2 - left.getHeight() && y < HH / 2 + left.getHeight()) {
                if (x > 0 && x < left.getHeight() + 20) {
                    keyPressed(Constants.LEFT_KEY);
                } else if (x > WW - (left.getWidth() + 20) && x < WW) {
                    {
                        keyPressed(Constants.RIGHT_KEY);
                    }
                }
            }
            if (x > WW / 2 - left.getWidth() && x < WW / 2 + left.getWidth()) {
                {
                    if (y > 50 && y < 70 + left.getHeight()) {
                        keyPressed(Constants.UP_KEY);
                    } else if (y > HH - (70 + left.getHeight()) && y < HH - 50) {
                        {
                            keyPressed(Constants.DOWN_KEY);
                        }
                    }
                }
            } else if (x > 0 && x < pause.getWidth() && y > HH - pause.getHeight() && y < HH) {
                keyPressed(Constants.LEFT_SOFT_KEY);
            }
        } else if (screen == gameOverScreen) {
            if (x > 0 && x < retry.getWidth() && y > HH - retry.getHeight() && y < HH) {
                keyPressed(Constants.LEFT_SOFT_KEY);
            }
        }
        // Bottom-right corner acts as the back soft key on both play and game-over screens, except
        // on Asha 501.
        if ((screen == gameOverScreen || screen == gameScreen) && x > WW - back.getWidth() && x < WW && y > HH - back.getHeight() && y < HH && !FishCollectorMidlet.isNokiaAsha501()) {
            keyPressed(Constants.RIGHT_SOFT_KEY);
        }
        // Every press is also forwarded to the advertisements, whatever screen is active.
        advertisements.pointerPressed(x, y);
    }

    /**
     * Releasing the pointer clears every held direction, so a touch steers only while the finger
     * is down.
     */
    protected void pointerReleased(int x, int y) {
        if (screen == gameScreen) {
            if (playerDown) {
                keyReleased(Constants.DOWN_KEY);
            }
            if (playerLeft) {
                keyReleased(Constants.LEFT_KEY);
            }
            if (playerUp) {
                keyReleased(Constants.UP_KEY);
            }
            if (playerRight) {
                keyReleased(Constants.RIGHT_KEY);
            }
        }
    }

    // Which advertisement is selected with the up/down keys
    int selectedAdd = 1;

    /**
     * Up and down also move the advertisement highlight between slots 0, 1 and 2 on any screen,
     * stopping at the ends; e.g. from 1, up goes to 0 and a second up does nothing.
     */
    protected void keyPressed(int keyCode) {
        if (keyCode == Constants.UP_KEY) {
            if (selectedAdd == 1) {
                selectedAdd = 0;
                advertisements.selectAdds(true, false);
            } else if (selectedAdd == 2) {
                advertisements.selectAdds(false, false);
                selectedAdd = 1;
            }
        } else if (keyCode == Constants.DOWN_KEY) {
            if (selectedAdd == 0) {
                selectedAdd = 1;
                advertisements.selectAdds(false, false);
            } else if (selectedAdd == 1) {
                advertisements.selectAdds(false, true);
                selectedAdd = 2;
            }
        }
        if (screen == gameScreen) {
            if (keyCode == Constants.UP_KEY) {
                playerUp = true;
            } else if (keyCode == Constants.DOWN_KEY) {
                playerDown = true;
            } else if (keyCode == Constants.LEFT_KEY) {
                playerLeft = true;
            } else if (keyCode == Constants.RIGHT_KEY) {
                playerRight = true;
            } else if (keyCode == Constants.LEFT_SOFT_KEY) {
                // First press pauses; the second resumes and resets the counter, so presses
                // alternate.
                pauseCount++;
                if (pauseCount == 1) {
                    gameAnimation.startTimer = false;
                    gameStop = true;
                } else if (pauseCount == 2) {
                    gameAnimation.startTimer = true;
                    gameStop = false;
                    pauseCount = 0;
                }
            }
        } else if (screen == gameOverScreen) {
            // Retry clears objects before setValue resets the spawn coordinates they are rebuilt
            // from on the next paint.
            if (keyCode == Constants.LEFT_SOFT_KEY) {
                resetData();
                setValue();
                screen = gameScreen;
            }
        }
        if ((screen == gameOverScreen || screen == gameScreen) && keyCode == Constants.RIGHT_SOFT_KEY) {
            callMainCanvas();
        }
        // Advertisements receive key codes only on non-touch devices; touch devices reach them
        // through pointerPressed.
        if (!isTouch) {
            advertisements.keyPressed(keyCode);
        }
        repaint();
    }

    protected void keyReleased(int keyCode) {
        if (screen == gameScreen) {
            if (keyCode == Constants.UP_KEY) {
                playerUp = false;
            } else if (keyCode == Constants.DOWN_KEY) {
                playerDown = false;
            } else if (keyCode == Constants.LEFT_KEY) {
                playerLeft = false;
            } else if (keyCode == Constants.RIGHT_KEY) {
                playerRight = false;
            }
        }
    }

    /**
     * If any image fails to load, the trace is printed and the remaining loads are skipped, but
     * scaleImages still runs.
     */
    private void loadImages() {
        try {
            player = Image.createImage("/res/game/player/player.png");
            for (int i = 0; i < 3; i++) {
                bg[i] = Image.createImage("/res/game/background/bg" + i + ".png");
                bg[i] = CommanFunctions.scale(bg[i], WW, HH);
                if (i == 2) {
                    // The overlay strip bg[2] is sized to a quarter of the width and 19% of the
                    // height; the other two layers fill the screen.
                    bg[i] = CommanFunctions.scale(bg[i], WW * 25 / 100, HH * 19 / 100);
                } else {
                    bg[i] = CommanFunctions.scale(bg[i], WW, HH);
                }
            }
            left = Image.createImage("/res/game/left.png");
            right = Image.createImage("/res/game/right.png");
            up = Image.createImage("/res/game/up.png");
            down = Image.createImage("/res/game/down.png");
            back = Image.createImage("/res/game/btn/back.png");
            pause = Image.createImage("/res/game/btn/pause.png");
            resume = Image.createImage("/res/game/btn/resume.png");
            retry = Image.createImage("/res/game/btn/retry.png");
            gameBg = Image.createImage("/res/game/bg.png");
            gameBg = CommanFunctions.scale(gameBg, WW, HH);
            drawBg = Image.createImage("/res/game/drawBg.png");
            scoreBg = Image.createImage("/res/game/scoreBg.png");
            score = Image.createImage("/res/game/score.png");
            gameOver = Image.createImage("/res/game/gameOver.png");
            gamePause = Image.createImage("/res/game/gamePause.png");
            life = Image.createImage("/res/game/life.png");
        } catch (final IOException ex) {
            ex.printStackTrace();
        }
        scaleImages();
    }

    /**
     * Sizes are percentages of the screen; e.g. WW 240 and HH 320 give 60x22 buttons and 148x32
     * panels, while the player gets six 79-pixel frames 38 pixels tall.
     */
    public void scaleImages() {
        player = CommanFunctions.scale(player, WW * 33 / 100 * 6, HH * 12 / 100);
        back = CommanFunctions.scale(back, WW * 25 / 100, HH * 7 / 100);
        pause = CommanFunctions.scale(pause, WW * 25 / 100, HH * 7 / 100);
        resume = CommanFunctions.scale(resume, WW * 25 / 100, HH * 7 / 100);
        retry = CommanFunctions.scale(retry, WW * 25 / 100, HH * 7 / 100);
        drawBg = CommanFunctions.scale(drawBg, WW * 62 / 100, HH * 10 / 100);
        score = CommanFunctions.scale(score, WW * 62 / 100, HH * 10 / 100);
        gameOver = CommanFunctions.scale(gameOver, WW * 62 / 100, HH * 10 / 100);
        gamePause = CommanFunctions.scale(gamePause, WW * 62 / 100, HH * 10 / 100);
    }

    /**
     * The two background copies sit at bgCordX1 and bgCordX2, one screen width apart, so together
     * they cover the screen while scrolling.
     */
    private void drawBackground(Graphics g) {
        g.drawImage(bg[0], bgCordX1, 0, 0);
        g.drawImage(bg[0], bgCordX2, 0, 0);
        g.drawImage(bg[1], bgCordX1, 0, 0);
        g.drawImage(bg[1], bgCordX2, 0, 0);
        if (isTouch) {
            if (hideCounter < 15) {
                g.drawImage(left, 0, (HH / 2) - (left.getHeight() / 2), 0);
                g.drawImage(right, WW - (right.getWidth()), (HH / 2) - (left.getHeight() / 2), 0);
                g.drawImage(up, (WW / 2) - (up.getWidth() / 2), 50, 0);
                g.drawImage(down, (WW / 2) - (up.getWidth() / 2), HH - (50 + down.getHeight()), 0);
                hideCounter++;
            }
        }
    }
    int enemyXcord;
    int enemyYcord;
    int frameIndex;
    int coinXCord;
    int coinYCord;

    /**
     * Puts the two background tiles side by side and clears held directions. It also sets the
     * first spawn points for enemies (x 400, quarter height) and coins (x 600, half height).
     */
    private void setValue() {
        bgCordX1 = 0;
        bgCordX2 = WW;
        if (Score > 500) {
            speed = 8;
        } else {
            speed = 5;
        }
        enemyXcord = 400;
        enemyYcord = HH / 4;
        coinXCord = 600;
        coinYCord = HH / 2;
        playerDown = false;
        playerLeft = false;
        playerRight = false;
        playerUp = false;
        playerRefY = HH / 2;
    }

    /**
     * Shifts both tiles left by speed and cycles frameIndex through 0 to 5, one step per call,
     * matching the six sprite frames.
     */
    public void update() {
        bgCordX1 -= speed;
        bgCordX2 -= speed;
        if (frameIndex < 5) {
            frameIndex++;
        } else {
            frameIndex = 0;
        }
    }

    /**
     * A tile that has fully left the screen jumps two widths right, behind the other one; e.g. WW
     * 240 and speed 5: after 48 steps bgCordX1 is -240, which becomes 240.
     */
    private void setCondition() {
        if (bgCordX1 <= -WW) {
            bgCordX1 += bg[0].getWidth() * 2;
        }
        if (bgCordX2 <= -WW) {
            bgCordX2 += bg[0].getWidth() * 2;
        }
        // Steps of 8 pixels are clamped so the player stays below the top panel height and above
        // the bottom buttons, and horizontally between 0 and a quarter of its strip width from the
        // right edge.
        if (playerUp && playerRefY > drawBg.getHeight()) {
            playerRefY -= 8;
        }
        if (playerDown && playerRefY < HH - back.getHeight() - player.getHeight() / 2) {
            playerRefY += 8;
        }
        if (playerLeft && playerRefX > 0) {
            playerRefX -= 8;
        }
        if (playerRight && playerRefX < WW - player.getWidth() / 4) {
            playerRefX += 8;
        }
    }

    /**
     * The sprite is positioned and given its frame on every draw, so frameIndex changes from
     * update() appear on the next paint.
     */
    private void drawPlayer(Graphics g) {
        playerSprite.setRefPixelPosition(playerRefX, playerRefY);
        playerSprite.setFrame(frameIndex);
        playerSprite.paint(g);
    }

    /**
     * Fills empty slots from the running spawn point, shifting it 50 right and 50 up per enemy;
     * e.g. HH 320 gives (400,80), then (450,30). A new enemy is painted in the same pass.
     */
    private void drawEnemy(Graphics g) {
        for (int i = 0; i < 2; i++) {
            if (enemy[i] == null) {
                enemy[i] = new Enemy(enemyXcord, enemyYcord, WW, HH, md);
                enemyXcord += 50;
                enemyYcord -= 50;
            }
            if (enemy[i] != null) {
                enemy[i].doPaint(g);
            }
        }
    }

    /**
     * Fills empty slots, shifting the spawn point 100 right and 20 up per coin: (600,160),
     * (700,140), (800,120) for HH 320. A newly made coin is first painted on the next paint.
     */
    private void drawCoin(Graphics g) {
        for (int i = 0; i < 3; i++) {
            if (coin[i] == null) {
                coin[i] = new Coin(coinXCord, coinYCord, WW, HH, md);
                coinXCord += 100;
                coinYCord -= 20;

            } else {
                coin[i].doPaint(g);
            }
        }
    }

    /**
     * Uses pixel-level collision against both sprites of each enemy; any hit only sets lifeDown,
     * and life loss itself is counted in paint.
     */
    private void checkCollision() {
        for (int i = 0; i < 2; i++) {
            if (enemy[i] != null) {
                if (playerSprite.collidesWith(enemy[i].enemy1Sprite, true)) {
                    lifeDown = true;
                    System.out.println("come here for enemy");
                } else if (playerSprite.collidesWith(enemy[i].enemy2Sprite, true)) {
                    lifeDown = true;
                }
            }
        }
    }

    /**
     * Each coin has two sprites worth 5 points each. Hiding the touched sprite stops repeat
     * scoring, since Sprite.collidesWith reports nothing for invisible sprites.
     */
    private void checkCoinCollision() {
        for (int i = 0; i < 3; i++) {
            if (coin[i] != null) {
                if (playerSprite.collidesWith(coin[i].coinSprite, true)) {
                    Score += 5;
                   coin[i].coinSprite.setVisible(false);
                } else if (playerSprite.collidesWith(coin[i].coinSprite1, true)) {
                    Score += 5;
                   coin[i].coinSprite1.setVisible(false);
                }
            }
        }
    }

    /**
     * Text is drawn at the left edge of the centred score background, 5 pixels from the top.
     */
    private void drawScore(Graphics g) {
        g.setColor(255, 255, 255);
        g.setFont(f1);
        g.drawImage(scoreBg, WW / 2 - scoreBg.getWidth() / 2, 0, 0);
        g.drawString("Score:" + Score, WW / 2 - scoreBg.getWidth() / 2, 5, 0);
    }

    /**
     * Objects are cleared before control returns to the midlet's main canvas.
     */
    private void callMainCanvas() {
        resetData();
        md.CallMainCanvas();
    }

    /**
     * Reads the persisted score; an empty stored string gives 0, and any other text is parsed as
     * an integer.
     */
    public int getScore() {
        int localScore = 0;
        String value = Configuration.Get("Score");
        if (value.length() > 0) {
            localScore = Integer.parseInt(value);
        }
        return localScore;
    }

    /**
     * Stores the current Score as text under the key "Score".
     */
    private void setScore() {
        Configuration.Set("Score", "" + Score);
    }
    /**
     * 1 marks that the next advertisement callback should open the game-over screen; -1 means no
     * pending action.
     */
    int skipAction = -1;

    /**
     * The Asha BACK command reuses the right soft key path.
     */
    public void commandAction(Command c, Displayable d) {
        if (backCommand == c) {
            keyPressed(Constants.RIGHT_SOFT_KEY);
        }
    }

    /**
     * Any callback code is accepted; only a pending skipAction of 1 changes the screen, and the
     * flag is cleared either way.
     */
    public void advertisementsCallBack(int code) {
        if(skipAction == 1) {
            screen = gameOverScreen;
        }
        skipAction = -1;
    }
    
     /**
      * Lets outside code request a repaint of this canvas.
      */
     public void doRepaint() {
        repaint();
    }
}
