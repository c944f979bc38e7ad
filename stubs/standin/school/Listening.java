/*
 * Stand-in for the school server's listening endpoints (the audio library whose items a parent
 * puts on the child's card), beside SchoolServer: stages, categories and their nodes, pages,
 * search, adding and removing audio or whole stages, and each audio's file (a tone made here
 * as WAV). Data: "listening" in the data file; an audio's id is its node's categoryId times
 * 100 plus its place in the node (from 1). "My" audio is what is on the card (studentStatus 1)
 * or bound to the child's class (classStatus 1).
 */
package standin.school;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

final class Listening {

    /** Items a node's answer carries before the app asks for its pages. */
    static final int SHOWN = 6;

    private final SchoolServer s;

    Listening(SchoolServer s) {
        this.s = s;
        s.route("GET", "/v1/app/audio/types", this::stages);
        s.route("GET", "/v1/app/audio/categorys", c -> categories(c, false));
        s.route("GET", "/device/v2/app/audio/pcategorys", c -> categories(c, true));
        s.route("GET", "/device/v2/app/audio/categorynodes", c -> nodes(c, false));
        s.route("GET", "/device/v2/app/audio/mycategorynodes", c -> nodes(c, true));
        s.route("GET", "/device/v2/app/audio/detailpage", c -> nodePage(c, false));
        s.route("GET", "/device/v2/app/audio/mydetailpage", c -> nodePage(c, true));
        s.route("GET", "/device/v2/app/audio/detail", c -> search(c, false));
        s.route("GET", "/device/v2/app/audio/mydetail", c -> search(c, true));
        s.route("POST", "/v1/app/audio/addstudent", c -> change(c, true));
        s.route("POST", "/v1/app/audio/del/student", c -> change(c, false));
        s.route("POST", "/v1/app/audio/addanddel/studentType", this::stageTypes);
        s.route("GET", "/v1/app/audio/([^/]+)/url", this::url);
        s.route("GET", "/audio/files/([^/]+)\\.wav", this::file);
    }

    JSONObject library() {
        return s.data.getJSONObject("listening");
    }

    /** The student's card {studentCode, stages, audios} (the live state object), made empty when missing. */
    JSONObject card(SchoolServer.Call c) throws SchoolServer.Fail {
        String code = s.student(s.auth(c), c.required("studentCode")).getString("studentCode");
        for (Object o : library().getJSONArray("cards")) {
            if (((JSONObject) o).getString("studentCode").equals(code)) {
                return (JSONObject) o;
            }
        }
        JSONObject card = new JSONObject(true).fluentPut("studentCode", code)
                .fluentPut("stages", new JSONArray()).fluentPut("audios", new JSONArray());
        library().getJSONArray("cards").add(card);
        return card;
    }

    /** ListenAudioBean {id, name, classStatus, studentStatus} of every audio of the node. */
    List<JSONObject> audios(JSONObject node, JSONObject card) {
        String classCode = s.find("students", "studentCode", card.getString("studentCode")).getString("classCode");
        JSONArray bound = library().getJSONObject("classAudios").getJSONArray(classCode);
        List<JSONObject> out = new ArrayList<>();
        JSONArray names = node.getJSONArray("audios");
        for (int i = 0; i < names.size(); i++) {
            String id = String.valueOf(node.getIntValue("categoryId") * 100 + i + 1);
            out.add(new JSONObject(true).fluentPut("id", id).fluentPut("name", names.getString(i))
                    .fluentPut("classStatus", bound != null && bound.contains(id) ? 1 : 0)
                    .fluentPut("studentStatus", card.getJSONArray("audios").contains(id) ? 1 : 0));
        }
        return out;
    }

    static boolean mine(JSONObject audio) {
        return audio.getIntValue("studentStatus") != 0 || audio.getIntValue("classStatus") != 0;
    }

    /** The node's audios, or only "my" ones. */
    List<JSONObject> audios(JSONObject node, JSONObject card, boolean mineOnly) {
        List<JSONObject> out = audios(node, card);
        if (mineOnly) {
            out.removeIf(a -> !mine(a));
        }
        return out;
    }

    List<JSONObject> nodes() {
        return library().getJSONArray("nodes").toJavaList(JSONObject.class);
    }

    /** ListenStageBean {id, name, studentStatus}: 1 for the stage types on the card. */
    Object stages(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject card = card(c);
        JSONArray out = new JSONArray();
        for (Object o : library().getJSONArray("stages")) {
            JSONObject stage = SchoolServer.copy((JSONObject) o, "id", "name");
            stage.put("studentStatus", card.getJSONArray("stages").contains(stage.getIntValue("id")) ? 1 : 0);
            out.add(stage);
        }
        return out;
    }

    /** ListenCategoryBean {id, name}: all, or those holding "my" audio. */
    Object categories(SchoolServer.Call c, boolean mineOnly) throws SchoolServer.Fail {
        JSONObject card = card(c);
        JSONArray out = new JSONArray();
        for (Object o : library().getJSONArray("categories")) {
            JSONObject category = (JSONObject) o;
            boolean has = !mineOnly;
            for (JSONObject node : nodes()) {
                has |= node.getIntValue("pid") == category.getIntValue("id") && !audios(node, card, true).isEmpty();
            }
            if (has) {
                out.add(SchoolServer.copy(category, "id", "name"));
            }
        }
        return out;
    }

    /** ListenSubBean of each node of the category categoryPid, with its first audios ("my" ones only for "my" nodes). */
    Object nodes(SchoolServer.Call c, boolean mineOnly) throws SchoolServer.Fail {
        JSONObject card = card(c);
        JSONArray out = new JSONArray();
        for (JSONObject node : nodes()) {
            List<JSONObject> audios = audios(node, card, mineOnly);
            if (node.getIntValue("pid") != c.intParam("categoryPid", -1) || audios.isEmpty()) {
                continue;
            }
            int onCard = 0;
            for (JSONObject a : audios) {
                onCard += a.getIntValue("studentStatus");
            }
            JSONObject sub = SchoolServer.copy(node, "categoryId", "name", "seq");
            sub.put("audioSum", audios.size());
            sub.put("myAudioSum", onCard);
            sub.put("isTick", onCard == audios.size() ? 1 : 0);
            sub.put("detailVOS", new ArrayList<>(audios.subList(0, Math.min(SHOWN, audios.size()))));
            out.add(sub);
        }
        return out;
    }

    JSONObject node(int categoryId) throws SchoolServer.Fail {
        for (JSONObject node : nodes()) {
            if (node.getIntValue("categoryId") == categoryId) {
                return node;
            }
        }
        throw new SchoolServer.Fail(404, "未找到该分类");
    }

    /** A page of the node categoryId's audios (or "my" ones). */
    Object nodePage(SchoolServer.Call c, boolean mineOnly) throws SchoolServer.Fail {
        JSONObject card = card(c);
        return s.page(new ArrayList<>(audios(node(c.intParam("categoryId", -1)), card, mineOnly)), c);
    }

    /** A page of the audios (or "my" ones) whose name holds the text asked for; no data if none. */
    Object search(SchoolServer.Call c, boolean mineOnly) throws SchoolServer.Fail {
        JSONObject card = card(c);
        String text = c.param("name").trim().toLowerCase();
        List<Object> out = new ArrayList<>();
        for (JSONObject node : nodes()) {
            for (JSONObject a : audios(node, card, mineOnly)) {
                if (a.getString("name").toLowerCase().contains(text)) {
                    out.add(a);
                }
            }
        }
        return out.isEmpty() ? null : s.page(out, c);
    }

    /**
     * Puts on the card (or takes off) the audio id (type 1) or every audio of the node id
     * (type 2); taking off with neither clears the card.
     */
    Object change(SchoolServer.Call c, boolean add) throws SchoolServer.Fail {
        JSONArray onCard = card(c).getJSONArray("audios");
        List<String> ids = new ArrayList<>();
        if (c.param("type").equals("2")) {
            for (JSONObject a : audios(node(c.intParam("id", -1)), card(c))) {
                ids.add(a.getString("id"));
            }
        } else if (c.param("type").equals("1")) {
            audio(c.required("id"));
            ids.add(c.param("id"));
        } else if (add) {
            throw new SchoolServer.Fail(400, "缺少参数 type");
        } else {
            ids.addAll(onCard.toJavaList(String.class));
        }
        onCard.removeAll(ids);
        if (add) {
            onCard.addAll(ids);
        }
        return true;
    }

    /**
     * Adds the stage types addIds to the card with all their audio, and takes the stage types
     * delIds off with theirs (comma-separated ids).
     */
    Object stageTypes(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject card = card(c);
        for (String[] change : new String[][]{{"addIds", "1"}, {"delIds", ""}}) {
            for (String id : c.param(change[0]).split(",")) {
                if (id.isEmpty() || card.getJSONArray("stages").contains(Integer.valueOf(id)) == !change[1].isEmpty()) {
                    continue;
                }
                for (JSONObject node : nodes()) {
                    if (node.getString("stage").equals(id)) {
                        for (JSONObject a : audios(node, card)) {
                            card.getJSONArray("audios").remove(a.getString("id"));
                            if (!change[1].isEmpty()) {
                                card.getJSONArray("audios").add(a.getString("id"));
                            }
                        }
                    }
                }
                if (change[1].isEmpty()) {
                    card.getJSONArray("stages").remove(Integer.valueOf(id));
                } else {
                    card.getJSONArray("stages").add(Integer.valueOf(id));
                }
            }
        }
        return null;
    }

    /** The node of the audio with that id. */
    JSONObject audio(String id) throws SchoolServer.Fail {
        try {
            JSONObject node = node(Integer.parseInt(id) / 100);
            if (Integer.parseInt(id) % 100 >= 1 && Integer.parseInt(id) % 100 <= node.getJSONArray("audios").size()) {
                return node;
            }
        } catch (NumberFormatException e) {
            // not an audio id
        }
        throw new SchoolServer.Fail(404, "未找到该音频");
    }

    /** The address of the audio's file. */
    Object url(SchoolServer.Call c) throws SchoolServer.Fail {
        s.auth(c);
        audio(c.path(1));
        return s.getBaseUrl() + "/audio/files/" + c.path(1) + ".wav";
    }

    /** The audio's file: a minute of a tone (8 kHz, 8 bit, mono WAV) whose pitch follows the id. */
    Object file(SchoolServer.Call c) throws SchoolServer.Fail {
        audio(c.path(1));
        int rate = 8000, n = rate * 60;
        double pitch = 330 + Integer.parseInt(c.path(1)) % 100 * 20;
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        ascii(wav, "RIFF");
        le(wav, 36 + n, 4);
        ascii(wav, "WAVEfmt ");
        le(wav, 16, 4);
        le(wav, 1, 2);
        le(wav, 1, 2);
        le(wav, rate, 4);
        le(wav, rate, 4);
        le(wav, 1, 2);
        le(wav, 8, 2);
        ascii(wav, "data");
        le(wav, n, 4);
        for (int i = 0; i < n; i++) {
            wav.write(128 + (int) (90 * Math.sin(2 * Math.PI * pitch * i / rate)));
        }
        return new SchoolServer.Typed("audio/wav", wav.toByteArray());
    }

    static void ascii(ByteArrayOutputStream out, String text) {
        for (char ch : text.toCharArray()) {
            out.write(ch);
        }
    }

    static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i) & 0xFF);
        }
    }
}
