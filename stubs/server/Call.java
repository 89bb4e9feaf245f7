// API stand-in server: one request — its form or multipart parameters, uploaded files and caller.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Call {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private final ApiServer server;
    private final HttpExchange exchange;
    /** The path without its leading '/', e.g. "api/user/info". */
    public final String path;
    private final Map<String, String> params = new HashMap<>();
    /** Multipart file parts by field name. */
    public final Map<String, byte[]> files = new HashMap<>();

    Call(ApiServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The parameter, or null when it was not sent. */
    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name, int otherwise) {
        return params.containsKey(name) ? Integer.parseInt(params.get(name)) : otherwise;
    }

    /** The caller (the user of the "token" header); answers the plain failure (code 0) when there is none. */
    public JsonObject user() {
        JsonObject user = server.userOfToken(exchange.getRequestHeaders().getFirst("token"));
        if (user == null) throw new ApiServer.Fail(0, "请先登录");
        return user;
    }

    /** The stand-in's base address, as the caller reached it. */
    public String base() {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
    }

    /** The address of stored file key, served at files/KEY. */
    public String url(String key) {
        return base() + "files/" + key;
    }

    /** Turns the file keys under keys (the non-empty ones) into their addresses. */
    public void urls(JsonObject o, String... keys) {
        for (String key : keys) if (!Api.str(o, key).isEmpty()) o.addProperty(key, url(Api.str(o, key)));
    }

    /** Stores the parameters among names that were sent on o. */
    public JsonObject copy(JsonObject o, String... names) {
        for (String name : names) if (params.containsKey(name)) o.addProperty(name, params.get(name));
        return o;
    }

    private void parseForm(String form) throws IOException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        // ISO-8859-1 maps each byte to one char, so indexes in the string are indexes in the bytes.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = all.indexOf(delimiter);
        while (at >= 0) {
            int headStart = at + delimiter.length() + 2;
            int headEnd = all.indexOf("\r\n\r\n", headStart);
            int next = all.indexOf("\r\n" + delimiter, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = all.substring(headStart, headEnd);
            byte[] content = all.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(head);
            if (name.find()) {
                if (head.contains("filename=")) files.put(name.group(1), content);
                else params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
