// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), not served: the error for an HTTP
// response that is not a success, carrying its status code and message.
package org.lzh.framework.updatepluginlib.impl;

public class HttpException extends RuntimeException {

    public HttpException(int code, String errorMsg) {
        super(code + " " + errorMsg);
    }
}
