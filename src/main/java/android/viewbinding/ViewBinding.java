package android.viewbinding;

import android.view.View;

/**
 * The interface that ViewDataBinding (com.android.databinding:library 9.x) implements; the
 * artifact that holds it is not served.
 */
public interface ViewBinding {
    View getRoot();
}
