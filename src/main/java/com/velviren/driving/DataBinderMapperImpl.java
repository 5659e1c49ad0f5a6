/*
 * Data binding asks this mapper for a binding either by layout id or by the tag on a layout's
 * root. getDataBinder turns the resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root's tag, and constructs the matching binding.
 * getLayoutId maps a tag back to its resource through TAG_LAYOUT_IDS. The core module's layouts
 * come in through collectDependencies.
 */
package com.velviren.driving;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviren.driving.databinding.ActivityBaseBindingTitleBindingImpl;
import com.velviren.driving.databinding.ActivityChangePasswordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts (their root carries the tag "layout/NAME_0") to their
 * generated bindings in com.velviren.driving.databinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0
     * can mean that this mapper does not know the layout.
     */
    private static final int LAYOUT_ACTIVITYBASEBINDINGTITLE = 1;
    private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
    private static final HashMap<String, Integer> TAG_LAYOUT_IDS = new HashMap<>();

    static {
        // Each layout goes into both tables; a layout put into only one would resolve by id but
        // not by tag, or the other way round.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_binding_title, LAYOUT_ACTIVITYBASEBINDINGTITLE);
        TAG_LAYOUT_IDS.put("layout/activity_base_binding_title_0", R.layout.activity_base_binding_title);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        TAG_LAYOUT_IDS.put("layout/activity_change_password_0", R.layout.activity_change_password);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_change_password gives 2, while an id from another module
        // gives 0, and null then says this mapper has no binding for it.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId == 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case LAYOUT_ACTIVITYBASEBINDINGTITLE:
                if ("layout/activity_base_binding_title_0".equals(tag)) {
                    return new ActivityBaseBindingTitleBindingImpl(component, view);
                }
                // A known layout whose root carries a different tag is treated as an error and
                // throws, not returning null.
                throw new IllegalArgumentException("The tag for activity_base_binding_title is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYCHANGEPASSWORD:
                if ("layout/activity_change_password_0".equals(tag)) {
                    return new ActivityChangePasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view is used; a null or empty array yields null.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : TAG_LAYOUT_IDS.get(tag);
        // A null or unknown tag gives 0, the same "not found" value that getDataBinder checks for.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // The core module's mapper is returned as a dependency, so its layouts are resolved as
        // well.
        result.add(new com.velviren.core.DataBinderMapperImpl());
        return result;
    }
}
