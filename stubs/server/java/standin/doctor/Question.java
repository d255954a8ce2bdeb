/*
 * Answers the question endpoints from the in-memory store: info joins the question with its asker,
 * each doctor reply with that doctor's title, and one page of user replies, counting every user
 * reply in reply_amount, while add_num raises read_amount on the stored row in place.
 */
package standin.doctor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import standin.Fail;
import standin.Req;
import standin.Store;

/**
 * The doctor API's question/*: a health question with the doctors' answers (question_doctor_replies) and, a page at
 * a time, the users' replies (question_user_replies); add_num counts a reading.
 */
public class Question {
    static String time(Object seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(Store.num(seconds) * 1000);
    }

    static Map<String, Object> question(Req r) {
        Map<String, Object> q = r.store.find("health_questions", "question_id", r.need("question_id"));
        if (q == null) throw new Fail(400, "问题不存在");
        return q;
    }

    public Map<String, Object> info(Req r) {
        Map<String, Object> q = question(r);
        Map<String, Object> who = r.store.find("users", "user_id", q.get("user_id"));
        List<Map<String, Object>> doctors = new ArrayList<>();
        for (Map<String, Object> x : r.store.where("question_doctor_replies", "question_id", q.get("question_id"))) {
            Map<String, Object> d = r.store.find("doctors", "doctor_id", x.get("doctor_id"));
            Map<String, Object> title = r.store.find("doctor_titles", "title_id", d.get("title_id"));
            doctors.add(Store.row("doctor_id", Store.text(d.get("doctor_id")), "doctor_name", d.get("doctor_name"), "head_img", d.get("head_img"),
                    "professional", title == null ? "" : title.get("title_name"), "price", Store.dec(d.get("price")),
                    "reply", List.of(Store.row("reply_message", x.get("reply_message")))));
        }
        List<Map<String, Object>> replies = new ArrayList<>();
        List<Map<String, Object>> mine = r.store.where("question_user_replies", "question_id", q.get("question_id"));
        for (Map<String, Object> x : r.page(mine)) {
            Map<String, Object> u = r.store.find("users", "user_id", x.get("user_id"));
            replies.add(Store.row("username", u.get("username"), "avatar", u.get("avatar"), "reply_message", x.get("reply_message"),
                    "created_time", x.get("created_time")));
        }
        return Store.row("question", Store.row("avatar", who.get("avatar"), "sex", q.get("sex"), "username", who.get("username"),
                "created_time", time(q.get("created_time")), "question_desc", q.get("question_desc"), "question_img", q.get("question_img"),
                "doctor", doctors, "read_amount", Store.text(q.get("read_amount")), "reply_amount", String.valueOf(doctors.size() + mine.size())),
                "question_reply", replies);
    }

    public String add_num(Req r) {
        Map<String, Object> q = question(r);
        q.put("read_amount", Store.num(q.get("read_amount")) + 1);
        return "";
    }
}
