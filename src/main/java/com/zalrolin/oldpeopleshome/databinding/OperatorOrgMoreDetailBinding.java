/*
 * Wraps the operator_org_more_detail layout, exposing an ImageView, a TextView and a WebView as
 * contentIv, titleTv and webView. The static inflate overloads create the views from a
 * LayoutInflater, and the bind overloads wrap a view already inflated. Overloads without a
 * component argument forward with DataBindingUtil's default component.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;

public abstract class OperatorOrgMoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WebView webView;

  /**
   * After the base arguments, the parameter order is contentIv, titleTv, webView, and each is
   * copied to the field of the same name, so a subclass must supply the views in that order.
   */
  protected OperatorOrgMoreDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView contentIv, TextView titleTv, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentIv = contentIv;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  @NonNull
  public static OperatorOrgMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorOrgMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root, if given, only shapes
    // its layout parameters.
    return ViewDataBinding.<OperatorOrgMoreDetailBinding>inflateInternal(inflater, R.layout.operator_org_more_detail, root, attachToRoot, component);
  }

  @NonNull
  public static OperatorOrgMoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorOrgMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OperatorOrgMoreDetailBinding>inflateInternal(inflater, R.layout.operator_org_more_detail, null, false, component);
  }

  public static OperatorOrgMoreDetailBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument form below takes one explicitly and is marked
    // deprecated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperatorOrgMoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (OperatorOrgMoreDetailBinding)bind(component, view, R.layout.operator_org_more_detail);
  }
}
