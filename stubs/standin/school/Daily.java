/*
 * Stand-in for the school server's daily report and classroom evaluations (part of the school
 * platform, which can't be had): the child's report of a day, built from that day's gate records,
 * campus-card spending ("spending"), homework ("homework"), evaluations and steps; the gate records
 * of a day; the evaluations of a day, the weeks that have evaluations and the evaluations of one
 * week. Records in the data carry "daysAgo" (0 today).
 */
package standin.school;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import standin.school.SchoolServer.Call;
import standin.school.SchoolServer.Fail;

final class Daily {

    final SchoolServer s;

    Daily(SchoolServer s) {
        this.s = s;
        s.route("GET", "/v1/sys/students/student/daily/([^/]+)", this::report);
        s.route("GET", "/v1/sys/students/getECardAccessDay", s::attendance);
        s.route("GET", "/device/v2/appassessments/student/day", this::day);
        s.route("GET", "/device/v2/appassessments/student/week", this::weeks);
        s.route("GET", "/device/v2/appassessments/student/week/detail", this::week);
    }

    static LocalDate day(JSONObject record) {
        return LocalDate.now().minusDays(record.getIntValue("daysAgo"));
    }

    static LocalDate parse(String date) throws Fail {
        try {
            return LocalDate.parse(date);
        } catch (DateTimeParseException e) {
            throw new Fail(400, "日期格式不正确");
        }
    }

    /** StudentDailyBean of the student's day (dateStr yyyy-MM-dd). */
    Object report(Call c) throws Fail {
        JSONObject st = s.student(s.auth(c), c.path(1));
        String code = st.getString("studentCode");
        LocalDate day = parse(c.required("dateStr"));
        JSONObject out = new JSONObject(true);

        // the card account of the spending stand-in: payments (money below 0) of that day; the
        // balance at that day's end is today's less what came in and went out after it
        JSONObject spending = s.data.getJSONObject("spending");
        for (JSONObject a : spending.getJSONArray("accounts").toJavaList(JSONObject.class)) {
            if (a.getString("studentCode").equals(code)) {
                double cost = 0, balance = a.getDoubleValue("money");
                for (JSONObject t : spending.getJSONArray("transactions").toJavaList(JSONObject.class)) {
                    if (t.getString("studentCode").equals(code) && day(t).equals(day) && t.getDoubleValue("money") < 0) {
                        cost -= t.getDoubleValue("money");
                    }
                    if (t.getString("studentCode").equals(code) && day(t).isAfter(day)) {
                        balance -= t.getDoubleValue("money");
                    }
                }
                JSONObject account = new JSONObject(true);
                account.put("costMoney", Math.round(cost * 100) / 100.0);
                account.put("money", Math.round(balance * 100) / 100.0);
                out.put("account", account);
            }
        }

        // steps of that day and the place among the class
        int steps = steps(st, day), rank = 1;
        for (JSONObject other : s.list("students")) {
            if (other.getString("classCode").equals(st.getString("classCode")) && steps(other, day) > steps) {
                rank++;
            }
        }
        JSONObject step = new JSONObject(true);
        step.put("stepNum", steps);
        step.put("descrition", steps == 0 ? "当天没有运动步数记录" : "在班级中排第" + rank + "名");
        out.put("studentStepNum", step);

        JSONArray jobs = new JSONArray();
        JSONObject homework = s.data.getJSONObject("homework");
        for (JSONObject j : homework.getJSONArray("jobs").toJavaList(JSONObject.class)) {
            if (j.getString("classCode").equals(st.getString("classCode")) && day(j).equals(day)) {
                JSONObject job = new JSONObject(true);
                job.put("typeName", j.getIntValue("jobType") == 1 ? "课前" : "课后");
                for (JSONObject subject : homework.getJSONArray("subjects").toJavaList(JSONObject.class)) {
                    if (subject.getString("subjectId").equals(j.getString("subjectId"))) {
                        job.put("subjectName", subject.getString("subjectName"));
                    }
                }
                job.put("jobName", j.getString("name"));
                jobs.add(job);
            }
        }
        out.put("jobs", jobs);

        JSONArray assessments = new JSONArray();
        Map<String, Integer> sums = new TreeMap<>();
        for (JSONObject e : evaluations(null, day, day)) {
            if (e.getString("studentCode").equals(code)) {
                assessments.add(SchoolServer.copy(e, "score"));
            }
            sums.merge(e.getString("studentCode"), e.getIntValue("score"), Integer::sum);
        }
        int sum = sums.getOrDefault(code, 0), scoreRank = 1;
        for (JSONObject other : s.list("students")) {
            if (other.getString("classCode").equals(st.getString("classCode")) && sums.getOrDefault(other.getString("studentCode"), 0) > sum) {
                scoreRank++;
            }
        }
        out.put("assessments", assessments);
        out.put("sumScore", sum);
        out.put("scoreRanking", scoreRank);
        return out;
    }

    /** The student's steps on that day: today's as counted now, earlier ones from "steps" (one a day, the last today's). */
    static int steps(JSONObject st, LocalDate day) {
        long ago = ChronoUnit.DAYS.between(day, LocalDate.now());
        JSONArray steps = st.getJSONArray("steps");
        if (ago == 0) {
            return SchoolServer.stepsToday(st);
        }
        return steps == null || ago < 0 || ago >= steps.size() ? 0 : steps.getIntValue(steps.size() - 1 - (int) ago);
    }

    /** Evaluations (of the student, or of everyone for null) from one day to another, by time. */
    List<JSONObject> evaluations(String studentCode, LocalDate from, LocalDate to) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : s.list("evaluations")) {
            if ((studentCode == null || e.getString("studentCode").equals(studentCode)) && !day(e).isBefore(from) && !day(e).isAfter(to)) {
                out.add(e);
            }
        }
        out.sort((a, b) -> (day(a) + a.getString("time")).compareTo(day(b) + b.getString("time")));
        return out;
    }

    /** DailyPerformanceDetailBean: the others of the class praised or marked down in the same moment are listed by number. */
    JSONObject detail(JSONObject e, JSONObject st) {
        JSONObject out = SchoolServer.copy(e, "itemDesc", "secondItemDesc", "subjectName");
        out.put("score", String.valueOf(e.getIntValue("score")));
        out.put("formatAssesDate", day(e) + " " + e.getString("time").substring(0, 5));
        JSONArray others = new JSONArray();
        for (JSONObject o : evaluations(null, day(e), day(e))) {
            JSONObject other = s.find("students", "studentCode", o.getString("studentCode"));
            if (!o.getString("studentCode").equals(e.getString("studentCode")) && o.getString("time").equals(e.getString("time")) && o.getString("itemDesc").equals(e.getString("itemDesc"))
                    && other.getString("classCode").equals(st.getString("classCode"))) {
                others.add(SchoolServer.copy(other, "studentNo"));
            }
        }
        out.put("studentVOS", others);
        return out;
    }

    /** DailyPerformanceBean totals of the evaluations: addScore, cutScore (with its minus), score. */
    static JSONObject totals(List<JSONObject> evaluations) {
        int add = 0, cut = 0;
        for (JSONObject e : evaluations) {
            if (e.getIntValue("score") >= 0) {
                add += e.getIntValue("score");
            } else {
                cut += e.getIntValue("score");
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("addScore", String.valueOf(add));
        out.put("cutScore", String.valueOf(cut));
        out.put("score", String.valueOf(add + cut));
        return out;
    }

    /** The student's evaluations of the day assesDate (yyyy-MM-dd) with their totals. */
    Object day(Call c) throws Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        LocalDate day = parse(c.required("assesDate"));
        List<JSONObject> list = evaluations(st.getString("studentCode"), day, day);
        JSONObject out = totals(list);
        out.put("formartDate", day.toString());
        JSONArray details = new JSONArray();
        for (JSONObject e : list) {
            details.add(detail(e, st));
        }
        out.put("assessmentVOS", details);
        return out;
    }

    /** The weeks (Monday to Sunday) in which the student was evaluated, newest first, with their totals. */
    Object weeks(Call c) throws Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        TreeMap<LocalDate, List<JSONObject>> weeks = new TreeMap<>();
        for (JSONObject e : evaluations(st.getString("studentCode"), LocalDate.MIN, LocalDate.MAX)) {
            weeks.computeIfAbsent(day(e).minusDays(day(e).getDayOfWeek().getValue() - 1), k -> new ArrayList<>()).add(e);
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<LocalDate, List<JSONObject>> w : weeks.descendingMap().entrySet()) {
            JSONObject week = totals(w.getValue());
            week.put("weekNum", String.valueOf(w.getKey().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)));
            week.put("weekStartDate", w.getKey().toString());
            week.put("weekEndDate", w.getKey().plusDays(6).toString());
            out.add(week);
        }
        return out;
    }

    /** The student's evaluations from startDate to endDate (yyyy-MM-dd). */
    Object week(Call c) throws Fail {
        JSONObject st = s.student(s.auth(c), c.param("studentCode"));
        JSONArray out = new JSONArray();
        for (JSONObject e : evaluations(st.getString("studentCode"), parse(c.required("startDate")), parse(c.required("endDate")))) {
            out.add(detail(e, st));
        }
        return out;
    }
}
