/*
 * Holds typed references to the views of the darood details layout: text views, image views,
 * clickable rows and an ad banner. The included header layout is exposed as a nested HeaderBinding
 * rather than a plain view. Static inflate and bind methods create or attach the binding. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which do the work. A generated subclass supplies every reference through the
 * protected constructor.
 */
package com.bellemex.durood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.bellemex.durood.R;

public abstract class ActivityDaroodDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView countertext;

  @NonNull
  public final LinearLayout detailslayout;

  /**
   * This is a whole child binding for the included header, so its own views are reached through
   * this field.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ImageView ivDarood;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llCounterIncrement;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final LinearLayout llMinus;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout menulayout;

  @NonNull
  public final TextView transilteration;

  @NonNull
  public final TextView translation;

  @NonNull
  public final TextView tvLastCount;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvTransilteration;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Arguments must come in this exact order, because the subclass fills them from fixed slots of
   * its bindings array.
   */
  protected ActivityDaroodDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, TextView countertext, LinearLayout detailslayout,
      HeaderBinding header, ImageView ivDarood, ImageView ivLock, LinearLayout llCounterIncrement,
      LinearLayout llLock, LinearLayout llMinus, LinearLayout llReset, LinearLayout menulayout,
      TextView transilteration, TextView translation, TextView tvLastCount, TextView tvLock,
      TextView tvTransilteration, TextView tvTranslation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.countertext = countertext;
    this.detailslayout = detailslayout;
    this.header = header;
    this.ivDarood = ivDarood;
    this.ivLock = ivLock;
    this.llCounterIncrement = llCounterIncrement;
    this.llLock = llLock;
    this.llMinus = llMinus;
    this.llReset = llReset;
    this.menulayout = menulayout;
    this.transilteration = transilteration;
    this.translation = translation;
    this.tvLastCount = tvLastCount;
    this.tvLock = tvLock;
    this.tvTransilteration = tvTransilteration;
    this.tvTranslation = tvTranslation;
  }

  /**
   * Root may be null; with attachToRoot true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityDaroodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDaroodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    return ViewDataBinding.<ActivityDaroodDetailsBinding>inflateInternal(inflater, R.layout.activity_darood_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDaroodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  @Deprecated
  public static ActivityDaroodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    return ViewDataBinding.<ActivityDaroodDetailsBinding>inflateInternal(inflater, R.layout.activity_darood_details, null, false, component);
  }

  /**
   * Expects a view tree inflated from activity_darood_details, because the component overload
   * casts the result for that layout.
   */
  public static ActivityDaroodDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDaroodDetailsBinding bind(@NonNull View view,
      @NonNull Object component) {
    return (ActivityDaroodDetailsBinding)bind(component, view, R.layout.activity_darood_details);
  }
}
