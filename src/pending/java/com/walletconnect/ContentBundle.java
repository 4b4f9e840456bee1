package com.walletconnect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContentBundle {
  public static final int DEFAULT_FLAGS;

  public final TimeRange header;
  public final List<NamedEntries> items;
  public final ProviderHolder meta;
  public final String tag;

  static {
    DEFAULT_FLAGS = 0;
    Collections.unmodifiableList(new ArrayList<>());
  }

  public static final class Builder {
    public TimeRange header = null;
    /**
     * A new builder has an empty item list and an empty tag. header and meta start as null.
     */
    public final ArrayList<NamedEntries> items;
    public ProviderHolder meta = null;
    public String tag;

    public Builder() {
      this.items = new ArrayList<>();
      this.tag = "";
    }
  }

  /**
   * Initializes a new instance of the class.
   *
   * @param header header object
   * @param items  items collection
   * @param meta   meta data
   * @param tag    tag
   */
  public ContentBundle(TimeRange header, List<NamedEntries> items, ProviderHolder meta, String tag) {
    this.header = header;
    // The list is kept as given, not copied, so later changes by the caller show through items.
    this.items = items;
    this.meta = meta;
    this.tag = tag;

  }
}
