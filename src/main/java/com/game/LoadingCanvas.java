/*
 * Shows the start-up screens. A Timer repaints the canvas once a second, and each paint advances
 * count, which decides what is drawn. The first two paints show the logo on black, and later
 * paints show the scaled splash. When flag is set and count passes limit, a prompt bar is added.
 * From then on, a key or tap cancels the timer and hands the display to MainCanvas. Before that
 * point, or when flag is false, input is ignored.
 */
package com.game;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {

    private int HH;
    private int WW;
    private Timer t;
    private Image splash;
    private Image smBanner;
    private Image applicationName;
    private int nameX;
    private int nameY;
    private int nameAnchor;

    private FishCollectorMidlet mmd;
    private Font font = Font.getFont(0, 0, 8);
    /**
     * count rises on every paint, so repaints the system requests move the sequence forward as
     * well as timer ticks.
     */
    private int count = 0;
    public boolean flag=false;
    private int limit=5;

    public LoadingCanvas(FishCollectorMidlet md, boolean flg) {
        System.out.println("code is coming here");
        setFullScreenMode(true);
        flag = flg;
        mmd = md;
        HH = getHeight();
        WW = getWidth();
        nameX=WW/2;
        nameY=HH/2;
          nameAnchor=Graphics.HCENTER|Graphics.TOP;
         try {
            splash = Image.createImage("/res/splash/splash.png");
            smBanner = Image.createImage("/res/splash/logo.png");
            System.out.println("scale image");
            // Load failures are only printed; paint checks smBanner for null before drawing the
            // logo.
            splash = CommanFunctions.scale(splash, WW, HH);
        } catch (Exception e) {System.out.println(e);
    }
        startTimer();
    }

    public void setNameXYCord(int x,int y){
      nameX=x;
      nameY=y;
    }
    public void setNameAnchor(int anchr){
        nameAnchor=anchr;
    }
    private void startTimer() {
        if (t == null) {
            t = new Timer();
            // The first run is at 0 ms and then every 1000 ms. With no extra repaints, the ticks
            // at 0 to 5 seconds give count 1 to 6, so the splash appears near 2 seconds and the
            // prompt near 5.
            t.schedule(new LoadingAnimation(this), 0, 1000);
        }
    }

    private void endTimer() {
        System.out.println("call logo");
        if (t != null) {
            t.cancel();
            // A cancelled Timer cannot accept new tasks, so clearing t lets startTimer build a
            // fresh one.
            t = null;
        }
    }
     public void setNameXYCord(){

     }

    public void paint(Graphics g) {
        g.setFont(font);
        count++;
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, WW, HH);
       
        if (count > 2) {
            g.drawImage(splash, WW / 2, 0, Graphics.TOP | Graphics.HCENTER);
        }

        // the logo is shown for the first two ticks before the splash image
        if (count <=2) {
            if (smBanner != null) {
            g.setColor(0x000000);
            g.fillRect(0, 0, WW, HH);
            g.drawImage(smBanner, WW / 2, HH / 2, Graphics.VCENTER | Graphics.HCENTER);
            }
       }
        if (flag&&count >limit) {
                // Screens wider than 128 pixels get a bar 20 plus the font height tall with the
                // touch hint; narrower ones get a bar 5 plus the font height tall.
                if(WW>128){  g.setColor(0x000000);
            g.fillRect(0, HH-(20+font.getHeight()), WW, 20+font.getHeight());
               g.setColor(0xFFFFFF);

               g.drawString("Press Any Key/Touch Screen", WW / 2, HH -(10+font.getHeight()), Graphics.TOP | Graphics.HCENTER);
   
            }
                else{
                g.setColor(0x000000);
                    g.fillRect(0, HH-(5+font.getHeight()), WW, 5+font.getHeight());
           g.setColor(0xFFFFFF);
           
                 g.drawString("Press Any Key", WW / 2, HH -(8+font.getHeight()), Graphics.TOP | Graphics.HCENTER);               }

        }
    }

    protected void pointerPressed(int x, int y) {
        if(count>limit && flag){
          endTimer();
          mmd.CallMainCanvas();
         }
    }

    protected void keyPressed(int keyCode) {
         if(count>limit && flag){
          endTimer();
        mmd.CallMainCanvas();
                }
    }

    public void myPaint() {
     repaint();
    }
}
