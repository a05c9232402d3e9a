// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9 (not served by any registry): keeps the expanded flag and the sub-rows of an expandable row.
package com.chad.library.adapter.base.entity;

import java.util.List;

public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    private boolean expanded;
    private List<T> subItems;

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<T> subItems) {
        this.subItems = subItems;
    }
}
