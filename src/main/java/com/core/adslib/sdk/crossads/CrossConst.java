/*
 * Holds three public static string values and a six-character array as shared constants.
 */
package com.core.adslib.sdk.crossads;

public class CrossConst {

    public static String mE = "A2MxeoDvgrSqJ/tMbX1HKzlvjutvtyvJCZBMQMprNN6QMnmqeoEgaimq4jEzjm9ysuma1QO5+CZsFCzfMn5952Wewn0fgORNV1zV79HK2/wegCfk5wTUx6eEd5/0NPXCuMIxWoJXxRxco6xFGTwg6nH5AREd2Rs6wiJHQkg0sONKutf7Fu3+KHgZblh0mCuv";
    public static String mQ = "V1ZoT2EyVnVhR3BhTTFwcC1VZHdkV0V5TUhoTlp8MDk=";
    public static String mW = "TFRBNWFFMUdUblpoVlZaUVlYeG9iMDR5T1hOT2R6MDk=";

    public static char[] mZ = {':', '-', '|', 'X', 'Y', 'z'};
}
