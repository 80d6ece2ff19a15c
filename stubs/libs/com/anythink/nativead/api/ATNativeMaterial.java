// Stand-in for the AnyThink ad SDK (com.anythink), which is not served by any registry here.
package com.anythink.nativead.api;

/** The texts and images of a self-rendered native ad. No ad ever fills here, so it has none. */
public interface ATNativeMaterial {
}
