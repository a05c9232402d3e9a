/*
 * Driver variant of SafetyGuardView that opens SafetyActivity whenever the guard is tapped.
 */
package com.dalterio.sdk.safetyguard.ui.driver;

import android.content.Context;
import android.util.AttributeSet;

import com.dalterio.sdk.safetyguard.R;
import com.dalterio.sdk.safetyguard.api.SafetyGuardView;
import com.dalterio.sdk.safetyguard.api.SceneEventListener;
import com.dalterio.sdk.safetyguard.ui.SafetyActivity;

public class DriverSafetyGuardView extends SafetyGuardView {

    private Context context;

    public DriverSafetyGuardView(Context context) {
        this(context, null);
    }

    public DriverSafetyGuardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.timePickerStyle);
    }

    /**
     * The super constructor has already chosen the delegate by role; this only registers the tap
     * listener. A later setSceneEventListener call replaces it and stops the screen from opening.
     */
    public DriverSafetyGuardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        setSceneEventListener(new SceneEventListener() {
            @Override
            public void onGuardTap() {
                super.onGuardTap();
                SafetyActivity.start(DriverSafetyGuardView.this.context);
            }
        });
    }
}
