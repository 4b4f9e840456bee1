/*
 * Answers data-binding lookups for a module with no binding layouts: both getDataBinder overloads
 * return null, and getLayoutId returns 0 for every tag. Its only dependency is the library's
 * base-adapters mapper.
 */
package com.zendetor.base;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding mapper of the wallet SDK's base module, which holds no data-binding layouts: it binds none and only names
 * the "_all" property.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for every id except 0.
    return BrIdNames.brIdToName.get(localId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static final class BrIdNames {
    public static final SparseArray<String> brIdToName = new SparseArray<String>(1);

    static {
      // Id 0 is the BR id that data binding reserves for _all, the change notice that covers every
      // property.
      brIdToName.put(0, "_all");
    }
  }
}
