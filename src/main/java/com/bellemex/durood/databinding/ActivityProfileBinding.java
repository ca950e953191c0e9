/*
 * Abstract base for the profile layout's binding. It keeps the six views with ids as final fields,
 * which the constructor sets once from the views the generated subclass passes in.
 */
package com.bellemex.durood.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_profile.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final Spinner spCountry;

  @NonNull
  public final TextView tvUpdate;

  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFirstName, EditText etLastName, EditText etPhoneNumber, RelativeLayout rlBack,
      Spinner spCountry, TextView tvUpdate) {
    // _localFieldCount is the number of observable fields the binding watches; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhoneNumber = etPhoneNumber;
    this.rlBack = rlBack;
    this.spCountry = spCountry;
    this.tvUpdate = tvUpdate;
  }
}
