/*
 * Builds the clinic's answers from the Store tables: the department tree (rows with parent_id 0
 * and their children), filtered pages of doctors, medical records, health questions with their
 * reply counts, and inquiry details. An optional filter applies only when its field is sent
 * non-empty; the list is then sorted and Req.page cuts out the page. Reading another person's
 * records needs a circle shared with the caller, found through Watchphone's membership helpers.
 * After it is inserted, a new record is numbered BL, then the date as yyyyMMdd, then its id. An
 * inquiry's records and reports come from comma-separated id lists, skipping empty or unknown ids
 * and, for reports, any order whose Gene.report is null.
 */
package standin.api;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Req;
import standin.Store;

/**
 * adviser/*: the online clinic's departments (doctor_departments, parent_id 0 at the top), doctors, a person's
 * medical records (medical_records), the health questions (health_questions with the doctors' and users' replies)
 * and an inquiry's details.
 */
public class Adviser {
    /** The top departments, each with its sub-departments (son). */
    public List<Map<String, Object>> get_department(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : r.store.where("doctor_departments", "parent_id", 0)) {
            List<Map<String, Object>> son = r.store.where("doctor_departments", "parent_id", d.get("department_id")).stream()
                    .map(s -> Store.row("department_id", Store.text(s.get("department_id")), "department_name", s.get("department_name")))
                    .collect(Collectors.toList());
            out.add(Store.row("department_id", Store.text(d.get("department_id")), "parent_id", Store.text(d.get("department_id")),
                    "department_name", d.get("department_name"), "son", son));
        }
        return out;
    }

    static String name(Req r, String table, String key, Object id, String field) {
        Map<String, Object> x = r.store.find(table, key, id);
        return x == null ? "" : Store.text(x.get(field));
    }

    static Map<String, Object> doctor(Req r, Map<String, Object> d) {
        List<Map<String, Object>> label = new ArrayList<>();
        for (Object l : (List<?>) d.get("labels")) label.add(Store.row("label_name", l));
        return Store.row("doctor_id", Store.text(d.get("doctor_id")), "doctor_name", d.get("doctor_name"), "head_img", d.get("head_img"),
                "doctor_introduce", d.get("doctor_introduce"), "title_name", name(r, "doctor_titles", "title_id", d.get("title_id"), "title_name"),
                "department_name", name(r, "doctor_departments", "department_id", d.get("department_id"), "department_name"),
                "price", d.get("price"), "label", label);
    }

    /** One page of doctors: by sub-department, top department (parent_id), title, name (search); is_recommend 1 the recommended. */
    public Map<String, Object> get_doctor(Req r) {
        String search = r.get("search", "");
        List<Map<String, Object>> list = r.store.table("doctors").stream()
                .filter(d -> r.get("department_id", "").isEmpty() || Store.same(d.get("department_id"), r.get("department_id")))
                .filter(d -> r.get("parent_id", "").isEmpty() || Store.same(d.get("parent_id"), r.get("parent_id")))
                .filter(d -> r.get("title_id", "").isEmpty() || Store.same(d.get("title_id"), r.get("title_id")))
                .filter(d -> !"1".equals(r.get("is_recommend")) || Store.num(d.get("is_recommend")) == 1)
                .filter(d -> search.isEmpty() || Store.text(d.get("doctor_name")).contains(search) || Store.text(d.get("features")).contains(search))
                .collect(Collectors.toList());
        return Store.row("list", r.page(list).stream().map(d -> doctor(r, d)).collect(Collectors.toList()));
    }

    public Map<String, Object> get_doctor_info(Req r) {
        Map<String, Object> d = r.store.find("doctors", "doctor_id", r.need("doctor_id"));
        if (d == null) throw new Fail(400, "医生不存在");
        return Store.row("doctor_id", Store.text(d.get("doctor_id")), "doctor_name", d.get("doctor_name"), "head_img", d.get("head_img"),
                "title_name", name(r, "doctor_titles", "title_id", d.get("title_id"), "title_name"), "cure_amount", d.get("cure_amount"),
                "parent_name", name(r, "doctor_departments", "department_id", d.get("parent_id"), "department_name"),
                "department_name", name(r, "doctor_departments", "department_id", d.get("department_id"), "department_name"),
                "features", d.get("features"), "doctor_introduce", d.get("doctor_introduce"), "price", Store.dec(d.get("price")));
    }

    // ---- medical records ----

    /** The records of user_id (the user or one of his circles' members; the user when not sent), newest first, by title. */
    public Map<String, Object> get_medical_record_list(Req r) {
        Map<String, Object> u = r.needUser();
        String who = r.get("user_id", Store.text(u.get("user_id")));
        boolean shared = Store.same(who, u.get("user_id")) || Watchphone.memberships(r, who).stream()
                .anyMatch(m -> Watchphone.membership(r, m.get("circle_id"), u.get("user_id")) != null);
        if (!shared) throw new Fail(400, "无权查看该成员的病历");
        String search = r.get("search", "");
        List<Map<String, Object>> list = r.store.where("medical_records", "user_id", who).stream()
                .filter(m -> search.isEmpty() || Store.text(m.get("title")).contains(search))
                .sorted(Comparator.comparingLong((Map<String, Object> m) -> -Store.num(m.get("created_time")))).collect(Collectors.toList());
        return Store.row("list", r.page(list).stream().map(m -> Store.row("medical_record_id", Store.text(m.get("medical_record_id")),
                "title", m.get("title"), "img", m.get("img"), "number", m.get("number"), "created_time", m.get("created_time"))).collect(Collectors.toList()));
    }

    /** A record of the user's own from the pictures uploaded (img: urls joined by commas). */
    public String add_medical_record(Req r) {
        Map<String, Object> u = r.needUser();
        String title = r.get("title", "").trim();
        if (title.isEmpty()) throw new Fail(400, "请输入标题");
        String img = r.get("img", "").replaceAll(",+$", "");
        if (img.isEmpty()) throw new Fail(400, "请选择病历图片");
        Map<String, Object> m = r.store.insert("medical_records", "medical_record_id", Store.row("user_id", u.get("user_id"), "title", title, "img", img,
                "created_time", Store.now()));
        m.put("number", "BL" + new SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + m.get("medical_record_id"));
        return "添加成功";
    }

    public String del_medical_record(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> m = r.store.find("medical_records", "medical_record_id", r.need("medical_record_id"));
        if (m == null || !Store.same(m.get("user_id"), u.get("user_id"))) throw new Fail(400, "病历不存在");
        r.store.delete("medical_records", "medical_record_id", m.get("medical_record_id"));
        return "删除成功";
    }

    // ---- health questions ----

    static String time(Object seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Store.num(seconds) * 1000);
    }

    static List<Map<String, Object>> doctorReplies(Req r, Object questionId) {
        return r.store.where("question_doctor_replies", "question_id", questionId);
    }

    /**
     * One page of questions, newest first: type 2 the user's own; by text (search), sub-department (department_id),
     * top department (parent_id) and status (question_status: 1 waiting for a doctor, 2 answered).
     */
    public Map<String, Object> get_question(Req r) {
        Map<String, Object> u = "2".equals(r.get("type")) ? r.needUser() : null;
        String search = r.get("search", "");
        List<Map<String, Object>> list = r.store.table("health_questions").stream()
                .filter(q -> u == null || Store.same(q.get("user_id"), u.get("user_id")))
                .filter(q -> search.isEmpty() || Store.text(q.get("question_desc")).contains(search))
                .filter(q -> r.get("department_id", "").isEmpty() || Store.same(q.get("department_id"), r.get("department_id")))
                .filter(q -> r.get("parent_id", "").isEmpty() || Store.same(q.get("parent_id"), r.get("parent_id")))
                .filter(q -> r.get("question_status", "").isEmpty() || Store.same(q.get("question_status"), r.get("question_status")))
                .sorted(Comparator.comparingLong((Map<String, Object> q) -> -Store.num(q.get("created_time")))).collect(Collectors.toList());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : r.page(list)) {
            Map<String, Object> who = r.store.find("users", "user_id", q.get("user_id"));
            List<Map<String, Object>> doctors = doctorReplies(r, q.get("question_id")).stream()
                    .map(x -> Store.row("head_img", name(r, "doctors", "doctor_id", x.get("doctor_id"), "head_img"))).collect(Collectors.toList());
            out.add(Store.row("question_id", Store.text(q.get("question_id")), "avatar", who.get("avatar"), "username", who.get("username"),
                    "sex", q.get("sex"), "question_desc", q.get("question_desc"), "question_img", q.get("question_img"),
                    "read_amount", Store.text(q.get("read_amount")), "reply_amount", String.valueOf(doctors.size() + r.store.where("question_user_replies", "question_id", q.get("question_id")).size()),
                    "doctor", doctors, "created_time", time(q.get("created_time")),
                    "label_name", name(r, "doctor_departments", "department_id", q.get("department_id"), "department_name")));
        }
        return Store.row("list", out);
    }

    /** The user's reply under a question (type 1), or his follow-up to one doctor's answer (type 2, doctor_id). */
    public String user_reply(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> q = r.store.find("health_questions", "question_id", r.need("question_id"));
        if (q == null) throw new Fail(400, "问题不存在");
        String text = r.get("reply_message", "").trim();
        if (text.isEmpty()) throw new Fail(400, "请输入回复内容");
        boolean follow = "2".equals(r.get("type"));
        if (follow && doctorReplies(r, q.get("question_id")).stream().noneMatch(x -> Store.same(x.get("doctor_id"), r.get("doctor_id")))) {
            throw new Fail(400, "该医生未回答此问题");
        }
        r.store.insert("question_user_replies", "id", Store.row("question_id", q.get("question_id"), "user_id", u.get("user_id"),
                "reply_message", text, "type", follow ? 2 : 1, "doctor_id", follow ? Store.num(r.get("doctor_id")) : 0, "created_time", Store.now()));
        return "回复成功";
    }

    // ---- inquiries ----

    /**
     * An inquiry by inquiry_id or order_sn (the app asks without its token; with one, only the asker's), with its
     * records and reports and the doctor.
     */
    public Map<String, Object> get_inquiry_info(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> q = r.get("inquiry_id", "").isEmpty() ? r.store.find("inquiries", "order_sn", r.need("order_sn"))
                : r.store.find("inquiries", "inquiry_id", r.get("inquiry_id"));
        if (q == null || u != null && !Store.same(q.get("user_id"), u.get("user_id"))) throw new Fail(400, "问诊不存在");
        u = r.store.find("users", "user_id", q.get("user_id"));
        Map<String, Object> m = Store.omit(q, "medical_record", "check_report");
        m.put("inquiry_id", Store.text(q.get("inquiry_id")));
        m.put("user_id", Store.text(q.get("user_id")));
        m.put("doctor_id", Store.text(q.get("doctor_id")));
        m.put("created_time", Store.text(q.get("created_time")));
        Map<String, Object> d = r.store.find("doctors", "doctor_id", q.get("doctor_id"));
        m.put("doctor_name", d.get("doctor_name"));
        m.put("doctor_avatar", d.get("head_img"));
        m.put("doctor_hx_username", d.get("hx_username"));
        m.put("user_hx_username", u.get("hx_username"));
        List<Map<String, Object>> records = new ArrayList<>();
        for (String id : Store.text(q.get("medical_record")).split(",")) {
            Map<String, Object> x = id.isEmpty() ? null : r.store.find("medical_records", "medical_record_id", id);
            if (x != null) records.add(Store.row("number", x.get("number"), "title", x.get("title"), "created_time", x.get("created_time")));
        }
        List<Map<String, Object>> reports = new ArrayList<>();
        for (String id : Store.text(q.get("check_report")).split(",")) {
            Map<String, Object> o = id.isEmpty() ? null : r.store.find("gene_orders", "order_id", id);
            if (o != null && Gene.report(o) != null) {
                reports.add(Store.row("order_id", Store.text(o.get("order_id")), "exam_title", o.get("exam_title"), "result_type", Gene.report(o).get("result_type")));
            }
        }
        m.put("medical_record", records);
        m.put("check_report", reports);
        return m;
    }
}
