/*
 * Stand-in for the school server's homework endpoints: the homework centre's lists by day, one
 * job's detail and tasks, a task's questions, handing in answers (online answers and uploaded
 * files), the job attachments' files, and the read-aloud recordings (recitation): subjects, list,
 * upload, download, revoke and delete. State: the "homework" object of the data file; what is
 * handed in or uploaded joins it in memory. Days count from today.
 */
package standin.school;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Homework {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] JOB_TYPES = {"", "课前作业", "", "课后作业", "", "分层练习"};

    final SchoolServer s;
    /** reading id -> the uploaded recording. */
    final Map<String, byte[]> recordings = new HashMap<>();

    Homework(SchoolServer s) {
        this.s = s;
        s.route("GET", "/device/v2/get/tobecompleted/schoolCardJob-page", this::jobPage);
        s.route("GET", "/device/v2/get/tobecompleted/schoolCardJobs", this::toDo);
        s.route("GET", "/device/v2/get/schoolcard-jobinfo", this::jobInfo);
        s.route("GET", "/device/v2/get/schoolcard/task-info", this::tasks);
        s.route("GET", "/v1/sys/schoolCardJob/getTaskQuestion", this::questions);
        s.route("POST", "/v1/sys/schoolCardJob/saveAnswer", this::saveAnswers);
        s.route("POST", "/v1/sys/schoolCardJob/save/custom-question/answers", this::saveFiles);
        s.route("GET", "/v1/resource/annex/([^/]+)", this::annexFile);
        s.route("GET", "/v1/readworks/subjectvos", this::readingSubjects);
        s.route("GET", "/device/v2/readworks/", this::readings);
        s.route("POST", "/v1/readworks/", this::addReading);
        s.route("GET", "/v1/readworks/file/([^/]+)", this::readingFile);
        s.route("GET", "/v1/readworks/revoke/([^/]+)", this::revokeReading);
        s.route("GET", "/v1/readworks/delete/([^/]+)", this::deleteReadings);
    }

    JSONObject hw() {
        return s.data.getJSONObject("homework");
    }

    List<JSONObject> all(String key) {
        return hw().getJSONArray(key).toJavaList(JSONObject.class);
    }

    String subjectName(String subjectId) {
        for (JSONObject sub : all("subjects")) {
            if (sub.getString("subjectId").equals(subjectId)) {
                return sub.getString("subjectName");
            }
        }
        return "";
    }

    static LocalDate published(JSONObject job) {
        return LocalDate.now().minusDays(job.getIntValue("daysAgo"));
    }

    static LocalDateTime due(JSONObject job) {
        return LocalDateTime.parse(LocalDate.now().plusDays(job.getIntValue("dueInDays")) + " " + job.getString("dueTime"), TIME);
    }

    /** The student's hand-in of that task (live state), or null. */
    JSONObject handedIn(String studentCode, String taskId) {
        for (Object o : hw().getJSONArray("answers")) {
            JSONObject a = (JSONObject) o;
            if (a.getString("studentCode").equals(studentCode) && a.getString("taskId").equals(taskId)) {
                return a;
            }
        }
        return null;
    }

    /** 1 every task handed in, -1 past due without, 2 still to do. */
    int status(JSONObject job, String studentCode) {
        boolean done = true;
        for (Object t : job.getJSONArray("tasks")) {
            done &= handedIn(studentCode, ((JSONObject) t).getString("taskId")) != null;
        }
        return done ? 1 : LocalDateTime.now().isAfter(due(job)) ? -1 : 2;
    }

    /** The job of the student's class with that id (or holding that task). */
    JSONObject job(JSONObject st, String jobId, String taskId) throws SchoolServer.Fail {
        for (JSONObject job : all("jobs")) {
            if (!job.getString("classCode").equals(st.getString("classCode"))) {
                continue;
            }
            if (job.getString("jobId").equals(jobId)) {
                return job;
            }
            for (Object t : job.getJSONArray("tasks")) {
                if (((JSONObject) t).getString("taskId").equals(taskId)) {
                    return job;
                }
            }
        }
        throw new SchoolServer.Fail(404, "未找到该作业");
    }

    static JSONObject task(JSONObject job, String taskId) {
        for (Object t : job.getJSONArray("tasks")) {
            if (((JSONObject) t).getString("taskId").equals(taskId)) {
                return (JSONObject) t;
            }
        }
        return null;
    }

    /** The class's jobs as JobListBean days {publishDate, schoolCardJobDetailVOS}, newest day first. */
    List<Object> days(JSONObject st, String until, boolean toDoOnly) {
        TreeMap<String, JSONArray> byDay = new TreeMap<>();
        for (JSONObject job : all("jobs")) {
            String day = published(job).toString();
            int status = status(job, st.getString("studentCode"));
            if (!job.getString("classCode").equals(st.getString("classCode")) || !until.isEmpty() && day.compareTo(until) > 0
                    || toDoOnly && status != 2) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            item.put("id", job.getString("jobId"));
            item.put("name", job.getString("name"));
            item.put("type", job.getString("jobType"));
            item.put("typeName", JOB_TYPES[job.getIntValue("jobType")]);
            item.put("status", String.valueOf(status));
            item.put("subjectName", subjectName(job.getString("subjectId")));
            item.put("publishDate", day);
            item.put("endDate", due(job).format(TIME));
            item.put("show", true);
            byDay.computeIfAbsent(day, d -> new JSONArray()).add(item);
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, JSONArray> e : byDay.descendingMap().entrySet()) {
            out.add(new JSONObject(true).fluentPut("publishDate", e.getKey()).fluentPut("schoolCardJobDetailVOS", e.getValue()));
        }
        return out;
    }

    /** Days up to publishDate (all when absent), a page of pageSize days. */
    Object jobPage(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        return s.page(days(st, c.param("publishDate"), false), c);
    }

    Object toDo(SchoolServer.Call c) throws SchoolServer.Fail {
        return days(s.student(s.auth(c), c.param("studentCode")), "", true);
    }

    /** JobInfoBean of a job of the student's class. */
    Object jobInfo(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        JSONObject job = job(st, c.required("jobId"), "");
        JSONObject out = SchoolServer.copy(job, "jobId", "name", "jobType", "description", "studyTarget");
        out.put("subjectName", subjectName(job.getString("subjectId")));
        out.put("publishDate", published(job) + " 08:00:00");
        out.put("endDate", due(job).format(TIME));
        out.put("jobStatus", status(job, st.getString("studentCode")));
        JSONArray annexes = new JSONArray();
        for (Object o : job.getJSONArray("annexes") == null ? new JSONArray() : job.getJSONArray("annexes")) {
            JSONObject a = SchoolServer.copy((JSONObject) o, "resourceId", "resourceName", "resourceType", "resourceFormat");
            a.put("previewPath", s.getBaseUrl() + "/v1/resource/annex/" + a.getString("resourceId"));
            annexes.add(a);
        }
        out.put("jobAnnexVOS", annexes);
        out.put("descriptionAnnexVOS", new JSONArray());
        return out;
    }

    /** The job's JobTaskBeans with what the student handed in and, for questions, the marks. */
    Object tasks(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        JSONArray out = new JSONArray();
        for (Object o : job(st, c.required("jobId"), "").getJSONArray("tasks")) {
            JSONObject t = (JSONObject) o;
            JSONObject in = handedIn(st.getString("studentCode"), t.getString("taskId"));
            JSONObject item = SchoolServer.copy(t, "taskId", "questionType", "taskName", "customAnswerUpload");
            item.put("taskFinishStatus", in == null ? 0 : 1);
            JSONArray questions = t.getJSONArray("questions") == null ? new JSONArray() : t.getJSONArray("questions");
            int right = 0, score = 0, total = 0;
            for (Object q : questions) {
                JSONObject question = (JSONObject) q;
                total += question.getIntValue("score");
                if (in != null && question.getString("rightAnswer").equals(in.getJSONObject("answers").getString(question.getString("questionId")))) {
                    right++;
                    score += question.getIntValue("score");
                }
            }
            item.put("totalQuestionNumber", questions.size());
            item.put("correctQuestionNumber", right);
            item.put("totalScore", total);
            item.put("studentScore", score);
            JSONArray files = new JSONArray();
            if (in != null && in.getJSONArray("files") != null) {
                for (Object f : in.getJSONArray("files")) {
                    JSONObject file = (JSONObject) f;
                    JSONObject vo = SchoolServer.copy(file, "answerPath", "audioDuration");
                    vo.put("answerType", file.getString("fileType"));
                    vo.put("previewUrl", s.getBaseUrl() + "/" + file.getString("answerPath"));
                    vo.put("format", file.getString("answerPath").replaceAll(".*\\.", ""));
                    files.add(vo);
                }
            }
            item.put("finishVOS", files);
            out.add(item);
        }
        return out;
    }

    /**
     * QuestionTaskBean: status 1 to answer, 2 handed in (answers, marks, right answers), 4 past due
     * without an answer (right answers only).
     */
    Object questions(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        JSONObject job = job(st, "", c.required("taskId"));
        JSONObject in = handedIn(st.getString("studentCode"), c.param("taskId"));
        String status = in != null ? "2" : status(job, st.getString("studentCode")) == -1 ? "4" : "1";
        JSONArray out = new JSONArray();
        JSONArray questions = task(job, c.param("taskId")).getJSONArray("questions");
        for (Object o : questions == null ? new JSONArray() : questions) {
            JSONObject q = (JSONObject) o;
            JSONObject item = SchoolServer.copy(q, "questionId", "questionTypeId", "questionTypeName", "stem", "score");
            item.put("options", q.getJSONArray("options").toJSONString());
            item.put("questionType", 1);
            if (!"1".equals(status)) {
                item.putAll(SchoolServer.copy(q, "rightAnswer", "analysis"));
            }
            if (in != null) {
                String answer = in.getJSONObject("answers").getString(q.getString("questionId"));
                item.put("answer", answer);
                item.put("isRight", q.getString("rightAnswer").equals(answer) ? "1" : "0");
                item.put("answerUseTime", in.getJSONObject("useTimes") == null ? 0 : in.getJSONObject("useTimes").getIntValue(q.getString("questionId")));
            }
            out.add(item);
        }
        return new JSONObject(true).fluentPut("status", status).fluentPut("schoolCardJobTaskQuestionDetailVOS", out);
    }

    /** The task the body names, of the student's class, still open: 4781 handed in, 4782 past due. */
    JSONObject openTask(SchoolServer.Session session, JSONObject body) throws SchoolServer.Fail {
        JSONObject st = s.student(session, body.getString("studentCode"));
        JSONObject job = job(st, "", body.getString("taskId"));
        if (handedIn(st.getString("studentCode"), body.getString("taskId")) != null) {
            throw new SchoolServer.Fail(4781, "该作业已提交");
        }
        if (LocalDateTime.now().isAfter(due(job))) {
            throw new SchoolServer.Fail(4782, "作业已截止，无法提交");
        }
        return task(job, body.getString("taskId"));
    }

    /** Online answers (QuestionSubmitBean) of a task's questions; an unanswered question stays blank. */
    Object saveAnswers(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject body = c.body();
        JSONObject task = openTask(s.auth(c), body);
        JSONObject answers = new JSONObject(true), useTimes = new JSONObject(true);
        for (Object o : body.getJSONArray("jobQuestionParams") == null ? new JSONArray() : body.getJSONArray("jobQuestionParams")) {
            JSONObject p = (JSONObject) o;
            boolean known = false;
            for (Object q : task.getJSONArray("questions") == null ? new JSONArray() : task.getJSONArray("questions")) {
                known |= ((JSONObject) q).getString("questionId").equals(p.getString("questionId"));
            }
            if (!known) {
                throw new SchoolServer.Fail(400, "题目不属于该作业");
            }
            answers.put(p.getString("questionId"), p.getString("answer") == null ? "" : p.getString("answer"));
            useTimes.put(p.getString("questionId"), p.getIntValue("finishTime"));
        }
        hand(body, answers, useTimes, null);
        return "提交成功";
    }

    /** Uploaded files (CustomQuestionBean) of a task of questionType 2; none is refused. */
    Object saveFiles(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject body = c.body();
        JSONObject task = openTask(s.auth(c), body);
        JSONArray files = body.getJSONArray("customFileDTOS");
        if (files == null || files.isEmpty()) {
            throw new SchoolServer.Fail(400, "作业提交不能为空");
        }
        for (Object f : files) {
            if (!task.getString("customAnswerUpload").contains(((JSONObject) f).getString("fileType"))) {
                throw new SchoolServer.Fail(400, "该作业不接受这种文件");
            }
        }
        hand(body, new JSONObject(), null, files);
        return "提交成功";
    }

    void hand(JSONObject body, JSONObject answers, JSONObject useTimes, JSONArray files) {
        JSONObject in = new JSONObject(true);
        in.put("studentCode", body.getString("studentCode"));
        in.put("taskId", body.getString("taskId"));
        in.put("submitTime", LocalDateTime.now().withNano(0).format(TIME));
        in.put("answers", answers);
        in.put("useTimes", useTimes);
        in.put("files", files);
        hw().getJSONArray("answers").add(in);
    }

    Object annexFile(SchoolServer.Call c) throws SchoolServer.Fail {
        for (JSONObject job : all("jobs")) {
            for (Object o : job.getJSONArray("annexes") == null ? new JSONArray() : job.getJSONArray("annexes")) {
                if (((JSONObject) o).getString("resourceId").equals(c.path(1))) {
                    return ((JSONObject) o).getString("content").getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        throw new SchoolServer.Fail(404, "文件不存在");
    }

    // ---- readings (recitation) ----

    /** The subjects of the class's homework, as reading folders {dirId, dirName}. */
    Object readingSubjects(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        JSONArray out = new JSONArray();
        for (JSONObject sub : all("subjects")) {
            for (JSONObject job : all("jobs")) {
                if (job.getString("classCode").equals(st.getString("classCode")) && job.getString("subjectId").equals(sub.getString("subjectId"))) {
                    out.add(new JSONObject(true).fluentPut("dirId", sub.getString("subjectId")).fluentPut("dirName", sub.getString("subjectName")));
                    break;
                }
            }
        }
        return out;
    }

    static String uploaded(JSONObject r) {
        return r.getString("uploadDate") != null ? r.getString("uploadDate")
                : LocalDate.now().minusDays(r.getIntValue("daysAgo")) + " " + r.getString("time");
    }

    /** The student's readings of the subject, newest first. */
    Object readings(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        List<Object> out = new ArrayList<>();
        for (JSONObject r : all("readings")) {
            if (r.getString("studentCode").equals(st.getString("studentCode")) && r.getString("subjectId").equals(c.param("subjectId"))) {
                JSONObject item = SchoolServer.copy(r, "id", "fileLength");
                item.put("uploadDate", uploaded(r));
                item.put("downloadUrl", s.getBaseUrl() + "/v1/readworks/file/" + r.getString("id"));
                out.add(item);
            }
        }
        out.sort((a, b) -> ((JSONObject) b).getString("uploadDate").compareTo(((JSONObject) a).getString("uploadDate")));
        return s.page(out, c);
    }

    /** Multipart part "file" with the recording; query studentCode, subjectId, fileLength (seconds, at least 1). */
    Object addReading(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        if (subjectName(c.param("subjectId")).isEmpty()) {
            throw new SchoolServer.Fail(400, "缺少参数 subjectId");
        }
        if (c.intParam("fileLength", 0) < 1) {
            throw new SchoolServer.Fail(400, "录音时间太短");
        }
        byte[] file = c.part("file");
        if (file == null || file.length == 0) {
            throw new SchoolServer.Fail(400, "缺少录音文件");
        }
        JSONObject r = new JSONObject(true);
        int n = hw().getJSONArray("readings").size();
        do {
            r.put("id", String.format("RD%03d", ++n));
        } while (recordings.containsKey(r.getString("id")) || reading(r.getString("id")) != null);
        r.put("studentCode", st.getString("studentCode"));
        r.put("subjectId", c.param("subjectId"));
        r.put("uploadDate", LocalDateTime.now().withNano(0).format(TIME));
        r.put("fileLength", c.intParam("fileLength", 0));
        hw().getJSONArray("readings").add(r);
        recordings.put(r.getString("id"), file);
        return "提交成功";
    }

    JSONObject reading(String id) {
        for (JSONObject r : all("readings")) {
            if (r.getString("id").equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** The reading of one of the parent's students. */
    JSONObject ownReading(SchoolServer.Session session, String id) throws SchoolServer.Fail {
        JSONObject r = reading(id);
        if (r == null) {
            throw new SchoolServer.Fail(404, "未找到该背诵");
        }
        s.student(session, r.getString("studentCode"));
        return r;
    }

    /** The uploaded recording, or for a reading of the start data as many seconds of silence (WAV). */
    Object readingFile(SchoolServer.Call c) throws SchoolServer.Fail {
        byte[] file = recordings.get(c.path(1));
        if (file != null) {
            return file;
        }
        JSONObject r = reading(c.path(1));
        if (r == null) {
            throw new SchoolServer.Fail(404, "文件不存在");
        }
        int samples = 8000 * r.getIntValue("fileLength");
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (wav.hasRemaining()) {
            wav.put((byte) 0x80);
        }
        return wav.array();
    }

    /** A reading may be taken back within 2 minutes of its upload (4791 after that); it is gone. */
    Object revokeReading(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject r = ownReading(s.auth(c), c.path(1));
        if (LocalDateTime.parse(uploaded(r), TIME).plusMinutes(2).isBefore(LocalDateTime.now())) {
            throw new SchoolServer.Fail(4791, "超过2分钟的背诵不能撤回");
        }
        hw().getJSONArray("readings").remove(r);
        recordings.remove(r.getString("id"));
        return "撤回成功";
    }

    /** Deletes the readings of the comma-separated ids. */
    Object deleteReadings(SchoolServer.Call c) throws SchoolServer.Fail {
        SchoolServer.Session session = s.auth(c);
        List<JSONObject> gone = new ArrayList<>();
        for (String id : c.path(1).split(",")) {
            gone.add(ownReading(session, id.trim()));
        }
        for (JSONObject r : gone) {
            hw().getJSONArray("readings").remove(r);
            recordings.remove(r.getString("id"));
        }
        return "删除成功";
    }
}
