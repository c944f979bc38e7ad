/*
 * Stand-in for the school server's class space (班级圈): the posts of a class ("classSpaces" in
 * the data file, each with its files, praises and comments), one person's posts, one post,
 * praises, comments and their deletion, the deletion of one's own post, and the messages (the
 * praises and comments others gave on one's posts or comments) with the unread count. A parent is
 * a user code with a child code (userType 1), a teacher a user code alone (userType 2). Names come
 * from "classSpace.names" (else the child's name and 家长). The V4 paths (JMSQ users) answer as the
 * V3 ones.
 */
package standin.school;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class ClassSpace {

    private final SchoolServer s;

    ClassSpace(SchoolServer s) {
        this.s = s;
        s.classSpace = this;
        s.route("POST", "/v1/classspacepraises/add-praise", this::praise);
        s.route("GET", "/v1/classspacepraises/cancel-praise", this::cancelPraise);
        s.route("POST", "/v1/classspacecomments/add-comment", this::comment);
        s.route("POST", "/v1/classspacecomments/del", this::delComment);
        s.route("POST", "/v1/classspaces/deleteClassSpace", this::delPost);
        s.route("GET", "/v1/classspaces/listClassSpaceV4", s::classSpaces);
        s.route("GET", "/v1/classspaces/listMyClassSpaceV[34]", c -> page(c, c.param("userCode"), c.param("childCode")));
        s.route("GET", "/v1/classspaces/listOtherUserClassSpaceV[34]", c -> page(c, c.param("otherUserCode"), c.param("otherUserChildCode")));
        s.route("GET", "/v1/classspaces/getClassSpaceByIdV[34]", this::byId);
        s.route("GET", "/v1/classspaces/listClassSpaceMsgV2", this::messages);
        s.route("GET", "/classspace/files/([^/]+)", this::picture);
        s.route("GET", "/v1/classspaces/searchClassSpaceV[34]", this::search);
        s.route("GET", "/v1/classspaces/searchCSbyPageV[34]", c -> s.page(found(c, false), c));
        s.route("GET", "/v1/classspaces/searchParentbyPageV3", c -> s.page(found(c, true), c));
        s.route("GET", "/v1/classspacetags/get-tags", c -> s.data.getJSONObject("classSpace").getJSONArray("tags"));
        s.route("POST", "/v1/classspaces/add-space", this::publish);
        s.route("GET", "/v1/schoolcardfiles/del-files", this::delDayPhotos);
        s.route("GET", "/v1/classspaces/listMyClassSpaceForExport", this::exportList);
        s.route("GET", "/v1/classspaces/export", this::export);
        s.route("GET", "/classspace/export/([^/]+)\\.csv", c -> {
            String table = exports.get(c.path(1));
            if (table == null) {
                throw new SchoolServer.Fail(404, "文件不存在");
            }
            return new SchoolServer.Typed("text/csv; charset=UTF-8", table.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
    }

    /** export id -> the exported posts as a table (CSV). */
    private final java.util.Map<String, String> exports = new java.util.HashMap<>();

    /** ExportListBean rows: one's own posts, newest first. */
    Object exportList(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject out = (JSONObject) page(c, c.param("userCode"), c.param("childCode"));
        List<Object> rows = new ArrayList<>();
        for (Object p : out.getJSONArray("list")) {
            rows.add(SchoolServer.copy((JSONObject) p, "id", "content", "createDate", "files"));
        }
        out.put("list", rows);
        return out;
    }

    /** The link to a table of the chosen posts of one's own (date, tag, text, pictures). */
    Object export(SchoolServer.Call c) throws SchoolServer.Fail {
        viewer(c, "userCode");
        StringBuilder table = new StringBuilder("日期,标签,内容,图片\n");
        for (String id : c.required("ids").split(",")) {
            JSONObject p = post(id);
            if (!mine(p, "userCode", c.param("userCode"), c.param("childCode"))) {
                throw new SchoolServer.Fail(403, "只能导出自己的动态");
            }
            StringBuilder files = new StringBuilder();
            for (Object f : array(p, "files")) {
                files.append(files.length() == 0 ? "" : " ").append(((JSONObject) f).getString("filePath"));
            }
            table.append(p.getString("createDate")).append(',').append(p.getString("tagName")).append(",\"")
                    .append(p.getString("content") == null ? "" : p.getString("content").replace("\"", "\"\"")).append("\",").append(files).append('\n');
        }
        String name = "EX" + UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        exports.put(name, table.toString());
        return s.getBaseUrl() + "/classspace/export/" + name + ".csv";
    }

    /** A new post of the parent and child in the child's class: text and/or files, with a second-level tag. */
    Object publish(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject body = c.body();
        c.params.put("userCode", body.getString("userCode"));
        c.params.put("childCode", body.getString("childCode"));
        JSONObject child = viewer(c, "userCode");
        JSONArray files = new JSONArray();
        for (Object o : body.getJSONArray("spaceFileDTOS") == null ? new JSONArray() : body.getJSONArray("spaceFileDTOS")) {
            JSONObject f = SchoolServer.copy((JSONObject) o, "filePath", "format", "size");
            f.put("id", "F" + UUID.randomUUID().toString().replace("-", "").substring(0, 8));
            files.add(f);
        }
        if ((body.getString("content") == null || body.getString("content").trim().isEmpty()) && files.isEmpty()) {
            throw new SchoolServer.Fail(400, "请输入你要发布的内容");
        }
        String tagName = null;
        for (Object tag : s.data.getJSONObject("classSpace").getJSONArray("tags")) {
            for (Object second : array((JSONObject) tag, "secondTags")) {
                if (((JSONObject) second).getString("id").equals(body.getString("tag"))) {
                    tagName = ((JSONObject) second).getString("name");
                }
            }
        }
        if (tagName == null) {
            throw new SchoolServer.Fail(400, "请选择标签");
        }
        JSONObject p = new JSONObject(true);
        p.put("id", "CS" + UUID.randomUUID().toString().replace("-", "").substring(0, 8));
        p.put("classCode", child.getString("classCode"));
        p.put("name", name(c.param("userCode"), c.param("childCode")));
        p.put("userCode", c.param("userCode"));
        p.put("childCode", c.param("childCode"));
        p.put("userType", 1);
        p.put("visibleType", body.getIntValue("visibleType"));
        p.put("spaceType", 0);
        p.put("tagName", tagName);
        p.put("content", body.getString("content"));
        p.put("createDate", now());
        p.put("files", files);
        p.put("praises", new JSONArray());
        p.put("comments", new JSONArray());
        s.data.getJSONArray("classSpaces").add(p);
        return p.getString("id");
    }

    /** Deletes the card's day photos with those ids (comma-separated) from the parent's children. */
    Object delDayPhotos(SchoolServer.Call c) throws SchoolServer.Fail {
        SchoolServer.Session session = s.auth(c);
        List<String> ids = java.util.Arrays.asList(c.required("fileIds").split(","));
        int n = 0;
        for (JSONObject st : s.list("students")) {
            if (!st.getJSONArray("parentCodes").contains(session.parentCode)) {
                continue;
            }
            for (Object day : array(st, "dayPhotos")) {
                JSONArray files = array((JSONObject) day, "fileVOS");
                int before = files.size();
                files.removeIf(f -> ids.contains(((JSONObject) f).getString("id")));
                n += before - files.size();
            }
            array(st, "dayPhotos").removeIf(day -> array((JSONObject) day, "fileVOS").isEmpty());
        }
        if (n == 0) {
            throw new SchoolServer.Fail(404, "照片不存在");
        }
        return "true";
    }

    /**
     * The class's posts whose text holds the keyword, newest first (SearchClassSpacesBean), or the
     * class's parents whose class-space name holds it (SearchParentsBean).
     */
    List<Object> found(SchoolServer.Call c, boolean people) throws SchoolServer.Fail {
        String classCode = viewer(c, "userCode").getString("classCode"), key = c.param("keyword");
        List<Object> out = new ArrayList<>();
        if (people) {
            for (JSONObject st : s.list("students")) {
                for (Object parent : classCode.equals(st.getString("classCode")) ? st.getJSONArray("parentCodes") : new JSONArray()) {
                    JSONObject person = new JSONObject(true);
                    person.put("parentCode", parent);
                    person.put("parentName", name((String) parent, st.getString("studentCode")));
                    person.put("childCode", st.getString("studentCode"));
                    person.put("userType", 1);
                    person.put("personHeadPic", s.find("parents", "parentCode", (String) parent).getString("profilePhoto"));
                    person.put("childHeadPic", st.getString("profilePhoto"));
                    if (person.getString("parentName").contains(key)) {
                        out.add(person);
                    }
                }
            }
            return out;
        }
        List<JSONObject> posts = s.list("classSpaces");
        posts.sort((a, b) -> b.getString("createDate").compareTo(a.getString("createDate")));
        for (JSONObject p : posts) {
            if (classCode.equals(p.getString("classCode")) && p.getString("content").contains(key)) {
                JSONObject post = SchoolServer.copy(p, "content");
                post.put("classSpaceId", p.getString("id"));
                JSONArray files = array(p, "files");
                post.put("filePath", files.isEmpty() ? null : files.getJSONObject(0).getString("filePath"));
                out.add(post);
            }
        }
        return out;
    }

    /** SearchClassSpaceBean: the first three of each, and whether there are more (1). */
    Object search(SchoolServer.Call c) throws SchoolServer.Fail {
        if (c.param("keyword").trim().isEmpty()) {
            throw new SchoolServer.Fail(400, "请输入搜索内容");
        }
        JSONObject out = new JSONObject(true);
        List<Object> parents = found(c, true), posts = found(c, false);
        out.put("parents", parents.subList(0, Math.min(3, parents.size())));
        out.put("classSpaces", posts.subList(0, Math.min(3, posts.size())));
        out.put("parentHaveMore", parents.size() > 3 ? 1 : 0);
        out.put("classSpacesHaveMore", posts.size() > 3 ? 1 : 0);
        return out;
    }

    /** A picture a post or a day photo of the card names (drawn). */
    Object picture(SchoolServer.Call c) throws SchoolServer.Fail {
        List<Object> files = new ArrayList<>();
        for (JSONObject p : s.list("classSpaces")) {
            files.addAll(array(p, "files"));
        }
        for (JSONObject st : s.list("students")) {
            for (Object day : array(st, "dayPhotos")) {
                files.addAll(array((JSONObject) day, "fileVOS"));
            }
        }
        for (Object f : files) {
            if (((JSONObject) f).toJSONString().contains("/" + c.path(1) + "\"")) {
                return Home.picture(c.path(1));
            }
        }
        throw new SchoolServer.Fail(404, "文件不存在");
    }

    /** The parent of the request (userCode) with one of its children (childCode). */
    JSONObject viewer(SchoolServer.Call c, String userKey) throws SchoolServer.Fail {
        SchoolServer.Session session = s.auth(c);
        if (!session.parentCode.equals(c.param(userKey))) {
            throw new SchoolServer.Fail(403, "无权操作");
        }
        return s.student(session, c.param("childCode"));
    }

    String name(String userCode, String childCode) {
        String name = s.data.getJSONObject("classSpace").getJSONObject("names").getString(userCode);
        JSONObject child = s.find("students", "studentCode", childCode);
        return name != null ? name : (child == null ? "" : child.getString("studentName")) + "家长";
    }

    JSONObject post(String id) throws SchoolServer.Fail {
        JSONObject p = s.find("classSpaces", "id", id);
        if (p == null) {
            throw new SchoolServer.Fail(404, "该动态已删除");
        }
        return p;
    }

    static JSONArray array(JSONObject o, String key) {
        if (o.getJSONArray(key) == null) {
            o.put(key, new JSONArray());
        }
        return o.getJSONArray(key);
    }

    static boolean mine(JSONObject o, String userKey, String userCode, String childCode) {
        return userCode.equals(o.getString(userKey)) && childCode.equals(o.getString("childCode") == null ? "" : o.getString("childCode"));
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** MyClassSpaceBean of a post as this parent and child see it. */
    static JSONObject view(JSONObject p, String userCode, String childCode) {
        JSONObject post = SchoolServer.copy(p, "id", "name", "content", "createDate", "tagName", "userCode", "childCode",
                "personHeadPic", "childHeadPic", "userType", "visibleType", "spaceType", "homeworkId", "homeworkType", "homeworkContent");
        int praised = 0;
        for (Object o : array(p, "praises")) {
            praised |= mine((JSONObject) o, "userCode", userCode, childCode) ? 1 : 0;
        }
        post.put("isPraise", praised);
        JSONArray files = new JSONArray();
        for (Object o : array(p, "files")) {
            JSONObject f = SchoolServer.copy((JSONObject) o, "id", "filePath", "format", "size");
            f.put("previewPath", f.getString("filePath")); // the stored picture serves as its preview and thumbnail
            f.put("thumbnailPath", f.getString("filePath"));
            files.add(f);
        }
        post.put("files", files);
        post.put("praises", array(p, "praises"));
        post.put("comments", array(p, "comments"));
        return post;
    }

    /** The posts of that user (and child, for a parent), newest first. */
    Object page(SchoolServer.Call c, String userCode, String childCode) throws SchoolServer.Fail {
        viewer(c, "userCode");
        List<Object> posts = new ArrayList<>();
        for (JSONObject p : s.list("classSpaces")) {
            if (mine(p, "userCode", userCode, childCode)) {
                posts.add(view(p, c.param("userCode"), c.param("childCode")));
            }
        }
        posts.sort((a, b) -> ((JSONObject) b).getString("createDate").compareTo(((JSONObject) a).getString("createDate")));
        return s.page(posts, c);
    }

    Object byId(SchoolServer.Call c) throws SchoolServer.Fail {
        viewer(c, "userCode");
        return view(post(c.param("id")), c.param("userCode"), c.param("childCode"));
    }

    /** PraisesBean of the new praise; one praise a parent and child. */
    Object praise(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject body = c.body();
        c.params.put("userCode", body.getString("userCode"));
        c.params.put("childCode", body.getString("childCode"));
        viewer(c, "userCode");
        JSONArray praises = array(post(body.getString("classSpaceId")), "praises");
        for (Object o : praises) {
            if (mine((JSONObject) o, "userCode", c.param("userCode"), c.param("childCode"))) {
                throw new SchoolServer.Fail(400, "已点赞");
            }
        }
        JSONObject praise = new JSONObject(true);
        praise.put("praiseId", "PR" + UUID.randomUUID().toString().replace("-", "").substring(0, 10));
        praise.put("userCode", c.param("userCode"));
        praise.put("childCode", c.param("childCode"));
        praise.put("userName", name(c.param("userCode"), c.param("childCode")));
        praise.put("userType", 1);
        praise.put("createDate", now());
        praises.add(praise);
        return praise;
    }

    Object cancelPraise(SchoolServer.Call c) throws SchoolServer.Fail {
        SchoolServer.Session session = s.auth(c);
        for (JSONObject p : s.list("classSpaces")) {
            for (Object o : array(p, "praises")) {
                JSONObject praise = (JSONObject) o;
                if (praise.getString("praiseId").equals(c.param("praiseId"))) {
                    if (!session.parentCode.equals(praise.getString("userCode"))) {
                        throw new SchoolServer.Fail(403, "无权操作");
                    }
                    array(p, "praises").remove(praise);
                    return "true";
                }
            }
        }
        throw new SchoolServer.Fail(404, "点赞不存在");
    }

    /** CommentsBean of the new comment (status 1) or reply (status 2, to the comment id). */
    Object comment(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject body = c.body();
        c.params.put("sendUserCode", body.getString("sendUserCode"));
        c.params.put("childCode", body.getString("childCode"));
        viewer(c, "sendUserCode");
        if (body.getString("content") == null || body.getString("content").trim().isEmpty()) {
            throw new SchoolServer.Fail(400, "评论内容不能为空");
        }
        JSONObject post = post(body.getString("classSpaceId"));
        JSONObject comment = new JSONObject(true);
        comment.put("commentId", "CM" + UUID.randomUUID().toString().replace("-", "").substring(0, 10));
        comment.put("content", body.getString("content"));
        comment.put("sendUserCode", c.param("sendUserCode"));
        comment.put("sendUserName", name(c.param("sendUserCode"), c.param("childCode")));
        comment.put("childCode", c.param("childCode"));
        comment.put("sendUserType", 1);
        String recvUser = body.getString("recvUserCode"), recvChild = body.getString("recvChildCode");
        comment.put("recvUserCode", recvUser);
        comment.put("recvChildCode", recvChild);
        if (body.getIntValue("status") == 2) {
            comment.put("recvUserName", name(recvUser, recvChild)); // a reply names whom it answers
        }
        JSONObject recv = s.find("classSpaces", "userCode", recvUser);
        comment.put("recvUserType", recv == null ? 1 : recv.getIntValue("userType"));
        comment.put("status", body.getIntValue("status"));
        comment.put("visibleType", body.getIntValue("visibleType"));
        comment.put("createDate", now());
        array(post, "comments").add(comment);
        return comment;
    }

    Object delComment(SchoolServer.Call c) throws SchoolServer.Fail {
        SchoolServer.Session session = s.auth(c);
        for (JSONObject p : s.list("classSpaces")) {
            for (Object o : array(p, "comments")) {
                JSONObject comment = (JSONObject) o;
                if (comment.getString("commentId").equals(c.param("id"))) {
                    // the sender, or the post's author, may delete a comment
                    if (!session.parentCode.equals(comment.getString("sendUserCode")) && !session.parentCode.equals(p.getString("userCode"))) {
                        throw new SchoolServer.Fail(403, "无权删除");
                    }
                    array(p, "comments").remove(comment);
                    return "true";
                }
            }
        }
        throw new SchoolServer.Fail(404, "评论不存在");
    }

    Object delPost(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject p = post(c.param("id"));
        if (!s.auth(c).parentCode.equals(p.getString("userCode"))) {
            throw new SchoolServer.Fail(403, "只能删除自己的动态");
        }
        s.data.getJSONArray("classSpaces").remove(p);
        return "true";
    }

    /**
     * GrowMessage rows: the praises (operateType 1) and comments (2) that others gave on the
     * posts of this parent and child, and the replies to their comments, newest first; listing
     * them reads them.
     */
    List<JSONObject> inbox(String userCode, String childCode) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : s.list("classSpaces")) {
            boolean own = mine(p, "userCode", userCode, childCode);
            for (Object o : array(p, "praises")) {
                JSONObject praise = (JSONObject) o;
                if (own && !mine(praise, "userCode", userCode, childCode)) {
                    out.add(message(p, praise, praise.getString("praiseId"), 1, praise.getString("userCode"), praise.getString("userName"), ""));
                }
            }
            for (Object o : array(p, "comments")) {
                JSONObject comment = (JSONObject) o;
                boolean toMe = comment.getIntValue("status") == 1 ? own
                        : userCode.equals(comment.getString("recvUserCode")) && childCode.equals(comment.getString("recvChildCode"));
                if (toMe && !mine(comment, "sendUserCode", userCode, childCode)) {
                    out.add(message(p, comment, comment.getString("commentId"), 2, comment.getString("sendUserCode"),
                            comment.getString("sendUserName"), comment.getString("content")));
                }
            }
        }
        out.sort((a, b) -> b.getString("createDate").compareTo(a.getString("createDate")));
        return out;
    }

    JSONObject message(JSONObject p, JSONObject from, String id, int type, String sender, String name, String text) {
        JSONObject m = new JSONObject(true);
        m.put("id", id);
        m.put("classSpaceId", p.getString("id"));
        m.put("sendUserCode", sender);
        m.put("childCode", from.getString("childCode"));
        m.put("recvUserCode", p.getString("userCode"));
        m.put("operateType", type);
        m.put("commentId", type == 2 ? id : null);
        m.put("commentContent", text);
        m.put("dynamicContent", p.getString("content"));
        m.put("name", name);
        m.put("userType", from.getString("childCode") == null ? 2 : 1);
        m.put("visibleType", p.getIntValue("visibleType"));
        m.put("createDate", from.getString("createDate"));
        JSONArray files = array(p, "files");
        m.put("filePath", files.isEmpty() ? null : files.getJSONObject(0).getString("filePath"));
        m.put("read", from.getBooleanValue("read"));
        return m;
    }

    Object messages(SchoolServer.Call c) throws SchoolServer.Fail {
        viewer(c, "userCode");
        List<Object> rows = new ArrayList<>(inbox(c.param("userCode"), c.param("childCode")));
        for (JSONObject p : s.list("classSpaces")) {
            for (String key : new String[]{"praises", "comments"}) {
                for (Object o : array(p, key)) {
                    for (Object m : rows) {
                        if (((JSONObject) m).getString("id").equals(((JSONObject) o).getString(key.equals("praises") ? "praiseId" : "commentId"))) {
                            ((JSONObject) o).put("read", true);
                        }
                    }
                }
            }
        }
        return s.page(rows, c);
    }

    /** The unread messages of this parent and child. */
    int unread(String userCode, String childCode) {
        int n = 0;
        for (JSONObject m : inbox(userCode, childCode)) {
            n += m.getBooleanValue("read") ? 0 : 1;
        }
        return n;
    }
}
