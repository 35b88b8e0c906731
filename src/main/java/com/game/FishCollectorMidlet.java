/*
 * Runs the application: the constructor builds both canvases, loads descriptor attributes into
 * ConfigValue and then requests the start-up full-screen ad. Later methods switch the Display
 * among the loading, menu and game canvases. The order matters because launchAdd reads
 * ConfigValue.SmIdint and OnOffPath, which only readConfig sets. The menu's exit path goes through
 * midStop, which requests the closing ad, while ExisMainApp ends the MIDlet through destroyApp and
 * notifyDestroyed. startApp and pauseApp are empty, so all setup happens in the constructor.
 */
package com.game;

import com.soldeVio.MainGameCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class FishCollectorMidlet extends MIDlet implements FullScreenAdsObserver{
	public FishCollectorMidlet md;
	public Display display;
         public  MainGameCanvas gameCanvas;
         public MainCanvas canvas;
      
        
        private GetFullScreenAdd getFullScreenAdd;
        public static String  isRFWP="";

       
	public FishCollectorMidlet(){
                 md=this;
                 display= Display.getDisplay(this);
                 initCanvas();
                readConfig();
                launchAdd();
                  
        }
        public void initCanvas(){
            // MainCanvas is built before MainGameCanvas, so only its later paint and input code,
            // not its constructor, may use md.gameCanvas.
            canvas= new MainCanvas(this);
            gameCanvas=new MainGameCanvas(md);
           
          
        }
         
        
   
       public void callGameCanvas(){
      display.setCurrent(gameCanvas);
       }
       
       public void CallMainCanvas(){
               display.setCurrent(canvas);
       }


    public void startApp() {
       
    }

    public void pauseApp() {
     
    }
    private void launchAdd(){
      getFullScreenAdd=new GetFullScreenAdd(this,ConfigValue.SmIdint,ConfigValue.OnOffPath,this);
      getFullScreenAdd.showAtStart();
    }
    

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

     public void iOpenUrl(String URL) {
        System.out.println("iOpenUrl "+URL);
       // Prints the address, asks the platform through platformRequest to open it, and prints a
       // message if that throws.
       if (URL.length() != 0 && !URL.startsWith("http"));
      try
      {
        System.out.println("iOpenUrl "+URL);
      platformRequest(URL);
      } catch (Exception localException)
      {
        System.out.println("exception");
      }
    }

        public void midStop() {
           getFullScreenAdd=new GetFullScreenAdd(this,ConfigValue.SmIdint,ConfigValue.OnOffPath,this);
            getFullScreenAdd.showAtEnd();
    }
        

     public void readConfig(){
            ConfigValue.AppVer = "Version" + getAppProperty("MIDlet-Version");

       ConfigValue.VenderName = getAppProperty("MIDlet-Vendor");
       ConfigValue.AppName = getAppProperty("MIDlet-Name");
       ConfigValue.SmId = getAppProperty("SMID");
       ConfigValue.OnOffPath = getAppProperty("STATS");
       ConfigValue.isOFi = getAppProperty("IOF");
       ConfigValue.Zid = getAppProperty("ZID");
       ConfigValue.innerID = getAppProperty("IA-X-appID");
       ConfigValue.WwwPath= getAppProperty("WWWD");
      // Integer.parseInt throws NumberFormatException when SMID is absent or not a decimal number,
      // so construction stops before launchAdd.
      ConfigValue.SmIdint=Integer.parseInt(ConfigValue.SmId);
     }
 public static boolean isNokiaAsha501() {
        boolean _501 = false;

        String model = System.getProperty("microedition.platform");

        // This is a substring test: any platform string that contains both "Asha" and "50"
        // anywhere returns true, and MainCanvas then adds a BACK command.
        if ((model != null) && (model.indexOf("50") != -1) && (model.indexOf("Asha") != -1)) {
            _501 = true;
        }

        return _501;
    }

  public void startMainApp(){
         LoadingCanvas loadingCanvas= new LoadingCanvas(md,true);
         display.setCurrent(loadingCanvas);
   }
  public void ExisMainApp(){
      destroyApp(true);
  }

}
