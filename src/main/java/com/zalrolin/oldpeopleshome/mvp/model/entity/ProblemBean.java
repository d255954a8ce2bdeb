/*
 * Wraps a list of title and content pairs that fastjson parses into ListBean items.
 */
package com.zalrolin.oldpeopleshome.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class ProblemBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so fastjson and Serializable can build it without an outer ProblemBean
     * instance.
     */
    public static class ListBean implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
