// Stands in for the hospital backend server (not available): answers the app's actions on 127.0.0.1
// from data seeded from stubs/backend-data.json and kept in memory. Actions live in the *Actions classes.
package cn.com.cyvono.xhhospital.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.mapper.MapperWrapper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {

    public interface Action {
        String handle(Req req) throws Exception;
    }

    /** The request's fields: XML elements inside <data>, or the JSON object's members. */
    public static class Req {
        public final Map<String, String> p;

        Req(Map<String, String> p) {
            this.p = p;
        }

        public String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        public JSONObject user() {
            return Backend.user(get("username"));
        }
    }

    static final Map<String, Action> ACTIONS = new HashMap<>();
    static JSONObject db;
    private static HttpServer server;
    private static final Pattern ELEMENT = Pattern.compile("<(\\w+)>(.*?)</\\1>", Pattern.DOTALL);

    static {
        SessionActions.register(ACTIONS);
        MessageActions.register(ACTIONS);
        ContactsActions.register(ACTIONS);
        MeetingActions.register(ACTIONS);
        LeaveActions.register(ACTIONS);
        WipeActions.register(ACTIONS);
        PayActions.register(ACTIONS);
        ServiceActions.register(ACTIONS);
        ProjectActions.register(ACTIONS);
        StocktakingActions.register(ACTIONS);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 9153);
    }

    public static void start(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", Backend::serve);
        server.start();
    }

    public static void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Reloads the seed data from stubs/backend-data.json. */
    public static void reset() throws IOException {
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs", "backend-data.json")), UTF_8));
        synchronized (ACTIONS) {
            db = seed;
        }
    }

    static void serve(HttpExchange ex) throws IOException {
        String action = ex.getRequestURI().getPath().substring(1);
        String form = "POST".equals(ex.getRequestMethod())
                ? new String(ex.getRequestBody().readAllBytes(), UTF_8) : ex.getRequestURI().getRawQuery();
        int code = 200;
        String body;
        synchronized (ACTIONS) {
            try {
                Action a = ACTIONS.get(action);
                if (a == null) {
                    code = 404;
                    body = "no action " + action;
                } else {
                    body = a.handle(new Req(params(field(form, "data"))));
                }
            } catch (Exception e) {
                code = 500;
                body = String.valueOf(e);
            }
        }
        byte[] bytes = body.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", (body.startsWith("{") ? "application/json" : "text/xml") + ";charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String field(String form, String name) {
        if (form != null)
            for (String part : form.split("&"))
                if (part.startsWith(name + "=")) return URLDecoder.decode(part.substring(name.length() + 1), UTF_8);
        return "";
    }

    static Map<String, String> params(String data) throws Exception {
        Map<String, String> p = new LinkedHashMap<>();
        if (data.startsWith("{")) {
            JSON.parseObject(data).forEach((k, v) -> p.put(k, String.valueOf(v)));
        } else {
            Matcher inner = Pattern.compile("<data>(.*)</data>", Pattern.DOTALL).matcher(data);
            if (inner.find()) p.putAll(elements(inner.group(1)));
        }
        return p;
    }

    /** The top-level elements of an XML fragment; a value with no nested elements is read as XML text. */
    public static Map<String, String> elements(String xml) throws Exception {
        Map<String, String> m = new LinkedHashMap<>();
        Matcher e = ELEMENT.matcher(xml);
        while (e.find()) m.put(e.group(1), e.group(2).contains("<") ? e.group(2) : text(e.group(2)));
        return m;
    }

    /** The text that escaped XML content stands for; malformed content (a bare &) throws. */
    static String text(String content) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader("<v>" + content + "</v>"))).getDocumentElement().getTextContent();
    }

    /** Each <tag>…</tag> of an XML fragment (e.g. the persons sent as one value), as its elements. */
    public static List<Map<String, String>> elements(String xml, String tag) throws Exception {
        List<Map<String, String>> list = new ArrayList<>();
        Matcher e = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">", Pattern.DOTALL).matcher(xml);
        while (e.find()) list.add(elements(e.group(1)));
        return list;
    }

    // ---- data kept for the life of the process ----

    public static JSONArray table(String name) {
        if (db.getJSONArray(name) == null) db.put(name, new JSONArray());
        return db.getJSONArray(name);
    }

    public static JSONObject find(String table, String key, String value) {
        for (Object o : table(table))
            if (value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        return null;
    }

    public static JSONObject user(String usercode) {
        return find("users", "usercode", usercode);
    }

    public static String name(String usercode) {
        JSONObject u = user(usercode);
        return u == null ? usercode : u.getString("name");
    }

    public static String nextPk() {
        db.put("seq", db.getIntValue("seq") + 1);
        return db.getString("seq");
    }

    public static String date(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    // ---- replies ----

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** XML of the bean class filled from the fields (flag 1 unless given), as the app's XStream reads it. */
    public static String xml(Class<?> bean, Object... kv) throws Exception {
        Map<String, Object> fields = map("flag", 1);
        fields.putAll(map(kv));
        XStream s = new XStream() {
            @Override
            protected MapperWrapper wrapMapper(MapperWrapper next) {
                return new MapperWrapper(next) {
                    @Override
                    public boolean shouldSerializeMember(Class definedIn, String name) {
                        return definedIn != Object.class && super.shouldSerializeMember(definedIn, name);
                    }
                };
            }
        };
        s.processAnnotations(bean);
        s.alias("value", String.class);
        return s.toXML(fill(s, bean, fields));
    }

    public static String fail(Class<?> bean, int flag, String message) throws Exception {
        return xml(bean, "flag", flag, "message", message);
    }

    /** JSON {"data": {...}} (flag 1 unless given), keys being the bean's properties, as fastjson reads them. */
    public static String json(Object... kv) {
        Map<String, Object> fields = map("flag", 1);
        fields.putAll(map(kv));
        return JSON.toJSONString(map("data", fields));
    }

    @SuppressWarnings("unchecked")
    static Object fill(XStream s, Class<?> type, Map<String, Object> fields) throws Exception {
        Object bean = s.getReflectionProvider().newInstance(type);
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Field f = null;
            for (Class<?> c = type; f == null && c != null; c = c.getSuperclass())
                f = Arrays.stream(c.getDeclaredFields()).filter(x -> x.getName().equals(e.getKey())).findFirst().orElse(null);
            if (f == null) throw new IllegalArgumentException(type.getName() + " has no field " + e.getKey());
            f.setAccessible(true);
            f.set(bean, value(s, f.getType(), f.getGenericType(), e.getValue()));
        }
        return bean;
    }

    @SuppressWarnings("unchecked")
    static Object value(XStream s, Class<?> t, Type generic, Object v) throws Exception {
        if (v == null) return null;
        if (List.class.isAssignableFrom(t)) {
            Class<?> item = (Class<?>) ((ParameterizedType) generic).getActualTypeArguments()[0];
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) v) list.add(value(s, item, item, o));
            return list;
        }
        if (t == String.class) return v.toString();
        if (t == int.class || t == Integer.class) return Integer.valueOf(v.toString());
        if (t == long.class || t == Long.class) return Long.valueOf(v.toString());
        if (t == double.class || t == Double.class) return Double.valueOf(v.toString());
        if (t == boolean.class || t == Boolean.class) return Boolean.valueOf(v.toString());
        return fill(s, t, (Map<String, Object>) v);
    }
}
