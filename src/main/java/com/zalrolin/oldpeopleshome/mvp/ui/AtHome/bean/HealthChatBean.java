/*
 * Groups ten static nested Serializable beans, each a flat set of private fields with a plain
 * getter and setter, and some holding child beans or lists of them. HealthChatBean declares no
 * fields of its own, and because the nested classes are static they are created directly, for
 * example new HealthChatBean.Inquiry(), with no outer instance. The accessors neither check nor
 * copy: a getter returns exactly what was last set, including null, while unset int, long and
 * double fields read 0 and unset booleans read false. Several nested names repeat (ListBean three
 * times, DoctorBean twice), and each repeat is a separate, unrelated type, so code using two of
 * them must qualify the name.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holder of the health-consultation beans (departments, doctors, inquiries, questions, family
 * circles), each parsed on its own.
 */
public class HealthChatBean implements Serializable {

    /**
     * Pairs a circle_id with a circle_name, both null until set. None of the classes in this file
     * declares serialVersionUID, so the JVM derives one from each class's fields and methods;
     * adding, removing or retyping a field stops earlier serialized copies from deserializing.
     */
    public static class HealthFileBean implements Serializable {
        private String circle_id;
        private String circle_name;

        public String getCircle_id() {
            return circle_id;
        }

        public void setCircle_id(String circle_id) {
            this.circle_id = circle_id;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public void setCircle_name(String circle_name) {
            this.circle_name = circle_name;
        }
    }

    /**
     * Combines one CircleBean with a list of MemberBean. The two are set separately, and nothing
     * here checks that a member's circle_id matches the circle, or that the circle's is_admin
     * agrees with any member's is_admin.
     */
    public static class FamilyParticularsBean implements Serializable {
        /**
         * getMember returns this stored list itself, not a copy, so a caller that adds or removes
         * entries changes the bean. For Java serialization the list object actually held must also
         * be serializable: an ArrayList is, but some list views are not.
         */
        private List<MemberBean> member;
        private CircleBean circle;

        public List<MemberBean> getMember() {
            return member;
        }

        public void setMember(List<MemberBean> member) {
            this.member = member;
        }

        public CircleBean getCircle() {
            return circle;
        }

        public void setCircle(CircleBean circle) {
            this.circle = circle;
        }

        /**
         * is_device and is_admin are ints rather than booleans, and the code sets no range for
         * them; a member with neither value set reads 0 for both.
         */
        public static class MemberBean implements Serializable {
            private int is_device;
            private String username;
            private String avatar;
            private String user_id;
            private int is_admin;
            private String circle_id;

            public int getIs_device() {
                return is_device;
            }

            public void setIs_device(int is_device) {
                this.is_device = is_device;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public int getIs_admin() {
                return is_admin;
            }

            public void setIs_admin(int is_admin) {
                this.is_admin = is_admin;
            }

            public String getCircle_id() {
                return circle_id;
            }

            public void setCircle_id(String circle_id) {
                this.circle_id = circle_id;
            }
        }

        /**
         * Holds the circle's name, invite_code and its own is_admin int, which is a separate field
         * from every MemberBean.is_admin.
         */
        public static class CircleBean implements Serializable {
            private String name;
            private String invite_code;
            private int is_admin;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInvite_code() {
                return invite_code;
            }

            public void setInvite_code(String invite_code) {
                this.invite_code = invite_code;
            }

            public int getIs_admin() {
                return is_admin;
            }

            public void setIs_admin(int is_admin) {
                this.is_admin = is_admin;
            }
        }
    }

    /**
     * Mixes types: created_time is a long, price a double, inquiry_status and is_read ints, while
     * sex and age are Strings; code comparing these with other beans here must convert, since
     * QuestionBean keeps sex as an int.
     */
    public static class Inquiry implements Serializable {
        private int inquiry_status;
        private String doctor_avatar;
        private String doctor_name;
        private String sex;
        private String age;
        private String ques_title;
        private String details;
        /**
         * A long here, while QuestionBean.created_time is a String, so a time taken from one
         * cannot be passed to the other's setter without conversion.
         */
        private long created_time;
        private String infect_img;
        private String inquiry_id;
        private int is_read;
        private String order_sn;
        /**
         * A double, which is binary floating point: adding 0.1 and 0.2 gives 0.30000000000000004,
         * not 0.3, so sums of prices drift and exact equality tests on them can fail.
         */
        private double price;

        public int getInquiry_status() {
            return inquiry_status;
        }

        public void setInquiry_status(int inquiry_status) {
            this.inquiry_status = inquiry_status;
        }

        public String getDoctor_avatar() {
            return doctor_avatar;
        }

        public void setDoctor_avatar(String doctor_avatar) {
            this.doctor_avatar = doctor_avatar;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getQues_title() {
            return ques_title;
        }

        public void setQues_title(String ques_title) {
            this.ques_title = ques_title;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public long getCreated_time() {
            return created_time;
        }

        public void setCreated_time(long created_time) {
            this.created_time = created_time;
        }

        public String getInfect_img() {
            return infect_img;
        }

        public void setInfect_img(String infect_img) {
            this.infect_img = infect_img;
        }

        public String getInquiry_id() {
            return inquiry_id;
        }

        public void setInquiry_id(String inquiry_id) {
            this.inquiry_id = inquiry_id;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }

    /**
     * Forms a two-level tree: each entry carries its own ids and title fields, and its children
     * sit in son as SonBean objects. A parent's checked flag and its sons' flags are separate
     * fields, so setting one never changes the others; any rule tying them together has to be kept
     * by the caller.
     */
    public static class DepartmentBean implements Serializable {
        /**
         * The only selection state on the entry; it starts false and changes only through
         * setChecked. As an ordinary field it is written out with the bean when serialized.
         */
        private boolean checked;
        /**
         * Null until set, and the getter hands back the stored list itself, so changes made
         * through it show in this bean.
         */
        private List<SonBean> son;
        private String title_name;
        private String department_id;
        private String parent_id;
        private String title_id;
        private String department_name;

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<SonBean> getSon() {
            return son;
        }

        public void setSon(List<SonBean> son) {
            this.son = son;
        }

        public String getTitle_name() {
            return title_name;
        }

        public void setTitle_name(String title_name) {
            this.title_name = title_name;
        }

        public String getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(String department_id) {
            this.department_id = department_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getTitle_id() {
            return title_id;
        }

        public void setTitle_id(String title_id) {
            this.title_id = title_id;
        }

        /**
         * Has no parent_id, so a son is linked to its parent only by sitting in that parent's son
         * list; a SonBean passed on alone no longer says which department holds it.
         */
        public static class SonBean implements Serializable {
            private String department_id;
            private String department_name;
            private boolean checked;

            public String getDepartment_id() {
                return department_id;
            }

            public void setDepartment_id(String department_id) {
                this.department_id = department_id;
            }

            public String getDepartment_name() {
                return department_name;
            }

            public void setDepartment_name(String department_name) {
                this.department_name = department_name;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }

    /**
     * Wraps a single list of ListBean and nothing else; getList returns that list itself or null
     * if never set.
     */
    public static class HealthChat implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * price here is a String, while DoctorDetailsBean.price and QuestionBean.DoctorBean.price
         * are doubles. Moving a value across needs parsing: Double.parseDouble("12.5") gives 12.5,
         * a non-numeric string throws NumberFormatException and null throws NullPointerException.
         */
        public static class ListBean implements Serializable {
            private String doctor_name;
            private String doctor_introduce;
            private String head_img;
            private String doctor_id;
            private String title_name;
            private String department_name;
            private String price;
            /**
             * Each LabelBean carries only a label_name, so the list order is the only order the
             * labels have.
             */
            private List<LabelBean> label;

            public String getDoctor_name() {
                return doctor_name;
            }

            public void setDoctor_name(String doctor_name) {
                this.doctor_name = doctor_name;
            }

            public String getDoctor_introduce() {
                return doctor_introduce;
            }

            public void setDoctor_introduce(String doctor_introduce) {
                this.doctor_introduce = doctor_introduce;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getDoctor_id() {
                return doctor_id;
            }

            public void setDoctor_id(String doctor_id) {
                this.doctor_id = doctor_id;
            }

            public String getTitle_name() {
                return title_name;
            }

            public void setTitle_name(String title_name) {
                this.title_name = title_name;
            }

            public String getDepartment_name() {
                return department_name;
            }

            public void setDepartment_name(String department_name) {
                this.department_name = department_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public List<LabelBean> getLabel() {
                return label;
            }

            public void setLabel(List<LabelBean> label) {
                this.label = label;
            }

            public static class LabelBean implements Serializable {
                private String label_name;

                public String getLabel_name() {
                    return label_name;
                }

                public void setLabel_name(String label_name) {
                    this.label_name = label_name;
                }
            }
        }
    }

    /**
     * Holds only infect_img and details, with the same names and types as the fields of Inquiry;
     * nothing in this class refers to an Inquiry or copies from one.
     */
    public static class InquiryPayOkBean implements Serializable {
        private String infect_img;
        private String details;

        public String getInfect_img() {
            return infect_img;
        }

        public void setInfect_img(String infect_img) {
            this.infect_img = infect_img;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }
    }

    /**
     * Wraps a single list of the ListBean below; the list is returned as stored, or null if never
     * set.
     */
    public static class ElectronicCaseBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * created_time is a long, and number is a String, so any leading zeros or non-digit
         * characters in it are kept exactly as set.
         */
        public static class ListBean implements Serializable {
            private long created_time;
            private String title;
            /**
             * A boolean that starts false and changes only through setChick; each list entry keeps
             * its own value, and it is serialized with the entry.
             */
            private boolean chick;
            private String medical_record_id;
            private String number;
            private String img;

            public long getCreated_time() {
                return created_time;
            }

            public void setCreated_time(long created_time) {
                this.created_time = created_time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isChick() {
                return chick;
            }

            public void setChick(boolean chick) {
                this.chick = chick;
            }

            public String getMedical_record_id() {
                return medical_record_id;
            }

            public void setMedical_record_id(String medical_record_id) {
                this.medical_record_id = medical_record_id;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }

    /**
     * Combines one QuestionBean with a list of QuestionReplyBean. Replies come in two shapes:
     * QuestionBean.DoctorBean holds ReplyBean items that carry only reply_message, while
     * QuestionReplyBean carries username, avatar and a time as well.
     */
    public static class ProblemParticularsBean implements Serializable {
        private QuestionBean question;
        private List<QuestionReplyBean> question_reply;

        public QuestionBean getQuestion() {
            return question;
        }

        public void setQuestion(QuestionBean question) {
            this.question = question;
        }

        public List<QuestionReplyBean> getQuestion_reply() {
            return question_reply;
        }

        public void setQuestion_reply(List<QuestionReplyBean> question_reply) {
            this.question_reply = question_reply;
        }

        public static class QuestionBean implements Serializable {
            private String avatar;
            /**
             * An int here, while Inquiry keeps sex as a String.
             */
            private int sex;
            private String username;
            /**
             * A String here, while QuestionReplyBean.created_time in the same object graph is a
             * long, so the two times cannot be compared directly.
             */
            private String created_time;
            private String question_desc;
            private String question_img;
            private List<DoctorBean> doctor;
            /**
             * read_amount and reply_amount are Strings, and strings compare by character:
             * "10".compareTo("9") is negative, so sorting on the raw text puts 10 before 9; parse
             * them first to order by count.
             */
            private String read_amount;
            private String reply_amount;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getCreated_time() {
                return created_time;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public String getQuestion_desc() {
                return question_desc;
            }

            public void setQuestion_desc(String question_desc) {
                this.question_desc = question_desc;
            }

            public String getQuestion_img() {
                return question_img;
            }

            public void setQuestion_img(String question_img) {
                this.question_img = question_img;
            }

            public List<DoctorBean> getDoctor() {
                return doctor;
            }

            public void setDoctor(List<DoctorBean> doctor) {
                this.doctor = doctor;
            }

            public String getRead_amount() {
                return read_amount;
            }

            public void setRead_amount(String read_amount) {
                this.read_amount = read_amount;
            }

            public String getReply_amount() {
                return reply_amount;
            }

            public void setReply_amount(String reply_amount) {
                this.reply_amount = reply_amount;
            }

            /**
             * Unlike Problem.ListBean.DoctorBean, this DoctorBean has a name, id, professional, a
             * double price and a reply list, so the two types cannot stand in for each other.
             */
            public static class DoctorBean implements Serializable {
                private String head_img;
                private String doctor_name;
                private String professional;
                private String doctor_id;
                /**
                 * Null until set and returned as stored; each ReplyBean inside holds a single
                 * reply_message string.
                 */
                private List<ReplyBean> reply;
                private double price;

                public String getHead_img() {
                    return head_img;
                }

                public void setHead_img(String head_img) {
                    this.head_img = head_img;
                }

                public String getDoctor_name() {
                    return doctor_name;
                }

                public void setDoctor_name(String doctor_name) {
                    this.doctor_name = doctor_name;
                }

                public String getProfessional() {
                    return professional;
                }

                public void setProfessional(String professional) {
                    this.professional = professional;
                }

                public String getDoctor_id() {
                    return doctor_id;
                }

                public void setDoctor_id(String doctor_id) {
                    this.doctor_id = doctor_id;
                }

                public List<ReplyBean> getReply() {
                    return reply;
                }

                public void setReply(List<ReplyBean> reply) {
                    this.reply = reply;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public static class ReplyBean implements Serializable {
                    private String reply_message;

                    public String getReply_message() {
                        return reply_message;
                    }

                    public void setReply_message(String reply_message) {
                        this.reply_message = reply_message;
                    }
                }
            }
        }

        /**
         * A reply with its author's username and avatar; created_time is a long, unlike the String
         * time of the QuestionBean it sits beside.
         */
        public static class QuestionReplyBean implements Serializable {
            private String username;
            private long created_time;
            private String reply_message;
            private String avatar;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public long getCreated_time() {
                return created_time;
            }

            public void setCreated_time(long created_time) {
                this.created_time = created_time;
            }

            public String getReply_message() {
                return reply_message;
            }

            public void setReply_message(String reply_message) {
                this.reply_message = reply_message;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }

    /**
     * Wraps a single list of the ListBean below; the list is returned as stored, or null if never
     * set.
     */
    public static class Problem implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Carries nearly the same fields as QuestionBean, with question_id and label_name added;
         * its doctor list uses its own DoctorBean, which holds only head_img.
         */
        public static class ListBean implements Serializable {
            private String avatar;
            private String username;
            private String question_desc;
            private String read_amount;
            private String reply_amount;
            private List<DoctorBean> doctor;
            private int sex;
            private String question_img;
            private String question_id;
            /**
             * A String, matching QuestionBean.created_time but not the long times in Inquiry and
             * QuestionReplyBean.
             */
            private String created_time;
            private String label_name;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getQuestion_desc() {
                return question_desc;
            }

            public void setQuestion_desc(String question_desc) {
                this.question_desc = question_desc;
            }

            public String getRead_amount() {
                return read_amount;
            }

            public void setRead_amount(String read_amount) {
                this.read_amount = read_amount;
            }

            public String getReply_amount() {
                return reply_amount;
            }

            public void setReply_amount(String reply_amount) {
                this.reply_amount = reply_amount;
            }

            public List<DoctorBean> getDoctor() {
                return doctor;
            }

            public void setDoctor(List<DoctorBean> doctor) {
                this.doctor = doctor;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getQuestion_img() {
                return question_img;
            }

            public void setQuestion_img(String question_img) {
                this.question_img = question_img;
            }

            public String getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(String question_id) {
                this.question_id = question_id;
            }

            public String getCreated_time() {
                return created_time;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            /**
             * Holds a head_img and no doctor id or name, so an entry here can be shown but not
             * tied back to a DoctorDetailsBean.
             */
            public static class DoctorBean implements Serializable {
                private String head_img;

                public String getHead_img() {
                    return head_img;
                }

                public void setHead_img(String head_img) {
                    this.head_img = head_img;
                }
            }
        }
    }

    /**
     * cure_amount and the other descriptive fields are Strings, while price is a double; that
     * price type matches QuestionBean.DoctorBean but not HealthChat.ListBean, where price is a
     * String.
     */
    public static class DoctorDetailsBean implements Serializable {
        private String doctor_name;
        private String doctor_id;
        private String head_img;
        private String title_name;
        /**
         * A String, so any arithmetic or ordering needs parsing first; compared as text, "100"
         * sorts before "20".
         */
        private String cure_amount;
        private String parent_name;
        private String department_name;
        private String features;
        private String doctor_introduce;
        private double price;

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getTitle_name() {
            return title_name;
        }

        public void setTitle_name(String title_name) {
            this.title_name = title_name;
        }

        public String getCure_amount() {
            return cure_amount;
        }

        public void setCure_amount(String cure_amount) {
            this.cure_amount = cure_amount;
        }

        public String getParent_name() {
            return parent_name;
        }

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public String getFeatures() {
            return features;
        }

        public void setFeatures(String features) {
            this.features = features;
        }

        public String getDoctor_introduce() {
            return doctor_introduce;
        }

        public void setDoctor_introduce(String doctor_introduce) {
            this.doctor_introduce = doctor_introduce;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
