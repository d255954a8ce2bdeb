/*
 * Pairs a spec name with its list of AttributesItem entries; each entry carries its own checked
 * flag, and nothing here limits how many entries are checked at once.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;
import java.util.List;

public class SpecItem implements Serializable {
    private String spec_name;
    private List<AttributesItem> attributes;

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public List<AttributesItem> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttributesItem> attributes) {
        this.attributes = attributes;
    }
}
