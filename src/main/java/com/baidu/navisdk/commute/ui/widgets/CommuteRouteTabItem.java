/*
 * A bottom tab item for a commute route that inflates its layout into itself, caches its child
 * views and sends clicks from three areas to one listener as an int code. The depart area sends 0,
 * the exit area sends 2 and the whole item sends 3, always with this item as the second argument.
 * Any area whose id is missing from the layout gets no handler. Clicks that happen before a
 * listener is set, or while it is null, are dropped, because each handler reads the field at click
 * time. The index fields start at -1 and the route data starts null.
 */
package com.baidu.navisdk.commute.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.navisdk.commute.R;
import com.baidu.navisdk.commute.model.route.CommuteRouteData;
import com.baidu.navisdk.module.routeresultbase.view.support.widgit.BNLinearLayout;
import com.baidu.navisdk.util.common.LogUtil;

/**
 * 通勤底部 Tab Item
 *
 */
public class CommuteRouteTabItem extends BNLinearLayout {

    /**
     * Tab 序号
     */
    private int tabIndex = -1;

    /**
     * 路线序号
     */
    private int routeIndex = -1;

    /**
     * 路线数据
     */
    private CommuteRouteData routeData = null;

    /**
     * Tab Item 是否被选中
     */
    private boolean selected = false;

    /**
     * Tab Item View
     */
    private View tabItemView;
    /**
     * 选择通勤路线 Tab Item 标签
     */
    private TextView labelView;
    /**
     * 时间 View
     */
    private TextView timeView;
    /**
     * 接近程度
     */
    private TextView approachView;
    /**
     * 路线特点 View
     */
    private TextView explainView;
    /**
     * 底部包含的不同状态
     */
    private View tabSelectedCollection;
    /**
     * This area is a TextView, unlike the other two selected-state views, and it is the target
     * that sends click code 0.
     */
    private TextView routeSelectedCollection;
    private View guideSelectedCollection;

    /**
     * 退出通勤页面按钮
     */
    private View exitLayout;

    /**
     * Tab Item 点击回调
     */
    private OnTabItemClickListener clickListener;

    /**
     * Every constructor inflates and wires the views, so the item works the same whichever
     * inflation path creates it.
     */
    public CommuteRouteTabItem(Context context) {
        super(context);
        initViews();
    }

    public CommuteRouteTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommuteRouteTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 设置 Tab Item 点击监听
     *
     * @param clickListener 点击监听
     */
    public void setClickListener(OnTabItemClickListener clickListener) {
        // Replaces any earlier listener. Passing null stops click forwarding without unregistering
        // the view handlers.
        this.clickListener = clickListener;
    }

    /**
     * 初始化 View
     */
    private void initViews() {
        // Inflating with this as the root attaches the layout's views as children, which is why
        // the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.nsdk_layout_commute_route_tab_item, this);

        tabItemView = findViewById(R.id.commute_route_tab_item);
        labelView = findViewById(R.id.commute_route_tab_item_label);
        timeView = findViewById(R.id.commute_route_tab_item_time);
        approachView = findViewById(R.id.commute_route_tab_item_approach);
        explainView = findViewById(R.id.commute_route_tab_item_explain);

        tabSelectedCollection = findViewById(R.id.tab_selected_collection);
        routeSelectedCollection = findViewById(R.id.commute_route_selected_collection);
        guideSelectedCollection = findViewById(R.id.commute_guide_selected_collection);

        exitLayout = findViewById(R.id.commute_guide_exit_layout);

        // Null checks allow layouts that lack these ids. Fake bold on the paint gives a bold look
        // without a bold typeface.
        if (timeView != null) {
            timeView.getPaint().setFakeBoldText(true);
        }

        if (approachView != null) {
            approachView.getPaint().setFakeBoldText(true);
        }

        if (routeSelectedCollection != null) {
            // Clicks on the depart area are reported with code 0.
            routeSelectedCollection.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("CommuteRouteTabItem", "onClick() --> click depart button!");
                    }
                    // The listener is read when the click happens, so one set after initViews
                    // still receives the event.
                    if (clickListener != null) {
                        clickListener.onTabItemClick(0, CommuteRouteTabItem.this);
                    }
                }
            });
        }

        if (tabItemView != null) {
            // Clicks anywhere on the item view are reported with code 3.
            tabItemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("CommuteRouteTabItem", "onClick() --> click route tab item!");
                    }
                    if (clickListener != null) {
                        clickListener.onTabItemClick(3, CommuteRouteTabItem.this);
                    }
                }
            });
        }

        if (exitLayout != null) {
            // Clicks on the exit area are reported with code 2.
            exitLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("CommuteRouteTabItem", "onClick() --> click quit commute page button!");
                    }
                    if (clickListener != null) {
                        clickListener.onTabItemClick(2, CommuteRouteTabItem.this);
                    }
                }
            });
        }
    }

    /**
     * Tab Item 点击回调
     */
    public interface OnTabItemClickListener {
        /**
         * Tab Item 点击回调
         *
         * @param viewId 点击的类型
         * @param view   当前 Tab Item
         */
        void onTabItemClick(int viewId, CommuteRouteTabItem view);
    }

}
