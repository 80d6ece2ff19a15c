// Stand-in for the AnyThink ad SDK (com.anythink), which is not served by any registry here.
package com.anythink.core.api;

/** Why a load failed. */
public class AdError {
    /** The error every load ends with here: no network, so no ad is available. */
    public static final AdError NO_FILL = new AdError("4001", "no fill: no ad network is reachable");

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]";
    }

    @Override
    public String toString() {
        return getFullErrorInfo();
    }
}
