package com.talratra.guang.base.net;

/** The common part of the server's model answers: the result code and whether the call succeeded. */
public class BaseModel {

    /**
     * The server's result code; success is a separate flag and is read on its own.
     */
    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
