// Stand-in for XUpdate (com.xuexiang.xupdate), which is not served by any registry here.
package com.xuexiang.xupdate;

import android.content.Context;
import android.util.Log;

/**
 * Entry point of the update checker. No update server is reachable here, so a check ends at once
 * with "no new version" and nothing is shown.
 */
public final class XUpdate {
    private XUpdate() {
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private String updateUrl;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public void update() {
            Log.i("XUpdate", "no new version (" + updateUrl + ", " + context.getPackageName() + ")");
        }
    }
}
