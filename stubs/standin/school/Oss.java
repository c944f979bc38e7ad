/*
 * Stand-in for the school server's temporary upload directory and for Aliyun OSS, the object
 * store behind it (an outside service). GET /v1/common/get/temporary-directory hands the parent
 * temporary STS credentials, the bucket, a directory of its own and the endpoint, which is this
 * server; the app's OssHelper then uploads with the served OSS SDK, whose PutObject lands here:
 * PUT /<directory><file> with the token's key id and security token and a Content-MD5 that must
 * match the body. The files are kept in memory and served back by GET on the same path. OSS
 * errors answer as OSS does: an HTTP error status with an XML body.
 */
package standin.school;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

final class Oss {

    private final SchoolServer s;
    /** security token -> {parentCode, accessKeyId, directory, expiry millis}. */
    private final Map<String, String[]> tokens = new HashMap<>();
    /** object key -> {content type, bytes}. */
    private final Map<String, Object[]> files = new HashMap<>();

    Oss(SchoolServer s) {
        this.s = s;
        String dir = s.data.getJSONObject("oss").getString("directory");
        s.route("GET", "/v1/common/get/temporary-directory", this::token);
        s.route("PUT", "/(" + Pattern.quote(dir) + ".+)", this::put);
        s.route("GET", "/(" + Pattern.quote(dir) + ".+)", this::get);
    }

    /** OssBean: STS credentials for the parent's own directory, valid for tokenLifetimeSeconds. */
    Object token(SchoolServer.Call c) throws SchoolServer.Fail {
        SchoolServer.Session session = s.auth(c);
        JSONObject oss = s.data.getJSONObject("oss");
        String keyId = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String token = UUID.randomUUID().toString().replace("-", "");
        String dir = oss.getString("directory") + session.parentCode + "/";
        long expiry = System.currentTimeMillis() + oss.getLongValue("tokenLifetimeSeconds") * 1000;
        tokens.put(token, new String[]{session.parentCode, keyId, dir, String.valueOf(expiry)});
        JSONObject out = new JSONObject(true);
        // by name, not by address: the SDK sends to an IP endpoint in a form of its own (no Host)
        out.put("endpoint", "http://localhost:" + s.http.getAddress().getPort());
        out.put("bucketName", oss.getString("bucketName"));
        out.put("accessKeyId", keyId);
        out.put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        out.put("token", token);
        out.put("uploadUrl", dir);
        return out;
    }

    /** PutObject: 403 without a valid token for that directory, 400 when the body's MD5 differs. */
    Object put(SchoolServer.Call c) {
        String key = c.path(1);
        String auth = c.exchange.getRequestHeaders().getFirst("Authorization");
        String[] t = tokens.get(c.exchange.getRequestHeaders().getFirst("x-oss-security-token"));
        if (t == null || auth == null || !auth.startsWith("OSS " + t[1] + ":")) {
            return error(c, 403, "InvalidAccessKeyId", "The security token you provided is invalid.");
        }
        if (Long.parseLong(t[3]) < System.currentTimeMillis()) {
            return error(c, 403, "SecurityTokenExpired", "The security token you provided has expired.");
        }
        if (!key.startsWith(t[2])) {
            return error(c, 403, "AccessDenied", "You have no right to access this object.");
        }
        byte[] body = c.raw;
        byte[] md5 = md5(body);
        String sent = c.exchange.getRequestHeaders().getFirst("Content-MD5");
        if (sent != null && !sent.equals(Base64.getEncoder().encodeToString(md5))) {
            return error(c, 400, "InvalidDigest", "The Content-MD5 you specified is not valid.");
        }
        String type = c.exchange.getRequestHeaders().getFirst("Content-Type");
        files.put(key, new Object[]{type == null ? "application/octet-stream" : type, body});
        StringBuilder etag = new StringBuilder("\"");
        for (byte b : md5) {
            etag.append(String.format("%02X", b));
        }
        c.exchange.getResponseHeaders().set("ETag", etag.append('"').toString());
        c.exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        c.exchange.getResponseHeaders().set("Content-Type", "application/xml");
        return new byte[0];
    }

    /** The stored file, as uploaded; 404 NoSuchKey otherwise. */
    Object get(SchoolServer.Call c) {
        Object[] file = files.get(c.path(1));
        if (file == null) {
            return error(c, 404, "NoSuchKey", "The specified key does not exist.");
        }
        c.exchange.getResponseHeaders().set("Content-Type", (String) file[0]);
        return file[1];
    }

    private static byte[] error(SchoolServer.Call c, int status, String code, String message) {
        c.status = status;
        c.exchange.getResponseHeaders().set("Content-Type", "application/xml");
        c.exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId><HostId>localhost</HostId></Error>")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] md5(byte[] body) {
        try {
            return MessageDigest.getInstance("MD5").digest(body);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
