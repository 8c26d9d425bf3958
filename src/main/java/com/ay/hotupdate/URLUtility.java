package com.ay.hotupdate;

import java.net.MalformedURLException;
import java.net.URL;

public class URLUtility {
    /**
     * Returns the URL for the text, or null when it is not a valid URL.
     */
    public static URL stringToUrl(String url) {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
