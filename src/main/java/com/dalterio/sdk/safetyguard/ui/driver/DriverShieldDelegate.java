/*
 * Driver-role shield delegate that inflates the shield layout into the guard view and manages its
 * two side hint labels. A touch listener on the shield sets the inherited touching flag, which
 * FloatDragLayout needs before it captures a drag. The listener tells a click from a move by the
 * system touch slop, and calls the guard's onClick only for a press that never moved. sideMode
 * holds the docked side and decides which label shows. Drag start hides both labels, and drag end
 * clears touching and shows the hint again.
 */
package com.dalterio.sdk.safetyguard.ui.driver;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.dalterio.sdk.safetyguard.R;
import com.dalterio.sdk.safetyguard.api.SafetyGuardView;
import com.bralevex.library.log.LogUtil;
import com.bralevex.library.log.base.BaseShieldDelegate;
import com.bralevex.library.log.core.DefaultShieldController;
import com.bralevex.library.log.core.ShieldController;

public class DriverShieldDelegate extends BaseShieldDelegate {

    /**
     * Sticky side of the guard view: 1 for left, 2 for right.
     */
    private int sideMode = 1;

    /**
     * Distance a touch may move before it no longer counts as a click.
     */
    private int touchSlop;

    private TextView rightLabel;
    private TextView leftLabel;

    private View shieldView;

    public DriverShieldDelegate(SafetyGuardView safetyView) {
        super(safetyView);
        initShield(safetyView);
    }

    @Override
    public View getShield() {
        return shieldView;
    }

    @Override
    public int getStickyBorderSide() {
        return sideMode;
    }

    @Override
    public boolean isTouching() {
        return touching;
    }

    @Override
    public void onDragStarted() {
        setHintVisible(false);
    }

    @Override
    public ShieldController createController() {
        return new DefaultShieldController(guardView, context);
    }

    @Override
    public void setSide(int side) {
        // Side 1 shows the right label; any other value shows the left one.
        sideMode = side;

        if (1 == side) {
            leftLabel.setVisibility(View.GONE);
            rightLabel.setVisibility(View.VISIBLE);

        } else {
            leftLabel.setVisibility(View.VISIBLE);
            rightLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHintVisible(boolean auto) {
        // Showing the hint turns on only the label for the current side and leaves the other as it
        // is; a sideMode other than 1 or 2 shows neither.
        if (auto) {
            if (1 == sideMode) {
                rightLabel.setVisibility(View.VISIBLE);

            } else if (2 == sideMode)
                leftLabel.setVisibility(View.VISIBLE);

        } else {
            leftLabel.setVisibility(View.GONE);
            rightLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDragFinished() {
        // Reset here because, once the parent intercepts the drag, the shield gets ACTION_CANCEL
        // instead of ACTION_UP, and the listener clears touching only on UP.
        touching = false;
        setHintVisible(true);
    }

    private void initShield(final SafetyGuardView safetyView) {
        // Inflates into the guard view itself. It uses the context from the base delegate, which
        // must already be set when the constructor calls this.
        View.inflate(context, R.layout.op_sg_drv_shield, safetyView);

        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        this.rightLabel = safetyView.findViewById(R.id.text_rt);
        this.leftLabel = safetyView.findViewById(R.id.text_lf);
        this.shieldView = safetyView.findViewById(R.id.shield_whole);

        this.shieldView.setOnTouchListener(new View.OnTouchListener() {
            /**
             * If shield view has been moved. True means this operation will not be interpreted as a click.
             */
            boolean moved = false;

            private int mdx = 0;
            private int mdy = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Mark the shield as being touched.
                touching = true;

                LogUtil.d("DrvSafetyGuardView", "onTouch :" + event.getActionMasked());

                final int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    // Remember where the touch started.
                    LogUtil.d("DrvSafetyGuardView", "--->>>onTouch:ACTION_DOWN");
                    mdx = (int) event.getRawX();
                    mdy = (int) event.getRawY();
                    moved = false;
                }

                // A click is reported only when no move has reached the slop since the last DOWN.
                if (action == MotionEvent.ACTION_UP) {
                    LogUtil.d("DrvSafetyGuardView", "--->>>onTouch:ACTION_UP");
                    if (!moved)             // Clicked. No dragging happens.
                        safetyView.onClick(v);

                    touching = false;
                }

                if (action == MotionEvent.ACTION_MOVE) {
                    double dist = Math.sqrt(Math.abs(event.getRawX() - mdx)*Math.abs(event.getRawX() - mdx)+Math.abs(event.getRawY() - mdy)*Math.abs(event.getRawY() - mdy));
                    // Either axis reaching the slop counts as a move. With slop 24, dx 10 and dy
                    // 30 marks moved, while dx 10 and dy 20 does not.
                    if (Math.abs(mdx - event.getRawX()) >= touchSlop || Math.abs(mdy - event.getRawY()) >= touchSlop) {
                        // Moved.
                        LogUtil.d("DrvSafetyGuardView", "--->>>onTouch:ACTION_MOVE, click");
                        moved = true;
                    }

                }

                // Consumes every event so the shield keeps receiving the rest of the gesture.
                return true;
            }
        });
    }
}
