package standin.moji;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import standin.Req;
import standin.Store;

/**
 * The weather service (aliv18.data.moji.com /whapi/json/alicityweather/*), answered from the stored cities
 * (weather_cities: city_id, province/city/district, the current reading, the coming days). Answers {code, msg, data};
 * code 10 for a city it does not know.
 */
public class Alicityweather {
    /** The current reading of the city (cityId). */
    public Map<String, Object> condition(Req r) {
        Map<String, Object> c = city(r);
        if (c == null) return unknown();
        return ok(r, c, "condition", Store.row("condition", c.get("condition"), "temp", Store.text(c.get("temp")),
                "humidity", Store.text(c.get("humidity")), "windDir", c.get("wind_dir"), "windLevel", Store.text(c.get("wind_level")),
                "tips", c.get("tips"), "updatetime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00:00"))));
    }

    /** The next 24 hours from now: temperatures between the day's low (at 4 o'clock) and high (at 14 o'clock). */
    public Map<String, Object> forecast24hours(Req r) {
        Map<String, Object> c = city(r);
        if (c == null) return unknown();
        List<Map<String, Object>> days = days(c);
        List<Map<String, Object>> hourly = new ArrayList<>();
        LocalDateTime t = LocalDateTime.now().withMinute(0).withSecond(0).withNano(0);
        for (int i = 0; i < 24; i++, t = t.plusHours(1)) {
            Map<String, Object> d = days.get(Math.min(days.size() - 1, (int) (t.toLocalDate().toEpochDay() - LocalDate.now().toEpochDay())));
            long low = Store.num(d.get("temp_night")), high = Store.num(d.get("temp_day"));
            int h = t.getHour();
            // warming from 4 to 14 o'clock, cooling from 14 to 4 the next morning
            double k = h >= 4 && h <= 14 ? (h - 4) / 10.0 : h > 14 ? (28 - h) / 14.0 : (4 - h) / 14.0;
            boolean day = h >= 6 && h < 18;
            hourly.add(Store.row("date", t.toLocalDate().toString(), "hour", String.valueOf(h),
                    "temp", String.valueOf(Math.round(low + (high - low) * k)),
                    "condition", d.get(day ? "condition_day" : "condition_night")));
        }
        return ok(r, c, "hourly", hourly);
    }

    /** The coming days from today, as many as the city holds. */
    public Map<String, Object> forecast15days(Req r) {
        Map<String, Object> c = city(r);
        if (c == null) return unknown();
        List<Map<String, Object>> out = new ArrayList<>();
        LocalDate d = LocalDate.now();
        for (Map<String, Object> day : days(c)) {
            out.add(Store.row("predictDate", d.toString(), "conditionDay", day.get("condition_day"), "conditionNight", day.get("condition_night"),
                    "tempDay", Store.text(day.get("temp_day")), "tempNight", Store.text(day.get("temp_night"))));
            d = d.plusDays(1);
        }
        return ok(r, c, "forecast", out);
    }

    private static Map<String, Object> city(Req r) {
        return r.store.find("weather_cities", "city_id", r.get("cityId", ""));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> days(Map<String, Object> c) {
        return (List<Map<String, Object>>) c.get("days");
    }

    private static Map<String, Object> ok(Req r, Map<String, Object> c, String key, Object value) {
        Map<String, Object> data = Store.row("city", Store.row("cityId", c.get("city_id"), "name", c.get("district"), "secondaryname", c.get("city"),
                "pname", c.get("province")));
        data.put(key, value);
        return Store.row("code", 0, "msg", "success", "data", data);
    }

    private static Map<String, Object> unknown() {
        return Store.row("code", 10, "msg", "城市不存在");
    }
}
