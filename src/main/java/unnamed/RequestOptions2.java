/*
 * Holds one public flag, false unless set, for encrypting a request body.
 */
package unnamed;

/**
 * 请求选项：是否加密请求体
 */
public class RequestOptions2 {
    public boolean encrypt;
}
