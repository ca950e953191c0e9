/*
 * Holds typed references to the views of the darood list layout: a list view, a search field with
 * a cancel button, two text views, two containers, a plain view and an ad banner. The included
 * header is exposed as a nested HeaderBinding. Static inflate and bind methods create or attach
 * the binding. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work.
 */
package com.bellemex.durood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.bellemex.durood.R;

public abstract class ActivityDaroodListBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnCancelSearch;

  @NonNull
  public final EditText etSearch;

  /**
   * This is a whole child binding for the included header layout rather than a single view.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RelativeLayout listlayout;

  @NonNull
  public final ListView lvDarood;

  @NonNull
  public final RelativeLayout maincontainer;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNoFound;

  /**
   * Typed only as View, so it offers nothing beyond the base View methods.
   */
  @NonNull
  public final View vSemitransperent;

  /**
   * The subclass supplies each view in this parameter order, and each one is stored once.
   */
  protected ActivityDaroodListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btnCancelSearch, EditText etSearch, HeaderBinding header,
      RelativeLayout listlayout, ListView lvDarood, RelativeLayout maincontainer,
      TextView tvCountry, TextView tvNoFound, View vSemitransperent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnCancelSearch = btnCancelSearch;
    this.etSearch = etSearch;
    this.header = header;
    this.listlayout = listlayout;
    this.lvDarood = lvDarood;
    this.maincontainer = maincontainer;
    this.tvCountry = tvCountry;
    this.tvNoFound = tvNoFound;
    this.vSemitransperent = vSemitransperent;
  }

  /**
   * Root may be null; with attachToRoot true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityDaroodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDaroodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    return ViewDataBinding.<ActivityDaroodListBinding>inflateInternal(inflater, R.layout.activity_darood_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDaroodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  @Deprecated
  public static ActivityDaroodListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    return ViewDataBinding.<ActivityDaroodListBinding>inflateInternal(inflater, R.layout.activity_darood_list, null, false, component);
  }

  /**
   * Expects a view tree inflated from activity_darood_list, because the component overload casts
   * the result for that layout.
   */
  public static ActivityDaroodListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDaroodListBinding bind(@NonNull View view, @NonNull Object component) {
    return (ActivityDaroodListBinding)bind(component, view, R.layout.activity_darood_list);
  }
}
