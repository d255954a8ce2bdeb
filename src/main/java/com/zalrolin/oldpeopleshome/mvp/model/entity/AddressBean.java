/*
 * Serializable entity that holds only a private string id, with no accessors.
 */
package com.zalrolin.oldpeopleshome.mvp.model.entity;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private String id;
}
