/*
 * Maps five bound layouts to their binding classes in two ways: by layout id in getDataBinder, and
 * by root tag in getLayoutId, which turns the tag back into the id.
 */
package androidx.databinding;

import android.view.View;

import com.bellemex.durood.R;
import com.bellemex.durood.databinding.ActivityAboutBindingImpl;
import com.bellemex.durood.databinding.ActivityDaroodDetailsBindingImpl;
import com.bellemex.durood.databinding.ActivityDaroodListBindingImpl;
import com.bellemex.durood.databinding.ActivityProfileBindingImpl;
import com.bellemex.durood.databinding.HeaderBindingImpl;

/**
 * What the data binding compiler generates for the app: DataBindingUtil asks it for the binding
 * of each bound layout, by layout id or by the root's "layout/<name>_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * TAGS and LAYOUTS are parallel, so the tag at index i belongs to the layout at index i; a new
     * bound layout needs an entry in both at the same index and a case in the switch below.
     */
    private static final String[] TAGS = {"layout/activity_about_0", "layout/activity_darood_details_0",
            "layout/activity_darood_list_0", "layout/activity_profile_0", "layout/header_0"};
    private static final int[] LAYOUTS = {R.layout.activity_about, R.layout.activity_darood_details,
            R.layout.activity_darood_list, R.layout.activity_profile, R.layout.header};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any layout id not listed here yields null.
        switch (layoutId) {
            case R.layout.activity_about:
                return new ActivityAboutBindingImpl(component, view);
            case R.layout.activity_darood_details:
                return new ActivityDaroodDetailsBindingImpl(component, view);
            case R.layout.activity_darood_list:
                return new ActivityDaroodListBindingImpl(component, view);
            case R.layout.activity_profile:
                return new ActivityProfileBindingImpl(component, view);
            case R.layout.header:
                return new HeaderBindingImpl(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always null: none of the five layouts is mapped for a binding spread over several root
        // views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A linear search over the five tags; an unknown tag such as "layout/header_1" falls
        // through to 0.
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) {
                return LAYOUTS[i];
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only BR._all has a name; any other id gives null.
        return id == com.bellemex.durood.BR._all ? "_all" : null;
    }
}
