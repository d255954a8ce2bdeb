/*
 * Models a watch's settings as a wrapper whose obj holds every setting, with nested types for SOS
 * numbers, alerts and fence areas. Reading goes through getObj() and then into ObjBean's getters
 * and lists; nothing is derived or checked, so each value is whatever was last set. Getters hand
 * back the stored lists themselves, so changing a returned list changes this instance. All nested
 * types implement Serializable, but Java serialization also needs each actual List instance to be
 * serializable.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.watch;

import java.io.Serializable;
import java.util.List;

public class WatchInfo implements Serializable {
    /**
     * Starts null, so a caller must check getObj() before reading any setting, or a missing obj
     * ends in a NullPointerException.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * A flat set of watch settings. Primitive fields default to 0 or false and object fields to
     * null, so an absent boolean setting reads the same as one that is turned off.
     */
    public static class ObjBean implements Serializable {
        /**
         * An int code that this class does not interpret; any value is accepted.
         */
        private int profile;
        private boolean power_down_enable;
        /**
         * Begin and end are free strings; neither their format nor their order relative to each
         * other is checked here.
         */
        private String sleep_period_begin;
        private String sleep_period_end;
        private boolean track_enable;
        private boolean fall_enable;
        /**
         * A plain int with no bounds, 0 until set.
         */
        private int sos_dial_cycle_times;
        /**
         * Stored as given and possibly null. The position of an entry in the list is not linked to
         * its seqid by this class.
         */
        private List<SosNumbersBean> sos_numbers;
        /**
         * Each fence pairs an int time window with an area. The list is null when never set.
         */
        private List<FencesBean> fences;
        private boolean pedometer_enable;
        private boolean sleep_enable;
        private boolean heartrate_enable;
        /**
         * These numeric-looking settings are kept as strings, so a caller doing arithmetic must
         * parse them and handle null or non-numeric text. The _l and _h pairs are not compared
         * against each other, and neither are the pressure pairs.
         */
        private String step_objective;
        private String frequency_heartrate;
        private String theshold_heartrate_l;
        private String theshold_heartrate_h;
        private String diastolic_pressure_l;
        private String systolic_pressure_h;
        private String diastolic_pressure;
        private String systolic_pressure;
        private String sim_phone;
        private List<AlertsBean> alerts;
        /**
         * Unlike frequency_heartrate this is an int, so it reads 0 when unset rather than null.
         */
        private int frequency_location;

        public int getProfile() {
            return profile;
        }

        public void setProfile(int profile) {
            this.profile = profile;
        }

        public boolean isPower_down_enable() {
            return power_down_enable;
        }

        public void setPower_down_enable(boolean power_down_enable) {
            this.power_down_enable = power_down_enable;
        }

        public String getSleep_period_begin() {
            return sleep_period_begin;
        }

        public void setSleep_period_begin(String sleep_period_begin) {
            this.sleep_period_begin = sleep_period_begin;
        }

        public String getSleep_period_end() {
            return sleep_period_end;
        }

        public void setSleep_period_end(String sleep_period_end) {
            this.sleep_period_end = sleep_period_end;
        }

        public boolean isTrack_enable() {
            return track_enable;
        }

        public void setTrack_enable(boolean track_enable) {
            this.track_enable = track_enable;
        }

        public boolean isFall_enable() {
            return fall_enable;
        }

        public void setFall_enable(boolean fall_enable) {
            this.fall_enable = fall_enable;
        }

        public int getSos_dial_cycle_times() {
            return sos_dial_cycle_times;
        }

        public void setSos_dial_cycle_times(int sos_dial_cycle_times) {
            this.sos_dial_cycle_times = sos_dial_cycle_times;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * edits this settings object.
         */
        public List<SosNumbersBean> getSos_numbers() {
            return sos_numbers;
        }

        public void setSos_numbers(List<SosNumbersBean> sos_numbers) {
            this.sos_numbers = sos_numbers;
        }

        public List<FencesBean> getFences() {
            return fences;
        }

        public void setFences(List<FencesBean> fences) {
            this.fences = fences;
        }

        public boolean isPedometer_enable() {
            return pedometer_enable;
        }

        public void setPedometer_enable(boolean pedometer_enable) {
            this.pedometer_enable = pedometer_enable;
        }

        public boolean isSleep_enable() {
            return sleep_enable;
        }

        public void setSleep_enable(boolean sleep_enable) {
            this.sleep_enable = sleep_enable;
        }

        public boolean isHeartrate_enable() {
            return heartrate_enable;
        }

        public void setHeartrate_enable(boolean heartrate_enable) {
            this.heartrate_enable = heartrate_enable;
        }

        public String getStep_objective() {
            return step_objective;
        }

        public void setStep_objective(String step_objective) {
            this.step_objective = step_objective;
        }

        public String getFrequency_heartrate() {
            return frequency_heartrate;
        }

        public void setFrequency_heartrate(String frequency_heartrate) {
            this.frequency_heartrate = frequency_heartrate;
        }

        public String getTheshold_heartrate_l() {
            return theshold_heartrate_l;
        }

        public void setTheshold_heartrate_l(String theshold_heartrate_l) {
            this.theshold_heartrate_l = theshold_heartrate_l;
        }

        public String getTheshold_heartrate_h() {
            return theshold_heartrate_h;
        }

        public void setTheshold_heartrate_h(String theshold_heartrate_h) {
            this.theshold_heartrate_h = theshold_heartrate_h;
        }

        public String getDiastolic_pressure_l() {
            return diastolic_pressure_l;
        }

        public void setDiastolic_pressure_l(String diastolic_pressure_l) {
            this.diastolic_pressure_l = diastolic_pressure_l;
        }

        public String getSystolic_pressure_h() {
            return systolic_pressure_h;
        }

        public void setSystolic_pressure_h(String systolic_pressure_h) {
            this.systolic_pressure_h = systolic_pressure_h;
        }

        public String getDiastolic_pressure() {
            return diastolic_pressure;
        }

        public void setDiastolic_pressure(String diastolic_pressure) {
            this.diastolic_pressure = diastolic_pressure;
        }

        public String getSystolic_pressure() {
            return systolic_pressure;
        }

        public void setSystolic_pressure(String systolic_pressure) {
            this.systolic_pressure = systolic_pressure;
        }

        public String getSim_phone() {
            return sim_phone;
        }

        public void setSim_phone(String sim_phone) {
            this.sim_phone = sim_phone;
        }

        /**
         * Same sharing as the other list getters: the caller gets the live list, or null.
         */
        public List<AlertsBean> getAlerts() {
            return alerts;
        }

        public void setAlerts(List<AlertsBean> alerts) {
            this.alerts = alerts;
        }

        public int getFrequency_location() {
            return frequency_location;
        }

        public void setFrequency_location(int frequency_location) {
            this.frequency_location = frequency_location;
        }

        /**
         * One SOS entry: a dial flag, a number, a name and an int seqid, each set independently.
         */
        public static class SosNumbersBean implements Serializable {
            private boolean dial_flag;
            private String num;
            private String name;
            /**
             * seqid is a plain int, and nothing here stops two entries from sharing the same
             * value.
             */
            private int seqid;

            public boolean isDial_flag() {
                return dial_flag;
            }

            public void setDial_flag(boolean dial_flag) {
                this.dial_flag = dial_flag;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSeqid() {
                return seqid;
            }

            public void setSeqid(int seqid) {
                this.seqid = seqid;
            }
        }

        /**
         * One alert, with an enable flag, a seqid, a type code, a time string and a name. Nothing
         * links the format of time to alert_type.
         */
        public static class AlertsBean implements Serializable {
            private boolean enable;
            private int seqid;
            /**
             * A type code that this class does not interpret; it is 0 when unset.
             */
            private int alert_type;
            private String time;
            private String name;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public int getSeqid() {
                return seqid;
            }

            public void setSeqid(int seqid) {
                this.seqid = seqid;
            }

            public int getAlert_type() {
                return alert_type;
            }

            public void setAlert_type(int alert_type) {
                this.alert_type = alert_type;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One fence: an int time window plus an area made of nested coordinate lists.
         */
        public static class FencesBean implements Serializable {
            /**
             * Fence times are ints, unlike the string sleep period times above; this class does
             * not fix their unit, and begin is not checked to come before end.
             */
            private int time_begin;
            private int time_end;
            /**
             * May be null, so getSafe_area() must be checked before its coordinates are read.
             */
            private SafeAreaBean safe_area;

            public int getTime_begin() {
                return time_begin;
            }

            public void setTime_begin(int time_begin) {
                this.time_begin = time_begin;
            }

            public int getTime_end() {
                return time_end;
            }

            public void setTime_end(int time_end) {
                this.time_end = time_end;
            }

            public SafeAreaBean getSafe_area() {
                return safe_area;
            }

            public void setSafe_area(SafeAreaBean safe_area) {
                this.safe_area = safe_area;
            }

            /**
             * Holds only the nested coordinate lists of one area.
             */
            public static class SafeAreaBean implements Serializable {
                /**
                 * Three levels of lists: coordinates.get(i).get(j).get(k) gives one Double. For
                 * example, get(0).get(1).get(0) is the first number of the second inner list in
                 * the first group. Elements are boxed Double, so a null element throws a
                 * NullPointerException when it is unboxed to double.
                 */
                private List<List<List<Double>>> coordinates;

                /**
                 * Returns the live nested list, so edits to any level change this area.
                 */
                public List<List<List<Double>>> getCoordinates() {
                    return coordinates;
                }

                public void setCoordinates(List<List<List<Double>>> coordinates) {
                    this.coordinates = coordinates;
                }
            }
        }
    }
}
