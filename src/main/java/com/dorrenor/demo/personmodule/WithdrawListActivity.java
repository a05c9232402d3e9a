/*
 * Shows the user's withdrawal records as a paged list, with pull-to-refresh, load-more, and a
 * toolbar menu that opens the withdrawal rules page. WithdrawListPresenter does the fetching
 * through refresh and loadMore. The public methods below update the list and the two loading
 * controls: page 1 replaces the list and later pages append. Views are looked up in initView, so
 * it must run before initData and before the refresh and load-more callbacks, which all use those
 * fields.
 */
package com.dorrenor.demo.personmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrenor.module.basecommon.base.BaseKoinActivity;
import com.dorrenor.module.basecommon.response.wallet.WithdrawListResponse;
import com.dorrenor.module.basecommon.viewgroup.LoadMoreView;
import com.bralevex.library.baselibrary.cache.CommonCacheModel;
import com.bralevex.library.baselibrary.utils.JumpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralevex.library.log.presenter.WithdrawListPresenter;
import shared.core.framework.common.utils.EventTracker;
import com.bralevex.library.log.wallet.WithdrawListAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class WithdrawListActivity extends BaseKoinActivity {
    private WithdrawListAdapter adapter = new WithdrawListAdapter();
    private View emptyView;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    WithdrawListPresenter presenter;

    /**
     * Plain explicit intent with no extras; the list needs no arguments from the caller.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WithdrawListActivity.class);
        activity.startActivity(intent);
    }

    public void disableRefresh() {
        refreshLayout.setEnabled(false);
    }

    public void disableLoadMore() {
        adapter.setEnableLoadMore(false);
    }

    /**
     * Ends whichever loading state is active, the spinner or the load-more footer. It then turns
     * both refresh and load-more back on, so the next gesture can start a new request.
     */
    public void onLoadFinished() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.setEnableLoadMore(true);
        refreshLayout.setEnabled(true);
    }

    /**
     * Marks the list as complete, so the adapter stops asking for further pages, while
     * pull-to-refresh stays usable.
     */
    public void onLoadEnd() {
        adapter.loadMoreEnd();
        refreshLayout.setEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.withdraw_list_activity;
    }

    @Override
    public Function0<Unit> getMenuListener() {
        return new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The rules URL is read from the cached common config at tap time, and then the
                // click is recorded.
                JumpUtil.INSTANCE.gotoWebview(CommonCacheModel.getInstance().getCommonConfig().getWithdrawRulesUrl());
                EventTracker.INSTANCE.trackEvent(R.string.umeng_click_cash_rule);
                return null;
            }
        };
    }

    @Override
    public boolean isBarDarkMode() {
        return false;
    }

    @Override
    public String getBarTitle() {
        return "提现记录";
    }

    @Override
    public Integer getNavigationIcon() {
        return R.drawable.ic_white_back;
    }

    @Override
    public Function0<Unit> getNavigationListener() {
        return () -> {
            finish();
            return null;
        };
    }

    @Override
    public String getMenuText() {
        return "提现规则";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new WithdrawListPresenter();
        // Shows the spinner before the first request so the screen does not sit blank while it
        // loads; onLoadFinished hides it.
        refreshLayout.setRefreshing(true);
        presenter.refresh(this, getSkioApi());
    }

    @Override
    public void initView() {
        adapter.setLoadMoreView(new LoadMoreView());
        emptyView = findViewById(R.id.layout_nodata);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.withdraw_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void registerListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh(WithdrawListActivity.this, getSkioApi());
            }
        });
        // Passing recyclerView binds load-more to this list's scrolling.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMore(WithdrawListActivity.this, getSkioApi());
            }
        }, recyclerView);
    }

    public void showItems(List<WithdrawListResponse.WithdrawListItem> items, int page) {
        // Example: page 1 replaces whatever is shown, while page 3 appends its items after the
        // rows from the first two pages.
        if (page == 1) {
            adapter.setNewData(items);
        } else {
            adapter.addData(items);
        }
        // Clears the load-more footer so that scrolling to the bottom can request the next page.
        adapter.loadMoreComplete();
        emptyView.setVisibility(View.GONE);
    }
}
