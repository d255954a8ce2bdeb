/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

public class ShoppingOrderConfirmActivity_$$ExternalSynthetic0 {
}
