/*
 * Supplies single-character strings that other classes join into longer ones. ExpectedPackage
 * concatenates them in order to build the package name it compares against.
 */
package com.hm.soft.internet.speed.meter;

public class CharTable {

    static String letterC = "c";
    static String letterO = "o";
    static String letterM = "m";
    static String dot = ".";
    static String letterH = "h";
    static String letterR = "r";
    static String letterT = "t";
    static String letterI = "i";
    static String letterD = "d";
    static String letterN = "n";
    static String letterY = "y";
    static String letterK = "k";
    static String letterA = "a";
    static String letterF = "f";
    static String letterS = "s";
    static String letterP = "p";
    static String letterE = "e";
    static String letterG = "g";


}
