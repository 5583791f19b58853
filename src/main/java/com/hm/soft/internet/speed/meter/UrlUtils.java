package com.hm.soft.internet.speed.meter;

public class UrlUtils {
    static String strippedResult;
    static AppConstants constants;
    public static String stripMarketPrefix(String str) {
        strippedResult = str.replace(constants.marketUrlPrefix, "");
        return strippedResult;
    }
}
