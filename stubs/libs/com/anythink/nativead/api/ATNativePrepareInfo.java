// Stand-in for the AnyThink ad SDK (com.anythink), which is not served by any registry here.
package com.anythink.nativead.api;

/** The caller's views that a self-rendered native ad registers for clicks. */
public class ATNativePrepareInfo {
}
