// Stand-in for the AnyThink ad SDK (com.anythink), which is not served by any registry here.
package com.anythink.core.api;

/** Whether a placement holds a loaded ad. */
public class ATAdStatusInfo {
    private final boolean ready;

    public ATAdStatusInfo(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }
}
