/*
 * Abstract base for the header layout's binding, holding the header's six views with ids as final
 * fields that the constructor fills once. ActivityDaroodListBindingImpl receives a HeaderBinding
 * for its included header and keeps it as header, so a screen reaches these views as
 * header.tvHeading and so on.
 */
package com.bellemex.durood.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.header, the title bar that the list and details layouts include.
 */
public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCountryFilter;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlCountryFilter;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvHeading;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCountryFilter, LinearLayout llSubmit, RelativeLayout rlBack,
      RelativeLayout rlCountryFilter, RelativeLayout rlHeader, TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCountryFilter = btnCountryFilter;
    this.llSubmit = llSubmit;
    this.rlBack = rlBack;
    this.rlCountryFilter = rlCountryFilter;
    this.rlHeader = rlHeader;
    this.tvHeading = tvHeading;
  }
}
