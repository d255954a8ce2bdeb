package standin.api;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import standin.Fail;
import standin.Req;
import standin.Store;

/**
 * Calendar/*: the almanac. A day's lunar date comes from the stored lunar months (lunar_months: first solar day, year,
 * month, leap); its stem-branch from the 60-day cycle (1949-10-01 was 甲子); its yi/ji from the day officer (建除十二神,
 * almanac_officers), the day's branch counted from the month's; the lucky directions of each two-hour period from the
 * period's stem. The yi/ji labels (almanac_labels) are what the lucky-day search looks for.
 */
public class Calendar {
    static final String STEMS = "甲乙丙丁戊己庚辛壬癸", BRANCHES = "子丑寅卯辰巳午未申酉戌亥", ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    /** 喜神 and 财神 by the stem: 甲 .. 癸. */
    static final String[] XISHEN = {"东北", "西北", "西南", "正南", "东南", "东北", "西北", "西南", "正南", "东南"};
    static final String[] CAISHEN = {"东北", "东北", "西南", "西南", "正北", "正北", "正东", "正东", "正南", "正南"};
    static final LocalDate JIAZI = LocalDate.of(1949, 10, 1);

    /** The almanac of one day (date yyyy-M-d). */
    public Map<String, Object> getCalendar(Req r) {
        LocalDate d = date(r.need("date"));
        Map<String, Object> day = day(r, d);
        List<Map<String, Object>> periods = new ArrayList<>();
        int stem = (int) Math.floorMod(ChronoUnit.DAYS.between(JIAZI, d), 60) % 10;
        for (int b = 0; b < 12; b++) {
            int start = (b * 2 + 23) % 24;
            int hourStem = ((stem % 5) * 2 + b) % 10;
            periods.add(Store.row("hours", String.format("%02d:00-%02d:00", start, (start + 2) % 24),
                    "caishen_direction", CAISHEN[hourStem], "xishen_direction", XISHEN[hourStem]));
        }
        return Store.row("lunar", day.get("lunar"), "day_calendar", Store.pick(day, "yinli", "yi", "ji"), "result", periods);
    }

    /** The yi labels and the ji labels, each grouped by category. */
    public Map<String, Object> getLabel(Req r) {
        return Store.row("yi", group(r, 1, "yi"), "ji", group(r, 2, "ji"));
    }

    /** The days from start to end (default: a month from today) whose yi (label type 1) or ji (type 2) holds the label. */
    public Map<String, Object> labelDetail(Req r) {
        Map<String, Object> label = r.store.find("almanac_labels", "label_id", r.need("label_id"));
        if (label == null) throw new Fail(400, "标签不存在");
        LocalDate from = date(r.get("start", LocalDate.now().toString()));
        LocalDate to = date(r.get("end", from.plusMonths(1).toString()));
        if (to.isBefore(from) || ChronoUnit.DAYS.between(from, to) > 366) throw new Fail(400, "请选择一年以内的日期");
        String key = Store.num(label.get("type")) == 1 ? "yi" : "ji";
        List<Map<String, Object>> days = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            Map<String, Object> day = day(r, d);
            if (Arrays.asList(Store.text(day.get(key)).split(" ")).contains(Store.text(label.get("label_name")))) days.add(day);
        }
        return Store.row("count", String.valueOf(days.size()), "label_detail", Store.omit(label, "category"), "adapt_day", days);
    }

    private static List<Map<String, Object>> group(Req r, int type, String key) {
        Map<String, List<Map<String, Object>>> byCategory = new LinkedHashMap<>();
        for (Map<String, Object> l : r.store.where("almanac_labels", "type", type)) {
            byCategory.computeIfAbsent(Store.text(l.get("category")), k -> new ArrayList<>())
                    .add(Store.row("label_id", Store.text(l.get("label_id")), "label_name", l.get("label_name"), "choice", false));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        byCategory.forEach((c, labels) -> out.add(Store.row("category", c, key, labels)));
        return out;
    }

    /** One day as the almanac lists it. */
    static Map<String, Object> day(Req r, LocalDate d) {
        Map<String, Object> month = null;
        for (Map<String, Object> m : r.store.table("lunar_months")) {
            if (!LocalDate.parse(Store.text(m.get("start"))).isAfter(d)) month = m;
        }
        if (month == null || d.isAfter(LocalDate.of(2036, 2, 1))) throw new Fail(400, "超出可查询的日期范围");
        int m = (int) Store.num(month.get("month"));
        int lunarDay = (int) ChronoUnit.DAYS.between(LocalDate.parse(Store.text(month.get("start"))), d) + 1;
        int cycle = (int) Math.floorMod(ChronoUnit.DAYS.between(JIAZI, d), 60);
        int stem = cycle % 10, branch = cycle % 12;
        String year = Store.text(month.get("year"));
        int monthBranch = (m + 1) % 12;
        int monthStem = ((STEMS.indexOf(year.charAt(0)) % 5) * 2 + 2 + m - 1) % 10;
        Map<String, Object> officer = r.store.find("almanac_officers", "officer_id", Math.floorMod(branch - monthBranch, 12) + 1);
        String lunarDate = "农历" + (Store.num(month.get("leap")) == 1 ? "闰" : "") + MONTHS[m - 1] + dayName(lunarDay);
        int clash = (branch + 6) % 12;
        String sha = "南东北西".charAt(branch % 4) + "";
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("id", String.valueOf(d.toEpochDay()));
        day.put("timestamp", String.valueOf(d.toEpochDay() * 86400));
        day.put("yangli", d.toString());
        day.put("yinli", lunarDate + " " + WEEK[d.getDayOfWeek().getValue() - 1]);
        day.put("lunar", year + "年 " + STEMS.charAt(monthStem) + BRANCHES.charAt(monthBranch) + "月 " + STEMS.charAt(stem) + BRANCHES.charAt(branch) + "日");
        day.put("yi", officer.get("yi"));
        day.put("ji", officer.get("ji"));
        day.put("chongsha", "冲" + ANIMALS.charAt(clash) + "(" + STEMS.charAt((stem + 6) % 10) + BRANCHES.charAt(clash) + ")煞" + sha);
        day.put("jishen", officer.get("officer") + "日");
        return day;
    }

    static String dayName(int day) {
        String[] units = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return new String[]{"初", "十", "廿", "三"}[day / 10] + units[day % 10 - 1];
    }

    static LocalDate date(String s) {
        try {
            String[] p = s.trim().split("-");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            throw new Fail(400, "日期格式错误");
        }
    }
}
