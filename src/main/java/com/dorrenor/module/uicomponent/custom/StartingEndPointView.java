/*
 * Draws a vertical route marker: a large start circle, a column of small dots, and a large end
 * circle. The size set is chosen once in init from the isBigSize attribute. onMeasure sizes the
 * view from those values and stores the centre that onDraw uses. onDraw draws by repeatedly
 * translating the canvas down and drawing each circle at y = 0.
 */
package com.dorrenor.module.uicomponent.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dorrenor.module.uicomponent.R;

/**
 * 起点终点的几个点点
 */
public final class StartingEndPointView extends BaseSubView {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * This is the gap between neighbouring circles, shared by onMeasure and onDraw.
     */
    public int dotGap = SizeUtils.dp2px(4);
    public Paint paint;


    /**
     * radius, smallRadius and dotCount stay null until init runs. onMeasure and onDraw unbox them,
     * so init must run before either.
     */
    public Integer smallRadius;

    public Integer radius;
    public Integer dotCount;
    public Boolean isBigSize;


    @Override
    public void init(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, patchRedirect, false, 2587, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        initPaint();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StartingEndPointView);
        // When the attribute is absent, the smaller set is used.
        isBigSize = typedArray.getBoolean(R.styleable.StartingEndPointView_isBigSize, false);

        // 根据isBigSize决定圆点大小和数量
        if (Boolean.TRUE.equals(isBigSize)) {
            radius = SizeUtils.dp2px(4);
            smallRadius = SizeUtils.dp2px(1);
            dotCount = 6;
        } else {
            radius = SizeUtils.dp2px(3);
            smallRadius = SizeUtils.dp2px(1);
            dotCount = 4;
        }

        typedArray.recycle();


    }

    /**
     * 初始化paint
     */
    public final void initPaint() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2588, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        paint = new Paint();
        Paint currentPaint = paint;
        if (currentPaint != null) {
            currentPaint.setAntiAlias(true);
        }

        currentPaint = paint;
        if (currentPaint != null) {
            // A round cap only affects stroked lines; the filled circles drawn here do not depend
            // on it.
            currentPaint.setStrokeCap(Paint.Cap.ROUND);
        }

    }


    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 2590, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        //上
        Paint currentPaint = paint;
        if (currentPaint != null) {
            currentPaint.setColor(ContextCompat.getColor(getContext(), R.color.blue4));
        }

        //画布下移一个半径
        if (canvas != null) {
            canvas.translate(0.0F, (float) radius.intValue());
        }

        //起点圆
        if (canvas != null) {
            canvas.drawCircle(getCenterX$uicomponent_release(), 0.0F, (float) radius.intValue(), paint);
        }

        //移到第一个小点的位置
        if (canvas != null) {
            // After this step the first small dot's centre is at 2 * radius + dotGap + smallRadius
            // from the top.
            canvas.translate(0.0F, (float) radius.intValue() + dotGap + smallRadius.intValue());
        }


        //中间
        currentPaint = paint;
        if (currentPaint != null) {
            currentPaint.setColor(ContextCompat.getColor(getContext(), R.color.light_gray));
        }

        int dotCount = this.dotCount;

        for (int i = 0; i < dotCount; ++i) {

            //每个小点之间下移一个间隔加一个直径
            if (i != 0 && canvas != null) {
                canvas.translate(0.0F, dotGap + 2 * smallRadius.intValue());
            }

            if (canvas != null) {
                canvas.drawCircle(getCenterX$uicomponent_release(), 0.0F, (float) smallRadius.intValue(), paint);
            }
        }

        //移到终点圆的位置
        if (canvas != null) {
            // The end circle's centre lands at 3 * radius + (dotCount + 1) * dotGap + 2 * dotCount
            // * smallRadius. Its bottom edge therefore meets the height computed in onMeasure.
            int offset = radius + dotGap;
            canvas.translate(0.0F, (float) (offset + smallRadius));
        }


        //下
        //红色
        currentPaint = paint;
        if (currentPaint != null) {
            currentPaint.setColor(ContextCompat.getColor(getContext(), R.color.red2));
        }

        if (canvas != null) {
            canvas.drawCircle(getCenterX$uicomponent_release(), 0.0F, (float) radius.intValue(), paint);
        }

    }


    /**
     * 测量,计算控件的宽高。
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 2589, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //宽度取大圆直径
        int widthSpec = radius * 2;
        //起点和终点两个大圆的直径
        int endPointsHeight = radius * 2 * 2;

        //加上所有小点的直径
        int heightSpec = endPointsHeight + dotCount * (smallRadius * 2);

        //加上各点之间的间隔
        heightSpec += (dotCount + 1) * dotGap;

        // Small set: 4 * 3 + 4 * 2 + 5 * 4 = 40 dp high. Big set: 4 * 4 + 6 * 2 + 7 * 4 = 56 dp
        // high. The size passed in by the parent is not used.
        setMeasuredDimension(widthSpec, heightSpec);

        // onDraw places every circle horizontally at this centre.
        setCenterX$uicomponent_release(widthSpec / 2.0F);
        setCenterY$uicomponent_release(heightSpec / 2.0F);

    }


    public StartingEndPointView(Context mContext) {
        this(mContext, null);
    }

    public StartingEndPointView(Context mContext, AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    public StartingEndPointView(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
    }
}
