package com.welnemex.sdk.core.util;

import java.net.URI;
import java.net.URISyntaxException;

public class CheckUtil {

    private CheckUtil() {
    }

    /**
     * True only for an http or https link with a host; null, empty, unparsable links and other
     * schemes give false.
     */
    public static boolean checkLink(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        try {
            // Spaces and other illegal characters make the constructor throw, so such links fall
            // to the catch.
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                return false;
            }
            // getHost is null when the authority is not a plain server name, e.g. one with an
            // underscore.
            String host = uri.getHost();
            return host != null && !host.isEmpty();
        } catch (URISyntaxException e) {
            return false;
        }
    }
}
