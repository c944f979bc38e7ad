/*
 * Stand-in for the school platform's card chat contacts (the SchoolService calls of the School-card
 * tab's 微聊 screens): a pupil's chat friends, the classmates it may invite, friend requests and the
 * chat groups it is in. State is the data file's "cardChat" object, changed in memory; every answer
 * is computed from it and the students of the data file.
 */
package standin.school;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers the card-chat routes that the constructor registers on the SchoolServer, reading and
 * changing the shared "cardChat" state object in place. Pupils are looked up by code across the
 * data file's students plus the state's own "pupils". Friendships are stored as pairs of codes in
 * "friends". A friend invitation is added with status "0", and answer() sets it to "1" or "2",
 * adding the pair on "1". Groups hold an owner, "members" and "invites": createGroup() takes in
 * only the owner's friends at once, addMembers() queues invitations with viewStatus "0", and
 * answerGroup() turns an accepted one into membership.
 */
final class CardChat {

    final SchoolServer s;
    final JSONObject state;

    CardChat(SchoolServer s) {
        this.s = s;
        state = s.data.getJSONObject("cardChat");
        s.route("GET", "/v1/sys/studentfriends/([^/]+)/friendList", this::friends);
        s.route("GET", "/v1/sys/studentfriends/friendDetail/([^/]+)/([^/]+)", this::detail);
        s.route("GET", "/v1/sys/studentfriends/delete", this::deleteFriend);
        s.route("GET", "/v1/sys/students/getStudentListByStudentCode", c -> classmates(c, ""));
        s.route("POST", "/v1/sys/students/getIMListByStudentName", c -> classmates(c, c.required("studentName")));
        s.route("POST", "/v1/friendinvites/inviteFriend", this::invite);
        s.route("GET", "/v1/friendinvites/newFriendOrGroup", this::news);
        s.route("GET", "/device/v2/friendinvites/getnotice/([^/]+)/([0-9]+)/([0-9]+)", this::requests);
        s.route("GET", "/v1/friendinvites/agreeFriend/([^/]+)/([^/]+)/([12])", this::answer);
        s.route("GET", "/v1/studentgroups/getGroup/([^/]+)", this::groups);
        s.route("GET", "/v1/studentgroups/getGroupCount", this::groupCount);
        s.route("POST", "/v1/studentgroups/newCreateGroup", this::createGroup);
        s.route("POST", "/v1/studentgroups/newAddGroupMember", this::addMembers);
        s.route("POST", "/v1/groupdetails/groupdetail", this::groupMembers);
        s.route("POST", "/v1/studentgroups/newDelGroupMember/", this::removeMembers);
        s.route("POST", "/v1/studentgroups/deleteGroup/", this::disband);
        s.route("GET", "/v1/addressBook/groupInviteList", this::groupInvites);
        s.route("POST", "/v1/addressBook/consentOrRefuse", this::answerGroup);
    }

    /** The students of the data file and the pupils of the card chat (classmates without a parent in the app). */
    List<JSONObject> pupils() {
        List<JSONObject> out = s.list("students");
        out.addAll(state.getJSONArray("pupils").toJavaList(JSONObject.class));
        return out;
    }

    JSONObject pupil(String code) {
        for (JSONObject p : pupils()) {
            if (p.getString("studentCode").equals(code)) {
                return p;
            }
        }
        return null;
    }

    /** gradeName and className of the pupil's class. */
    JSONObject classOf(JSONObject st) {
        for (Object o : s.data.getJSONObject("school").getJSONArray("classes")) {
            if (((JSONObject) o).getString("classCode").equals(st.getString("classCode"))) {
                return SchoolServer.copy((JSONObject) o, "gradeName", "className");
            }
        }
        return new JSONObject();
    }

    /** The parent's own student's code. */
    String own(SchoolServer.Call c, String studentCode) throws SchoolServer.Fail {
        return s.student(s.auth(c), studentCode).getString("studentCode");
    }

    /** ChatMemberBean of a pupil: code, name, photo, type 1 (a pupil), pinYin (for the index). */
    JSONObject member(JSONObject st) {
        JSONObject m = SchoolServer.copy(st, "profilePhoto");
        m.put("code", st.getString("studentCode"));
        m.put("name", st.getString("studentName"));
        m.put("type", 1);
        m.put("pinYin", state.getJSONObject("pinYin").getString(st.getString("studentCode")));
        return m;
    }

    boolean friends(String a, String b) {
        for (Object o : state.getJSONArray("friends")) {
            JSONArray pair = (JSONArray) o;
            if (pair.contains(a) && pair.contains(b)) {
                return true;
            }
        }
        return false;
    }

    List<Object> sorted(List<Object> members) {
        members.sort((a, b) -> ((JSONObject) a).getString("pinYin").compareTo(((JSONObject) b).getString("pinYin")));
        return members;
    }

    Object friends(SchoolServer.Call c) throws SchoolServer.Fail {
        String code = own(c, c.path(1));
        List<Object> out = new ArrayList<>();
        for (JSONObject st : pupils()) {
            if (friends(code, st.getString("studentCode")) && !code.equals(st.getString("studentCode"))) {
                out.add(member(st));
            }
        }
        return sorted(out);
    }

    /** StudentBean of a pupil of the school: name, photo, school, grade and class. */
    Object detail(SchoolServer.Call c) throws SchoolServer.Fail {
        s.auth(c);
        JSONObject st = pupil(c.path(1));
        if (st == null || !"1".equals(c.path(2))) {
            throw new SchoolServer.Fail(404, "未找到该同学");
        }
        JSONObject out = SchoolServer.copy(st, "studentCode", "studentName", "profilePhoto");
        out.put("name", st.getString("studentName"));
        out.put("schoolName", s.data.getJSONObject("school").getString("schoolName"));
        out.putAll(classOf(st));
        return out;
    }

    Object deleteFriend(SchoolServer.Call c) throws SchoolServer.Fail {
        String code = own(c, c.param("studentCode"));
        if (!state.getJSONArray("friends").removeIf(o -> ((JSONArray) o).contains(code) && ((JSONArray) o).contains(c.param("friendCode")))) {
            throw new SchoolServer.Fail(4791, "对方不是好友");
        }
        return "删除成功";
    }

    /** The pupil's classmates that are not its friends yet, those whose name holds the text if one is given. */
    Object classmates(SchoolServer.Call c, String name) throws SchoolServer.Fail {
        JSONObject me = s.student(s.auth(c), c.param("studentCode"));
        List<Object> out = new ArrayList<>();
        for (JSONObject st : pupils()) {
            String code = st.getString("studentCode");
            if (st.getString("classCode").equals(me.getString("classCode")) && !code.equals(me.getString("studentCode"))
                    && !friends(code, me.getString("studentCode")) && st.getString("studentName").contains(name)) {
                out.add(member(st));
            }
        }
        return sorted(out);
    }

    /** Multipart form fields of the request (the app sends the invitations as multipart/form-data). */
    static String formField(SchoolServer.Call c, String name) throws SchoolServer.Fail {
        byte[] field = c.part(name);
        if (field == null) {
            throw new SchoolServer.Fail(400, "缺少参数 " + name);
        }
        return new String(field, StandardCharsets.UTF_8);
    }

    /** A pending request to each classmate named; 4792 for one that is a friend already or not of the class. */
    Object invite(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONArray list = JSON.parseArray(formField(c, "invitefriendList"));
        List<JSONObject> made = new ArrayList<>();
        for (Object o : list) {
            JSONObject item = (JSONObject) o;
            JSONObject me = s.student(s.auth(c), item.getString("studentCode"));
            JSONObject to = pupil(item.getString("accepterCode"));
            if (to == null || !to.getString("classCode").equals(me.getString("classCode")) || friends(me.getString("studentCode"), to.getString("studentCode"))) {
                throw new SchoolServer.Fail(4792, "只能添加同班的新好友");
            }
            JSONObject invite = new JSONObject(true);
            invite.put("inviter", me.getString("studentCode"));
            invite.put("accepter", to.getString("studentCode"));
            invite.put("status", "0");
            invite.put("crtDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            made.add(invite);
        }
        state.getJSONArray("friendInvites").removeIf(o -> {
            for (JSONObject m : made) {
                if (m.getString("inviter").equals(((JSONObject) o).getString("inviter")) && m.getString("accepter").equals(((JSONObject) o).getString("accepter"))) {
                    return true;
                }
            }
            return false;
        });
        state.getJSONArray("friendInvites").addAll(made);
        return "已发送好友申请";
    }

    /** The requests to the pupil, newest first, as NewMemberBean. */
    List<Object> requestsTo(String code, boolean pendingOnly) {
        List<Object> out = new ArrayList<>();
        for (Object o : state.getJSONArray("friendInvites")) {
            JSONObject i = (JSONObject) o;
            JSONObject from = pupil(i.getString("inviter"));
            if (code.equals(i.getString("accepter")) && from != null && (!pendingOnly || "0".equals(i.getString("status")))) {
                JSONObject item = SchoolServer.copy(i, "inviter", "accepter", "status", "crtDate");
                JSONObject bound = classOf(from);
                item.put("inviterName", from.getString("studentName"));
                item.put("profilePhoto", from.getString("profilePhoto"));
                item.put("gradeName", bound.getString("gradeName"));
                item.put("className", bound.getString("className"));
                out.add(0, item);
            }
        }
        return out;
    }

    Object news(SchoolServer.Call c) throws SchoolServer.Fail {
        List<Object> pending = requestsTo(own(c, c.param("studentCode")), true);
        JSONObject out = new JSONObject(true);
        out.put("newFriend", pending);
        List<Object> groups = groupInvitesTo(c.param("studentCode"), true);
        out.put("newGroup", groups);
        out.put("newFriendCount", pending.size());
        out.put("newGroupCount", groups.size());
        return out;
    }

    Object requests(SchoolServer.Call c) throws SchoolServer.Fail {
        c.params.put("pageNum", c.path(2));
        c.params.put("pageSize", c.path(3));
        return s.page(requestsTo(own(c, c.path(1)), false), c);
    }

    /** 1 accepts (they become friends), 2 refuses; 4793 for a request answered already or none. */
    Object answer(SchoolServer.Call c) throws SchoolServer.Fail {
        String code = own(c, c.path(2));
        for (Object o : state.getJSONArray("friendInvites")) {
            JSONObject i = (JSONObject) o;
            if (code.equals(i.getString("accepter")) && c.path(1).equals(i.getString("inviter")) && "0".equals(i.getString("status"))) {
                i.put("status", c.path(3));
                if ("1".equals(c.path(3)) && !friends(code, c.path(1))) {
                    state.getJSONArray("friends").add(new JSONArray().fluentAdd(c.path(1)).fluentAdd(code));
                }
                return "1".equals(c.path(3)) ? "已同意" : "已拒绝";
            }
        }
        throw new SchoolServer.Fail(4793, "该申请已处理");
    }

    Object groups(SchoolServer.Call c) throws SchoolServer.Fail {
        String code = own(c, c.path(1));
        List<Object> out = new ArrayList<>();
        for (Object o : state.getJSONArray("groups")) {
            JSONObject g = (JSONObject) o;
            if (g.getJSONArray("members").contains(code)) {
                JSONObject item = SchoolServer.copy(g, "id", "groupName");
                item.put("studentGroupId", g.getString("id"));
                item.put("groupMemberCount", String.valueOf(g.getJSONArray("members").size()));
                item.put("isOwner", code.equals(g.getString("owner")) ? 1 : 0);
                out.add(item);
            }
        }
        return out;
    }

    /** How many groups the pupil has created. */
    Object groupCount(SchoolServer.Call c) throws SchoolServer.Fail {
        return created(own(c, c.param("studentCode")));
    }

    int created(String code) {
        int n = 0;
        for (Object o : state.getJSONArray("groups")) {
            n += code.equals(((JSONObject) o).getString("owner")) ? 1 : 0;
        }
        return n;
    }

    /** The group, if one of the parent's pupils is in it (or was invited). */
    JSONObject group(SchoolServer.Call c, String id) throws SchoolServer.Fail {
        SchoolServer.Session session = s.auth(c);
        for (Object o : state.getJSONArray("groups")) {
            JSONObject g = (JSONObject) o;
            if (g.getString("id").equals(id)) {
                for (Object m : g.getJSONArray("members")) {
                    JSONObject st = pupil((String) m);
                    if (st != null && st.getJSONArray("parentCodes").contains(session.parentCode)) {
                        return g;
                    }
                }
                for (Object i : g.getJSONArray("invites")) {
                    JSONObject st = pupil(((JSONObject) i).getString("accepter"));
                    if (st != null && st.getJSONArray("parentCodes").contains(session.parentCode)) {
                        return g;
                    }
                }
            }
        }
        throw new SchoolServer.Fail(404, "群组不存在");
    }

    /** The pupil codes of a friendStr ([{code, type}]). */
    static List<String> codes(SchoolServer.Call c) throws SchoolServer.Fail {
        List<String> out = new ArrayList<>();
        for (Object o : JSON.parseArray(c.required("friendStr"))) {
            out.add(((JSONObject) o).getString("code"));
        }
        return out;
    }

    /** 4794 when the owner has created maxGroups groups already; the members join at once. */
    Object createGroup(SchoolServer.Call c) throws SchoolServer.Fail {
        String owner = own(c, c.required("owner"));
        if (created(owner) >= state.getIntValue("maxGroups")) {
            throw new SchoolServer.Fail(4794, "最多只能创建" + state.getIntValue("maxGroups") + "个群组");
        }
        JSONObject g = new JSONObject(true);
        g.put("id", "GRP" + System.nanoTime());
        g.put("groupName", c.required("groupName"));
        g.put("owner", owner);
        JSONArray members = new JSONArray().fluentAdd(owner);
        for (String code : codes(c)) {
            if (!members.contains(code) && friends(owner, code)) {
                members.add(code);
            }
        }
        g.put("members", members);
        g.put("invites", new JSONArray());
        state.getJSONArray("groups").add(g);
        return "创建成功";
    }

    /** The owner's friends named are invited (an invitation each, to accept or refuse). */
    Object addMembers(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject g = group(c, c.required("groupId"));
        for (String code : codes(c)) {
            if (!g.getJSONArray("members").contains(code) && friends(g.getString("owner"), code)) {
                JSONObject invite = new JSONObject(true);
                invite.put("id", "GIV" + System.nanoTime());
                invite.put("inviter", g.getString("owner"));
                invite.put("accepter", code);
                invite.put("viewStatus", "0");
                g.getJSONArray("invites").add(invite);
            }
        }
        return "已发送入群邀请";
    }

    /** GroupMemberBean of each member, the owner first. */
    Object groupMembers(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject g = group(c, c.required("groupId"));
        List<Object> out = new ArrayList<>();
        for (Object m : g.getJSONArray("members")) {
            JSONObject st = pupil((String) m);
            JSONObject item = SchoolServer.copy(st, "profilePhoto");
            item.put("friendCode", st.getString("studentCode"));
            item.put("friendName", st.getString("studentName"));
            item.put("type", 1);
            item.put("isOwner", m.equals(g.getString("owner")) ? 1 : 0);
            out.add(item);
        }
        return out;
    }

    /** type 1: the pupils leave; type 0: the owner removes them. 4795 when the owner would leave (it disbands). */
    Object removeMembers(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject g = group(c, c.required("groupId"));
        List<String> codes = codes(c);
        if (codes.contains(g.getString("owner"))) {
            throw new SchoolServer.Fail(4795, "群主不能退出群组，请解散群组");
        }
        g.getJSONArray("members").removeAll(codes);
        return "1".equals(c.param("type")) ? "已退出群组" : "已移出群组";
    }

    /** Only the owner's parent may disband (4796). */
    Object disband(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject g = group(c, c.required("groupId"));
        s.student(s.auth(c), g.getString("owner"));
        state.getJSONArray("groups").remove(g);
        return "已解散群组";
    }

    /** NewGroupBean of each invitation to the pupil, newest first. */
    List<Object> groupInvitesTo(String code, boolean pendingOnly) {
        List<Object> out = new ArrayList<>();
        for (Object o : state.getJSONArray("groups")) {
            JSONObject g = (JSONObject) o;
            for (Object i : g.getJSONArray("invites")) {
                JSONObject invite = (JSONObject) i;
                if (code.equals(invite.getString("accepter")) && (!pendingOnly || "0".equals(invite.getString("viewStatus")))) {
                    JSONObject item = SchoolServer.copy(invite, "id", "viewStatus");
                    item.put("groupId", g.getString("id"));
                    item.put("groupName", g.getString("groupName"));
                    item.put("groupCount", String.valueOf(g.getJSONArray("members").size()));
                    item.put("inviteName", pupil(invite.getString("inviter")).getString("studentName"));
                    out.add(0, item);
                }
            }
        }
        return out;
    }

    Object groupInvites(SchoolServer.Call c) throws SchoolServer.Fail {
        return s.page(groupInvitesTo(own(c, c.param("studentCode")), false), c);
    }

    /** isConsent 2 joins the group, 3 refuses; 4797 for an invitation answered already. */
    Object answerGroup(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject body = c.body();
        String code = own(c, body.getString("accepter"));
        JSONObject g = group(c, body.getString("groupId"));
        for (Object i : g.getJSONArray("invites")) {
            JSONObject invite = (JSONObject) i;
            if (invite.getString("id").equals(body.getString("id")) && code.equals(invite.getString("accepter"))) {
                if (!"0".equals(invite.getString("viewStatus")) || !body.getString("isConsent").matches("[23]")) {
                    throw new SchoolServer.Fail(4797, "该邀请已处理");
                }
                invite.put("viewStatus", body.getString("isConsent"));
                if ("2".equals(body.getString("isConsent")) && !g.getJSONArray("members").contains(code)) {
                    g.getJSONArray("members").add(code);
                }
                return "2".equals(body.getString("isConsent")) ? "已加入群组" : "已拒绝";
            }
        }
        throw new SchoolServer.Fail(404, "邀请不存在");
    }
}
