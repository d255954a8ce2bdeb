/*
 * Declares an empty public class with no fields, methods or explicit constructors.
 */
package com.zalrolin.oldpeopleshome;

public class DataBindingTriggerClass {}
