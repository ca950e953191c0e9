/*
 * Implements the details binding. Its only live part is the included header: the parent's
 * bookkeeping is forwarded to the header binding. The header is observed as local field 0, and a
 * change to it sets dirty bit 0x1. invalidateAll sets bit 0x2 and also invalidates the header.
 * executeBindings clears the flags and then runs any pending bindings on the header.
 * hasPendingBindings and setLifecycleOwner consult or update the header as well.
 */
package com.bellemex.durood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bellemex.durood.BR;
import com.bellemex.durood.R;

public class ActivityDaroodDetailsBindingImpl extends ActivityDaroodDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 19 slots match the size of the bindings array. The include entry places the header
        // layout, tagged "header", in slot 2 inside the view in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"header"},
            new int[] {2},
            new int[] { R.layout.header});
        // Slots 3 to 18 map to views found by id; slots 0 and 1 are the two RelativeLayouts held
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLastCount, 3);
        sViewsWithIds.put(R.id.llCounterIncrement, 4);
        sViewsWithIds.put(R.id.countertext, 5);
        sViewsWithIds.put(R.id.menulayout, 6);
        sViewsWithIds.put(R.id.llMinus, 7);
        sViewsWithIds.put(R.id.llReset, 8);
        sViewsWithIds.put(R.id.llLock, 9);
        sViewsWithIds.put(R.id.ivLock, 10);
        sViewsWithIds.put(R.id.tvLock, 11);
        sViewsWithIds.put(R.id.detailslayout, 12);
        sViewsWithIds.put(R.id.ivDarood, 13);
        sViewsWithIds.put(R.id.transilteration, 14);
        sViewsWithIds.put(R.id.tvTransilteration, 15);
        sViewsWithIds.put(R.id.translation, 16);
        sViewsWithIds.put(R.id.tvTranslation, 17);
        sViewsWithIds.put(R.id.adView, 18);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public ActivityDaroodDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDaroodDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the header binding is the single observed field, id 0.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (com.bellemex.durood.databinding.HeaderBinding) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        // Registers the header as a child binding so the parent can manage its lifecycle and
        // rebinds.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Because invalidateAll is overridden, this also invalidates the header on construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is a full rebind of this binding. It is kept apart from 0x1, which
                // records only header changes.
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
        // Pending work in the header counts as pending for this binding too.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, yet this still returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.bellemex.durood.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.bellemex.durood.databinding.HeaderBinding Header, int fieldId) {
        // Only a change to all of the header's fields marks this binding dirty. Any other field id
        // returns false, and the flags stay unchanged.
        if (fieldId == BR._all) {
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
        // The flags are cleared before the header's bindings run.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Header
    flag mapping end
    */
}
