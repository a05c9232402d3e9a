// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9 (not served by any registry): a row that says which layout it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
