/*
 * Stand-in for the school server's blackboard-writing endpoints ("scan code, take away": the
 * writings a child scanned from the class blackboard), beside SchoolServer: subjects, the list by
 * date, labels, delete, and each writing's web page (its QR code's address) and picture. Data:
 * "blackboard" in the data file, writings dated by days before today ("daysAgo").
 */
package standin.school;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;


final class Blackboard {

    private final SchoolServer s;

    Blackboard(SchoolServer s) {
        this.s = s;
        s.route("GET", "/device/v2/blackboard/writings/([^/]+)/subjects", this::subjects);
        s.route("GET", "/device/v2/blackboard/writings/scan/code/([^/]+)", this::writings);
        s.route("DELETE", "/v1/blackboard/writings/([^/]+)/([^/]+)", this::delete);
        s.route("GET", "/v1/blackboard/writings/lables/([^/]+)/([^/]+)", c -> bean(find(c)));
        s.route("POST", "/v1/blackboard/writings/lables/([^/]+)/([^/]+)", this::editLabel);
        s.route("GET", "/blackboard/pages/([^/]+)", this::page);
        s.route("GET", "/blackboard/images/([^/]+)", this::image);
    }

    /** The student's writings dated on or before endDate (yyyy-MM-dd), newest first. */
    List<JSONObject> upTo(SchoolServer.Call c) throws SchoolServer.Fail {
        String code = s.student(s.auth(c), c.path(1)).getString("studentCode");
        LocalDate end;
        try {
            end = LocalDate.parse(c.required("endDate"));
        } catch (DateTimeParseException e) {
            throw new SchoolServer.Fail(400, "日期格式不正确");
        }
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.data.getJSONObject("blackboard").getJSONArray("writings")) {
            JSONObject w = (JSONObject) o;
            if (w.getString("studentCode").equals(code) && !day(w).isAfter(end)) {
                out.add(w);
            }
        }
        out.sort((a, b) -> (day(b) + b.getString("time")).compareTo(day(a) + a.getString("time")));
        return out;
    }

    static LocalDate day(JSONObject w) {
        return LocalDate.now().minusDays(w.getIntValue("daysAgo"));
    }

    /** SweepCodeSubjectBean {dirId, dirName} of the subjects that have writings up to endDate. */
    Object subjects(SchoolServer.Call c) throws SchoolServer.Fail {
        List<JSONObject> writings = upTo(c);
        JSONArray out = new JSONArray();
        for (Object o : s.data.getJSONObject("blackboard").getJSONArray("subjects")) {
            JSONObject subject = (JSONObject) o;
            for (JSONObject w : writings) {
                if (w.getString("dirId").equals(subject.getString("dirId"))) {
                    out.add(SchoolServer.copy(subject, "dirId", "dirName"));
                    break;
                }
            }
        }
        return out;
    }

    /**
     * Pages of BlackboardBean {date, list}, one per day, newest first: the writings up to endDate
     * of the subject subjectId (empty: all) whose label holds labelName (absent: any).
     */
    Object writings(SchoolServer.Call c) throws SchoolServer.Fail {
        String subject = c.param("subjectId"), label = c.param("labelName");
        List<Object> days = new ArrayList<>();
        JSONObject group = null;
        for (JSONObject w : upTo(c)) {
            if ((subject.isEmpty() || subject.equals(w.getString("dirId"))) && w.getString("lableName").contains(label)) {
                if (group == null || !group.getString("date").equals(day(w).toString())) {
                    group = new JSONObject(true).fluentPut("date", day(w).toString()).fluentPut("list", new JSONArray());
                    days.add(group);
                }
                group.getJSONArray("list").add(bean(w));
            }
        }
        return s.page(days, c);
    }

    /** Deletes the writings whose ids the path lists, comma separated. */
    Object delete(SchoolServer.Call c) throws SchoolServer.Fail {
        String code = s.student(s.auth(c), c.path(1)).getString("studentCode");
        List<String> ids = Arrays.asList(c.path(2).split(","));
        JSONArray writings = s.data.getJSONObject("blackboard").getJSONArray("writings");
        int before = writings.size();
        writings.removeIf(o -> ((JSONObject) o).getString("studentCode").equals(code) && ids.contains(((JSONObject) o).getString("id")));
        if (writings.size() == before) {
            throw new SchoolServer.Fail(404, "未找到该板书");
        }
        return String.valueOf(before - writings.size());
    }

    /** The student's writing named by the path (the live state object). */
    JSONObject find(SchoolServer.Call c) throws SchoolServer.Fail {
        String code = s.student(s.auth(c), c.path(1)).getString("studentCode");
        for (Object o : s.data.getJSONObject("blackboard").getJSONArray("writings")) {
            JSONObject w = (JSONObject) o;
            if (w.getString("studentCode").equals(code) && w.getString("id").equals(c.path(2))) {
                return w;
            }
        }
        throw new SchoolServer.Fail(404, "未找到该板书");
    }

    Object editLabel(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject w = find(c);
        String label = c.required("lableName").trim();
        if (label.isEmpty()) {
            throw new SchoolServer.Fail(400, "请输入新标题");
        }
        w.put("lableName", label);
        return bean(w);
    }

    /** BlackboardListBean: web writings carry their page's address, picture ones (type 0) their picture's path. */
    JSONObject bean(JSONObject w) {
        JSONObject b = SchoolServer.copy(w, "id", "studentCode", "blackboardWritingId", "blackBoardWriting", "lableName",
                "resourceType", "resourceTypeName");
        b.put("createDate", day(w) + " " + w.getString("time"));
        b.put("qrCodeUrl", s.getBaseUrl() + "/blackboard/pages/" + w.getString("id"));
        if (w.getIntValue("resourceType") == 0) {
            b.put("imageUrl", "/blackboard/images/" + w.getString("id")); // the app adds ".png" to the name it saves
        }
        return b;
    }

    /** The writing's web page, open to anyone with its address (as its QR code is). */
    Object page(SchoolServer.Call c) throws SchoolServer.Fail {
        for (Object o : s.data.getJSONObject("blackboard").getJSONArray("writings")) {
            JSONObject w = (JSONObject) o;
            if (w.getString("id").equals(c.path(1))) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + w.getString("lableName")
                        + "</title></head><body><h1>" + w.getString("lableName") + "</h1><p>" + w.getString("blackBoardWriting")
                        + "</p></body></html>";
                return new SchoolServer.Typed("text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        throw new SchoolServer.Fail(404, "未找到该板书");
    }

    /** A picture of the blackboard (chalk strokes on green, drawn from the writing's id), open as its page is. */
    Object image(SchoolServer.Call c) {
        Random strokes = new Random(c.path(1).hashCode());
        BufferedImage img = new BufferedImage(480, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x2F5D46));
        g.fillRect(0, 0, 480, 320);
        g.setColor(new Color(0xF2F2E8));
        g.setStroke(new BasicStroke(3));
        for (int line = 0; line < 6; line++) {
            int x = 30, y = 45 + line * 45;
            while (x < 420 - strokes.nextInt(120)) {
                int w = 12 + strokes.nextInt(20);
                g.drawLine(x, y + strokes.nextInt(8), x + w, y - strokes.nextInt(8));
                x += w + 6;
            }
        }
        g.dispose();
        return SchoolServer.png(img);
    }
}
