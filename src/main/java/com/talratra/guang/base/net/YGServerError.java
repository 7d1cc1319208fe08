package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/** An error the server answered with (its code and message), or a local failure mapped to a code of its own. */
public class YGServerError extends VolleyError {

    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Overrides VolleyError's message so callers see the text set here; it is null until
     * setMessage is called.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
