/*
 * Stand-in for the school server's results endpoints: exam scores with the class's averages,
 * ranks and grades, an exam's trend and statistic per subject; online exams by subject with the
 * answers per question; homework statistics by subject and day, computed from the questions of
 * the homework tasks the student handed in (the "homework" object). State: the "results" object of
 * the data file.
 */
package standin.school;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

final class Results {

    final SchoolServer s;

    Results(SchoolServer s) {
        this.s = s;
        s.route("GET", "/device/v2/class/examsendinfos/all", this::exams);
        s.route("GET", "/device/v2/class/examsendinfos/statistic", this::examTrend);
        s.route("GET", "/v1/class/examsendinfos/statistic/detail", this::examDetail);
        s.route("GET", "/device/v2/appexaminations/query-send-exam/subjects", this::onlineSubjects);
        s.route("GET", "/device/v2/appexaminations/query-send-exam/statistic-page", this::onlineExams);
        s.route("GET", "/v1/appexaminations/app/query-answer/details", this::onlineAnswers);
        s.route("GET", "/device/v2/work/subject", this::workSubjects);
        s.route("GET", "/device/v2/work/statistic", this::workDays);
        s.route("GET", "/v1/work/statistic/detail", this::workDetail);
    }

    List<JSONObject> all(String key) {
        return s.data.getJSONObject("results").getJSONArray(key).toJavaList(JSONObject.class);
    }

    String subjectName(String subjectId) {
        for (Object o : s.data.getJSONObject("homework").getJSONArray("subjects")) {
            if (((JSONObject) o).getString("subjectId").equals(subjectId)) {
                return ((JSONObject) o).getString("subjectName");
            }
        }
        return "";
    }

    /** A+ from 95% of the full score down to E below 50%. */
    static String grade(double score, double full) {
        double p = full <= 0 ? 0 : score * 100 / full;
        String[] grades = {"A+", "A", "B+", "B", "C+", "C", "D+", "D", "E+"};
        int[] from = {95, 90, 85, 80, 75, 70, 65, 60, 50};
        for (int i = 0; i < from.length; i++) {
            if (p >= from[i]) {
                return grades[i];
            }
        }
        return "E";
    }

    static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    // ---- exams ----

    /** The student's score row of the exam, or null. */
    static JSONObject row(JSONObject exam, String studentCode) {
        for (Object o : exam.getJSONArray("scores")) {
            if (((JSONObject) o).getString("studentCode").equals(studentCode)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Full score, the row's score, the class average and the row's rank, of one subject or ("") the total. */
    static double[] figures(JSONObject exam, JSONObject row, String subjectId) {
        double full = 0, sum = 0;
        List<Double> scores = new ArrayList<>();
        for (Object o : exam.getJSONArray("scores")) {
            scores.add(0.0);
        }
        for (Object o : exam.getJSONArray("subjects")) {
            JSONObject sub = (JSONObject) o;
            if (subjectId.isEmpty() || sub.getString("subjectId").equals(subjectId)) {
                full += sub.getDoubleValue("fullScore");
                for (int i = 0; i < scores.size(); i++) {
                    scores.set(i, scores.get(i) + exam.getJSONArray("scores").getJSONObject(i).getDoubleValue(sub.getString("subjectId")));
                }
            }
        }
        double own = 0;
        for (Object o : row.keySet().toArray()) {
            if (subjectId.isEmpty() ? !"studentCode".equals(o) : subjectId.equals(o)) {
                own += row.getDoubleValue((String) o);
            }
        }
        int rank = 1;
        for (double other : scores) {
            sum += other;
            rank += other > own ? 1 : 0;
        }
        return new double[]{full, own, round1(sum / scores.size()), rank};
    }

    /** The exams of the student's class it has a score in, oldest first. */
    List<JSONObject> taken(JSONObject st) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject exam : all("exams")) {
            if (exam.getString("classCode").equals(st.getString("classCode")) && row(exam, st.getString("studentCode")) != null) {
                out.add(exam);
            }
        }
        out.sort((a, b) -> a.getString("examDate").compareTo(b.getString("examDate")));
        return out;
    }

    /** ScoreBeans, newest first; subjects is a JSON text of the per-subject figures. */
    Object exams(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        List<Object> out = new ArrayList<>();
        for (JSONObject exam : taken(st)) {
            JSONObject row = row(exam, st.getString("studentCode"));
            double[] total = figures(exam, row, "");
            JSONObject item = SchoolServer.copy(exam, "examId", "examName", "examDate", "remark");
            item.put("examTotalScore", total[0]);
            item.put("totalScore", total[1]);
            item.put("totalAvgScore", total[2]);
            item.put("classRank", (int) total[3]);
            item.put("grade", grade(total[1], total[0]));
            JSONArray subjects = new JSONArray();
            for (Object o : exam.getJSONArray("subjects")) {
                String id = ((JSONObject) o).getString("subjectId");
                double[] f = figures(exam, row, id);
                JSONObject sub = new JSONObject(true);
                sub.put("subjectId", id);
                sub.put("subjectName", subjectName(id));
                sub.put("score", String.valueOf(f[1]));
                sub.put("subjectAvg", String.valueOf(f[2]));
                sub.put("subjectRank", String.valueOf((int) f[3]));
                sub.put("subjectGrade", grade(f[1], f[0]));
                subjects.add(sub);
            }
            item.put("subjects", subjects.toJSONString());
            out.add(0, item);
        }
        return s.page(out, c);
    }

    /** The exam with that id among those the student took. */
    JSONObject exam(List<JSONObject> taken, String examId) throws SchoolServer.Fail {
        for (JSONObject exam : taken) {
            if (exam.getString("examId").equals(examId)) {
                return exam;
            }
        }
        throw new SchoolServer.Fail(404, "未找到该考试");
    }

    static boolean hasSubject(JSONObject exam, String subjectId) {
        for (Object o : exam.getJSONArray("subjects")) {
            if (((JSONObject) o).getString("subjectId").equals(subjectId)) {
                return true;
            }
        }
        return subjectId.isEmpty();
    }

    /**
     * Grades {examId, examDate, grade} of the subject ("" the total) in the exams up to this one
     * (selectArea 0, newest first) or after it (1, oldest first).
     */
    Object examTrend(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        List<JSONObject> taken = taken(st);
        String date = exam(taken, c.required("examId")).getString("examDate");
        boolean after = "1".equals(c.param("selectArea"));
        List<Object> out = new ArrayList<>();
        for (JSONObject exam : taken) {
            int cmp = exam.getString("examDate").compareTo(date);
            if ((after ? cmp > 0 : cmp <= 0) && hasSubject(exam, c.param("subjectId"))) {
                double[] f = figures(exam, row(exam, st.getString("studentCode")), c.param("subjectId"));
                JSONObject item = SchoolServer.copy(exam, "examId", "examDate");
                item.put("grade", grade(f[1], f[0]));
                out.add(after ? out.size() : 0, item);
            }
        }
        return s.page(out, c);
    }

    /** ExaminationResultDetailBean of the subject ("" the total) in one exam; 404 when the exam has no such subject. */
    Object examDetail(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        JSONObject exam = exam(taken(st), c.required("examId"));
        if (!hasSubject(exam, c.param("subjectId"))) {
            throw new SchoolServer.Fail(404, "该考试没有这一科");
        }
        double[] f = figures(exam, row(exam, st.getString("studentCode")), c.param("subjectId"));
        JSONObject out = SchoolServer.copy(exam, "examName", "examDate", "remark");
        out.put("examTotalScore", String.valueOf(f[0]));
        out.put("totalScore", String.valueOf(f[1]));
        out.put("totalAvgScore", String.valueOf(f[2]));
        out.put("grade", grade(f[1], f[0]));
        out.put("comment", "班级第" + (int) f[3] + "名，" + (f[1] >= f[2] ? "高于" : "低于") + "班级平均分");
        return out;
    }

    // ---- online exams ----

    /** The online exams of the class the student answered, of one subject or ("") all, newest first. */
    List<JSONObject> answered(JSONObject st, String subjectId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject exam : all("onlineExams")) {
            if (exam.getString("classCode").equals(st.getString("classCode")) && exam.getJSONObject("answers").containsKey(st.getString("studentCode"))
                    && (subjectId.isEmpty() || exam.getString("subjectId").equals(subjectId))) {
                out.add(exam);
            }
        }
        out.sort((a, b) -> b.getString("examDate").compareTo(a.getString("examDate")));
        return out;
    }

    Object onlineSubjects(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        TreeMap<String, String> subjects = new TreeMap<>();
        for (JSONObject exam : answered(st, "")) {
            subjects.put(exam.getString("subjectId"), subjectName(exam.getString("subjectId")));
        }
        JSONArray out = new JSONArray();
        subjects.forEach((id, name) -> out.add(new JSONObject(true).fluentPut("subjectId", id).fluentPut("subjectName", name)));
        return out;
    }

    /** OnlineResultsBeans of the subject: questions, right and wrong answers, score rate. */
    Object onlineExams(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        List<Object> out = new ArrayList<>();
        for (JSONObject exam : answered(st, c.required("subjectId"))) {
            JSONObject answers = exam.getJSONObject("answers").getJSONObject(st.getString("studentCode"));
            int right = 0, count = exam.getJSONArray("questions").size();
            for (Object q : exam.getJSONArray("questions")) {
                right += ((JSONObject) q).getString("answer").equals(answers.getString(((JSONObject) q).getString("questionId"))) ? 1 : 0;
            }
            JSONObject item = SchoolServer.copy(exam, "examId", "examName", "examDate");
            item.put("questionNumber", String.valueOf(count));
            item.put("questionRightNumber", String.valueOf(right));
            item.put("questionErrorNumber", String.valueOf(count - right));
            item.put("scoreRate", String.valueOf(Math.round(right * 1000.0 / count) / 1000.0));
            item.put("comment", comment(right, count));
            out.add(item);
        }
        return s.page(out, c);
    }

    static String comment(int right, int count) {
        return right == count ? "全部答对，继续保持！" : right * 2 >= count ? "答得不错，错题再看一看。" : "还需努力，先订正错题。";
    }

    /** The questions of an online exam the student answered, each with its answer and whether it is right. */
    Object onlineAnswers(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        for (JSONObject exam : answered(st, "")) {
            if (exam.getString("examId").equals(c.param("examId"))) {
                JSONObject answers = exam.getJSONObject("answers").getJSONObject(st.getString("studentCode"));
                JSONArray out = new JSONArray();
                for (Object o : exam.getJSONArray("questions")) {
                    JSONObject q = (JSONObject) o;
                    JSONObject item = SchoolServer.copy(q, "questionId", "questionTypeId", "questionTypeName", "stem", "answer", "explanation", "difficultName");
                    item.put("options", q.getJSONArray("options").toJSONString());
                    String mine = answers.getString(q.getString("questionId"));
                    item.put("myAnswer", mine == null ? "" : mine);
                    item.put("isRight", q.getString("answer").equals(mine) ? "1" : "0");
                    out.add(item);
                }
                return out;
            }
        }
        throw new SchoolServer.Fail(404, "未找到该考试");
    }

    // ---- homework statistics ----

    /**
     * {subjectId, workDate, workName, workTypeName, questionCount, rightQuestionCount} of every
     * question task of the student's class handed in by the student.
     */
    List<JSONObject> marked(JSONObject st) {
        JSONObject hw = s.data.getJSONObject("homework");
        List<JSONObject> out = new ArrayList<>();
        for (Object j : hw.getJSONArray("jobs")) {
            JSONObject job = (JSONObject) j;
            if (!job.getString("classCode").equals(st.getString("classCode"))) {
                continue;
            }
            for (Object t : job.getJSONArray("tasks")) {
                JSONObject task = (JSONObject) t;
                for (Object a : hw.getJSONArray("answers")) {
                    JSONObject in = (JSONObject) a;
                    if (task.getJSONArray("questions") != null && in.getString("studentCode").equals(st.getString("studentCode"))
                            && in.getString("taskId").equals(task.getString("taskId"))) {
                        int right = 0;
                        for (Object q : task.getJSONArray("questions")) {
                            JSONObject question = (JSONObject) q;
                            right += question.getString("rightAnswer").equals(in.getJSONObject("answers").getString(question.getString("questionId"))) ? 1 : 0;
                        }
                        JSONObject item = new JSONObject(true);
                        item.put("subjectId", job.getString("subjectId"));
                        item.put("workDate", Homework.published(job).toString());
                        item.put("workName", job.getString("name") + " · " + task.getString("taskName"));
                        item.put("workTypeName", Homework.JOB_TYPES[job.getIntValue("jobType")]);
                        item.put("questionCount", task.getJSONArray("questions").size());
                        item.put("rightQuestionCount", right);
                        out.add(item);
                    }
                }
            }
        }
        return out;
    }

    /** The subjects of the class's homework with questions, whether handed in or not. */
    Object workSubjects(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        TreeMap<String, String> subjects = new TreeMap<>();
        for (Object j : s.data.getJSONObject("homework").getJSONArray("jobs")) {
            JSONObject job = (JSONObject) j;
            for (Object t : job.getJSONArray("tasks")) {
                if (job.getString("classCode").equals(st.getString("classCode")) && ((JSONObject) t).getJSONArray("questions") != null) {
                    subjects.put(job.getString("subjectId"), subjectName(job.getString("subjectId")));
                }
            }
        }
        JSONArray out = new JSONArray();
        subjects.forEach((id, name) -> out.add(new JSONObject(true).fluentPut("subjectId", id).fluentPut("subjectName", name)));
        return out;
    }

    /** {workDate, rightRate} of each day with handed-in work of the subject, newest first. */
    Object workDays(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        TreeMap<String, int[]> days = new TreeMap<>();
        for (JSONObject m : marked(st)) {
            if (m.getString("subjectId").equals(c.param("subjectId"))) {
                int[] d = days.computeIfAbsent(m.getString("workDate"), k -> new int[2]);
                d[0] += m.getIntValue("rightQuestionCount");
                d[1] += m.getIntValue("questionCount");
            }
        }
        List<Object> out = new ArrayList<>();
        days.descendingMap().forEach((day, d) -> out.add(new JSONObject(true).fluentPut("workDate", day)
                .fluentPut("rightRate", String.valueOf(Math.round(d[0] * 1000.0 / d[1]) / 1000.0))));
        return s.page(out, c);
    }

    /** The subject's handed-in work of one day, each with its questions, right answers and rate. */
    Object workDetail(SchoolServer.Call c) throws SchoolServer.Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        JSONArray out = new JSONArray();
        for (JSONObject m : marked(st)) {
            if (m.getString("subjectId").equals(c.param("subjectId")) && m.getString("workDate").equals(c.param("workDate"))) {
                int right = m.getIntValue("rightQuestionCount"), count = m.getIntValue("questionCount");
                JSONObject item = SchoolServer.copy(m, "workName", "workTypeName", "workDate");
                item.put("questionCount", String.valueOf(count));
                item.put("rightQuestionCount", String.valueOf(right));
                item.put("rightRate", String.valueOf(Math.round(right * 1000.0 / count) / 1000.0));
                item.put("comment", comment(right, count));
                out.add(item);
            }
        }
        return out;
    }
}
