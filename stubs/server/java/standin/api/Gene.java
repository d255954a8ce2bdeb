/*
 * Serves the gene-test calls from the store's tables: it lists packages, books one as an order,
 * pays for it, and lists a user's bookings and reports. A new order starts with status 0 (unpaid)
 * and exam_status 1. Only paid orders (status 1) appear in records and reports, and paid sorts
 * them newest first. Balance and points payments go through Goods.charge and mark the order paid.
 * Alipay and WeChat payments only return a request map.
 */
package standin.api;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import standin.Fail;
import standin.Req;
import standin.Store;

/**
 * Gene/*: gene-test packages (gene_exams), their bookings (gene_orders: status 0 unpaid / 1 paid, exam_status 1 not
 * examined / 2 examined, report once the result is out) and the reports.
 */
public class Gene {
    static Map<String, Object> exam(Map<String, Object> e) {
        Map<String, Object> m = Store.omit(e);
        m.put("exam_id", Store.text(e.get("exam_id")));
        return m;
    }

    static List<Map<String, Object>> paid(Req r, Object userId) {
        return r.store.where("gene_orders", "user_id", userId).stream().filter(o -> Store.num(o.get("status")) == 1)
                .sorted(Comparator.comparingLong((Map<String, Object> o) -> -Store.num(o.get("created_time")))).collect(Collectors.toList());
    }

    /** One page of the packages, with how many tests the user booked and how many reports he has. */
    public Map<String, Object> geneExamination(Req r) {
        Map<String, Object> u = r.needUser();
        List<Map<String, Object>> mine = paid(r, u.get("user_id"));
        return Store.row("gene", r.page(r.store.table("gene_exams")).stream().map(Gene::exam).collect(Collectors.toList()),
                "recordCount", mine.size(), "reportCount", mine.stream().filter(o -> o.get("report") != null).count());
    }

    public Map<String, Object> examinationDetail(Req r) {
        Map<String, Object> e = r.store.find("gene_exams", "exam_id", r.need("exam_id"));
        if (e == null) throw new Fail(506, "该套餐已下架");
        return exam(e);
    }

    /** Books a package for a person, at a time still to come; answers the new order's number. */
    public String submitExamOrder(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> e = r.store.find("gene_exams", "exam_id", r.need("exam_id"));
        if (e == null) throw new Fail(506, "该套餐已下架");
        if (r.get("order_people", "").trim().isEmpty()) throw new Fail(400, "请输入预约人姓名");
        if (r.get("papers_number", "").trim().isEmpty()) throw new Fail(400, "请输入证件号");
        if (r.get("address", "").trim().isEmpty()) throw new Fail(400, "请选择服务地址");
        if (r.num("exam_time", 0) < Store.now()) throw new Fail(400, "只能选择当前时间以后的时间");
        Map<String, Object> o = r.store.insert("gene_orders", "order_id", Store.row("user_id", u.get("user_id"), "exam_id", e.get("exam_id"),
                "exam_title", e.get("exam_title"), "order_people", r.get("order_people").trim(), "papers_type", r.get("papers_type", "1"),
                "papers_number", r.get("papers_number").trim(), "age", r.get("age", ""), "sex", r.get("sex", ""), "address", r.get("address").trim(),
                "exam_time", r.num("exam_time", 0), "price", e.get("exam_price"), "pay_price", e.get("exam_price"), "pay_type", 0, "status", 0,
                "exam_status", 1, "created_time", Store.now(), "report", null));
        o.put("order_num", "GE" + Store.now() + String.format("%04d", Store.num(o.get("order_id"))));
        return Store.text(o.get("order_num"));
    }

    /** Pays a booking: balance (1, with the promotion) or points (5) now; Alipay (2) and WeChat (3) get their request. */
    public Object payExamOrder(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = r.store.find("gene_orders", "order_num", r.need("order_num"));
        if (o == null || !Store.same(o.get("user_id"), u.get("user_id"))) throw new Fail(400, "订单不存在");
        if (Store.num(o.get("status")) != 0) throw new Fail(400, "订单已支付");
        long type = r.num("pay_type", 0);
        double price = Store.dec(o.get("price"));
        // Alipay's app-payment order string is signed and carries biz_content as JSON. The string
        // built here has no signature, its biz_content is just the order number, and the booking
        // stays at status 0.
        if (type == 2) return Goods.alipay(Store.text(o.get("order_num")), Goods.money(price));
        if (type == 3) return Goods.wechat(Store.text(o.get("order_num")));
        long d = type == 1 ? Goods.discount(r) : 0;
        double pay = Double.parseDouble(Goods.money(d > 0 ? price * d / 100 : price));
        Goods.charge(r, u, type, pay);
        o.put("status", 1);
        o.put("pay_type", type);
        o.put("pay_price", Goods.money(pay));
        return Store.row("order_num", o.get("order_num"), "pay_price", o.get("pay_price"));
    }

    static Map<String, Object> record(Map<String, Object> o, int count) {
        return Store.row("order_num", o.get("order_num"), "exam_title", o.get("exam_title"), "exam_time", o.get("exam_time"),
                "exam_status", o.get("exam_status"), "count", String.valueOf(count));
    }

    /** The user's paid bookings, newest first; count is their total. */
    public List<Map<String, Object>> examRecord(Req r) {
        List<Map<String, Object>> all = paid(r, r.needUser().get("user_id"));
        return r.page(all).stream().map(o -> record(o, all.size())).collect(Collectors.toList());
    }

    /** A family member's bookings of the exam statuses listed ("1,2"). */
    public List<Map<String, Object>> examRecord_list(Req r) {
        List<String> status = List.of(r.get("exam_status", "1,2").split(","));
        List<Map<String, Object>> all = paid(r, r.need("user_id")).stream().filter(o -> status.contains(Store.text(o.get("exam_status")))).collect(Collectors.toList());
        return r.page(all).stream().map(o -> record(o, all.size())).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> report(Map<String, Object> o) {
        return (Map<String, Object>) o.get("report");
    }

    /** The user's reports, newest first. */
    public List<Map<String, Object>> examReport(Req r) {
        List<Map<String, Object>> all = paid(r, r.needUser().get("user_id")).stream().filter(o -> report(o) != null).collect(Collectors.toList());
        return r.page(all).stream().map(o -> Store.row("order_id", Store.text(o.get("order_id")), "order_num", o.get("order_num"),
                "result_type", report(o).get("result_type"), "report_title", report(o).get("report_title"), "exam_title", o.get("exam_title"),
                "result_time", report(o).get("result_time"), "count", all.size())).collect(Collectors.toList());
    }

    public Map<String, Object> reportDetail(Req r) {
        Map<String, Object> o = r.store.find("gene_orders", "order_id", r.need("order_id"));
        if (o == null || report(o) == null) throw new Fail(400, "报告不存在");
        return report(o);
    }

    /** One booking of the user: what, for whom, when, and the steps it went through (newest first). */
    public Map<String, Object> examOrderInfo(Req r) {
        Map<String, Object> u = r.needUser();
        Map<String, Object> o = r.store.find("gene_orders", "order_num", r.need("order_num"));
        if (o == null || !Store.same(o.get("user_id"), u.get("user_id"))) throw new Fail(400, "订单不存在");
        List<String> progress = new java.util.ArrayList<>();
        if (report(o) != null) progress.add("报告已出");
        if (Store.num(o.get("exam_status")) == 2) progress.add("已体检");
        if (Store.num(o.get("status")) == 1) progress.add("已支付");
        progress.add("已预约");
        return Store.row("order_num", o.get("order_num"), "exam_title", o.get("exam_title"), "exam_time", o.get("exam_time"),
                "exam_status", o.get("exam_status"), "name", o.get("order_people"), "mobile", u.get("mobile"), "address", o.get("address"),
                "price", o.get("price"), "pay_price", o.get("pay_price"), "progress", progress);
    }
}
