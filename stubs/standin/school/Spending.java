/*
 * Stand-in for the school server's campus-card spending endpoints (the card account's balance and
 * its transactions), beside SchoolServer. Data: "spending" in the data file, accounts with their
 * balance and transactions dated by days before today ("daysAgo"), so a run on any day sees them.
 */
package standin.school;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

final class Spending {

    private final SchoolServer s;

    Spending(SchoolServer s) {
        this.s = s;
        s.route("GET", "/device/v2/sys/students/([^/]+)/account", this::balance);
        s.route("GET", "/device/v2/sys/students/([^/]+)/(trading|charge|consume)", this::transactions);
    }

    /** StudentConsumptionAccountBean {money} of the student's card account. */
    Object balance(SchoolServer.Call c) throws SchoolServer.Fail {
        String code = s.student(s.auth(c), c.path(1)).getString("studentCode");
        for (Object a : s.data.getJSONObject("spending").getJSONArray("accounts")) {
            if (((JSONObject) a).getString("studentCode").equals(code)) {
                return SchoolServer.copy((JSONObject) a, "money");
            }
        }
        throw new SchoolServer.Fail(404, "该学生未开通校园卡账户");
    }

    /**
     * TradingBean pages, newest first: "trading" all, "charge" top-ups (type 0), "consume"
     * payments (type 1), from beginDate to endDate (yyyy-MM-dd, both included).
     */
    Object transactions(SchoolServer.Call c) throws SchoolServer.Fail {
        String code = s.student(s.auth(c), c.path(1)).getString("studentCode");
        String kind = c.path(2);
        LocalDate begin, end;
        try {
            begin = LocalDate.parse(c.required("beginDate"));
            end = LocalDate.parse(c.required("endDate"));
        } catch (DateTimeParseException e) {
            throw new SchoolServer.Fail(400, "日期格式不正确");
        }
        if (end.isBefore(begin)) {
            throw new SchoolServer.Fail(400, "结束时间不能在开始时间之前");
        }
        List<Object> out = new ArrayList<>();
        for (Object o : s.data.getJSONObject("spending").getJSONArray("transactions")) {
            JSONObject t = (JSONObject) o;
            LocalDate day = LocalDate.now().minusDays(t.getIntValue("daysAgo"));
            boolean typed = kind.equals("trading") || kind.equals("charge") == "0".equals(t.getString("type"));
            if (t.getString("studentCode").equals(code) && typed && !day.isBefore(begin) && !day.isAfter(end)) {
                JSONObject item = SchoolServer.copy(t, "type", "typeName", "addr", "money");
                item.put("tradeDate", day + " " + t.getString("time"));
                out.add(item);
            }
        }
        out.sort((a, b) -> ((JSONObject) b).getString("tradeDate").compareTo(((JSONObject) a).getString("tradeDate")));
        return s.page(out, c);
    }
}
