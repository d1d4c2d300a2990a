/*
 * Builds a URL with query parameters taken from a map.
 */
package com.renvenia.tseducationclient.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class EduHttpUtils {
    private static final String TAG = "EQChaHttpUtils";

    public static String getH5Url(String url, HashMap<String, String> params) {
        // Values are escaped with Uri.encode and keys are added as given. Every pair ends in '&',
        // and the last character is cut off at the end. So "u" with {a: "b c"} gives "u?a=b%20c",
        // and an empty map gives "u". Pair order follows HashMap iteration.
        StringBuffer parms = new StringBuffer(url + "?");
        Set<Map.Entry<String, String>> set = params.entrySet();
        for (Iterator<Map.Entry<String, String>> i = set.iterator(); i.hasNext(); ) {
            Map.Entry<String, String> e = i.next();
            parms.append(e.getKey() + "=" + Uri.encode(e.getValue()) + "&");
        }
        return parms.toString().substring(0, parms.length() - 1);
    }

}
