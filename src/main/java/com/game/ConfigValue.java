/*
 * Holds the descriptor attributes that FishCollectorMidlet.readConfig reads at start-up, as static
 * fields that other code can use.
 */
package com.game;

public class ConfigValue {

    public static String Zid;
    public static String isOFi;
    public static String AppName;
    public static String AppVer;
    public static String VenderName;
    public static String SmId;
    public static String OnOffPath;
    public static String WwwPath;
    public static String innerID;
    public static int  SmIdint;
}
