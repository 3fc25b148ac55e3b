/*
 * Stand-in for Umeng share's ShareBoardConfig (see com.umeng.socialize.ShareAction): the share
 * board's look.
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    private int backgroundColor;

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public int getShareboardBackgroundColor() {
        return backgroundColor;
    }
}
