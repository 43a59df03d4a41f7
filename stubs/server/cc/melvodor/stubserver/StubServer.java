/*
 * Stand-in for the app's backend: a small HTTP server (the JDK's com.sun.net.httpserver) on
 * 127.0.0.1. It answers the app's JSON commands, POSTed to /app with a "cmd" field, keeping users,
 * verify codes, notebooks, QR tokens, notes, head images and uploaded images in memory; uploaded
 * images are served back by GET at the imageUrl it returns. A verify code is printed to the
 * console (there is no SMS here) and can be read with getVerifyCode.
 * Run alone: java -cp <test class path> cc.melvodor.stubserver.StubServer [port]   (default 8080)
 */
package cc.melvodor.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

public class StubServer {

    private static final int PAGE_SIZE = 30;
    /** The relationship codes 0 爸爸 ... 5 姥姥. */
    private static final int RELATION_COUNT = 6;
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static class User {
        String mobile, password, deviceToken, headImage;
        int notebookId, relationship;
    }

    private static class Notebook {
        int id;
        String babyName, babyBirthday, headImage;
    }

    private static class Note {
        int id, notebookId, noteType, noteStatus, relationship;
        long time;
        String noteText, noteImage, noteAudio, noteVideo;
    }

    /** A refused command: its retCode and message make the reply. */
    private static class Refusal extends Exception {
        final int retCode;

        Refusal(int retCode, String message) {
            super(message);
            this.retCode = retCode;
        }
    }

    private final int requestedPort;
    private HttpServer server;
    private long clockOffset;
    private final Random random = new Random();
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<Integer, Notebook> notebooks = new HashMap<>();
    /** QR token -> {notebookId, relationship}. */
    private final Map<String, int[]> tokens = new HashMap<>();
    private final List<Note> notes = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int lastNotebookId;
    private int lastNoteId;

    /** @param port the port on 127.0.0.1; 0 takes any free port (see getPort after start). */
    public StubServer(int port) {
        this.requestedPort = port;
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("StubServer listening on http://127.0.0.1:" + stub.getPort() + "/app");
    }

    public synchronized StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        server.createContext("/app", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleApp(exchange);
            }
        });
        server.createContext("/images/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleImage(exchange);
            }
        });
        server.start();
        return this;
    }

    public synchronized int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        server.stop(0);
    }

    /** The last verify code sent to this mobile and not yet used, or null. */
    public synchronized String getVerifyCode(String mobile) {
        return verifyCodes.get(mobile);
    }

    /** Sets the server's clock to this time (ms since 1970); it runs on from there. */
    public synchronized void setClock(long millis) {
        clockOffset = millis - System.currentTimeMillis();
    }

    private void handleApp(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        JSONObject reply;
        try {
            JSONObject request = JSON.parseObject(new String(readAll(exchange.getRequestBody()),
                    StandardCharsets.UTF_8));
            if (request == null) {
                throw new Refusal(1000, "请求格式错误");
            }
            reply = answer(request, host != null ? host : "127.0.0.1:" + getPort());
        } catch (Refusal refusal) {
            reply = reply(refusal.retCode, refusal.getMessage());
        } catch (RuntimeException e) {
            reply = reply(1000, "请求格式错误");
        }
        send(exchange, 200, "application/json; charset=utf-8",
                reply.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private void handleImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        byte[] image;
        synchronized (this) {
            image = images.get(name);
        }
        if (image == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            String ext = name.substring(name.lastIndexOf('.') + 1);
            send(exchange, 200, "image/" + ("jpg".equals(ext) ? "jpeg" : ext), image);
        }
    }

    private synchronized JSONObject answer(JSONObject req, String host) throws Refusal {
        JSONObject reply = reply(0, "");
        String cmd = String.valueOf(req.getString("cmd"));
        switch (cmd) {
            case "GetRegisterVerifyCode": {
                String mobile = mobile(req);
                if (users.containsKey(mobile)) {
                    throw new Refusal(1003, "该手机号已注册");
                }
                String code = String.valueOf(100000 + random.nextInt(900000));
                verifyCodes.put(mobile, code);
                System.out.println("StubServer: verify code for " + mobile + " is " + code);
                break;
            }
            case "RegisterUser": {
                String mobile = mobile(req);
                if (users.containsKey(mobile)) {
                    throw new Refusal(1003, "该手机号已注册");
                }
                String code = req.getString("verifyCode");
                if (code == null || !code.equals(verifyCodes.get(mobile))) {
                    throw new Refusal(1002, "验证码错误");
                }
                verifyCodes.remove(mobile);
                User user = new User();
                user.mobile = mobile;
                user.password = req.getString("password");
                users.put(mobile, user);
                reply.put("sid", newSession(user));
                break;
            }
            case "UserLogin": {
                User user = users.get(req.getString("mobile"));
                String password = req.getString("password");
                if (user == null || password == null || !password.equals(user.password)) {
                    throw new Refusal(1004, "手机号或密码错误");
                }
                Notebook book = notebooks.get(user.notebookId);
                reply.put("sid", newSession(user));
                if (book != null) {
                    reply.put("babyName", book.babyName);
                    reply.put("babyBirthday", book.babyBirthday);
                }
                reply.put("isBindNotebook", book != null ? 1 : 0);
                reply.put("notebookId", user.notebookId);
                reply.put("relationship", user.relationship);
                break;
            }
            case "NewNotebook": {
                User user = session(req);
                Notebook book = new Notebook();
                book.id = ++lastNotebookId;
                book.babyName = req.getString("babyName");
                book.babyBirthday = req.getString("babyBirthday");
                notebooks.put(book.id, book);
                user.notebookId = book.id;
                user.relationship = req.getIntValue("relationship");
                reply.put("notebookId", book.id);
                break;
            }
            case "GetNotebookQRCode": {
                Notebook book = notebook(session(req));
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, new int[] {book.id, req.getIntValue("relationship")});
                reply.put("qrcode", token);
                break;
            }
            case "GetNotebookInfoWithQRCode": {
                session(req);
                Notebook book = notebooks.get(token(req)[0]);
                int parents = 0;
                for (User u : users.values()) {
                    parents += u.notebookId == book.id ? 1 : 0;
                }
                reply.put("notebookId", book.id);
                reply.put("babyName", book.babyName);
                reply.put("babyBirthday", book.babyBirthday);
                reply.put("parentCount", parents);
                reply.put("noteCount", notesOf(book.id).size());
                break;
            }
            case "AttachNotebook": {
                User user = session(req);
                int[] token = token(req);
                user.notebookId = token[0];
                user.relationship = token[1];
                reply.put("notebookId", token[0]);
                reply.put("babyName", notebooks.get(token[0]).babyName);
                reply.put("isBindNotebook", 1);
                break;
            }
            case "NewNote": {
                User user = session(req);
                Notebook book = notebook(user);
                String relatedId = req.getString("relatedNoteId");
                Note related = relatedId == null || relatedId.isEmpty() ? null : note(book.id, relatedId);
                Note note = new Note();
                note.id = ++lastNoteId;
                note.notebookId = book.id;
                note.time = now();
                note.noteType = req.getIntValue("noteType");
                note.noteText = req.getString("noteText");
                note.noteImage = req.getString("noteImage");
                note.noteAudio = req.getString("noteAudio");
                note.noteVideo = req.getString("noteVideo");
                note.relationship = user.relationship;
                notes.add(note);
                if (related != null) {
                    related.noteStatus = 1;
                }
                reply.put("noteId", note.id);
                break;
            }
            case "GetNoteList": {
                User user = session(req);
                String before = req.getString("noteDate");
                JSONArray list = new JSONArray();
                for (Note n : notesOf(user.notebookId)) {
                    if (list.size() == PAGE_SIZE) {
                        break;
                    }
                    if (before == null || format(n.time, "yyyy-MM-dd").compareTo(before) < 0) {
                        JSONObject item = new JSONObject(true);
                        item.put("id", String.valueOf(n.id));
                        item.put("notebookId", n.notebookId);
                        item.put("createDate", format(n.time, "yyyy-MM-dd HH:mm:ss"));
                        item.put("noteType", n.noteType);
                        item.put("noteText", n.noteText);
                        item.put("noteImage", n.noteImage != null ? n.noteImage : "");
                        item.put("noteAudio", n.noteAudio);
                        item.put("noteVideo", n.noteVideo);
                        item.put("noteStatus", n.noteStatus);
                        item.put("relationship", n.relationship);
                        list.add(item);
                    }
                }
                reply.put("notes", list);
                break;
            }
            case "DeleteNote": {
                User user = session(req);
                notes.remove(note(user.notebookId, req.getString("noteId")));
                break;
            }
            case "GetAlbumList": {
                User user = session(req);
                String before = req.getString("photoDate");
                JSONArray photos = new JSONArray();
                for (Note n : notesOf(user.notebookId)) {
                    String day = format(n.time, "yyyy-MM-dd");
                    if (n.noteImage == null || (before != null && day.compareTo(before) >= 0)) {
                        continue;
                    }
                    for (String url : n.noteImage.split(",")) {
                        if (!url.isEmpty() && photos.size() < PAGE_SIZE) {
                            JSONObject photo = new JSONObject(true);
                            photo.put("url", url);
                            photo.put("createDate", day);
                            photos.add(photo);
                        }
                    }
                }
                reply.put("photos", photos);
                break;
            }
            case "GetUserHeadImage": {
                User user = session(req);
                Notebook book = notebooks.get(user.notebookId);
                reply.put("headImageURL", book != null ? book.headImage : user.headImage);
                break;
            }
            case "UpdateUserHeadImage": {
                User user = session(req);
                Notebook book = notebooks.get(user.notebookId);
                if (book != null) {
                    book.headImage = req.getString("headImageURL");
                } else {
                    user.headImage = req.getString("headImageURL");
                }
                break;
            }
            case "GetNotebookRelationList": {
                User user = session(req);
                int notebookId = req.containsKey("notebookId") ? req.getIntValue("notebookId") : user.notebookId;
                JSONArray relations = new JSONArray();
                for (int r = 0; r < RELATION_COUNT; r++) {
                    int bound = 0;
                    for (User u : users.values()) {
                        bound |= u.notebookId == notebookId && u.relationship == r ? 1 : 0;
                    }
                    JSONObject relation = new JSONObject(true);
                    relation.put("relationship", r);
                    relation.put("isBind", bound);
                    relations.add(relation);
                }
                reply.put("relations", relations);
                break;
            }
            case "UpdateDeviceToken": {
                session(req).deviceToken = req.getString("deviceToken");
                break;
            }
            case "UploadImage": {
                session(req);
                byte[] image = Base64.getMimeDecoder().decode(req.getString("image"));
                String type = req.getString("imageType");
                String name = (images.size() + 1) + "." + (type != null ? type : "jpg");
                images.put(name, image);
                reply.put("imageUrl", "http://" + host + "/images/" + name);
                break;
            }
            default:
                throw new Refusal(1000, "未知的请求");
        }
        return reply;
    }

    private static JSONObject reply(int retCode, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("retCode", retCode);
        reply.put("message", message);
        return reply;
    }

    private String mobile(JSONObject req) throws Refusal {
        String mobile = req.getString("mobile");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            throw new Refusal(1001, "手机号格式不正确");
        }
        return mobile;
    }

    private String newSession(User user) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, user);
        return sid;
    }

    private User session(JSONObject req) throws Refusal {
        User user = sessions.get(req.getString("sid"));
        if (user == null) {
            throw new Refusal(1005, "登录已失效，请重新登录");
        }
        return user;
    }

    private Notebook notebook(User user) throws Refusal {
        Notebook book = notebooks.get(user.notebookId);
        if (book == null) {
            throw new Refusal(1008, "请先创建或加入日记");
        }
        return book;
    }

    private int[] token(JSONObject req) throws Refusal {
        int[] token = tokens.get(req.getString("token"));
        if (token == null) {
            throw new Refusal(1006, "二维码无效");
        }
        return token;
    }

    private Note note(int notebookId, String noteId) throws Refusal {
        for (Note n : notes) {
            if (n.notebookId == notebookId && String.valueOf(n.id).equals(noteId)) {
                return n;
            }
        }
        throw new Refusal(1007, "日记不存在");
    }

    /** The notebook's notes, newest first. */
    private List<Note> notesOf(int notebookId) {
        List<Note> result = new ArrayList<>();
        for (Note n : notes) {
            if (n.notebookId == notebookId) {
                result.add(n);
            }
        }
        Collections.sort(result, new Comparator<Note>() {
            @Override
            public int compare(Note a, Note b) {
                return a.time != b.time ? Long.compare(b.time, a.time) : Integer.compare(b.id, a.id);
            }
        });
        return result;
    }

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
