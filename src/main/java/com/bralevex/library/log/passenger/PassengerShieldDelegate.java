package com.bralevex.library.log.passenger;

import android.view.View;
import android.widget.TextView;

import com.bralevex.library.log.base.BaseShieldDelegate;
import com.bralevex.library.log.core.DefaultShieldController;
import com.bralevex.library.log.core.ShieldController;
import com.dalterio.sdk.safetyguard.R;
import com.dalterio.sdk.safetyguard.api.SafetyGuardView;

/**
 * SafetyGuard SDK stand-in: the passenger (role 0) shield, layout op_sg_psg_shield; a tap on it is
 * the guard view's click.
 */
public class PassengerShieldDelegate extends BaseShieldDelegate {
    private int side = 1;
    private final View shieldView;
    private final TextView leftLabel;
    private final View rightLabel;

    public PassengerShieldDelegate(final SafetyGuardView guardView) {
        super(guardView);
        View.inflate(context, R.layout.op_sg_psg_shield, guardView);
        rightLabel = guardView.findViewById(R.id.text_rt);
        leftLabel = guardView.findViewById(R.id.text_lf);
        shieldView = guardView.findViewById(R.id.shield_whole);
        shieldView.setOnClickListener(guardView);
    }

    @Override
    public ShieldController createController() {
        return new DefaultShieldController(guardView, context);
    }

    @Override
    public View getShield() {
        return shieldView;
    }

    @Override
    public int getStickyBorderSide() {
        return side;
    }

    @Override
    public void setSide(int side) {
        this.side = side;
        setHintVisible(true);
    }

    @Override
    public boolean isTouching() {
        return touching;
    }

    @Override
    public void setHintVisible(boolean visible) {
        leftLabel.setVisibility(visible && side == 2 ? View.VISIBLE : View.GONE);
        rightLabel.setVisibility(visible && side == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDragStarted() {
        touching = true;
        setHintVisible(false);
    }

    @Override
    public void onDragFinished() {
        touching = false;
        setHintVisible(true);
    }
}
