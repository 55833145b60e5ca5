// Outside-ERP replacement, not the real ERP: the cloud ERP that the sync facades post to can't be had, so this
// small server on the JDK's HTTP server stands in for it on this machine. It issues an app token and an access
// token to the credentials it is configured with (and refuses others), refuses each kapi/v2 call that lacks a valid
// access token (header access_token), keeps the records it accepts and answers from them.
//   ErpReplacement <erpConfig.properties>   serves on 127.0.0.1 at the port of the file's ierp address and takes the
//                                           file's appId, appSecret, tenantid, accountId and user as the valid ones.
package erpreplacement;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import org.apache.log4j.Logger;

public class ErpReplacement
{
    private static final Logger logger = Logger.getLogger(ErpReplacement.class);
    /** The business calls it serves: path after kapi/v2/ -> {form, what the call does}. */
    private static final Map<String, String[]> CALLS = new HashMap<String, String[]>();
    static {
        CALLS.put("gt15/base/bos_position/gt15_bos_position_add", new String[] {"bos_position", "add"});
        CALLS.put("gt15/base/bos_position/gt15_bos_position_disable", new String[] {"bos_position", "disabled"});
        CALLS.put("gt15/base/bos_adminorg/gt15_adminorg_add", new String[] {"bos_adminorg", "add"});
        CALLS.put("gt15/base/bos_adminorg/gt15_adminorg_beta", new String[] {"bos_adminorg", "sealed"});
        CALLS.put("gt15/base/bos_user/gt15_user_add", new String[] {"bos_user", "add"});
        CALLS.put("gt15/base/bos_user/gt15_user_enable", new String[] {"bos_user", "enabled"});
        CALLS.put("gt15/base/bos_user/gt15_user_disable", new String[] {"bos_user", "disabled"});
        CALLS.put("gt15/em/gt15_paydetail/gt15_save_paydetail", new String[] {"gt15_paydetail", "save"});
    }

    private final Properties credentials;
    private final HttpServer server;
    private final Set<String> appTokens = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> accessTokens = Collections.synchronizedSet(new HashSet<String>());
    /** What it kept: form -> record key (number, or period/fullOrPart for pay details) -> record. */
    private final Map<String, Map<String, JSONObject>> records = new HashMap<String, Map<String, JSONObject>>();

    /** Serves on 127.0.0.1 at the port (0: any free one) for the given appId, appSecret, tenantid, accountId and user. */
    public ErpReplacement(int port, Properties credentials) throws IOException
    {
        this.credentials = credentials;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }
    public int getPort()
    {
        return server.getAddress().getPort();
    }
    public void stop()
    {
        server.stop(0);
    }
    /** The record kept under the key in the form, or null. */
    public synchronized JSONObject record(String form, String key)
    {
        return records.containsKey(form) ? records.get(form).get(key) : null;
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        String[] call = path.contains("/kapi/v2/") ? CALLS.get(path.substring(path.indexOf("/kapi/v2/") + 9)) : null;
        String body = read(exchange.getRequestBody());
        logger.info("received " + exchange.getRequestMethod() + " " + path + " " + body);
        int status = 200;
        JSONObject answer;
        JSONObject request = null;
        try {
            request = JSON.parseObject(body);
        }
        catch (RuntimeException e) {
            // answered below as not JSON
        }
        if (request == null) {
            status = 400;
            answer = error("the request body is not a JSON object");
        }
        else if (path.endsWith("/api/getAppToken.do")) {
            answer = appToken(request);
        }
        else if (path.endsWith("/api/login.do")) {
            answer = login(request);
        }
        else if (call != null) {
            String token = exchange.getRequestHeaders().getFirst("access_token");
            if (token == null || !accessTokens.contains(token)) {
                status = 401;
                answer = error("access_token is missing or was not issued here");
            }
            else {
                try {
                    answer = business(call[0], call[1], request);
                }
                catch (RuntimeException e) {
                    status = 400;
                    answer = error("the request does not fit " + call[0] + ": " + e.getMessage());
                }
            }
        }
        else {
            status = 404;
            answer = error("no such api: " + path);
        }
        logger.info("answered " + status + " " + answer);
        byte[] out = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream o = exchange.getResponseBody()) {
            o.write(out);
        }
    }

    private JSONObject appToken(JSONObject request)
    {
        for (String key : new String[] {"appId", "appSecret", "tenantid", "accountId"}) {
            if (!credentials.getProperty(key, "").equals(request.getString(key))) {
                return error(key + " is not valid");
            }
        }
        return token("app_token", appTokens);
    }
    private JSONObject login(JSONObject request)
    {
        if (!appTokens.contains(request.getString("apptoken"))) {
            return error("apptoken was not issued here");
        }
        for (String key : new String[] {"user", "tenantid", "accountId"}) {
            if (!credentials.getProperty(key, "").equals(request.getString(key))) {
                return error(key + " is not valid");
            }
        }
        return token("access_token", accessTokens);
    }
    private static JSONObject token(String name, Set<String> issued)
    {
        String token = UUID.randomUUID().toString();
        issued.add(token);
        JSONObject data = new JSONObject();
        data.put(name, token);
        JSONObject answer = new JSONObject();
        answer.put("state", "success");
        answer.put("status", true);
        answer.put("data", data);
        return answer;
    }

    /** add and save keep each record of data[]; the others set the state of the record numbered data.number. */
    private synchronized JSONObject business(String form, String action, JSONObject request)
    {
        Map<String, JSONObject> kept = records.get(form);
        if (kept == null) {
            records.put(form, kept = new LinkedHashMap<String, JSONObject>());
        }
        JSONObject answer = new JSONObject();
        if (action.equals("add") || action.equals("save")) {
            JSONArray data = request.getJSONArray("data");
            if (data == null) {
                return error("data must be a list of records");
            }
            JSONArray results = new JSONArray();
            int failed = 0;
            for (int i = 0; i < data.size(); i++) {
                JSONObject record = data.getJSONObject(i);
                String key = action.equals("add") ? record.getString("number") : record.getString("period") + "/" + record.getString("fullOrPart");
                JSONObject result = new JSONObject();
                result.put("number", key);
                if (key == null || key.startsWith("null/") || key.endsWith("/null")) {
                    failed++;
                    result.put("billStatus", false);
                    result.put("message", action.equals("add") ? "number is missing" : "period or fullOrPart is missing");
                }
                else {
                    result.put("billStatus", true);
                    result.put("type", kept.containsKey(key) ? "Update" : "Add");
                    kept.put(key, record);
                }
                results.add(result);
            }
            JSONObject summary = new JSONObject();
            summary.put("result", results);
            summary.put("successCount", data.size() - failed);
            summary.put("failCount", failed);
            answer.put("status", failed == 0);
            answer.put("data", summary);
            return answer;
        }
        JSONObject data = request.getJSONObject("data");
        String number = data == null ? null : data.getString("number");
        JSONObject record = number == null ? null : kept.get(number);
        if (record == null) {
            return error(form + " " + number + " was never received");
        }
        record.put("state", action);
        JSONObject result = new JSONObject();
        result.put("number", number);
        result.put("state", action);
        answer.put("status", true);
        answer.put("data", result);
        return answer;
    }
    private static JSONObject error(String message)
    {
        JSONObject answer = new JSONObject();
        answer.put("state", "error");
        answer.put("status", false);
        answer.put("message", message);
        return answer;
    }
    private static String read(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException
    {
        if (args.length != 1) {
            System.err.println("usage: ErpReplacement <erpConfig.properties>");
            System.exit(2);
        }
        Properties config = new Properties();
        try (InputStream in = new FileInputStream(args[0])) {
            config.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        ErpReplacement erp = new ErpReplacement(URI.create(config.getProperty("ierp")).getPort(), config);
        System.out.println("ERP replacement serving " + config.getProperty("ierp") + " on 127.0.0.1:" + erp.getPort());
    }
}
