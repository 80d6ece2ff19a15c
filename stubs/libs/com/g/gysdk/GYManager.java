// Stand-in for the GeYan one-click-login SDK (com.g.gysdk), which is not served by any registry here.
package com.g.gysdk;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.View;

import java.util.UUID;

/**
 * One-click sign-in by the SIM's number. There is no carrier gateway here: a SIM counts as present
 * when the TelephonyManager reports SIM_STATE_READY, and then pre-login and login succeed with a
 * token made on the device from the line's number (Base64 of "number:nonce"), from which the
 * server reads the number back; without a SIM, or without a readable number at login, they fail.
 * Callbacks run on the calling thread.
 */
public class GYManager {
    private static final GYManager INSTANCE = new GYManager();
    private static final GYPreLoginResult NO_RESULT = new GYPreLoginResult(false, "认证服务条款", "");

    private GyConfig config;
    private String gyuid;
    private GYPreLoginResult preLoginResult = NO_RESULT;

    public static GYManager getInstance() {
        return INSTANCE;
    }

    public void init(GyConfig config) {
        this.config = config;
        if (gyuid == null) {
            gyuid = UUID.randomUUID().toString().replace("-", "");
        }
        if (config.callBack != null) {
            config.callBack.onSuccess(new GYResponse(0, "{\"data\":{\"channel\":\"" + config.channel + "\"}}", gyuid));
        }
    }

    /** Checks the environment and pre-fetches the number; the result is kept for eAccountLogin. */
    public void ePreLogin(int timeoutMillis, GyCallBack callBack) {
        String error = environmentError();
        if (error != null) {
            preLoginResult = NO_RESULT;
            callBack.onFailed(failure(error));
            return;
        }
        String operator = telephony().getSimOperatorName();
        preLoginResult = new GYPreLoginResult(true,
                (operator == null ? "" : operator) + "认证服务条款", "about:blank");
        callBack.onSuccess(new GYResponse(0, "{\"data\":{\"operator\":\"" + operator + "\"}}", gyuid));
    }

    public boolean isPreLoginResultValid() {
        return preLoginResult.isValid();
    }

    /** Never null; invalid until a pre-login has succeeded. */
    public GYPreLoginResult getPreLoginResult() {
        return preLoginResult;
    }

    /**
     * Shows the masked number in the caller's views and signs in when the login button is clicked
     * and the login listener allows it. Success hands back {"data":{"token":...}} and the gyuid.
     */
    public void eAccountLogin(final EloginActivityParam param, int timeoutMillis, final GyCallBack callBack) {
        String error = environmentError();
        if (error == null && !isPreLoginResultValid()) {
            error = "未预取号";
        }
        if (error != null) {
            callBack.onFailed(failure(error));
            return;
        }
        if (param.numberTextview != null) {
            param.numberTextview.setText(maskedNumber());
        }
        if (param.loginButton == null) {
            return;
        }
        param.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (param.loginOnClickListener != null && !param.loginOnClickListener.onLoginClick()) {
                    if (param.uiErrorListener != null) {
                        param.uiErrorListener.onError("请先阅读并同意服务条款");
                    }
                    return;
                }
                String error = environmentError();
                if (error != null) {
                    callBack.onFailed(failure(error));
                    return;
                }
                String number = lineNumber();
                if (number == null) {
                    callBack.onFailed(failure("未获取到本机号码"));
                    return;
                }
                String token = Base64.encodeToString((number + ":" + UUID.randomUUID()).getBytes(), Base64.NO_WRAP);
                callBack.onSuccess(new GYResponse(0, "{\"data\":{\"token\":\"" + token + "\"}}", gyuid));
            }
        });
    }

    private String environmentError() {
        if (config == null) {
            return "SDK未初始化";
        }
        TelephonyManager tm = telephony();
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return "未检测到SIM卡";
        }
        return null;
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) config.context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private String maskedNumber() {
        String number = lineNumber();
        if (number == null) {
            return "***********";
        }
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    /** The line's number without a country code (its last 11 digits), or null when it can't be read. */
    private String lineNumber() {
        String number = null;
        try {
            number = telephony().getLine1Number();
        } catch (SecurityException ignored) {
            // reading the number needs a permission the app may not hold
        }
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        return digits.length() < 11 ? null : digits.substring(digits.length() - 11);
    }

    private GYResponse failure(String desc) {
        return new GYResponse(-1, "{\"errorCode\":-1,\"errorDesc\":\"" + desc + "\"}", gyuid);
    }
}
