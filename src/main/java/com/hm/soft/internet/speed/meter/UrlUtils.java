/*
 * Removes every occurrence of the market prefix from a string; for example, the prefix followed by
 * "a.b" becomes "a.b".
 */
package com.hm.soft.internet.speed.meter;

public class UrlUtils {
    public static String stripMarketPrefix(String str) {
        return str.replace(AppConstants.marketUrlPrefix, "");
    }
}
