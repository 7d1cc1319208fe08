/*
 * Sends HTTP requests over HttpURLConnection. execute opens the connection through
 * openConnection2. A GET puts the params on the URL as a query string. Any other method is sent as
 * POST, with the same query string written to the body. Both paths apply the request headers and a
 * 10-second connect timeout. A 2xx reply is read as UTF-8 text and returned; any other status
 * disconnects and throws HttpException with the code and message.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class HttpRequestExecutor extends BaseFetcher {

    /**
     * 根据提供的HTTP请求对象，打开一个HTTP连接并返回HttpURLConnection对象。
     *
     * @param request 需要请求的HttpRequest对象，包含请求的方法、参数和URL等信息。
     * @return 返回一个HTTP连接的HttpURLConnection对象。
     * @throws IOException 如果在打开HTTP连接过程中发生I/O错误。
     */
    private HttpURLConnection openConnection2(HttpRequest request) throws IOException {
        // 判断请求的方法是否为 GET 请求
        if (request.getMethod().equalsIgnoreCase("GET")) {
            // 如果是 GET 请求，调用 openGetConnection 方法打开连接
            return openGetConnection(request);
        } else {
            // 如果是其他请求（例如 POST 请求），调用 openPostConnection 方法打开连接
            return openPostConnection(request);
        }
    }

    /**
     * 将给定的请求头信息添加到HttpURLConnection中。
     *
     * @param headers HttpURLConnection中的请求头信息。
     * @param connection 要添加请求头信息的HttpURLConnection。
     */
    private void applyHeaders(Map<String, String> headers, HttpURLConnection connection) {
        // 遍历 headers map，为 connection 添加所有的请求头
        for (String key : headers.keySet()) {
            // 添加每个请求头，key 是请求头字段名，headers.get(key) 是对应的值
            connection.setRequestProperty(key, headers.get(key));
        }
    }

    /**
     * 构建查询参数字符串
     *
     * @param query 包含查询参数的Map对象
     * @return 返回构建好的查询参数字符串
     */
    private String buildQuery(Map<String, String> query) {

        // 如果查询参数为空或者大小为0，则直接返回空字符串
        if (query == null || query.size() == 0) {
            // The early return lets a POST without params send an empty body. It also keeps
            // deleteCharAt below from running on an empty builder, where index -1 would throw.
            return "";
        }
        // 创建一个StringBuilder对象，用于拼接查询参数字符串
        StringBuilder builder = new StringBuilder();
        // 遍历查询参数Map中的每个key-value对
        for (String key : query.keySet()) {
            // 将每个参数key拼接到StringBuilder对象中
            builder.append(key)
                    // 拼接key和value之间的"="符号
                    .append("=")
                    // 拼接参数value
                    .append(query.get(key))
                    // 拼接参数之间的"&"符号
                    .append("&");
        }
        // 删除最后一个"&"符号
        builder.deleteCharAt(builder.length() - 1);
        // 将拼接好的查询参数字符串转为字符串，并返回
        return builder.toString();
    }

    /**
     * 打开GET请求连接
     *
     * @param request HTTP请求对象
     *
     * @return HTTP连接对象
     * @throws IOException 如果打开连接过程中出现IO异常
     */
    private HttpURLConnection openGetConnection(HttpRequest request) throws IOException {
        // 拼接GET请求的URL和参数
        StringBuilder builder = new StringBuilder(request.getUrl());
        // Params must be non-null here, because size() is called before buildQuery's own null
        // check.
        Map<String, String> params = request.getParams();
        if (params.size() > 0) {
            // The '?' is added only when at least one param exists, so a bare URL stays as given.
            // For example, params {a=1, b=2} give url?a=1&b=2, in the map's key order.
            builder.append("?");
            String query = buildQuery(params);
            builder.append(query);
        }

        // 创建URL对象并打开连接
        String urlString = builder.toString();
        // A malformed URL string fails here with MalformedURLException, which is an IOException.
        URL url = new URL(urlString);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        // 设置连接参数
        connection.setDoInput(true);
        // Tells the connection not to use cached responses for this GET.
        connection.setUseCaches(false);
        // 10000 ms bounds only the connect phase; no read timeout is set on either path.
        connection.setConnectTimeout(10000);
        connection.setRequestMethod("GET");

        // 应用请求头
        Map<String, String> headers = request.getHeaders();
        // Headers must be set before connect(), because request properties can no longer be
        // changed once the connection is open.
        applyHeaders(headers, connection);

        // 连接并返回HTTP连接对象
        connection.connect();
        // The connection is returned already connected, and execute goes straight on to read the
        // status code.
        return connection;
    }

    /**
     * 打开POST请求连接，根据传入的HttpRequest参数构建URL并进行连接。
     * @param request HTTP请求对象
     * @return HTTP连接对象
     * @throws IOException 抛出IO异常
     */
    private HttpURLConnection openPostConnection(HttpRequest request) throws IOException {
        // 根据请求的URL创建URL对象，并打开HTTP连接
        URL url = new URL(request.getUrl());
        // For POST the params go into the body, so the URL is used unchanged with no query string.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        // 设置输出为true，表示可以向连接中写入数据
        connection.setDoOutput(true);
        // 设置超时时间为10秒
        connection.setConnectTimeout(10000);
        // 设置请求方法为POST
        connection.setRequestMethod("POST");

        // 应用请求头信息
        applyHeaders(request.getHeaders(), connection);

        // 构建请求参数的内容
        String content = buildQuery(request.getParams());

        // 获取HTTP连接的输出流
        OutputStream outputStream = connection.getOutputStream();
        // 将构建的请求参数内容转换为字节数组
        byte[] bytes = content.getBytes("utf-8");
        // 将请求参数内容写入到输出流中
        outputStream.write(bytes);

        // 返回HTTP连接对象
        return connection;
    }

    /**
     * A POST body has already been written by the time getResponseCode runs. That call sends the
     * request if needed and blocks until the status line arrives.
     */
    @Override
    public String execute(HttpRequest request) throws Exception {

        // 根据请求对象打开HTTP连接
        HttpURLConnection connection = openConnection2(request);

        // 获取连接的响应码
        int code = connection.getResponseCode();

        // 判断响应码是否在200-299之间
        if (code >= 200 && code < 300) {

            // The body is decoded as UTF-8 whatever charset the response declares.
            BufferedReader reader =
                    new BufferedReader(
                            // 获取输入流并转换为InputStreamReader对象
                            new InputStreamReader(connection.getInputStream(), "utf-8"));

            String line = null;

            StringBuilder builder = new StringBuilder();

            // 循环读取输入流中的每一行字符串，直到读取结束
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators, and lines are joined with no separator, so a
                // body "a\nb" is returned as "ab".
                builder.append(line);
            }
            // 关闭连接
            connection.disconnect();
            // 返回从输入流中读取到的字符串
            return builder.toString();
        } else {
            // 如果远程服务器没有响应成功，则关闭连接并抛出HTTP异常
            connection.disconnect();
            // For example, a 404 throws HttpException(404, reason) instead of returning a body.
            throw new HttpException(code, connection.getResponseMessage());
        }
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }
}
