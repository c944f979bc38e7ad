/*
 * Stand-in for the school platform's Home and information-centre endpoints, beside SchoolServer:
 * the school activities (lists, details, sign-up), the school proclamations, the morning-check
 * report of a notice, and the files they name (banner pictures and attachments on the resource
 * host). State: the "home" object of the data file; sign-ups are added to its activityJoins.
 */
package standin.school;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;


import standin.school.SchoolServer.Call;
import standin.school.SchoolServer.Fail;
import standin.school.SchoolServer.Session;

final class Home {

    private final SchoolServer s;

    Home(SchoolServer s) {
        this.s = s;
        s.route("GET", "/v1/activitys/allActivityForeignPage", c -> activities(c, false));
        s.route("GET", "/v1/activitys/joinActivityForeignPage", c -> activities(c, true));
        s.route("GET", "/v1/activitys/allActivityDetails/([^/]+)", c -> activity(c, false));
        s.route("GET", "/v1/activitys/joinActivityDetails/([^/]+)", c -> activity(c, true));
        s.route("POST", "/v1/activitys/addStudentJoinActivity", this::join);
        s.route("GET", "/v1/notices/noticeForeignPage", this::proclamations);
        s.route("GET", "/v1/notices/([^/]+)", this::proclamation);
        s.route("GET", "/v1/classTimeSheetReport/getNoticeDetail", this::morningCheck);
        s.route("GET", "/(banner|files)/([^/]+)", this::file);
    }

    JSONObject home() {
        return s.data.getJSONObject("home");
    }

    List<JSONObject> list(String key) {
        return home().getJSONArray(key).toJavaList(JSONObject.class);
    }

    /** The student, who must be the parent's and (when asked) of that school. */
    JSONObject student(Call c) throws Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        String school = s.data.getJSONObject("school").getString("schoolCode");
        if (!c.param("schoolCode").isEmpty() && !c.param("schoolCode").equals(school)) {
            throw new Fail(403, "无权查看该学校");
        }
        return st;
    }

    JSONObject joinOf(String activityId, String studentCode) {
        for (JSONObject j : list("activityJoins")) {
            if (j.getString("activityId").equals(activityId) && j.getString("studentCode").equals(studentCode)) {
                return j;
            }
        }
        return null;
    }

    /** ActivityBean: sign-up 0 not yet open, 1 open, 2 closed (by the clock); auditStatus 0 when not signed up. */
    JSONObject activityBean(JSONObject a, String studentCode) {
        JSONObject out = SchoolServer.copy(a, "id", "title", "content", "level", "beginTime", "endTime", "createDate",
                "fileType", "filePath", "attachmentName");
        String now = LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        int status = now.compareTo(a.getString("beginTime")) < 0 ? 0 : now.compareTo(a.getString("endTime")) > 0 ? 2 : 1;
        out.put("activityStatus", status);
        out.put("activityStatusName", new String[]{"未开始", "报名中", "已截止"}[status]);
        JSONObject join = joinOf(a.getString("id"), studentCode);
        out.put("auditStatus", join == null ? 0 : join.getIntValue("auditStatus"));
        return out;
    }

    /** The school's activities (or those the student signed up for), newest first. */
    Object activities(Call c, boolean joined) throws Fail {
        String code = student(c).getString("studentCode");
        List<Object> out = new ArrayList<>();
        for (JSONObject a : list("activities")) {
            if (!joined || joinOf(a.getString("id"), code) != null) {
                out.add(activityBean(a, code));
            }
        }
        out.sort((a, b) -> ((JSONObject) b).getString("createDate").compareTo(((JSONObject) a).getString("createDate")));
        return s.page(out, c);
    }

    JSONObject findActivity(String id) throws Fail {
        for (JSONObject a : list("activities")) {
            if (a.getString("id").equals(id)) {
                return a;
            }
        }
        throw new Fail(404, "未找到该活动");
    }

    Object activity(Call c, boolean joined) throws Fail {
        String code = student(c).getString("studentCode");
        JSONObject a = findActivity(c.path(1));
        if (joined && joinOf(a.getString("id"), code) == null) {
            throw new Fail(404, "未报名该活动");
        }
        return activityBean(a, code);
    }

    /** Signs the student up while sign-up is open; the sign-up waits for audit (2). */
    Object join(Call c) throws Fail {
        JSONObject body = c.body();
        String code = s.student(s.auth(c), body.getString("studentCode")).getString("studentCode");
        JSONObject a = activityBean(findActivity(body.getString("activityId")), code);
        if (a.getIntValue("auditStatus") > 0) {
            throw new Fail(4771, "已报名该活动");
        }
        if (a.getIntValue("activityStatus") != 1) {
            throw new Fail(4772, "该活动不在报名时间内");
        }
        JSONObject join = new JSONObject(true);
        join.put("activityId", a.getString("id"));
        join.put("studentCode", code);
        join.put("auditStatus", 2);
        home().getJSONArray("activityJoins").add(join);
        return true;
    }

    /** The school's proclamations, newest first. */
    Object proclamations(Call c) throws Fail {
        student(c);
        List<Object> out = new ArrayList<>();
        for (JSONObject p : list("proclamations")) {
            out.add(SchoolServer.copy(p, "id", "name", "content", "updateDate", "fileType", "filePath", "attachmentName"));
        }
        out.sort((a, b) -> ((JSONObject) b).getString("updateDate").compareTo(((JSONObject) a).getString("updateDate")));
        return s.page(out, c);
    }

    Object proclamation(Call c) throws Fail {
        s.auth(c);
        for (JSONObject p : list("proclamations")) {
            if (p.getString("id").equals(c.path(1))) {
                return SchoolServer.copy(p, "id", "name", "content", "updateDate", "fileType", "filePath", "attachmentName");
            }
        }
        throw new Fail(404, "未找到该公告");
    }

    /** The morning check of a type 8 notice: its class's students with their first entry of the notice's day. */
    Object morningCheck(Call c) throws Fail {
        Session session = s.auth(c);
        JSONObject notice = s.find("notices", "noticeId", c.param("noticeId"));
        if (notice == null || !"8".equals(notice.getString("noticeType"))) {
            throw new Fail(404, "未找到该晨检报告");
        }
        String classCode = notice.getString("classCode"), day = notice.getString("pubDate").substring(0, 10);
        boolean mine = false;
        int total = 0, present = 0;
        StringBuilder abnormal = new StringBuilder();
        for (JSONObject st : s.list("students")) {
            if (!st.getString("classCode").equals(classCode)) {
                continue;
            }
            mine |= st.getJSONArray("parentCodes").contains(session.parentCode);
            total++;
            for (JSONObject a : s.list("attendance")) {
                if (a.getString("studentCode").equals(st.getString("studentCode")) && a.getIntValue("inOutFlag") == 1
                        && (a.getString("date") == null || a.getString("date").equals(day))) {
                    present++;
                    if (a.getString("temperature") != null && a.getIntValue("isTempNormal") != 1) {
                        abnormal.append(' ').append(st.getString("studentName")).append(' ').append(a.getString("temperature")).append("°C");
                    }
                    break;
                }
            }
        }
        if (!mine) {
            throw new Fail(403, "无权查看该晨检报告");
        }
        return notice.getString("title") + " " + day + "：应到" + total + "人，实到" + present + "人"
                + (abnormal.length() == 0 ? "，体温均正常" : "，体温异常：" + abnormal.toString().trim());
    }

    /** A banner picture, or an attachment named by an activity or proclamation (text: its title and content). */
    Object file(Call c) throws Fail {
        String path = "/" + c.path(1) + "/" + c.path(2);
        for (JSONObject b : s.list("banners")) {
            if (b.getString("imageUrl").endsWith(path)) {
                return picture(path);
            }
        }
        List<JSONObject> named = list("activities");
        named.addAll(list("proclamations"));
        for (JSONObject f : named) {
            if (f.getString("filePath") != null && f.getString("filePath").endsWith(path)) {
                if ("png".equals(f.getString("fileType"))) {
                    return picture(path);
                }
                String text = (f.containsKey("title") ? f.getString("title") : f.getString("name")) + "\n" + f.getString("content") + "\n";
                return new SchoolServer.Typed("text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
            }
        }
        throw new Fail(404, "文件不存在");
    }

    /** A 760x400 picture in a colour taken from the path, with light stripes. */
    static byte[] picture(String path) {
        BufferedImage img = new BufferedImage(760, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color base = new Color(0x3060A0 ^ (path.hashCode() & 0x7F7F7F));
        g.setColor(base);
        g.fillRect(0, 0, 760, 400);
        g.setColor(base.brighter());
        for (int x = -400; x < 760; x += 80) {
            g.fillPolygon(new int[]{x, x + 40, x + 440, x + 400}, new int[]{400, 400, 0, 0}, 4);
        }
        g.dispose();
        return SchoolServer.png(img);
    }
}
