/*
 * Stand-in for the school platform's binding endpoints (PlatformService's student look-ups, region
 * and school lists and community bind; CustomService's grades, classes and bind; SchoolService's
 * card bind and card change): a parent binds a child found by a scanned "schoolCode+studentId",
 * by school, class and name, or by a community short-link code, then the child's school card.
 * State: the "students" of the data file and its "binding" object (regions, schools beside the
 * data file's own "school", the stock of cards, and "requests": second parents waiting for the
 * first parent's approval, as IdentityReviewBean {parentCode, parentName, parentIdentity,
 * auditStatus "0"} with the studentCode). Every school's server is this stand-in.
 */
package standin.school;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import standin.school.SchoolServer.Call;
import standin.school.SchoolServer.Fail;
import standin.school.SchoolServer.Session;

final class Binding {

    private final SchoolServer s;

    Binding(SchoolServer s) {
        this.s = s;
        s.route("GET", "/v1/sys/schools/province", c -> regions("provinces", null, null, c));
        s.route("GET", "/v1/sys/schools/city/([^/]+)", c -> regions("cities", "provinceCode", c.path(1), c));
        s.route("GET", "/v1/sys/schools/area/([^/]+)", c -> regions("districts", "cityCode", c.path(1), c));
        s.route("GET", "/v1/sys/schools/schoolList", this::schools);
        s.route("GET", "/v1/sys/schools/grade/([^/]+)", this::grades);
        s.route("GET", "/v1/sys/schools/class/([^/]+)", this::classList);
        s.route("GET", "/v1/sys/schools/(?!city/|area/|grade/|class/)([^/]+)/([^/]+)", this::studentInfo);
        s.route("POST", "/v1/sys/students/bind/student", this::bindStudent);
        s.route("GET", "/v1/community/student/([^/]+)", this::communityStudent);
        s.route("POST", "/v1/sys/students/community/student/bind", this::bindCommunity);
        s.route("POST", "/v1/sys/students/bind/schoolcard", c -> card(c, false));
        s.route("POST", "/v1/sys/students/update/schoolcard", c -> card(c, true));
    }

    JSONObject binding() {
        return s.data.getJSONObject("binding");
    }

    List<JSONObject> list(String key) {
        return binding().getJSONArray(key).toJavaList(JSONObject.class);
    }

    /** ProvinceBean list: all provinces, or the cities or districts under the given code. */
    Object regions(String key, String parentKey, String parentCode, Call c) throws Fail {
        s.auth(c);
        JSONArray out = new JSONArray();
        for (JSONObject r : list(key)) {
            if (parentKey == null || parentCode.equals(r.getString(parentKey))) {
                out.add(SchoolServer.copy(r, "code", "name", "shortName"));
            }
        }
        return out;
    }

    /** SchoolInfoBean list: schools of the district (or of the city's districts) whose name holds the words. */
    Object schools(Call c) throws Fail {
        s.auth(c);
        String area = c.required("areaCode");
        JSONArray out = new JSONArray();
        for (JSONObject school : list("schools")) {
            JSONObject district = find("districts", "code", school.getString("districtCode"));
            if ((area.equals(district.getString("code")) || area.equals(district.getString("cityCode")))
                    && name(school).contains(c.param("schoolName").trim())) {
                JSONObject item = new JSONObject(true);
                item.put("schoolCode", school.getString("schoolCode"));
                item.put("name", name(school));
                item.put("schoolServerUrl", s.getBaseUrl() + "/");
                item.put("isBuySchFaceDevice", 0);
                out.add(item);
            }
        }
        return out;
    }

    /** GradeBean list {orgCode: gradeCode, orgName}: the grades of the school's classes. */
    Object grades(Call c) throws Fail {
        s.auth(c);
        JSONArray out = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (JSONObject cls : classes(c.path(1))) {
            if (!seen.contains(cls.getString("gradeCode"))) {
                seen.add(cls.getString("gradeCode"));
                out.add(new JSONObject(true).fluentPut("orgCode", cls.getString("gradeCode")).fluentPut("orgName", cls.getString("gradeName")));
            }
        }
        return out;
    }

    /** ClassBean list {orgCode, orgName}: the classes of that grade of the school. */
    Object classList(Call c) throws Fail {
        s.auth(c);
        JSONArray out = new JSONArray();
        for (JSONObject cls : classes(c.required("schoolCode"))) {
            if (cls.getString("gradeCode").equals(c.path(1))) {
                out.add(new JSONObject(true).fluentPut("orgCode", cls.getString("orgCode")).fluentPut("orgName", cls.getString("className")));
            }
        }
        return out;
    }

    /** StudentBean of the student with that studentId (or studentCode) in that school; 4771 none. */
    Object studentInfo(Call c) throws Fail {
        s.auth(c);
        for (JSONObject st : s.list("students")) {
            JSONObject cls = classOf(c.path(1), st.getString("classCode"));
            if (cls != null && (c.path(2).equals(st.getString("studentId")) || c.path(2).equals(st.getString("studentCode")))) {
                JSONObject out = SchoolServer.copy(st, "studentId", "studentCode", "studentName", "studentNo");
                out.putAll(SchoolServer.copy(cls, "gradeCode", "gradeName", "classCode", "className"));
                out.put("schoolCode", c.path(1));
                out.put("schoolName", name(find("schools", "schoolCode", c.path(1))));
                out.put("schoolUrl", s.getBaseUrl() + "/");
                out.put("isBuySchFaceDevice", 0);
                return out;
            }
        }
        throw new Fail(4771, "未找到该学生信息，请扫描正确的学生二维码");
    }

    /**
     * Binds the parent to the student of the class (classCode or its orgCode, in the grade) with
     * that studentId, or with that name when no studentId comes: the parent's binds, this one
     * first. A student that has a parent already gets a request and 50020.
     */
    Object bindStudent(Call c) throws Fail {
        Session session = s.auth(c);
        JSONObject cls = classOf(c.required("schoolCode"), c.required("classCode"));
        if (cls == null || !cls.getString("gradeCode").equals(c.required("gradeCode"))) {
            throw new Fail(4772, "班级信息有误");
        }
        JSONObject found = null;
        for (JSONObject st : s.list("students")) {
            if (st.getString("classCode").equals(cls.getString("classCode")) && (c.param("studentId").isEmpty()
                    ? st.getString("studentName").equals(c.required("studentName")) : st.getString("studentId").equals(c.param("studentId")))) {
                found = st;
            }
        }
        if (found == null) {
            throw new Fail(4773, "未找到该学生，请核对学生信息");
        }
        return bind(session, found, c.required("identity"));
    }

    /** JmsqStudentBean of the community child with that short-link code; 4771 none. */
    Object communityStudent(Call c) throws Fail {
        s.auth(c);
        JSONObject st = s.find("students", "uniqueCode", c.path(1));
        if (st == null) {
            throw new Fail(4771, "未找到该学生信息，请扫描校牌贴纸上的二维码");
        }
        JSONObject out = SchoolServer.copy(st, "studentCode", "studentName");
        out.put("whetherBindFirstParent", st.getJSONArray("parentCodes").isEmpty() ? 0 : 1);
        return out;
    }

    /** The first parent names the community child and binds its card (imei) with it; later ones ask (50020). */
    Object bindCommunity(Call c) throws Fail {
        Session session = s.auth(c);
        JSONObject body = c.body();
        JSONObject st = s.find("students", "studentCode", body.getString("studentCode"));
        if (st == null || st.getString("uniqueCode") == null) {
            throw new Fail(4771, "未找到该学生信息，请扫描校牌贴纸上的二维码");
        }
        String identity = body.getString("identity") == null ? "" : body.getString("identity");
        if (identity.isEmpty()) {
            throw new Fail(400, "缺少参数 identity");
        }
        if (st.getJSONArray("parentCodes").isEmpty()) {
            String name = body.getString("studentName") == null ? "" : body.getString("studentName").trim();
            if (name.isEmpty()) {
                throw new Fail(400, "缺少参数 studentName");
            }
            JSONObject card = freeCard(body.getString("imei"));
            st.put("studentName", name);
            putCard(st, card);
        }
        return bind(session, st, identity);
    }

    /** Binds (change false: the child has no card yet) or replaces the child's card with a free one. */
    Object card(Call c, boolean change) throws Fail {
        Session session = s.auth(c);
        JSONObject st = s.student(session, c.param("studentCode"));
        if (c.param("imei").equals(st.getString("imei"))) {
            throw new Fail(4785, "该校牌已绑定当前学生");
        }
        JSONObject card = freeCard(c.param("imei"));
        boolean has = st.getString("imei") != null && !st.getString("imei").isEmpty();
        if (!change && has) {
            throw new Fail(4783, "该学生已绑定校牌，请使用更换校牌");
        }
        if (change && !has) {
            throw new Fail(4784, "该学生未绑定校牌，请先添加设备");
        }
        putCard(st, card);
        return SchoolServer.copy(st, "studentCode", "studentId", "studentName", "deviceId", "deviceNo", "imei");
    }

    /** The parent's binds with this student's first; a second parent's request gives 50020, kept as a request. */
    Object bind(Session session, JSONObject st, String identity) throws Fail {
        JSONArray parents = st.getJSONArray("parentCodes");
        if (parents.contains(session.parentCode)) {
            throw new Fail(4774, "您已绑定该学生，无需重复绑定");
        }
        if (!parents.isEmpty()) {
            boolean asked = false;
            for (JSONObject r : list("requests")) {
                asked |= r.getString("studentCode").equals(st.getString("studentCode")) && r.getString("parentCode").equals(session.parentCode);
            }
            if (!asked) {
                JSONObject r = new JSONObject(true);
                r.put("studentCode", st.getString("studentCode"));
                r.put("parentCode", session.parentCode);
                r.put("parentName", s.find("parents", "parentCode", session.parentCode).getString("mobile"));
                r.put("parentIdentity", identity);
                r.put("auditStatus", "0");
                r.put("createDate", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                binding().getJSONArray("requests").add(r);
            }
            throw new Fail(50020, "该学生已由其他家长绑定，请等待第一个绑定该学生的家长审核");
        }
        parents.add(session.parentCode);
        JSONObject identities = st.getJSONObject("identities");
        if (identities == null) {
            st.put("identities", identities = new JSONObject(true));
        }
        identities.put(session.parentCode, identity);
        JSONArray out = new JSONArray();
        out.add(s.bind(st, session.parentCode));
        for (JSONObject other : s.list("students")) {
            if (other != st && other.getJSONArray("parentCodes").contains(session.parentCode)) {
                out.add(s.bind(other, session.parentCode));
            }
        }
        return out;
    }

    /** The card of the stock with that IMEI, used by no student; 400 empty, 4781 unknown, 4782 in use. */
    JSONObject freeCard(String imei) throws Fail {
        if (imei == null || imei.trim().isEmpty()) {
            throw new Fail(400, "缺少参数 imei");
        }
        if (s.find("students", "imei", imei.trim()) != null) {
            throw new Fail(4782, "该校牌已被其他学生绑定");
        }
        JSONObject card = find("cards", "imei", imei.trim());
        if (card == null) {
            throw new Fail(4781, "未找到该校牌，请扫描校牌屏幕上的二维码");
        }
        return card;
    }

    static void putCard(JSONObject st, JSONObject card) {
        st.putAll(SchoolServer.copy(card, "deviceId", "deviceNo", "imei", "electricPower"));
        st.put("stepSwitch", "0");
    }

    /** The class of the school with that classCode or orgCode, or null. */
    JSONObject classOf(String schoolCode, String code) {
        for (JSONObject cls : classes(schoolCode)) {
            if (code.equals(cls.getString("classCode")) || code.equals(cls.getString("orgCode"))) {
                return cls;
            }
        }
        return null;
    }

    /** The classes of the data file's own school, or of one of the binding's schools. */
    List<JSONObject> classes(String schoolCode) {
        JSONObject own = s.data.getJSONObject("school");
        if (own.getString("schoolCode").equals(schoolCode)) {
            return own.getJSONArray("classes").toJavaList(JSONObject.class);
        }
        JSONObject school = find("schools", "schoolCode", schoolCode);
        return school == null ? new ArrayList<>() : school.getJSONArray("classes").toJavaList(JSONObject.class);
    }

    String name(JSONObject school) {
        JSONObject own = s.data.getJSONObject("school");
        return school != null && school.getString("name") != null ? school.getString("name") : own.getString("schoolName");
    }

    JSONObject find(String key, String field, String value) {
        for (JSONObject o : list(key)) {
            if (value != null && value.equals(o.getString(field))) {
                return o;
            }
        }
        return null;
    }
}
