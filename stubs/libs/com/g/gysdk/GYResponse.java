// Stand-in for the GeYan one-click-login SDK (com.g.gysdk), which is not served by any registry here.
package com.g.gysdk;

/** What a call hands back: a code, a JSON message and the SDK's user id (gyuid). */
public class GYResponse {
    private final int code;
    private final String msg;
    private final String gyuid;

    public GYResponse(int code, String msg, String gyuid) {
        this.code = code;
        this.msg = msg;
        this.gyuid = gyuid;
    }

    public int getCode() {
        return code;
    }

    /** A JSON object: on success {"data":{...}}, on failure {"errorCode":..,"errorDesc":".."}. */
    public String getMsg() {
        return msg;
    }

    public String getGyuid() {
        return gyuid;
    }

    @Override
    public String toString() {
        return "GYResponse{code=" + code + ", msg=" + msg + ", gyuid=" + gyuid + "}";
    }
}
