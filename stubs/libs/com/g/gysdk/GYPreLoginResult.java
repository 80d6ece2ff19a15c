// Stand-in for the GeYan one-click-login SDK (com.g.gysdk), which is not served by any registry here.
package com.g.gysdk;

/** The number pre-fetch result: the carrier's agreement to show beside the app's own. */
public class GYPreLoginResult {
    private final boolean valid;
    private final String privacyName;
    private final String privacyUrl;

    GYPreLoginResult(boolean valid, String privacyName, String privacyUrl) {
        this.valid = valid;
        this.privacyName = privacyName;
        this.privacyUrl = privacyUrl;
    }

    public boolean isValid() {
        return valid;
    }

    public String getPrivacyName() {
        return privacyName;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }
}
