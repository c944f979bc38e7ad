/*
 * Stand-in for the school platform server (the hosts behind the app's PlatformService and
 * SchoolService; CustomService/ResourceService share the same address), which can't be had. It
 * serves, on 127.0.0.1, only the endpoints of the app's start path, of the account screens
 * (register, password reset and change, logout), of the four main tabs when they open and of the
 * attendance calendar and leave requests, of the notice list, of the class timetable and of the school card and its steps, plus the
 * login code image. SMS codes are kept per mobile
 * and sent nowhere: tests read them with {@link #smsCode}. Its state lives in memory, loaded from a
 * JSON data file (stubs/data/school.json); every answer is computed from that state and the request. Billing
 * answers stay unpaid: SIM status reports no SIM/arrears/expired, purchase flags not bought.
 * Envelope {"code":0,"message":"...","data":...} with Content-Type "application/json; charset=UTF-8";
 * a missing, wrong or expired Bearer token gives code 401. Plain JDK HttpServer and fastjson.
 * The endpoints of other areas live in classes beside this one, each registering its routes here.
 */
package standin.school;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class SchoolServer {

    static final String JSON_TYPE = "application/json; charset=UTF-8";
    /** 5x7 glyphs of the digits 0-9 for the code image, one row of 5 bits per value. */
    static final int[] DIGITS = {
            0x0E, 0x11, 0x13, 0x15, 0x19, 0x11, 0x0E, 0x04, 0x0C, 0x04, 0x04, 0x04, 0x04, 0x0E,
            0x0E, 0x11, 0x01, 0x02, 0x04, 0x08, 0x1F, 0x1F, 0x02, 0x04, 0x02, 0x01, 0x11, 0x0E,
            0x02, 0x06, 0x0A, 0x12, 0x1F, 0x02, 0x02, 0x1F, 0x10, 0x1E, 0x01, 0x01, 0x11, 0x0E,
            0x06, 0x08, 0x10, 0x1E, 0x11, 0x11, 0x0E, 0x1F, 0x01, 0x02, 0x04, 0x08, 0x08, 0x08,
            0x0E, 0x11, 0x11, 0x0E, 0x11, 0x11, 0x0E, 0x0E, 0x11, 0x11, 0x0F, 0x01, 0x02, 0x0C};

    final JSONObject data;
    final HttpServer http;
    final ExecutorService executor;
    final List<Route> routes = new ArrayList<>();
    final Random random = new Random();
    /** access token -> session; refresh token -> session. */
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Session> refreshes = new HashMap<>();
    /** userTag -> code shown in the last image for that tag (one use). */
    final Map<String, String> codes = new HashMap<>();
    /** loginName -> wrong passwords since its last login; while present, login needs the code. */
    final Map<String, Integer> failures = new HashMap<>();
    /** parentCode -> push registration id. */
    final Map<String, String> aliases = new HashMap<>();
    /** mobile -> the last SMS code sent to it: {purpose, code, expiry millis}; one use. */
    final Map<String, String[]> smsCodes = new HashMap<>();
    /** The class space's posts, praises, comments and messages (its own class). */
    ClassSpace classSpace;

    SchoolServer(File dataFile, int port) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "school-standin");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        // platform host
        route("GET", "/v1/get/app-agreement", c -> data.getJSONArray("agreements"));
        route("GET", "/v1/login/dynamic-code", this::codeImage);
        route("POST", "/v1/parents/auth/login_new", this::login);
        route("POST", "/v1/parents/auth/refreshtoken", this::refresh);
        route("GET", "/v1/parents/info", c -> loginData(auth(c), false));
        route("GET", "/v1/parents/auth/logout", this::logout);
        route("POST", "/v1/sys/parents/set/device/and/alias", this::setAlias);
        route("GET", "/v1/sys/parents/registersms", c -> sendSms(c, "register", false));
        route("POST", "/v1/sys/parents/new-register", this::register);
        route("GET", "/v1/sys/parents/setpasswordsms", c -> sendSms(c, "setpassword", true));
        route("POST", "/v1/sys/parents/setpassword", this::setPassword);
        route("POST", "/v1/sys/parents/password_new", this::changePassword);
        route("GET", "/v1/sys/programs/type/([^/]+)/max", this::maxVersion);
        route("GET", "/v1/sys/parents/sim/status", this::simStatus);
        route("GET", "/device/v2/menunotifys/", this::menuNews);
        route("GET", "/v1/syscarouselfigures/", c -> data.getJSONArray("banners"));
        // school host (the schoolUrl of every binding)
        route("GET", "/v1/menus/", c -> menus(student(auth(c), c.param("studentCode"))));
        route("GET", "/device/v2/sys/students/getstudentsigninfo", this::attendance);
        route("GET", "/v1/sys/schoolcard/([^/]+)/status", this::cardStatus);
        route("POST", "/v1/sys/schoolcard/([^/]+)/(find|poweroff|reset|step)", this::cardCommand);
        route("GET", "/device/v2/sys/students/([^/]+)/today/step", this::todayStep);
        route("GET", "/device/v2/sys/students/class/([^/]+)/steprank", this::stepRank);
        route("GET", "/device/v2/sys/class/students/today/step", this::classStepRank);
        route("GET", "/v1/classspaces/getRedCountV2", this::redCount);
        route("GET", "/v1/classspaces/listClassSpaceV3", this::classSpaces);
        route("GET", "/v1/schoolcardfiles/query/day-photos/pageV2", this::dayPhotos);
        // school host: attendance and leave
        route("GET", "/device/v2/class/timesheets/monthrecord/", this::monthRecord);
        route("GET", "/v1/studentLeaves/leavePermission", this::leavePermission);
        route("POST", "/v1/studentLeaves/addStudentLeaveForeign", this::addLeave);
        route("GET", "/v1/studentLeaves/studentLeaveRecordsForeignPage", this::leaves);
        route("GET", "/v1/studentLeaves/studentLeaveDetails/([^/]+)", c -> leave(c, c.param("studentCode")));
        route("PUT", "/v1/studentLeaves/([^/]+)", this::revokeLeave);
        route("GET", "/device/v2/sys/notices/student/all", this::notices);
        // school host: Mine
        route("GET", "/v1/class/timetable", this::timetable);
        // other areas
        new Mine(this);
        new Binding(this);
        new Home(this);
        new Daily(this);
        new Location(this);
        new SchoolCard(this);
        new Oss(this);
        new Chat(this);
        new Homework(this);
        new Results(this);
        new Spending(this);
        new Blackboard(this);
        new Listening(this);
        new CardChat(this);
        new ClassSpace(this);
        new WrongQuestion(this);
    }

    /** Starts a server on a free port of 127.0.0.1 with the starting data of the given file. */
    public static SchoolServer start(File dataFile) throws IOException {
        return start(dataFile, 0);
    }

    /** Starts a server on that port of 127.0.0.1 (0: a free one) with the starting data of the file. */
    public static SchoolServer start(File dataFile, int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        SchoolServer server = new SchoolServer(dataFile, port);
        server.http.start();
        return server;
    }

    /** For running by hand: {@code java standin.school.SchoolServer [dataFile] [port]}. */
    public static void main(String[] args) throws IOException {
        File file = new File(args.length > 0 ? args[0] : "stubs/data/school.json");
        SchoolServer server = start(file, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        String base = server.getBaseUrl();
        System.out.println("School server stand-in at " + base + " (data " + file + ")");
        System.out.println("-Dhttp.redirect=https://gw.portal-a.example=" + base + ",https://res.portal-b.example=" + base);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** For tests, since the stand-in sends no SMS: the last code sent to that mobile, or null. */
    public synchronized String smsCode(String mobile) {
        String[] sms = smsCodes.get(mobile);
        return sms == null ? null : sms[1];
    }

    // ---- platform: login, tokens, account ----

    Object codeImage(Call c) throws Fail {
        String tag = c.required("userTag");
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(random.nextInt(10));
        }
        codes.put(tag, code.toString());
        BufferedImage img = new BufferedImage(108, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, 108, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(0x9FB3C8 + random.nextInt(0x202020)));
            g.drawLine(random.nextInt(108), random.nextInt(40), random.nextInt(108), random.nextInt(40));
        }
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(random.nextInt(0x60), random.nextInt(0x60), 0x40 + random.nextInt(0x80)));
            int digit = code.charAt(i) - '0', x0 = 6 + i * 25, y0 = 4 + random.nextInt(6);
            for (int row = 0; row < 7; row++) {
                for (int col = 0; col < 5; col++) {
                    if ((DIGITS[digit * 7 + row] >> (4 - col) & 1) != 0) {
                        g.fillRect(x0 + col * 4, y0 + row * 4, 4, 4);
                    }
                }
            }
        }
        g.dispose();
        return png(img);
    }

    /** The picture as PNG bytes. */
    static byte[] png(BufferedImage img) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    /** 4743 unknown phone, 4742 wrong or missing code (needed after a wrong password), 4741 wrong password. */
    Object login(Call c) throws Fail {
        String name = c.param("loginName");
        JSONObject parent = find("parents", "mobile", name);
        if (parent == null) {
            throw new Fail(4743, "该手机号未注册，请先注册账号");
        }
        String code = codes.remove(c.param("userTag"));
        if (failures.containsKey(name) && (code == null || !code.equalsIgnoreCase(c.param("verifyCode")))) {
            throw new Fail(4742, "验证码错误，请重新输入");
        }
        if (!parent.getString("passwordHash").equals(c.param("password"))) {
            failures.merge(name, 1, Integer::sum);
            throw new Fail(4741, "账号或密码错误，请重新输入");
        }
        failures.remove(name);
        return loginData(newSession(parent.getString("parentCode")), true);
    }

    Object refresh(Call c) throws Fail {
        Session old = refreshes.remove(c.param("refreshToken"));
        if (old == null) {
            throw new Fail(401, "登录已过期，请重新登录");
        }
        sessions.remove(old.accessToken);
        Session s = newSession(old.parentCode);
        JSONObject token = new JSONObject(true);
        token.put("accessToken", s.accessToken);
        token.put("refreshToken", s.refreshToken);
        token.put("tls", s.tls);
        return token;
    }

    Object logout(Call c) throws Fail {
        Session s = auth(c);
        sessions.remove(s.accessToken);
        refreshes.remove(s.refreshToken);
        return "退出成功";
    }

    /** A new 4-digit code for the purpose; 4743 unknown phone (registered needed), 4744 already registered. */
    Object sendSms(Call c, String purpose, boolean registered) throws Fail {
        String mobile = c.required("mobile");
        if (registered && find("parents", "mobile", mobile) == null) {
            throw new Fail(4743, "该手机号未注册，请先注册账号");
        }
        if (!registered && find("parents", "mobile", mobile) != null) {
            throw new Fail(4744, "该手机号已注册，请直接登录");
        }
        String code = String.format("%04d", random.nextInt(10000));
        long expiry = System.currentTimeMillis() + data.getLongValue("smsCodeLifetimeSeconds") * 1000;
        smsCodes.put(mobile, new String[]{purpose, code, String.valueOf(expiry)});
        return "验证码已发送";
    }

    /** Uses up the mobile's SMS code; 4745 wrong or missing code, 4746 expired. */
    void checkSms(Call c, String purpose) throws Fail {
        String[] sms = smsCodes.get(c.param("mobile"));
        if (sms == null || !sms[0].equals(purpose) || !sms[1].equals(c.param("verifyCode"))) {
            throw new Fail(4745, "短信验证码错误，请重新输入");
        }
        smsCodes.remove(c.param("mobile"));
        if (Long.parseLong(sms[2]) < System.currentTimeMillis()) {
            throw new Fail(4746, "短信验证码已过期，请重新获取");
        }
    }

    /** A new parent with no child, logged in: LoginDataBean with the tokens. */
    Object register(Call c) throws Fail {
        String mobile = c.required("mobile");
        if (find("parents", "mobile", mobile) != null) {
            throw new Fail(4744, "该手机号已注册，请直接登录");
        }
        checkSms(c, "register");
        JSONObject parent = new JSONObject(true);
        int n = data.getJSONArray("parents").size();
        do {
            parent.put("parentCode", String.format("PAR%03d", ++n));
        } while (find("parents", "parentCode", parent.getString("parentCode")) != null);
        parent.put("mobile", mobile);
        parent.put("passwordHash", c.field("password"));
        parent.put("profilePhoto", "");
        data.getJSONArray("parents").add(parent);
        return loginData(newSession(parent.getString("parentCode")), true);
    }

    /** Forgotten password: the SMS code proves the phone; every session of the account ends. */
    Object setPassword(Call c) throws Fail {
        JSONObject parent = find("parents", "mobile", c.required("mobile"));
        if (parent == null) {
            throw new Fail(4743, "该手机号未注册，请先注册账号");
        }
        checkSms(c, "setpassword");
        parent.put("passwordHash", c.field("password"));
        endSessions(parent.getString("parentCode"), null);
        return "密码设置成功";
    }

    /** Old password to new one (both as the app hashes them); the parent's other sessions end. */
    Object changePassword(Call c) throws Fail {
        Session s = auth(c);
        JSONObject parent = find("parents", "parentCode", s.parentCode);
        if (!parent.getString("passwordHash").equals(c.form.get("oldPassword"))) {
            throw new Fail(4747, "旧密码错误，请重新输入");
        }
        parent.put("passwordHash", c.field("password"));
        endSessions(s.parentCode, s);
        return "密码修改成功";
    }

    Object setAlias(Call c) throws Fail {
        Session s = auth(c);
        if (!s.parentCode.equals(c.param("parentCode"))) {
            throw new Fail(403, "无权操作该账号");
        }
        aliases.put(s.parentCode, c.required("registrationId"));
        return true;
    }

    Object maxVersion(Call c) {
        JSONObject max = null;
        for (JSONObject v : list("versions")) {
            if (v.getString("appType").equals(c.path(1)) && (max == null || v.getIntValue("num") > max.getIntValue("num"))) {
                max = v;
            }
        }
        return max == null ? null : copy(max, "name", "version", "desc", "url", "updDate", "num", "forceUpgrade");
    }

    /** One map per asked student of the parent: {studentCode: 1 no SIM | 3 arrears | 4 expired}. */
    Object simStatus(Call c) throws Fail {
        Session s = auth(c);
        JSONArray out = new JSONArray();
        for (String code : c.required("studentCodes").split(",")) {
            JSONObject st = find("students", "studentCode", code.trim());
            if (st != null && st.getJSONArray("parentCodes").contains(s.parentCode)) {
                int status = st.getIntValue("simStatus");
                JSONObject item = new JSONObject();
                item.put(code.trim(), status == 1 || status == 4 ? status : 3);
                out.add(item);
            }
        }
        return out;
    }

    Object menuNews(Call c) throws Fail {
        JSONObject news = student(auth(c), c.param("studentCode")).getJSONObject("news");
        JSONArray out = new JSONArray();
        for (Map.Entry<String, Object> e : new TreeMap<>(news).entrySet()) {
            JSONObject item = new JSONObject(true);
            item.put("menuId", e.getKey());
            item.put("isShow", ((Number) e.getValue()).intValue() > 0 ? "1" : "0");
            out.add(item);
        }
        return out;
    }

    // ---- school: what the main tabs load ----

    Object attendance(Call c) throws Fail {
        JSONObject st = student(auth(c), c.param("studentCode"));
        String day = c.required("tsDate");
        JSONArray out = new JSONArray();
        for (JSONObject a : list("attendance")) {
            if (a.getString("studentCode").equals(st.getString("studentCode"))
                    && (a.getString("date") == null || a.getString("date").equals(day))) {
                JSONObject item = copy(a, "inOutFlag", "temperature", "isTempNormal", "photoUrl");
                item.put("seq", String.valueOf(out.size() + 1));
                item.put("accessTime", day + " " + a.getString("time"));
                item.put("status", 1);
                out.add(item);
            }
        }
        return out;
    }

    /** Days ("yyyyMMdd") of the month ("yyyy-MM") with a record; an undated one falls on every day to today. */
    Object monthRecord(Call c) throws Fail {
        JSONObject st = student(auth(c), c.param("studentCode"));
        String month = c.required("month");
        LocalDate day = LocalDate.parse(month + "-01"), today = LocalDate.now();
        TreeSet<String> days = new TreeSet<>();
        for (JSONObject a : list("attendance")) {
            if (!a.getString("studentCode").equals(st.getString("studentCode"))) {
                continue;
            }
            if (a.getString("date") != null) {
                if (a.getString("date").startsWith(month)) {
                    days.add(a.getString("date").replace("-", ""));
                }
            } else {
                for (LocalDate d = day; d.getMonth() == day.getMonth() && !d.isAfter(today); d = d.plusDays(1)) {
                    days.add(d.toString().replace("-", ""));
                }
            }
        }
        return new ArrayList<>(days);
    }

    Object leavePermission(Call c) throws Fail {
        auth(c);
        for (Object o : data.getJSONObject("school").getJSONArray("classes")) {
            JSONObject cls = (JSONObject) o;
            if (cls.getString("classCode").equals(c.param("classCode"))) {
                return cls.getBooleanValue("leave");
            }
        }
        return false;
    }

    /** A new leave request, pending audit (auditStatus 0, status 1). */
    Object addLeave(Call c) throws Fail {
        Session s = auth(c);
        JSONObject body = c.body();
        JSONObject st = student(s, body.getString("studentCode"));
        String type = data.getJSONObject("leaveTypes").getString(body.getString("leaveType"));
        if (type == null) {
            throw new Fail(400, "请假类型不正确");
        }
        for (String k : new String[]{"beginTime", "endTime", "content"}) {
            if (body.getString(k) == null || body.getString(k).trim().isEmpty()) {
                throw new Fail(400, "缺少参数 " + k);
            }
        }
        if (body.getString("beginTime").compareTo(body.getString("endTime")) >= 0) {
            throw new Fail(400, "结束时间不能早于开始时间");
        }
        JSONObject leave = copy(body, "beginTime", "endTime", "content");
        int n = data.getJSONArray("leaves").size();
        do {
            leave.put("id", String.format("LV%03d", ++n));
        } while (find("leaves", "id", leave.getString("id")) != null);
        leave.put("studentCode", st.getString("studentCode"));
        leave.put("parentCode", s.parentCode);
        leave.put("type", type);
        leave.put("createDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        leave.put("status", 1);
        leave.put("auditStatus", 0);
        data.getJSONArray("leaves").add(leave);
        return true;
    }

    /** The student's leave records, newest first. */
    Object leaves(Call c) throws Fail {
        JSONObject st = student(auth(c), c.param("studentCode"));
        List<Object> out = new ArrayList<>();
        for (JSONObject l : list("leaves")) {
            if (l.getString("studentCode").equals(st.getString("studentCode"))) {
                out.add(leaveBean(l));
            }
        }
        out.sort((a, b) -> ((JSONObject) b).getString("createDate").compareTo(((JSONObject) a).getString("createDate")));
        return page(out, c);
    }

    JSONObject leave(Call c, String studentCode) throws Fail {
        JSONObject l = findLeave(auth(c), c.path(1));
        if (!studentCode.isEmpty() && !studentCode.equals(l.getString("studentCode"))) {
            throw new Fail(404, "未找到该请假记录");
        }
        return leaveBean(l);
    }

    /** Body {status: 0} revokes a request still pending audit; the answer is the record. */
    Object revokeLeave(Call c) throws Fail {
        JSONObject l = findLeave(auth(c), c.path(1));
        if (c.body().getIntValue("status") != 0) {
            throw new Fail(400, "不支持的操作");
        }
        if (l.getIntValue("status") != 1 || (l.getIntValue("auditStatus") != 0 && l.getIntValue("auditStatus") != 2)) {
            throw new Fail(4751, "该请假申请已处理，无法撤销");
        }
        l.put("status", 0);
        return leaveBean(l);
    }

    /** The leave record (the live state object) of one of the parent's students. */
    JSONObject findLeave(Session s, String id) throws Fail {
        for (Object o : data.getJSONArray("leaves")) {
            JSONObject l = (JSONObject) o;
            if (l.getString("id").equals(id)) {
                student(s, l.getString("studentCode"));
                return l;
            }
        }
        throw new Fail(404, "未找到该请假记录");
    }

    static JSONObject leaveBean(JSONObject l) {
        return copy(l, "id", "type", "content", "beginTime", "endTime", "createDate", "status", "auditStatus");
    }

    /** Notices to the student's class (or the student), or to the whole school when classCode is absent; newest first. */
    Object notices(Call c) throws Fail {
        String classCode = student(auth(c), c.param("studentCode")).getString("classCode");
        List<Object> out = new ArrayList<>();
        for (JSONObject n : list("notices")) {
            if ((n.getString("classCode") == null || n.getString("classCode").equals(classCode))
                    && (n.getString("studentCode") == null || n.getString("studentCode").equals(c.param("studentCode")))) {
                JSONObject item = copy(n, "noticeId", "title", "content", "noticeType", "pubDate", "sosPosition");
                item.put("id", n.getString("noticeId"));
                out.add(item);
            }
        }
        out.sort((a, b) -> ((JSONObject) b).getString("pubDate").compareTo(((JSONObject) a).getString("pubDate")));
        return page(out, c);
    }

    /** The class's weekly lessons on each day from beginDate to endDate (yyyyMMdd), by day then period. */
    Object timetable(Call c) throws Fail {
        String classCode = student(auth(c), c.param("studentCode")).getString("classCode");
        DateTimeFormatter f = DateTimeFormatter.BASIC_ISO_DATE;
        JSONArray out = new JSONArray();
        try {
            for (LocalDate d = LocalDate.parse(c.required("beginDate"), f); !d.isAfter(LocalDate.parse(c.required("endDate"), f)); d = d.plusDays(1)) {
                for (JSONObject t : list("timetable")) {
                    if (t.getString("classCode").equals(classCode) && t.getIntValue("weekday") == d.getDayOfWeek().getValue()) {
                        JSONObject item = copy(t, "seq", "subjectName", "teacherName", "classRoom");
                        item.put("courseDate", d.format(f));
                        item.put("beginTime", d + " " + t.getString("beginTime"));
                        item.put("endTime", d + " " + t.getString("endTime"));
                        out.add(item);
                    }
                }
            }
        } catch (DateTimeParseException e) {
            throw new Fail(400, "日期格式不正确");
        }
        return out;
    }

    Object cardStatus(Call c) throws Fail {
        JSONObject st = card(auth(c), c.path(1));
        JSONObject out = copy(st, "deviceId", "stepSwitch", "electricPower");
        out.put("id", "CFG-" + st.getString("deviceId"));
        out.put("userCode", st.getString("studentCode"));
        out.putAll(copy(find("trajectories", "deviceId", st.getString("deviceId")), "gisTimeSwitch"));
        return out;
    }

    /** The student (live state) whose card that is, of one of the parent's students. */
    JSONObject card(Session s, String deviceId) throws Fail {
        JSONObject st = find("students", "deviceId", deviceId);
        if (st == null || !st.getJSONArray("parentCodes").contains(s.parentCode)) {
            throw new Fail(404, "未找到该校牌");
        }
        return st;
    }

    /** find rings 60 s, poweroff turns the card off, reset (power >= 30%) restores step counting off, step sets it. */
    Object cardCommand(Call c) throws Fail {
        JSONObject st = card(auth(c), c.path(1));
        if ("off".equals(st.getString("power"))) {
            throw new Fail(4761, "校牌已关机，无法操作");
        }
        switch (c.path(2)) {
            case "find":
                st.put("ringingUntil", LocalDateTime.now().plusSeconds(60).withNano(0).toString().replace('T', ' '));
                return "校牌正在响铃";
            case "poweroff":
                st.put("power", "off");
                return "校牌已关机";
            case "reset":
                if (st.getIntValue("electricPower") < 30) {
                    throw new Fail(4762, "校牌电量低于30%，不可恢复出厂设置");
                }
                st.put("stepSwitch", "0");
                return "校牌已恢复出厂设置";
            default:
                if (!c.param("value").matches("[01]")) {
                    throw new Fail(400, "缺少参数 value");
                }
                st.put("stepSwitch", c.param("value"));
                return "设置成功";
        }
    }

    /** For tests: the card's state (stepSwitch, power, ringingUntil), or null. */
    public synchronized JSONObject card(String deviceId) {
        JSONObject st = find("students", "deviceId", deviceId);
        return st == null ? null : copy(st, "stepSwitch", "electricPower", "power", "ringingUntil");
    }

    /** The last of the student's "steps" (one per day, oldest first) is today's; 0 while counting is off. */
    static int stepsToday(JSONObject st) {
        JSONArray steps = st.getJSONArray("steps");
        return steps == null || steps.isEmpty() || !"1".equals(st.getString("stepSwitch")) ? 0 : steps.getIntValue(steps.size() - 1);
    }

    /** The class's students with a card by today's steps, most first. */
    List<JSONObject> ranking(String classCode) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject st : list("students")) {
            if (st.getString("classCode").equals(classCode) && st.getString("deviceId") != null) {
                JSONObject item = copy(st, "studentCode", "studentName", "profilePhoto");
                item.put("stepNum", stepsToday(st));
                out.add(item);
            }
        }
        out.sort((a, b) -> b.getIntValue("stepNum") - a.getIntValue("stepNum"));
        for (int i = 0; i < out.size(); i++) {
            out.get(i).put("rank", i + 1);
        }
        return out;
    }

    /** StepBean: today's steps, the rank in the class and the last days' steps by date. */
    Object todayStep(Call c) throws Fail {
        JSONObject st = student(auth(c), c.path(1));
        JSONObject out = new JSONObject(true);
        out.put("stepNum", stepsToday(st));
        for (JSONObject r : ranking(st.getString("classCode"))) {
            if (r.getString("studentCode").equals(st.getString("studentCode"))) {
                out.put("rank", r.getIntValue("rank"));
            }
        }
        JSONArray steps = st.getJSONArray("steps") == null ? new JSONArray() : st.getJSONArray("steps");
        JSONObject recent = new JSONObject(true);
        for (int i = 0; i < steps.size(); i++) {
            recent.put(LocalDate.now().minusDays(steps.size() - 1 - i).toString(), i == steps.size() - 1 ? stepsToday(st) : steps.getIntValue(i));
        }
        out.put("recentStepNum", recent);
        return out;
    }

    /** The ranking of the class of one of the parent's students. */
    Object stepRank(Call c) throws Fail {
        JSONObject st = student(auth(c), c.param("studentCode"));
        if (!st.getString("classCode").equals(c.path(1))) {
            throw new Fail(403, "无权查看该班级");
        }
        return ranking(c.path(1));
    }

    /** JmsqStepRankBean: the student's own place and page "page" of the ranking of its class. */
    Object classStepRank(Call c) throws Fail {
        JSONObject st = student(auth(c), c.param("studentCode"));
        List<Object> rows = new ArrayList<>();
        JSONObject out = new JSONObject(true);
        for (JSONObject r : ranking(st.getString("classCode"))) {
            rows.add(r);
            if (r.getString("studentCode").equals(st.getString("studentCode"))) {
                out.put("rankStepNumVO", r);
            }
        }
        c.params.put("pageNum", c.param("page"));
        out.put("rankStepNumVOPageList", page(rows, c));
        return out;
    }

    Object redCount(Call c) throws Fail {
        Session s = auth(c);
        if (!s.parentCode.equals(c.param("userCode"))) {
            throw new Fail(403, "无权查看");
        }
        return classSpace.unread(s.parentCode, student(s, c.param("childCode")).getString("studentCode"));
    }

    Object classSpaces(Call c) throws Fail {
        Session s = auth(c);
        if (!s.parentCode.equals(c.param("userCode"))) {
            throw new Fail(403, "无权查看");
        }
        String classCode = student(s, c.param("childCode")).getString("classCode");
        List<Object> posts = new ArrayList<>();
        for (JSONObject p : list("classSpaces")) {
            if (classCode.equals(p.getString("classCode"))) {
                posts.add(ClassSpace.view(p, s.parentCode, c.param("childCode")));
            }
        }
        posts.sort((a, b) -> ((JSONObject) b).getString("createDate").compareTo(((JSONObject) a).getString("createDate")));
        return page(posts, c);
    }

    Object dayPhotos(Call c) throws Fail {
        List<Object> photos = new ArrayList<>();
        for (Object p : student(auth(c), c.param("studentCode")).getJSONArray("dayPhotos")) {
            photos.add(copy((JSONObject) p, "updateDate", "fileVOS"));
        }
        return page(photos, c);
    }

    // ---- state helpers ----

    Session newSession(String parentCode) {
        Session s = new Session(parentCode, System.currentTimeMillis() + data.getLongValue("tokenLifetimeSeconds") * 1000);
        sessions.put(s.accessToken, s);
        refreshes.put(s.refreshToken, s);
        return s;
    }

    void endSessions(String parentCode, Session keep) {
        sessions.values().removeIf(s -> s.parentCode.equals(parentCode) && s != keep);
        refreshes.values().removeIf(s -> s.parentCode.equals(parentCode) && s != keep);
    }

    Session auth(Call c) throws Fail {
        String header = c.exchange.getRequestHeaders().getFirst("Authorization");
        Session s = header != null && header.startsWith("Bearer ") ? sessions.get(header.substring(7)) : null;
        if (s == null || s.expiresAt < System.currentTimeMillis()) {
            throw new Fail(401, "登录已过期，请重新登录");
        }
        return s;
    }

    /** The parent's own student with the given code. */
    JSONObject student(Session s, String studentCode) throws Fail {
        JSONObject st = find("students", "studentCode", studentCode);
        if (st == null || !st.getJSONArray("parentCodes").contains(s.parentCode)) {
            throw new Fail(403, "未绑定该学生");
        }
        return st;
    }

    /** LoginDataBean: user, tls, binds, auditStudentList, and the tokens on login. */
    JSONObject loginData(Session s, boolean withTokens) {
        JSONObject parent = find("parents", "parentCode", s.parentCode);
        JSONObject out = new JSONObject(true);
        if (withTokens) {
            out.put("accessToken", s.accessToken);
            out.put("refreshToken", s.refreshToken);
        }
        out.put("tls", s.tls);
        out.put("user", copy(parent, "parentCode", "mobile", "profilePhoto"));
        JSONArray binds = new JSONArray();
        for (JSONObject st : list("students")) {
            if (st.getJSONArray("parentCodes").contains(s.parentCode)) {
                binds.add(bind(st, s.parentCode));
            }
        }
        out.put("binds", binds);
        JSONArray audits = new JSONArray(); // the parent's bind requests still waiting for approval
        JSONObject binding = data.getJSONObject("binding");
        for (Object o : binding == null ? new JSONArray() : binding.getJSONArray("requests")) {
            JSONObject request = (JSONObject) o;
            if (request.getString("parentCode").equals(s.parentCode) && "0".equals(request.getString("auditStatus"))) {
                audits.add(copy(request, "studentCode", "parentIdentity", "auditStatus", "createDate"));
            }
        }
        out.put("auditStudentList", audits);
        return out;
    }

    /** BindsBean of one student, its school URL being this server's own address. */
    JSONObject bind(JSONObject st, String parentCode) {
        JSONObject school = data.getJSONObject("school");
        JSONObject cls = null;
        for (Object o : school.getJSONArray("classes")) {
            if (((JSONObject) o).getString("classCode").equals(st.getString("classCode"))) {
                cls = (JSONObject) o;
            }
        }
        String schoolUrl = getBaseUrl() + "/";
        JSONObject student = copy(st, "studentId", "studentCode", "studentName", "studentNo", "profilePhoto",
                "deviceId", "deviceNo", "imei");
        student.put("name", st.getString("studentName"));
        student.putAll(copy(school, "schoolCode", "schoolName", "stage"));
        student.putAll(copy(cls, "gradeCode", "gradeName", "classCode", "className", "orgCode"));
        student.put("schoolUrl", schoolUrl);
        student.put("isBuySchFaceDevice", 0);
        JSONObject b = copy(st, "studentCode", "studentId", "schoolCardVersion", "imei", "deviceNo");
        b.put("parentCode", parentCode);
        b.put("schoolCode", school.getString("schoolCode"));
        b.put("schoolUrl", schoolUrl);
        b.put("student", student);
        b.put("appMenuList", menus(st));
        return b;
    }

    JSONArray menus(JSONObject st) {
        JSONArray out = new JSONArray();
        for (Object code : st.getJSONArray("menus")) {
            out.add(new JSONObject().fluentPut("code", code));
        }
        return out;
    }

    /** BasePageDataBean {list, total, lastPage} of page pageNum (from 1) of pageSize items. */
    JSONObject page(List<Object> items, Call c) {
        int num = Math.max(1, c.intParam("pageNum", 1)), size = Math.max(1, c.intParam("pageSize", 10));
        int from = Math.min(items.size(), (num - 1) * size), to = Math.min(items.size(), from + size);
        JSONObject out = new JSONObject(true);
        out.put("list", new ArrayList<>(items.subList(from, to)));
        out.put("total", items.size());
        out.put("lastPage", to >= items.size());
        return out;
    }

    List<JSONObject> list(String key) {
        return data.getJSONArray(key).toJavaList(JSONObject.class);
    }

    JSONObject find(String list, String key, String value) {
        for (JSONObject o : list(list)) {
            if (o.getString(key) != null && o.getString(key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    static JSONObject copy(JSONObject from, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String k : keys) {
            if (from != null && from.get(k) != null) {
                out.put(k, from.get(k));
            }
        }
        return out;
    }

    // ---- HTTP ----

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = JSON_TYPE;
        byte[] body;
        try {
            Call c = new Call(ex);
            Object result = null;
            boolean found = false;
            for (Route r : routes) {
                Matcher m = r.path.matcher(ex.getRequestURI().getPath());
                if (r.method.equals(ex.getRequestMethod()) && m.matches()) {
                    c.match = m;
                    synchronized (this) {
                        result = r.handler.handle(c);
                    }
                    found = true;
                    break;
                }
            }
            if (!found) {
                status = 404;
                throw new Fail(404, "接口不存在: " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            }
            if (result instanceof byte[]) {
                type = ex.getResponseHeaders().containsKey("Content-Type") ? ex.getResponseHeaders().getFirst("Content-Type") : "image/png";
                status = c.status;
                body = (byte[]) result;
            } else if (result instanceof Typed) {
                type = ((Typed) result).type;
                body = ((Typed) result).body;
            } else {
                body = envelope(0, "success", result);
            }
        } catch (Fail f) {
            body = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            body = envelope(500, "服务器错误: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] envelope(int code, String message, Object data) {
        JSONObject out = new JSONObject(true);
        out.put("code", code);
        out.put("message", message);
        out.put("data", data);
        return out.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    interface Handler {
        Object handle(Call c) throws Fail;
    }

    static class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    /** A binary answer of another type than image/png. */
    static class Typed {
        final String type;
        final byte[] body;

        Typed(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** Failure answer: code != 0 with a message. */
    static class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Session {
        final String parentCode;
        final String accessToken = UUID.randomUUID().toString().replace("-", "");
        final String refreshToken = UUID.randomUUID().toString().replace("-", "");
        final String tls = "tls-" + UUID.randomUUID().toString().replace("-", "");
        final long expiresAt;

        Session(String parentCode, long expiresAt) {
            this.parentCode = parentCode;
            this.expiresAt = expiresAt;
        }
    }

    /** One request: query and form fields, and the path's groups. */
    static class Call {
        final HttpExchange exchange;
        final Map<String, String> params = new HashMap<>();
        /** The form body's fields alone: a password is read from there, never from the URL. */
        final Map<String, String> form = new HashMap<>();
        Matcher match;
        /** A JSON request body, if one came. */
        String json;
        /** The request body as it came. */
        final byte[] raw;
        /** HTTP status of a binary answer (an outside service's error answer may set it). */
        int status = 200;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            parse(exchange.getRequestURI().getRawQuery(), params);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            raw = buf.toByteArray();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(raw, StandardCharsets.UTF_8), form);
                params.putAll(form);
            } else if (type != null && type.startsWith("application/json")) {
                json = new String(raw, StandardCharsets.UTF_8);
            }
        }

        /** The bytes of the named part of a multipart/form-data body, or null. */
        byte[] part(String name) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || !type.contains("boundary=")) {
                return null;
            }
            // ISO-8859-1 keeps one char a byte, so an index in the text is one in the body
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (int at = text.indexOf(boundary); at >= 0; at = text.indexOf(boundary, at + 1)) {
                int headEnd = text.indexOf("\r\n\r\n", at), next = text.indexOf("\r\n" + boundary, at + 1);
                if (headEnd > 0 && next > headEnd && text.substring(at, headEnd).contains("name=\"" + name + "\"")) {
                    return Arrays.copyOfRange(raw, headEnd + 4, next);
                }
            }
            return null;
        }

        JSONObject body() throws Fail {
            JSONObject body = json == null || json.trim().isEmpty() ? null : JSON.parseObject(json);
            if (body == null) {
                throw new Fail(400, "缺少请求体");
            }
            return body;
        }

        void parse(String pairs, Map<String, String> into) throws IOException {
            if (pairs == null || pairs.isEmpty()) {
                return;
            }
            for (String pair : pairs.split("&")) {
                String[] kv = pair.split("=", 2);
                into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        String required(String name) throws Fail {
            if (param(name).isEmpty()) {
                throw new Fail(400, "缺少参数 " + name);
            }
            return param(name);
        }

        /** A required field of the form body. */
        String field(String name) throws Fail {
            if (form.get(name) == null || form.get(name).isEmpty()) {
                throw new Fail(400, "缺少参数 " + name);
            }
            return form.get(name);
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String path(int group) {
            return match.group(group);
        }
    }
}
