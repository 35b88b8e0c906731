/*
 * Draws and drives the main menu, an info screen and a full-screen ad screen, chosen by the screen
 * field. Each is drawn over the game background, with the current score taken from md.gameCanvas.
 * paint ends by calling repaint, so the canvas redraws continuously, which animates the score icon
 * and the hand pointer. Keys and taps change selectedIndex or screen, then are passed on to the
 * Advertisements object, which also draws banner ads each frame. Choosing the third menu item
 * shows a full-screen ad and then, through advertisementsCallBack, the info screen.
 */
package com.game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainCanvas extends Canvas implements AdvertisementsListner, CommandListener {

    public Image[] menu;
    public Image selectBg;
    public Image animatedHand, animatedHand2;
    public Image info;
    int WW, HH;
    /**
     * Row pitch is 15% of the height while each row is 10% tall, which leaves a 5% gap between
     * rows.
     */
    int menuScaleY;
    int screen;
    /**
     * menuScreen is never assigned, so it is 0, the same as the default of screen, and the canvas
     * opens on the menu.
     */
    int menuScreen;
    int infoScreen = 1;
    int fullAddScreen = 3;
    FishCollectorMidlet md;
    int selectedIndex;
    public boolean animated;
    private Advertisements advertisements;
    private Command backCommand;
    /**
     * This is the number of menu rows that are drawn and reachable by key. It drops to 3 on Asha
     * devices, where the BACK command replaces the last row's call to midStop.
     */
    int maxmenu=4;
    public MainCanvas(FishCollectorMidlet md) {
        setFullScreenMode(true);
        this.md = md;
        this.WW = getWidth();
        this.HH = getHeight();

        menu = new Image[4];
        
       
        menuScaleY = (HH * 15) / 100;
        advertisements = Advertisements.getInstanse(md, WW,HH , this, this,FishCollectorMidlet.isRFWP);
        try {
            menuBg = Image.createImage("/res/menu/menuBg.png");
            selectBg = Image.createImage("/res/menu/selectBg.png");
            for (int i = 0; i < 4; i++) {
                menu[i] = Image.createImage("/res/menu/" + i + ".png");
                // Rows are 62% of the width and 10% of the height. With WW 240 and HH 320 each row
                // is 148 by 32 pixels, drawn at x 92 so it touches the right edge.
                menu[i] = CommanFunctions.scale(menu[i], (62 * WW) / 100, 10 * HH / 100);
            }
            animatedHand = Image.createImage("/res/menu/h 1.png");
            info = Image.createImage("/res/menu/about.png");
            scoreIcon = Image.createImage("/res/menu/scoreIcon.png");

            scoreIcon = CommanFunctions.scale(scoreIcon, ((17 * WW) / 100) * 2, 10 * HH / 100);
            // The icon image holds two frames side by side, so each sprite frame is half the
            // scaled width. With WW 240 the image is 80 wide and each frame 40.
            scoreIconSprite = new Sprite(scoreIcon, scoreIcon.getWidth() / 2, scoreIcon.getHeight());
            info = CommanFunctions.scale(info, WW, HH);
            menuBg = CommanFunctions.scale(menuBg, (62 * WW) / 100, 10 * HH / 100);
            selectBg = CommanFunctions.scale(selectBg, (65 * WW) / 100, 10 * HH / 100);
        } catch (Exception e) {
        }
        if (FishCollectorMidlet.isNokiaAsha501()) {
            maxmenu--;
            backCommand = new Command("BACK", Command.BACK, 1);
            addCommand(backCommand);
            this.setCommandListener(this);
        }
    }
   int animatedY = -20;
    int animationCounter;
    int yourScore, frameIndex;

     protected void paint(Graphics g) {
     advertisements.setAdvertisementsListner(this);
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, WW, HH);
        g.drawImage(md.gameCanvas.gameBg, 0, 0, 0);
        advertisements.setShowFullScreenAdd(false);
        advertisements.drawAdds(g, 0, 0);
        // The reference pixel defaults to the frame's top-left corner. With WW 240 the frame spans
        // x 80 to 120, and the score text below starts at 140.
        scoreIconSprite.setRefPixelPosition(WW / 2 - scoreIcon.getWidth() / 2, menuBg.getHeight());
        scoreIconSprite.setFrame(frameIndex);

        scoreIconSprite.paint(g);



        g.setColor(255, 255, 255);
        yourScore = md.gameCanvas.getScore();

        g.setFont(md.gameCanvas.f1);
        g.drawString("" + yourScore, WW / 2 + scoreIcon.getWidth() / 4, menuBg.getHeight() + 10, 0);
        if (frameIndex < 1) {
            frameIndex++;

        } else {
            frameIndex = 0;
        }


        if (screen == menuScreen) {
            // Row i's top is HH/2 - HH/4 plus menuScaleY times i, which gives y 80, 128, 176 and
            // 224 for HH 320. selectBg is 65% wide, so the selected row's background reaches
            // further left than the others.
            for (int i = 0; i < maxmenu; i++) {
                if (i == selectedIndex) {
                    g.drawImage(selectBg, WW - selectBg.getWidth(), (HH / 2 - (HH / 4)) + (menuScaleY * i), 0);
                } else {
                    g.drawImage(menuBg, WW - menuBg.getWidth(), (HH / 2 - (HH / 4)) + (menuScaleY * i), 0);
                }
                g.drawImage(menu[i], WW-menuBg.getWidth(), (HH / 2 - (HH / 4)) + (menuScaleY * i), 0);
            }


            // animatedY is used as the hand's x position. It stays at -30 for 31 paints, then -20
            // for one paint, which gives a brief nudge.
            g.drawImage(animatedHand, animatedY, (HH / 2 - (HH / 4)) + (menuScaleY * selectedIndex) - 20, 0);
            if (animationCounter > 30) {
                animatedY = -20;
                animationCounter = 0;
            } else {
                animationCounter++;
                animatedY = -30;
            }


        } else if (screen == infoScreen) {
            g.drawImage(info, 0, 0, 0);
            advertisements.setShowFullScreenAdd(false);
            advertisements.drawAdds(g, 0, 0);
             if(!FishCollectorMidlet.isNokiaAsha501())
            g.drawImage(md.gameCanvas.back, WW - md.gameCanvas.back.getWidth(), HH - md.gameCanvas.back.getHeight(), 0);
        } else if (screen == fullAddScreen) {
            advertisements.setShowFullScreenAdd(true);
            boolean fullAddDrawn = advertisements.drawFullScreenAdd(g);
            // When no full-screen ad is drawn, the callback is called directly with skipAddCode so
            // the flow moves on as if the ad were skipped.
            if (!fullAddDrawn) {
                advertisementsCallBack(Advertisements.skipAddCode);
            }

        }
         repaint();

    }
    int counter0, counter1, counter2, counter3;

    protected void pointerPressed(int x, int y) {
        if (screen == menuScreen) {
            if (x > WW - menuBg.getWidth() && x < WW) {
                // A tap must fall strictly inside a row. Each row has its own counter: the first
                // tap selects the row, and the second sends OK_KEY and resets the counter. Taps on
                // other rows do not clear it, so tapping rows 0, 1, 0 activates row 0 on the third
                // tap.
                if (y > HH / 2 - (HH / 4) + (menuScaleY * 0) && y < (HH / 2 - (HH / 4) + (menuScaleY * 0) + menuBg.getHeight())) {
                    selectedIndex = 0;
                    counter0++;
                    if (counter0 != 1) {
                        if (counter0 == 2) {
                            keyPressed(Constants.OK_KEY);
                            counter0 = 0;
                        }
                    }
                } else if (y > HH / 2 - (HH / 4) + (menuScaleY * 1) && y < (HH / 2 - (HH / 4) + (menuScaleY * 1) + menuBg.getHeight())) {
                    selectedIndex = 1;
                    counter1++;
                    if (counter1 != 1) {
                        if (counter1 == 2) {
                            keyPressed(Constants.OK_KEY);
                            counter1 = 0;
                        }
                    }

                } else if (y > HH / 2 - (HH / 4) + (menuScaleY * 2) && y < (HH / 2 - (HH / 4) + (menuScaleY * 2) + menuBg.getHeight())) {
                    selectedIndex = 2;
                    counter2++;
                    if (counter2 != 1) {
                        if (counter2 == 2) {
                            keyPressed(Constants.OK_KEY);
                            counter2 = 0;
                        }
                    }
                } else if (y > HH / 2 - (HH / 4) + (menuScaleY * 3) && y < (HH / 2 - (HH / 4) + (menuScaleY * 3) + menuBg.getHeight())) {
                    selectedIndex = 3;
                    counter3++;
                    if (counter3 != 1) {
                        if (counter3 == 2) {
                            keyPressed(Constants.OK_KEY);
                            counter3 = 0;
                        }
                    }
                }
            }

        } else if (screen == infoScreen) {
            if (x > WW - md.gameCanvas.back.getWidth() && x < WW && y > HH - md.gameCanvas.back.getHeight() && y < HH) {
                // A tap on the back image in the bottom-right corner becomes RIGHT_SOFT_KEY.
                keyPressed(Constants.RIGHT_SOFT_KEY);
            }
        }
         advertisements.pointerPressed(x, y);
            repaint();

    }

    protected void keyPressed(int keyCode) {

        if (screen == menuScreen) {
            if (keyCode == Constants.UP_KEY) {
                if (selectedIndex > 0) {
                    selectedIndex--;
                }
            } else if (keyCode == Constants.DOWN_KEY) {
                if (selectedIndex < maxmenu-1) {
                    selectedIndex++;
                }
            } else if (keyCode == Constants.OK_KEY) {
                if (selectedIndex == 0) {
                    callGameCanvas();
                } else if (selectedIndex == 1) {

                    md.iOpenUrl("http://apps.example/moreApp/smfa.html");

                } else if (selectedIndex == 2) {
                    // skipAction 1 records that the ad screen was opened from this item, so that
                    // the callback moves on to the info screen.
                    skipAction=1;
                    screen=fullAddScreen;
                } else if (selectedIndex == 3) {
                    md.midStop();
                }

            }
        } else if (screen == infoScreen) {
            if (keyCode == Constants.RIGHT_SOFT_KEY && !FishCollectorMidlet.isNokiaAsha501()) {
                screen = menuScreen;
            }
        }
        // On any screen, UP and DOWN also step selectedAdd among 0, 1 and 2, starting at 1. The
        // positions pass (true,false), (false,false) and (false,true) to selectAdds, so one arrow
        // press moves both the menu and the ad selection.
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

             advertisements.keyPressed(keyCode);
            repaint();
    }
    
    private void callGameCanvas() {

         // The game canvas is put into its gameScreen state before it is shown, so it opens in
         // play.
         md.gameCanvas.screen=md.gameCanvas.gameScreen;
         md.callGameCanvas();
    }
    int selectedAdd = 1;
    public Image scoreIcon;
    public Sprite scoreIconSprite;
    public Image menuBg;
    int skipAction=-1; 
    

    public void advertisementsCallBack(int code) {
        // The code argument is ignored. Only skipAction decides the switch, and resetting it to -1
        // makes later callbacks leave the screen unchanged.
        if(skipAction==1)
        screen = infoScreen;
        skipAction=-1;
    }

    public void doRepaint() {
     repaint();
    }

       public void commandAction(Command c, Displayable d) {

        if (backCommand == c) {
            // BACK from the info or ad screen returns to the menu; from the menu it calls midStop
            // to request the closing ad.
            if (screen != menuScreen) {
              screen=menuScreen;
            } else {
                md.midStop();
            }

        }
    }
       
}
