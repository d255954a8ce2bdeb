/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalrolin.oldpeopleshome.view;

public class RecyclerViewDivider {}
