/*
 * Presenter for a safety shield. It inflates its layout into the given SafetyGuardView and wires
 * the shield's click to the base class's onClickListener. It then switches between two text labels
 * by state: state 1 shows the right label, and any other value shows the left one. setVisibleState
 * restores a label only for states 1 and 2, so any other state shows neither label when made
 * visible.
 */
package com.bralevex.library.log.safety;

import android.view.View;
import android.widget.TextView;

import com.dalterio.sdk.safetyguard.R;
import com.dalterio.sdk.safetyguard.api.SafetyGuardView;
import com.bralevex.library.log.shield.BaseShieldPresenter;
import com.bralevex.library.log.shieldstate.ClickShieldStateHelper;
import com.bralevex.library.log.shieldstate.ShieldStateHelper;

/**
 * 安全盾牌的Presenter
 */
public class ShieldPresenter extends BaseShieldPresenter {
    private TextView leftText,rightText;
    private View shieldView;
    /**
     * Starts at 1, which matches the right-label layout used by setState(1).
     */
    private int shieldState=1;

    public ShieldPresenter(SafetyGuardView safetyGuardView) {
        super(safetyGuardView);
        initViews(safetyGuardView);
    }

    private void initViews(SafetyGuardView safetyGuardView) {
        // The layout must be inflated into the guard view before the findViewById lookups below
        // can find anything; context comes from the base class.
        View.inflate(context, R.layout.op_sg_psg_shield, safetyGuardView);
        rightText = safetyGuardView.findViewById(R.id.text_rt);
        leftText = safetyGuardView.findViewById(R.id.text_lf);
        shieldView = safetyGuardView.findViewById(R.id.shield_whole);
        shieldView.setOnClickListener(onClickListener);
    }

    @Override
    public void setState(int state) {
        shieldState=state;
        if (1 == state) {
            leftText.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
        } else {
            leftText.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
        }
    }

    @Override
    public View getShieldView() {
        return shieldView;
    }

    @Override
    public int getState() {
        return shieldState;
    }

    @Override
    public boolean isShieldEnabled() {
        return enabled;
    }

    @Override
    public ShieldStateHelper createStateHelper() {
        // The helper is given the same click listener as the shield view, so both react to clicks
        // the same way.
        return new ClickShieldStateHelper(onClickListener, context);
    }

    @Override
    public void setVisibleState(boolean isVisible) {
        if (isVisible) {
            if (1 == shieldState) {
                rightText.setVisibility(View.VISIBLE);
            } else if (2 == shieldState) {
                leftText.setVisibility(View.VISIBLE);
            }
        } else {
            leftText.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
        }
    }
}
