/*
 * Holds the same names with the same values as com.chad.library.BR, so code that mixes the two
 * classes passes identical numbers. BaseDataBindingAdapter takes data (4) from the other class.
 */
package com.taltaria.gamebox;

public class BR {
    /**
     * Every value must stay equal to its twin in com.chad.library.BR, or the same variable name
     * would resolve to different ids.
     */
    public static final int OnClick = 1;
    public static final int _all = 0;
    public static final int activity = 2;
    public static final int clickListener = 3;
    public static final int data = 4;
    public static final int data1 = 5;
    public static final int game = 6;
    public static final int gameList = 7;
    public static final int gold = 8;
    public static final int height = 9;
    public static final int isH5 = 10;
    public static final int isHot = 11;
    public static final int is_good = 12;
    public static final int listener = 13;
    public static final int more = 14;
    public static final int onClick = 15;
    public static final int onclick = 16;
    public static final int password = 17;
    public static final int position = 18;
    public static final int price = 19;
    public static final int selected = 20;
    public static final int show = 21;
    public static final int status = 22;
    public static final int time = 23;
    public static final int url = 24;
    public static final int username = 25;
    public static final int width = 26;
}
