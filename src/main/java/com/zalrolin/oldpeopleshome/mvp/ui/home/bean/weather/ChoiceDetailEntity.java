/*
 * Holds a response made of a return time, an error code, a message and a data section, whose
 * count, label detail and day entries are all kept as strings. Every nested type is Serializable,
 * so the whole tree can go through Java serialization along with its outer object.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather;

import java.io.Serializable;
import java.util.ArrayList;

public class ChoiceDetailEntity implements Serializable {

    public String return_time;
    public ChoiceDetailDataEntity data;
    public String errcode;
    public String msg;

    /**
     * Declared as a non-static inner class, so each instance belongs to an enclosing
     * ChoiceDetailEntity instance.
     */
    public class ChoiceDetailDataEntity implements Serializable{

        public String count;
        public Label_detailEntity label_detail;
        public ArrayList<ChoiceDetailDataEntity.Adapt_dayEntity> adapt_day;

        public class Label_detailEntity implements Serializable {

            public String label_id;
            public String label_name;
            public String label_intro;
            public String category_id;
            public String type;
            public String created_time;
        }

        public class Adapt_dayEntity implements Serializable{

            public String id;
            public String timestamp;
            public String lunar;
            public String yi;
            public String ji;
            public String wuxing;
            public String chongsha;
            public String baiji;
            public String jishen;
            public String xiongshen;
            public String yangli;
            public String yinli;
            public String created_time;
        }
    }
}
