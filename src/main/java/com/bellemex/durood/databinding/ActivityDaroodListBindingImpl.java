/*
 * Binds the durood list layout, which includes the header layout. The static tables tell
 * mapBindings which view goes into which slot of the bindings array, and the private constructor
 * casts those slots into the base class's fields. The dirty flags then track when this binding or
 * the included header must run its bindings again.
 */
package com.bellemex.durood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bellemex.durood.BR;
import com.bellemex.durood.R;

public class ActivityDaroodListBindingImpl extends ActivityDaroodListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots: root 0, the header binding 1, and 9 views with ids at 2 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 0's layout includes the header layout at slot 1, so mapBindings builds a
        // HeaderBinding there rather than leaving a plain view.
        sIncludes.setIncludes(0,
            new String[] {"header"},
            new int[] {1},
            new int[] { R.layout.header});
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the bindings[] index the private constructor casts; for
        // example, etSearch at 5 becomes the EditText argument.
        sViewsWithIds.put(R.id.maincontainer, 2);
        sViewsWithIds.put(R.id.tvCountry, 3);
        sViewsWithIds.put(R.id.listlayout, 4);
        sViewsWithIds.put(R.id.etSearch, 5);
        sViewsWithIds.put(R.id.btnCancelSearch, 6);
        sViewsWithIds.put(R.id.lvDarood, 7);
        sViewsWithIds.put(R.id.tvNoFound, 8);
        sViewsWithIds.put(R.id.adView, 9);
        sViewsWithIds.put(R.id.vSemitransperent, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDaroodListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of the 11 slots, which must equal the size sIncludes was
        // created with.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDaroodListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the header binding is observed as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (com.bellemex.durood.databinding.HeaderBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ListView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            );
        // Makes this binding the header's container, so the header is rebound as part of this
        // binding.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag was needed only to choose this binding, so it is cleared before
        // setRootTag stores the binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 records invalidateAll, and bit 0x1 records a header change from
                // onFieldChange; the header is invalidated on its own just below.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the included header still has work.
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the header observes the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header; only a whole-object change (BR._all) asks for a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so running its bindings only means running
        // the header's pending ones.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
