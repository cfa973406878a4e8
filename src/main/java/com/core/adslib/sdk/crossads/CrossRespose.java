/*
 * Data holder for the cross-promotion payload; CrossUtils parses it from JSON and stores it back
 * as JSON.
 */
package com.core.adslib.sdk.crossads;

import java.util.ArrayList;

public class CrossRespose {
    public ArrayList<Integer> homeList;
    public ArrayList<Integer> homeExit;
    public ArrayList<Integer> otherList;
    public ArrayList<CrossEntity> adsdata;
    public int homeNative, homeBanner, homePopup;
}
