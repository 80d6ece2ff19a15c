// Stand-in for the AnyThink ad SDK (com.anythink), which is not served by any registry here.
package com.anythink.nativead.api;

/** ATNativePrepareInfo for ads that also take extra views. */
public class ATNativePrepareExInfo extends ATNativePrepareInfo {
}
