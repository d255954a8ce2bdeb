/*
 * Holds one sign-in setting: a value string, its describe text and a nested version_number object,
 * reached through getters and setters only.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SignConfig implements Serializable {
    /**
     * Stays a raw String; this class does not parse it any further.
     */
    private String value;
    private String describe;
    private VersionNumberBean version_number;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public VersionNumberBean getVersion_number() {
        return version_number;
    }

    public void setVersion_number(VersionNumberBean version_number) {
        this.version_number = version_number;
    }

    public static class VersionNumberBean implements Serializable {
        /**
         * Gson's SerializedName maps the JSON key "1", which is not a legal Java name, onto _$1.
         * Gson drops any other keys in this object.
         */
        @SerializedName("1")
        private String _$1;

        public String get_$1() {
            return _$1;
        }

        public void set_$1(String _$1) {
            this._$1 = _$1;
        }
    }
}
