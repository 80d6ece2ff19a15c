// Stand-in for the AnyThink ad SDK (com.anythink), which is not served by any registry here.
package com.anythink.core.api;

/**
 * Told about each ad source a placement tries. There are no ad sources here, so it is never
 * called and declares no methods.
 */
public interface ATAdSourceStatusListener {
}
