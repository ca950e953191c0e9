/*
 * Holds typed references to the views of the about layout: an ad banner, a back row, a container
 * and three text views, each a final field. Static inflate and bind methods create or attach the
 * binding. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which do the actual work. A generated subclass supplies the views through
 * the protected constructor.
 */
package com.bellemex.durood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.bellemex.durood.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  /**
   * All six fields are set once in the constructor and never reassigned.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout maincontainer;

  @NonNull
  public final TextView tvBenefits;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvIntroDetail;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LinearLayout llBack, LinearLayout maincontainer, TextView tvBenefits,
      TextView tvDetail, TextView tvIntroDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.llBack = llBack;
    this.maincontainer = maincontainer;
    this.tvBenefits = tvBenefits;
    this.tvDetail = tvDetail;
    this.tvIntroDetail = tvIntroDetail;
  }

  /**
   * Root may be null; with attachToRoot true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * Expects a view tree inflated from activity_about, because the component overload casts the
   * result for that layout.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @NonNull Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
