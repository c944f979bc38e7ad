/*
 * Stand-in for the school server's messaging endpoints (the parent's chat contacts and their
 * display names, the chat ban status, and reporting a chat contact: complaint types, add, status).
 * The school platform registers its users and class groups with the IM service: at start, the
 * teachers and parents of the data file become users of the IM stand-in (com.tencent.imsdk.IMServer)
 * with their names, each parent a friend of the teachers and other parents of its children's
 * classes, and each class group ("chat"."groups") holds the class's teachers and parents.
 */
package standin.school;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.IMServer;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Chat {

    private final SchoolServer s;

    Chat(SchoolServer s) {
        this.s = s;
        s.route("GET", "/v1/sys/parents/getFriendListV2/([^/]+)", this::contacts);
        s.route("GET", "/v1/common/weichat/contact/titleV2", this::names);
        s.route("GET", "/v1/complaintRecord/getUserChatStatus", this::chatStatus);
        s.route("GET", "/v1/complaintType/getTypes", c -> chat().getJSONArray("complaintTypes"));
        s.route("GET", "/v1/complaintRecord/getUserComplaintStatus", this::complaintStatus);
        s.route("POST", "/v1/complaintRecord/add", this::addComplaint);
        register();
    }

    private JSONObject chat() {
        return s.data.getJSONObject("chat");
    }

    /** The IM users, friendships and class groups the platform holds. */
    private void register() {
        for (Object o : chat().getJSONArray("teachers")) {
            JSONObject t = (JSONObject) o;
            IMServer.setProfile(t.getString("teacherCode"), t.getString("name"), t.getString("profilePhoto"));
        }
        for (JSONObject p : s.list("parents")) {
            String name = parentName(p.getString("parentCode"), null);
            if (name != null) {
                IMServer.setProfile(p.getString("parentCode"), name, p.getString("profilePhoto"));
            }
        }
        for (JSONObject st : s.list("students")) {
            for (Object parent : st.getJSONArray("parentCodes")) {
                for (JSONObject contact : contactsOf(st, (String) parent)) {
                    IMServer.addFriend((String) parent, contact.getString("friendCode"));
                }
            }
        }
        for (Object o : chat().getJSONArray("groups")) {
            JSONObject g = (JSONObject) o;
            for (String member : classMembers(g.getString("classCode"))) {
                IMServer.addGroupMember(g.getString("groupId"), g.getString("groupName"), member);
            }
        }
    }

    /** Teachers, then parents, of the class. */
    private List<String> classMembers(String classCode) {
        List<String> members = new ArrayList<>();
        for (Object o : chat().getJSONArray("teachers")) {
            JSONObject t = (JSONObject) o;
            if (t.getJSONArray("classCodes").contains(classCode)) {
                members.add(t.getString("teacherCode"));
            }
        }
        for (JSONObject st : s.list("students")) {
            if (st.getString("classCode").equals(classCode)) {
                for (Object parent : st.getJSONArray("parentCodes")) {
                    if (!members.contains(parent)) {
                        members.add((String) parent);
                    }
                }
            }
        }
        return members;
    }

    /**
     * "<child>家长", the child in one of the given classes when there is one (every child, "、"
     * between them, for no classes); null for no child.
     */
    private String parentName(String parentCode, List<String> classCodes) {
        String name = null;
        for (JSONObject st : s.list("students")) {
            if (st.getJSONArray("parentCodes").contains(parentCode)) {
                if (name == null || classCodes != null && classCodes.contains(st.getString("classCode"))) {
                    name = st.getString("studentName");
                } else if (classCodes == null) {
                    name += "、" + st.getString("studentName");
                }
            }
        }
        return name == null ? null : name + "家长";
    }

    /** ChatContactBean list: the class's teachers (friendType 1) and the other parents (2). */
    private List<JSONObject> contactsOf(JSONObject st, String parentCode) {
        List<JSONObject> out = new ArrayList<>();
        List<String> classes = new ArrayList<>();
        classes.add(st.getString("classCode"));
        for (String member : classMembers(st.getString("classCode"))) {
            if (member.equals(parentCode)) {
                continue;
            }
            JSONObject teacher = teacher(member);
            JSONObject contact = new JSONObject(true);
            contact.put("friendCode", member);
            contact.put("friendName", teacher != null ? teacher.getString("name") : parentName(member, classes));
            JSONObject person = teacher != null ? teacher : s.find("parents", "parentCode", member);
            contact.put("profilePhoto", person.getString("profilePhoto") == null ? "" : person.getString("profilePhoto"));
            contact.put("friendType", teacher != null ? 1 : 2);
            out.add(contact);
        }
        return out;
    }

    private JSONObject teacher(String code) {
        for (Object o : chat().getJSONArray("teachers")) {
            if (((JSONObject) o).getString("teacherCode").equals(code)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    Object contacts(SchoolServer.Call c) throws SchoolServer.Fail {
        SchoolServer.Session session = s.auth(c);
        return contactsOf(s.student(session, c.path(1)), session.parentCode);
    }

    /** IM identifier -> the name the parent sees: a teacher's name, "<child>家长", a group's name. */
    Object names(SchoolServer.Call c) throws SchoolServer.Fail {
        SchoolServer.Session session = s.auth(c);
        List<String> classes = new ArrayList<>();
        for (String code : c.param("studentCodeStr").split(",")) {
            if (!code.isEmpty()) {
                classes.add(s.student(session, code).getString("classCode"));
            }
        }
        Map<String, String> out = new LinkedHashMap<>();
        for (String id : c.param("contactCodeStr").split(",")) {
            JSONObject teacher = teacher(id);
            String name = teacher != null ? teacher.getString("name") : parentName(id, classes);
            for (Object o : chat().getJSONArray("groups")) {
                if (((JSONObject) o).getString("groupId").equals(id)) {
                    name = ((JSONObject) o).getString("groupName");
                }
            }
            if (name != null) {
                out.put(id, name);
            }
        }
        return out;
    }

    /** "0" may chat; a ban in "chat"."bans" gives its status ("2", "3") and message. */
    Object chatStatus(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject ban = chat().getJSONObject("bans").getJSONObject(s.auth(c).parentCode);
        JSONObject out = new JSONObject(true);
        out.put("status", ban == null ? "0" : ban.getString("status"));
        out.put("message", ban == null ? "" : ban.getString("message"));
        out.put("customerPhone", chat().getString("customerPhone"));
        return out;
    }

    /** The parent's latest complaint against passiveAccount: its status and message; "0" for none. */
    Object complaintStatus(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject last = lastComplaint(s.auth(c).parentCode, c.required("passiveAccount"));
        JSONObject out = new JSONObject(true);
        out.put("status", last == null ? "0" : last.getString("status"));
        out.put("message", last == null ? "" : last.getString("message"));
        out.put("customerPhone", chat().getString("customerPhone"));
        return out;
    }

    private JSONObject lastComplaint(String parentCode, String passiveAccount) {
        JSONObject last = null;
        for (Object o : chat().getJSONArray("complaints")) {
            JSONObject k = (JSONObject) o;
            if (k.getString("parentCode").equals(parentCode) && k.getString("passiveAccount").equals(passiveAccount)) {
                last = k;
            }
        }
        return last;
    }

    /**
     * A new complaint, status 1 (processing). 400 without a known type (and sub-type, where the
     * type has them) or without reason and pictures; 4801 for a contact the parent can't chat with
     * or one already under way.
     */
    Object addComplaint(SchoolServer.Call c) throws SchoolServer.Fail {
        SchoolServer.Session session = s.auth(c);
        JSONObject body = c.body();
        JSONObject type = null;
        for (Object o : chat().getJSONArray("complaintTypes")) {
            if (((JSONObject) o).getString("id").equals(body.getString("typeId"))) {
                type = (JSONObject) o;
            }
        }
        if (type == null) {
            throw new SchoolServer.Fail(400, "请选择投诉类型");
        }
        JSONArray subTypes = type.getJSONArray("subTypes");
        boolean subTypeKnown = false;
        for (Object o : subTypes == null ? new JSONArray() : subTypes) {
            subTypeKnown |= ((JSONObject) o).getString("id").equals(body.getString("subTypeId"));
        }
        if (subTypes != null && !subTypes.isEmpty() && !subTypeKnown) {
            throw new SchoolServer.Fail(400, "请选择投诉类型");
        }
        String reason = body.getString("reason") == null ? "" : body.getString("reason").trim();
        String images = body.getString("imgPath") == null ? "" : body.getString("imgPath");
        if (reason.isEmpty() && images.isEmpty()) {
            throw new SchoolServer.Fail(400, "请输入投诉内容");
        }
        JSONObject st = s.student(session, body.getString("studentCode"));
        String passive = body.getString("passiveAccount");
        boolean contact = false;
        for (JSONObject k : contactsOf(st, session.parentCode)) {
            contact |= k.getString("friendCode").equals(passive);
        }
        if (!contact) {
            throw new SchoolServer.Fail(4801, "无法投诉该联系人");
        }
        JSONObject last = lastComplaint(session.parentCode, passive);
        if (last != null && "1".equals(last.getString("status"))) {
            throw new SchoolServer.Fail(4801, "您的投诉正在处理中");
        }
        JSONObject k = new JSONObject(true);
        k.put("id", "CP" + (chat().getJSONArray("complaints").size() + 1));
        k.put("parentCode", session.parentCode);
        k.put("studentCode", st.getString("studentCode"));
        k.put("passiveAccount", passive);
        k.put("typeId", type.getString("id"));
        k.put("subTypeId", subTypeKnown ? body.getString("subTypeId") : null);
        k.put("reason", reason);
        k.put("imgPath", images);
        k.put("status", "1");
        k.put("message", "");
        k.put("createDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        chat().getJSONArray("complaints").add(k);
        return "投诉成功";
    }
}
