// Stand-in for the AnyThink ad SDK (com.anythink), which is not served by any registry here.
package com.anythink.core.api;

/** Facts about a shown ad. This SDK never fills, so none is ever handed out. */
public class ATAdInfo {
    @Override
    public String toString() {
        return "ATAdInfo{}";
    }
}
