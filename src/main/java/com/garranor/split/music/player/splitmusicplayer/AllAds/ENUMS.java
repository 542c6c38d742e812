/*
 * Plain int codes for ad size, colour and ad network; the values repeat across groups, for example
 * 0 and 1.
 */
package com.garranor.split.music.player.splitmusicplayer.AllAds;

public class ENUMS {
    public static int LARGE_ADS = 1;
    public static int SMALL_ADS = 0;
    public static int BLACK = 0;
    public static int WHITE = 1;
    public static int ADMOB = 0;
    public static int APPLOVIN = 1;
}
