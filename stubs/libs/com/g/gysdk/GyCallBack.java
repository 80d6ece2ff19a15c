// Stand-in for the GeYan one-click-login SDK (com.g.gysdk), which is not served by any registry here.
package com.g.gysdk;

/** Result of an SDK call. */
public interface GyCallBack {
    void onSuccess(GYResponse response);

    void onFailed(GYResponse response);
}
