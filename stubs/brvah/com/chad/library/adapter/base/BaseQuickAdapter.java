// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9 (not served by any registry): a working RecyclerView adapter over a list.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list. Rows are inflated from layoutResId and filled by convert();
 * after the data rows come an optional footer (addFooterView) and, while load-more is on, a
 * load-more row whose binding asks the RequestLoadMoreListener for the next page. With no data and
 * an empty view set, the empty view is the only row. Expandable rows (IExpandable) insert or remove
 * their sub-rows in the data list.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 0x00000001;

    protected static final int LOADING_VIEW = 0x00000222;
    protected static final int FOOTER_VIEW = 0x00000333;
    protected static final int EMPTY_VIEW = 0x00000555;

    @SuppressWarnings("rawtypes")
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    @SuppressWarnings("rawtypes")
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private FrameLayout emptyLayout;
    private LinearLayout footerLayout;
    private RequestLoadMoreListener loadMoreListener;
    private LoadMoreView loadMoreView = new DefaultLoadMoreView();
    private boolean loadMoreEnabled;
    private boolean nextLoadEnabled;
    private boolean loading;
    private int loadAnimation;
    private int lastAnimatedPosition = -1;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        if (layoutResId != 0) {
            mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        if (loadMoreListener != null) {
            loadMoreEnabled = true;
            nextLoadEnabled = true;
            loading = false;
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        boolean wasEmpty = mData.isEmpty();
        int start = mData.size();
        mData.addAll(newData);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start + getHeaderLayoutCount(), newData.size());
        }
    }

    /** Inserts one row at position (clamped to the list end). */
    public void addData(int position, T data) {
        // BRVAH passes the position straight to mData.add, so an index below 0 or above the size
        // throws IndexOutOfBoundsException there. This stub clamps it instead: position 9 on a
        // 3-row list inserts at 3, and -2 inserts at 0.
        int at = Math.max(0, Math.min(position, mData.size()));
        boolean wasEmpty = mData.isEmpty();
        mData.add(at, data);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(at + getHeaderLayoutCount());
            notifyItemRangeChanged(at + getHeaderLayoutCount(), mData.size() - at);
        }
    }

    /** Rebinds the row of data position (header rows counted in). */
    public void refreshNotifyItemChanged(int position) {
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    public void remove(int position) {
        // An index outside the list returns quietly in this stub. In BRVAH, mData.remove is called
        // without this check, so a bad index throws.
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position + getHeaderLayoutCount());
            notifyItemRangeChanged(position + getHeaderLayoutCount(), mData.size() - position);
        }
    }

    // ---- header, footer, empty view ----

    /** This stand-in has no header rows. */
    public int getHeaderLayoutCount() {
        // Always 0 in this stub, unlike BRVAH, which returns 1 once a header view has been added
        // through addHeaderView. Here no header row exists, so every adapter position in this
        // class equals the data index.
        return 0;
    }

    public int addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.addView(footer);
        int index = footerLayout.getChildCount() - 1;
        if (footerLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
        return index;
    }

    private int getFooterCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
        }
        ViewGroup.LayoutParams own = emptyView.getLayoutParams();
        emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                own != null ? own.width : ViewGroup.LayoutParams.MATCH_PARENT,
                own != null ? own.height : ViewGroup.LayoutParams.MATCH_PARENT));
        emptyLayout.removeAllViews();
        detach(emptyView);
        emptyLayout.addView(emptyView);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /** The frame that holds the empty view (null until setEmptyView). */
    public View getEmptyView() {
        return emptyLayout;
    }

    private int getEmptyViewCount() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && mData.isEmpty() ? 1 : 0;
    }

    // ---- listeners and animation ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /** ALPHAIN fades each data row in the first time it is shown; other values are taken as ALPHAIN too. */
    public void openLoadAnimation(int animationType) {
        loadAnimation = animationType;
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreEnabled = true;
        nextLoadEnabled = true;
        loading = false;
        if (recyclerView != null && this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
    }

    public void setLoadMoreView(LoadMoreView view) {
        loadMoreView = view;
    }

    public void setEnableLoadMore(boolean enable) {
        int before = getLoadMoreViewCount();
        loadMoreEnabled = enable;
        int after = getLoadMoreViewCount();
        int position = getLoadMoreViewPosition();
        if (before == 1 && after == 0) {
            notifyItemRemoved(position);
        } else if (before == 0 && after == 1) {
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyItemInserted(position);
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        nextLoadEnabled = true;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No further pages; with gone the load-more row disappears, otherwise it shows "no more". */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        int position = getLoadMoreViewPosition();
        loading = false;
        nextLoadEnabled = false;
        loadMoreView.setLoadMoreEndGone(gone);
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        if (gone) {
            notifyItemRemoved(position);
        } else {
            notifyItemChanged(position);
        }
    }

    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private int getLoadMoreViewCount() {
        if (loadMoreListener == null || !loadMoreEnabled || mData.isEmpty()) {
            return 0;
        }
        if (!nextLoadEnabled && loadMoreView.isLoadEndGone()) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size() + getFooterCount();
    }

    private void requestLoadMore() {
        if (loadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        if (!loading && loadMoreListener != null) {
            loading = true;
            // Not during the bind: the listener usually changes the data.
            Runnable ask = () -> {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMoreRequested();
                }
            };
            if (recyclerView != null) {
                recyclerView.post(ask);
            } else {
                mainHandler.post(ask);
            }
        }
    }

    // ---- expandable rows ----

    public int expand(int position) {
        int index = position - getHeaderLayoutCount();
        int count = expandAt(index, false);
        if (count >= 0) {
            notifyItemChanged(position);
            if (count > 0) {
                notifyItemRangeInserted(position + 1, count);
            }
        }
        return Math.max(count, 0);
    }

    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        IExpandable<?> expandable = expandableAt(index);
        if (expandable == null) {
            return 0;
        }
        int count = expandable.isExpanded() ? removeSubRows(index, expandable) : 0;
        expandable.setExpanded(false);
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeRemoved(position + 1, count);
        }
        return count;
    }

    /** Expands the row at this adapter position and every expandable row below it in its subtree. */
    public int expandAll(int position, boolean animate, boolean shouldNotify) {
        int count = expandAt(position - getHeaderLayoutCount(), true);
        if (shouldNotify && count >= 0) {
            if (animate) {
                notifyItemRangeInserted(position + 1, count);
            } else {
                notifyDataSetChanged();
            }
        }
        return Math.max(count, 0);
    }

    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expandAt(i, true);
        }
        notifyDataSetChanged();
    }

    private IExpandable<?> expandableAt(int index) {
        T item = getItem(index);
        return item instanceof IExpandable ? (IExpandable<?>) item : null;
    }

    /** Inserts the sub-rows of the row at index (and, when deep, of every expandable row below it); returns how many rows were added, or -1 when the row is not expandable. */
    @SuppressWarnings("unchecked")
    private int expandAt(int index, boolean deep) {
        IExpandable<?> expandable = expandableAt(index);
        if (expandable == null) {
            return -1;
        }
        int inserted = 0;
        if (!expandable.isExpanded()) {
            List<?> subItems = expandable.getSubItems();
            if (subItems != null && !subItems.isEmpty()) {
                mData.addAll(index + 1, (Collection<? extends T>) subItems);
                inserted = subItems.size();
            }
            expandable.setExpanded(true);
        }
        if (deep) {
            for (int i = index + countSubRows(expandable); i > index; i--) {
                int added = expandAt(i, true);
                if (added > 0) {
                    inserted += added;
                }
            }
        }
        return inserted;
    }

    private int countSubRows(IExpandable<?> expandable) {
        List<?> subItems = expandable.getSubItems();
        if (!expandable.isExpanded() || subItems == null) {
            return 0;
        }
        int count = subItems.size();
        for (Object sub : subItems) {
            if (sub instanceof IExpandable) {
                count += countSubRows((IExpandable<?>) sub);
            }
        }
        return count;
    }

    private int removeSubRows(int index, IExpandable<?> expandable) {
        int count = countSubRows(expandable);
        for (int i = 0; i < count && index + 1 < mData.size(); i++) {
            Object removed = mData.remove(index + 1);
            if (removed instanceof IExpandable) {
                ((IExpandable<?>) removed).setExpanded(false);
            }
        }
        return count;
    }

    // ---- RecyclerView.Adapter ----

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        int index = position - getHeaderLayoutCount();
        if (index < mData.size()) {
            return getDefItemViewType(index);
        }
        if (index == mData.size() && getFooterCount() == 1) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        switch (viewType) {
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(emptyLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(footerLayout));
                break;
            case LOADING_VIEW:
                holder = createLoadMoreHolder(parent);
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                bindItemClick(holder);
                break;
        }
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Callers' holders are all BaseViewHolder, so that is what is made. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // BRVAH finds the class given for K and creates that subclass by reflection. This stub
        // always builds a plain BaseViewHolder, so code that declares a BaseViewHolder subclass as
        // K gets a ClassCastException once it uses the holder as that subclass.
        return (K) new BaseViewHolder(view);
    }

    @SuppressWarnings("deprecation")
    private void bindItemClick(K holder) {
        // Only a click listener is set on the row. This stub has no item long-click support,
        // unlike BRVAH, which also offers setOnItemLongClickListener.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
            }
        });
    }

    private K createLoadMoreHolder(ViewGroup parent) {
        View view;
        if (loadMoreView instanceof DefaultLoadMoreView) {
            view = DefaultLoadMoreView.build(parent.getContext());
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(loadMoreView.getLayoutId(), parent, false);
        }
        K holder = createBaseViewHolder(view);
        view.setOnClickListener(v -> {
            if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                notifyItemChanged(getLoadMoreViewPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                break;
            case LOADING_VIEW:
                requestLoadMore();
                loadMoreView.convert(holder);
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        boolean special = type == EMPTY_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
        int position = holder.getLayoutPosition();
        if (!special && loadAnimation != 0 && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == EMPTY_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW) {
                        return grid.getSpanCount();
                    }
                    return inner != null ? inner.getSpanSize(position) : 1;
                }
            });
        }
    }

    private static <V extends View> V detach(V view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    /** The load-more row used until setLoadMoreView: a spinner, a "tap to retry" text and a "no more" text. */
    private static final class DefaultLoadMoreView extends LoadMoreView {
        private static final int LOADING_ID = View.generateViewId();
        private static final int FAIL_ID = View.generateViewId();
        private static final int END_ID = View.generateViewId();

        static View build(Context context) {
            FrameLayout frame = new FrameLayout(context);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                    context.getResources().getDisplayMetrics());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            ProgressBar spinner = new ProgressBar(context);
            spinner.setId(LOADING_ID);
            frame.addView(spinner, centered(height));
            frame.addView(text(context, FAIL_ID, "加载失败，请点我重试"), centered(ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.addView(text(context, END_ID, "没有更多数据"), centered(ViewGroup.LayoutParams.WRAP_CONTENT));
            return frame;
        }

        private static TextView text(Context context, int id, String label) {
            TextView view = new TextView(context);
            view.setId(id);
            view.setText(label);
            return view;
        }

        private static FrameLayout.LayoutParams centered(int size) {
            return new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
        }

        @Override
        public int getLayoutId() {
            // BRVAH's default SimpleLoadMoreView returns a real layout resource here. This row is
            // built in code by build(), and createLoadMoreHolder takes that path for
            // DefaultLoadMoreView, so the 0 is never inflated.
            return 0;
        }

        @Override
        protected int getLoadingViewId() {
            return LOADING_ID;
        }

        @Override
        protected int getLoadFailViewId() {
            return FAIL_ID;
        }

        @Override
        protected int getLoadEndViewId() {
            return END_ID;
        }
    }
}
