package com.zalrolin.oldpeopleshome.common;

import java.io.Serializable;

/**
 * Base of the beans that net.HttpApi parses from "data" (OrderBean extends it).
 */
public class BaseBean implements Serializable {
}
