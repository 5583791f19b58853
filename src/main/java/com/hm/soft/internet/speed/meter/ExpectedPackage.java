/*
 * Builds the package name the app expects to run under, once when the class initialises, by
 * joining CharTable letters in order. MainActivity appends the SDK level to this value and
 * compares it with getPackageName() plus the same suffix. That comparison gates its setup, its
 * drawer actions and PaidDialog's content.
 */
package com.hm.soft.internet.speed.meter;

public class ExpectedPackage {

    // Package name assembled letter by letter from CharTable
    static String expectedPackageName = CharTable.letterC + CharTable.letterO + CharTable.letterM + CharTable.dot + CharTable.letterH + CharTable.letterM + CharTable.dot + CharTable.letterS + CharTable.letterO + CharTable.letterF + CharTable.letterT + CharTable.dot + CharTable.letterI + CharTable.letterN + CharTable.letterT + CharTable.letterE + CharTable.letterR + CharTable.letterN + CharTable.letterE + CharTable.letterT + CharTable.dot + CharTable.letterS + CharTable.letterP + CharTable.letterE + CharTable.letterE + CharTable.letterD + CharTable.dot + CharTable.letterM + CharTable.letterE + CharTable.letterT + CharTable.letterE + CharTable.letterR;

}
