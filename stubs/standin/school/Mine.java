/*
 * Stand-in for the school platform's Mine endpoints: the child's and a parent's profile photo,
 * other parents' bind requests (the "requests" of the data file's "binding" object, which a second
 * parent's bind adds), the child's family (the student's "parentCodes", its "identities" by
 * parent and its "admin", by default its first parent) and the child's face photos for face
 * attendance ("facePhotos": auditStatus 1 passed, 2 refused, 3 in review; a second one may follow
 * a refused one). Uploaded pictures are
 * kept in memory and served back under /photos/. A version's package (Settings' update) is a
 * small archive made from its "versions" record.
 */
package standin.school;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.school.SchoolServer.Call;
import standin.school.SchoolServer.Fail;
import standin.school.SchoolServer.Session;

final class Mine {

    private final SchoolServer s;
    /** File name -> the bytes uploaded under it. */
    private final Map<String, byte[]> files = new HashMap<>();

    Mine(SchoolServer s) {
        this.s = s;
        s.route("GET", "/v1/sys/parentregisters/audit", this::requests);
        s.route("POST", "/v1/sys/parentregisters/audit", this::audit);
        s.route("GET", "/v1/sys/parents/all/", this::family);
        s.route("GET", "/v1/sys/students/replace/identity", this::changeIdentity);
        s.route("POST", "/v1/homeschool/student/administrator/change", this::changeAdmin);
        s.route("POST", "/v1/sys/students/unlock-bind", this::unbind);
        s.route("POST", "/v1/sys/students/profilephoto", this::studentPhoto);
        s.route("POST", "/v1/sys/parents/headprofile/upload", this::parentPhoto);
        s.route("GET", "/v1/studentphotoaudits/photo/([^/]+)", this::facePhotos);
        s.route("POST", "/v1/studentphotoaudits/photo/upload", this::uploadFace);
        s.route("DELETE", "/v1/studentphotoaudits/photo/delete/([^/]+)", this::deleteFace);
        s.route("GET", "/app/([^/]+\\.apk)", this::appPackage);
        s.route("GET", "/photos/([^/]+)", c -> {
            byte[] file = files.get(c.path(1));
            if (file == null) {
                throw new Fail(404, "文件不存在");
            }
            return file;
        });
    }

    // ---- bind requests ----

    private JSONArray requestList() {
        JSONObject binding = s.data.getJSONObject("binding");
        return binding == null ? new JSONArray() : binding.getJSONArray("requests");
    }

    /** The requests to bind the administrator's child, newest first. */
    private Object requests(Call c) throws Fail {
        JSONObject st = admin(s.auth(c), c.required("studentCode"));
        JSONArray out = new JSONArray();
        for (Object o : requestList()) {
            JSONObject r = (JSONObject) o;
            if (r.getString("studentCode").equals(st.getString("studentCode"))) {
                out.add(0, SchoolServer.copy(r, "parentCode", "parentName", "parentIdentity", "auditStatus"));
            }
        }
        return out;
    }

    /** audit "1" binds the asking parent with its identity, "2" refuses; a decided request stays as it is. */
    private Object audit(Call c) throws Fail {
        JSONObject st = admin(s.auth(c), c.required("studentCode"));
        String audit = c.required("audit");
        for (Object o : requestList()) {
            JSONObject r = (JSONObject) o;
            if (r.getString("studentCode").equals(st.getString("studentCode"))
                    && r.getString("parentCode").equals(c.param("auditParentCode"))) {
                if (!"0".equals(r.getString("auditStatus"))) {
                    throw new Fail(4781, "该申请已审核");
                }
                if ("1".equals(audit)) {
                    st.getJSONArray("parentCodes").add(r.getString("parentCode"));
                    identities(st).put(r.getString("parentCode"), r.getString("parentIdentity"));
                } else if (!"2".equals(audit)) {
                    throw new Fail(400, "审核结果无效");
                }
                r.put("auditStatus", audit);
                return "审核成功";
            }
        }
        throw new Fail(4782, "申请不存在");
    }

    // ---- family ----

    private static JSONObject identities(JSONObject st) {
        if (st.getJSONObject("identities") == null) {
            st.put("identities", new JSONObject(true));
        }
        return st.getJSONObject("identities");
    }

    private static String adminOf(JSONObject st) {
        JSONArray parents = st.getJSONArray("parentCodes");
        String admin = st.getString("admin");
        return admin != null && parents.contains(admin) ? admin : parents.isEmpty() ? null : parents.getString(0);
    }

    /** The parent's own student, of which the parent must be the administrator. */
    private JSONObject admin(Session session, String studentCode) throws Fail {
        JSONObject st = s.student(session, studentCode);
        if (!session.parentCode.equals(adminOf(st))) {
            throw new Fail(4783, "只有管理员可以进行此操作");
        }
        return st;
    }

    /** FamilyMemberBean of each parent of the child, the administrator first. */
    private Object family(Call c) throws Fail {
        JSONObject st = s.student(s.auth(c), c.required("studentCode"));
        String admin = adminOf(st);
        JSONArray out = new JSONArray();
        for (Object code : st.getJSONArray("parentCodes")) {
            JSONObject parent = s.find("parents", "parentCode", (String) code);
            JSONObject member = SchoolServer.copy(parent, "parentCode", "mobile");
            member.put("title", identities(st).getString((String) code) == null ? "家长" : identities(st).getString((String) code));
            member.put("profilePhotoPath", parent.getString("profilePhoto"));
            member.put("admin", code.equals(admin));
            out.add(code.equals(admin) ? 0 : out.size(), member);
        }
        return out;
    }

    /** A parent changes their own identity; the administrator (adminCode) anyone's. */
    private Object changeIdentity(Call c) throws Fail {
        Session session = s.auth(c);
        JSONObject st = s.student(session, c.required("studentCode"));
        String parentCode = c.required("parentCode"), title = c.required("title");
        if (!st.getJSONArray("parentCodes").contains(parentCode)) {
            throw new Fail(4784, "该家长未绑定该学生");
        }
        if (!parentCode.equals(session.parentCode)
                && !(session.parentCode.equals(adminOf(st)) && session.parentCode.equals(c.param("adminCode")))) {
            throw new Fail(4783, "只有管理员可以进行此操作");
        }
        identities(st).put(parentCode, title);
        return "更换成功";
    }

    private Object changeAdmin(Call c) throws Fail {
        JSONObject body = c.body();
        Session session = s.auth(c);
        JSONObject st = admin(session, body.getString("studentCode"));
        if (!session.parentCode.equals(body.getString("nowAdminCode"))
                || !st.getJSONArray("parentCodes").contains(body.getString("newAdminCode"))) {
            throw new Fail(4784, "该家长未绑定该学生");
        }
        st.put("admin", body.getString("newAdminCode"));
        return "转让成功";
    }

    /** The administrator unbinds another parent, or, as the last one, themself; anyone unbinds themself. */
    private Object unbind(Call c) throws Fail {
        Session session = s.auth(c);
        JSONObject st = s.student(session, c.required("studentCode"));
        String parentCode = c.required("parentCode");
        JSONArray parents = st.getJSONArray("parentCodes");
        if (!parents.contains(parentCode)) {
            throw new Fail(4784, "该家长未绑定该学生");
        }
        boolean isAdmin = session.parentCode.equals(adminOf(st));
        if (!parentCode.equals(session.parentCode) && !isAdmin) {
            throw new Fail(4783, "只有管理员可以进行此操作");
        }
        if (parentCode.equals(adminOf(st)) && parents.size() > 1) {
            throw new Fail(4785, "请先转让管理员后再解绑");
        }
        parents.remove(parentCode);
        identities(st).remove(parentCode);
        return "解绑成功";
    }

    // ---- photos ----

    /** Keeps the named part of a multipart body as a file; its URL on this server. */
    private String keep(Call c, String part, String prefix) throws Fail {
        byte[] file = c.part(part);
        if (file == null) {
            throw new Fail(400, "缺少文件 " + part);
        }
        String name = prefix + "-" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
        files.put(name, file);
        return s.getBaseUrl() + "/photos/" + name;
    }

    private Object studentPhoto(Call c) throws Fail {
        Session session = s.auth(c);
        JSONObject st = s.find("students", "studentId", c.required("studentId"));
        if (st == null) {
            throw new Fail(4786, "学生不存在");
        }
        s.student(session, st.getString("studentCode"));
        st.put("profilePhoto", keep(c, "file", st.getString("studentCode")));
        return st.getString("profilePhoto");
    }

    /** A parent's photo: one's own, or, by the administrator of a common child, another's. */
    private Object parentPhoto(Call c) throws Fail {
        Session session = s.auth(c);
        JSONObject parent = s.find("parents", "parentCode", c.required("parentCode"));
        boolean allowed = session.parentCode.equals(c.param("parentCode"));
        for (Object o : s.data.getJSONArray("students")) {
            JSONObject st = (JSONObject) o;
            allowed |= session.parentCode.equals(adminOf(st)) && st.getJSONArray("parentCodes").contains(c.param("parentCode"));
        }
        if (parent == null || !allowed) {
            throw new Fail(4783, "只有管理员可以进行此操作");
        }
        parent.put("profilePhoto", keep(c, "img", parent.getString("parentCode")));
        return parent.getString("profilePhoto");
    }

    private JSONArray faceList() {
        if (s.data.getJSONArray("facePhotos") == null) {
            s.data.put("facePhotos", new JSONArray());
        }
        return s.data.getJSONArray("facePhotos");
    }

    /** FacePhotoBean {id, filePath, auditStatus} of each of the child's face photos, oldest first. */
    private Object facePhotos(Call c) throws Fail {
        JSONObject st = s.student(s.auth(c), c.path(1));
        JSONArray out = new JSONArray();
        for (Object o : faceList()) {
            if (((JSONObject) o).getString("studentCode").equals(st.getString("studentCode"))) {
                out.add(SchoolServer.copy((JSONObject) o, "id", "filePath", "auditStatus"));
            }
        }
        return out;
    }

    /** A new photo in review, after the ones the child has; at most two. */
    private Object uploadFace(Call c) throws Fail {
        JSONObject st = s.student(s.auth(c), c.required("studentCode"));
        int held = 0;
        for (Object o : faceList()) {
            held += ((JSONObject) o).getString("studentCode").equals(st.getString("studentCode")) ? 1 : 0;
        }
        if (held >= 2) {
            throw new Fail(4787, "最多上传两张人脸照片");
        }
        JSONObject photo = new JSONObject(true);
        photo.put("id", "FP" + UUID.randomUUID().toString().substring(0, 8));
        photo.put("studentCode", st.getString("studentCode"));
        photo.put("filePath", keep(c, "file", "face"));
        photo.put("auditStatus", 3);
        faceList().add(photo);
        return photo.getString("id");
    }

    private Object deleteFace(Call c) throws Fail {
        Session session = s.auth(c);
        for (Object o : faceList()) {
            JSONObject photo = (JSONObject) o;
            if (photo.getString("id").equals(c.path(1))) {
                s.student(session, photo.getString("studentCode"));
                faceList().remove(photo);
                return "删除成功";
            }
        }
        throw new Fail(4788, "照片不存在");
    }

    /** The package at a version's url: an archive holding the version's record. */
    private Object appPackage(Call c) throws Fail {
        for (JSONObject v : s.list("versions")) {
            if (v.getString("url").endsWith("/" + c.path(1))) {
                ByteArrayOutputStream apk = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(apk)) {
                    zip.putNextEntry(new ZipEntry("version.json"));
                    zip.write(v.toJSONString().getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                return new SchoolServer.Typed("application/vnd.android.package-archive", apk.toByteArray());
            }
        }
        throw new Fail(404, "文件不存在");
    }
}
