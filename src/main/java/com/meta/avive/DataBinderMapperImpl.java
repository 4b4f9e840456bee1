/*
 * Supplies this module's data-binding mapper. It binds no layouts itself and hands six dependency
 * mappers to the data-binding library through collectDependencies. requiredTagIds and LayoutIdMap
 * start empty, so getDataBinder only runs its tag check and returns null, and getLayoutId returns
 * 0. convertBrIdToString turns a binding-resource id into its property name through BrIdMap.
 */
package com.meta.avive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout id to a tag requirement. It is created empty, so get returns the SparseIntArray
   * default of 0 for any id not added later.
   */
  public static final SparseIntArray requiredTagIds;

  static  {
    requiredTagIds = new SparseIntArray(0);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below. The list keeps the order in which
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new auth.core.adapter.DataBinderMapperImpl());
    result.add(new com.zendetor.api.DataBinderMapperImpl());
    result.add(new com.zendetor.base.DataBinderMapperImpl());
    result.add(new com.zendetor.biconomy.DataBinderMapperImpl());
    result.add(new com.zendetor.gui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int tag = 0;
    // A missing key yields 0, so the check below throws only for a layout mapped to a positive
    // value whose view has no tag.
    tag = requiredTagIds.get(layoutId);
    if(tag > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Any layout that passes the check gets null, so this mapper never creates a binding itself.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns before views[0] is read, so an empty array cannot fail on the index. Only the first
    // view's tag is checked below.
    if(views == null || views.length == 0) {
      return null;
    }
    View view = views[0];
    int tag = 0;
    tag = requiredTagIds.get(layoutId);
    if(tag > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag with no entry, so a caller cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // The null check comes before unboxing. While layoutIds has no entries, every tag yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside the 0 to 23 entries put below.
    return BrIdMap.brIdNames.get(localId);
  }

  public static final class BrIdMap {

    public static final SparseArray<String> brIdNames;

    static  {
      // The ids run densely from 0 to 23, so a capacity of 24 holds every entry without growing.
      brIdNames = new SparseArray<String>(24);
      brIdNames.put(0, "_all");
      brIdNames.put(1, "addressInfo");
      brIdNames.put(2, "bf");
      brIdNames.put(3, "blockChain");
      brIdNames.put(4, "gasViewModel");
      brIdNames.put(5, "imageURI");
      brIdNames.put(6, "imageUrl");
      brIdNames.put(7, "isChoiceMode");
      brIdNames.put(8, "itemNFT");
      brIdNames.put(9, "logoURI");
      brIdNames.put(10, "nftInfo");
      brIdNames.put(11, "noRecordsTips");
      brIdNames.put(12, "noRecordsTitle");
      brIdNames.put(13, "pn");
      brIdNames.put(14, "position");
      brIdNames.put(15, "title");
      brIdNames.put(16, "token");
      brIdNames.put(17, "tokenJoin");
      brIdNames.put(18, "tokenName");
      brIdNames.put(19, "tokenTrans");
      brIdNames.put(20, "totalCount");
      brIdNames.put(21, "transInfo");
      brIdNames.put(22, "viewModel");
      brIdNames.put(23, "walletNFT");
    }
  }

  public static final class LayoutIdMap {

    public static final HashMap<String, Integer> layoutIds;

    static  {
      // Built with capacity 0 and filled with nothing here, so every lookup through getLayoutId
      // misses.
      layoutIds = new HashMap<String, Integer>(0);
    }
  }
}
