/*
 * Stand-in for the school platform's school-card settings (the SchoolService calls of the School-card
 * tab's settings screens): the card's alarm clocks (carried in the card status), its phone book,
 * its disable-mode periods and which of its apps show when (the card's own number is Location's).
 * State is the data file's "schoolCardSettings" object, changed in memory; every answer is computed
 * from it.
 */
package standin.school;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class SchoolCard {

    /** A clock entry as the card keeps it: "yyyyMMdd HH:mm-on-type", type 3 with a 7-day mask (Sunday first). */
    static final String CLOCK = "\\d{8} \\d\\d:\\d\\d-[01]-(1|2|3-[01]{7})";

    final SchoolServer s;
    final JSONObject state;

    SchoolCard(SchoolServer s) {
        this.s = s;
        state = s.data.getJSONObject("schoolCardSettings");
        // the clocks travel in the card status, answered beside this class: add them to its answer
        for (int i = 0; i < s.routes.size(); i++) {
            SchoolServer.Route r = s.routes.get(i);
            if (r.method.equals("GET") && r.path.pattern().equals("/v1/sys/schoolcard/([^/]+)/status")) {
                s.routes.set(i, new SchoolServer.Route(r.method, r.path, c -> {
                    JSONObject out = (JSONObject) r.handler.handle(c);
                    out.put("clockTimeSwitch", state.getJSONObject("clocks").getString(c.path(1)));
                    return out;
                }));
            }
        }
        s.route("POST", "/v1/sys/schoolcard/([^/]+)/clock", this::saveClock);
        s.route("GET", "/v1/sys/studtelbooks", this::telbooks);
        s.route("POST", "/v1/sys/studtelbooks", this::addTel);
        s.route("POST", "/v1/sys/studtelbooks/([^/]+)", this::editTel);
        s.route("DELETE", "/v1/sys/studtelbooks/([^/]+)", this::deleteTel);
        s.route("GET", "/v1/schoolcarddisables/", this::disableModes);
        s.route("POST", "/v1/schoolcarddisables/", c -> saveDisableMode(c, null));
        s.route("PUT", "/v1/schoolcarddisables/([^/]+)/status", this::switchDisableMode);
        s.route("PUT", "/v1/schoolcarddisables/([^/]+)", c -> saveDisableMode(c, c.path(1)));
        s.route("DELETE", "/v1/schoolcarddisables/([^/]+)", this::deleteDisableMode);
        s.route("GET", "/v1/schoolcardmenus/", this::cardMenus);
        s.route("POST", "/v1/schoolcardmenus/update", this::updateCardMenus);
    }

    // ---- alarm clocks ----

    /** The whole list replaces the card's; 400 for a malformed entry or more than maxClocks. */
    Object saveClock(SchoolServer.Call c) throws SchoolServer.Fail {
        String deviceId = s.card(s.auth(c), c.path(1)).getString("deviceId");
        String clock = c.param("clock");
        String[] entries = clock.isEmpty() ? new String[0] : clock.split(",");
        for (String e : entries) {
            if (!e.matches(CLOCK)) {
                throw new SchoolServer.Fail(400, "闹钟格式错误");
            }
        }
        if (entries.length > state.getIntValue("maxClocks")) {
            throw new SchoolServer.Fail(400, "最多只能设置" + state.getIntValue("maxClocks") + "个闹钟");
        }
        state.getJSONObject("clocks").put(deviceId, clock);
        return "设置成功";
    }

    // ---- phone book ----

    Object telbooks(SchoolServer.Call c) throws SchoolServer.Fail {
        String code = s.student(s.auth(c), c.param("studentCode")).getString("studentCode");
        List<Object> out = new ArrayList<>();
        for (Object o : state.getJSONArray("telbooks")) {
            JSONObject t = (JSONObject) o;
            if (code.equals(t.getString("studentCode"))) {
                JSONObject item = SchoolServer.copy(t, "telId", "telName", "tel", "emergencyContactFlag", "isAdmin");
                item.put("id", t.getString("telId"));
                out.add(item);
            }
        }
        return out;
    }

    /** 4771 without a name or number, 4772 a number the book already has. */
    void checkTel(String studentCode, String telId, SchoolServer.Call c) throws SchoolServer.Fail {
        if (c.param("telName").trim().isEmpty() || !c.param("tel").matches("1\\d{10}")) {
            throw new SchoolServer.Fail(4771, "请填写联系人名字和手机号码");
        }
        for (Object o : state.getJSONArray("telbooks")) {
            JSONObject t = (JSONObject) o;
            if (studentCode.equals(t.getString("studentCode")) && c.param("tel").equals(t.getString("tel"))
                    && !t.getString("telId").equals(telId)) {
                throw new SchoolServer.Fail(4772, "该号码已在通讯录中");
            }
        }
    }

    Object addTel(SchoolServer.Call c) throws SchoolServer.Fail {
        SchoolServer.Session session = s.auth(c);
        JSONObject st = s.find("students", "studentId", c.required("studentId"));
        String code = s.student(session, st == null ? "" : st.getString("studentCode")).getString("studentCode");
        checkTel(code, null, c);
        JSONObject t = new JSONObject(true);
        t.put("telId", "TEL" + System.nanoTime());
        t.put("studentCode", code);
        t.put("telName", c.param("telName").trim());
        t.put("tel", c.param("tel"));
        t.put("emergencyContactFlag", "1".equals(c.param("emergencyContactFlag")) ? "1" : "2");
        t.put("isAdmin", 0);
        state.getJSONArray("telbooks").add(t);
        return "添加成功";
    }

    JSONObject tel(SchoolServer.Session session, String telId) throws SchoolServer.Fail {
        for (Object o : state.getJSONArray("telbooks")) {
            JSONObject t = (JSONObject) o;
            if (t.getString("telId").equals(telId)) {
                s.student(session, t.getString("studentCode"));
                return t;
            }
        }
        throw new SchoolServer.Fail(404, "联系人不存在");
    }

    Object editTel(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject t = tel(s.auth(c), c.path(1));
        checkTel(t.getString("studentCode"), t.getString("telId"), c);
        t.put("telName", c.param("telName").trim());
        t.put("tel", c.param("tel"));
        t.put("emergencyContactFlag", "1".equals(c.param("emergencyContactFlag")) ? "1" : "2");
        return "修改成功";
    }

    /** 4773 for the administrator's own entry. */
    Object deleteTel(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject t = tel(s.auth(c), c.path(1));
        if (t.getIntValue("isAdmin") == 1) {
            throw new SchoolServer.Fail(4773, "管理员号码不能删除");
        }
        state.getJSONArray("telbooks").remove(t);
        return "删除成功";
    }

    // ---- disable mode ----

    Object disableModes(SchoolServer.Call c) throws SchoolServer.Fail {
        String code = s.student(s.auth(c), c.param("studentCode")).getString("studentCode");
        List<Object> out = new ArrayList<>();
        for (Object o : state.getJSONArray("disableModes")) {
            JSONObject m = (JSONObject) o;
            if (code.equals(m.getString("studentCode"))) {
                out.add(SchoolServer.copy(m, "id", "name", "grades", "weeks", "dayBegTime", "dayEndTime", "status"));
            }
        }
        return s.page(out, c);
    }

    JSONObject disableMode(SchoolServer.Session session, String id) throws SchoolServer.Fail {
        for (Object o : state.getJSONArray("disableModes")) {
            JSONObject m = (JSONObject) o;
            if (m.getString("id").equals(id)) {
                s.student(session, m.getString("studentCode"));
                return m;
            }
        }
        throw new SchoolServer.Fail(404, "禁用时段不存在");
    }

    /** A new period (id null) or a changed one; 4781 if it doesn't end after it begins or has no days. */
    Object saveDisableMode(SchoolServer.Call c, String id) throws SchoolServer.Fail {
        SchoolServer.Session session = s.auth(c);
        JSONObject body = c.body();
        JSONObject m = id == null ? new JSONObject(true) : disableMode(session, id);
        String code = s.student(session, body.getString("studentCode")).getString("studentCode");
        String begin = body.getString("dayBegTime"), end = body.getString("dayEndTime"), weeks = body.getString("weeks");
        if (begin == null || end == null || !begin.matches("\\d\\d:\\d\\d") || !end.matches("\\d\\d:\\d\\d")
                || end.compareTo(begin) <= 0 || weeks == null || !weeks.matches("[1-7](,[1-7])*")) {
            throw new SchoolServer.Fail(4781, "禁用时段的结束时间须在开始时间之后");
        }
        if (id == null) {
            m.put("id", "DM" + System.nanoTime());
            m.put("studentCode", code);
            m.put("name", "禁用时段");
            m.put("status", 1);
            state.getJSONArray("disableModes").add(m);
        }
        m.put("grades", body.getString("grades"));
        m.put("weeks", weeks);
        m.put("dayBegTime", begin);
        m.put("dayEndTime", end);
        return id == null ? "保存成功" : "修改成功";
    }

    Object switchDisableMode(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject m = disableMode(s.auth(c), c.path(1));
        if (!c.param("status").matches("[01]")) {
            throw new SchoolServer.Fail(400, "缺少参数 status");
        }
        m.put("status", Integer.parseInt(c.param("status")));
        return "设置成功";
    }

    Object deleteDisableMode(SchoolServer.Call c) throws SchoolServer.Fail {
        state.getJSONArray("disableModes").remove(disableMode(s.auth(c), c.path(1)));
        return "删除成功";
    }

    // ---- the card's apps ----

    Object cardMenus(SchoolServer.Call c) throws SchoolServer.Fail {
        String code = s.student(s.auth(c), c.param("studentCode")).getString("studentCode");
        List<Object> out = new ArrayList<>();
        for (Object o : state.getJSONArray("cardMenus")) {
            JSONObject m = (JSONObject) o;
            if (code.equals(m.getString("studentCode"))) {
                out.add(SchoolServer.copy(m, "studentCode", "menuCode", "menuName", "status", "startUserTime", "endUserTime"));
            }
        }
        return out;
    }

    /** Each item changes that menu of that student; nothing changes if one is wrong (answer false). */
    Object updateCardMenus(SchoolServer.Call c) throws SchoolServer.Fail {
        SchoolServer.Session session = s.auth(c);
        JSONArray items = c.json == null ? new JSONArray() : JSON.parseArray(c.json);
        List<JSONObject[]> changes = new ArrayList<>();
        for (Object o : items) {
            JSONObject item = (JSONObject) o;
            String code = s.student(session, item.getString("studentCode")).getString("studentCode");
            JSONObject menu = null;
            for (Object m : state.getJSONArray("cardMenus")) {
                JSONObject candidate = (JSONObject) m;
                if (code.equals(candidate.getString("studentCode")) && candidate.getString("menuCode").equals(item.getString("menuCode"))) {
                    menu = candidate;
                }
            }
            String begin = item.getString("startUserTime"), end = item.getString("endUserTime");
            if (menu == null || !"0".equals(item.getString("status")) && !"1".equals(item.getString("status"))
                    || begin == null || end == null || end.compareTo(begin) <= 0) {
                return false;
            }
            changes.add(new JSONObject[]{menu, item});
        }
        for (JSONObject[] change : changes) {
            change[0].putAll(SchoolServer.copy(change[1], "status", "startUserTime", "endUserTime"));
        }
        return true;
    }
}
