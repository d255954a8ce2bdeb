package com.zalrolin.oldpeopleshome.common;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
