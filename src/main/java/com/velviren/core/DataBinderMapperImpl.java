/*
 * Maps data-binding layout and variable ids for this module. It declares the base adapters mapper
 * as its one dependency, looks up variable names by id in BrIds and layout ids by view tag in
 * LayoutIds. Both getDataBinder overloads return null, and throw only when a positive layout id is
 * found for a view whose tag is null.
 */
package com.velviren.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.lib.strings.EncodedStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Read with SparseIntArray.get, which yields 0 for an absent key, so an unknown id never passes
   * the positive-layout-id check.
   */
  private static final SparseIntArray layoutIdFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class BrIds {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      // Slot 0 is the reserved variable id; convertBrIdToString returns null for any id not put
      // here.
      brIdNames.put(0, EncodedStrings.decode(""));
    }

    private BrIds() {
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(0);

    private LayoutIds() {
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIds.brIdNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,View view,int id) {
      int layoutId = layoutIdFlags.get(id);
      if (layoutId > 0 && view.getTag() == null) {
          throw new RuntimeException(EncodedStrings.decode(""));
      }
      return null;
  }

  @Override
  public int getLayoutId(String tag) {
      // A null tag and a tag absent from tagLayoutIds both map to 0, meaning no layout.
      if (tag == null) {
          return 0;
      }
      Integer tmpVal = LayoutIds.tagLayoutIds.get(tag);
      return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int id) {
      // Null or empty arrays return null before view[0] is read, since that read would otherwise
      // throw.
      if(view == null || view.length == 0) {
          return null;
      }

      int layoutId = layoutIdFlags.get(id);
      if (layoutId > 0 && view[0].getTag() == null) {
          throw new RuntimeException(EncodedStrings.decode(""));
      }
    return null;
  }

}
