/*
 * Draws a rating ring: a full circle in primaryColor with an arc in ratingColor laid over it,
 * whose length is set by a fraction from 0 to 1. init reads the XML attributes and prepares the
 * stroke paint and arc bounds once. onDraw recomputes the ring size from the view and its padding
 * on every pass, and setPercent clamps the fraction and asks for a redraw.
 */
package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.belvabex.happinesscommunity.R;

/**
 * 评分的圆形View
 */
public class RatingCircleView extends View{
    private float strokeWidth;//宽度
    private int primaryColor;//主体颜色
    private int ratingColor;//百分比颜色
    /**
     * Fraction of the ring to fill; a value from XML is stored as given, and only setPercent
     * clamps it to 0..1.
     */
    private float percent;//百分比
    private Paint paint;
    private RectF percentRect;


    public RatingCircleView(Context context) {
        super(context);
        init(context, null);
    }

    public RatingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RatingCircleView,0,0);

        // The default stroke width is 3dp converted to pixels for this screen's density.
        float defaultWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
        strokeWidth = a.getDimension(R.styleable.RatingCircleView_strokeWidth, defaultWidth);
        primaryColor = a.getColor(R.styleable.RatingCircleView_primaryColor, Color.parseColor("#dcdcdc"));
        ratingColor = a.getColor(R.styleable.RatingCircleView_ratingColor, ContextCompat.getColor(context, R.color.font_color_red));
        percent = a.getFloat(R.styleable.RatingCircleView_percent, 0);

        a.recycle();

        paint.setStrokeWidth(strokeWidth);

        percentRect = new RectF();
        // Inset by half the stroke so the stroke stays inside the view; right and bottom depend on
        // the view size and are set in onDraw.
        percentRect.left = strokeWidth/2;
        percentRect.top = strokeWidth/2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 通过getPaddingXXX()先获取提前设置好的padding值
        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int buttom = getPaddingBottom();

        // 得到view容器的尺寸值
        int contentWidth = getWidth() - left - right;
        int contentHeight = getHeight() - top - buttom;
        //保证是圆的
        if (contentWidth >= contentHeight) {
            contentWidth = contentHeight;
        }
        canvas.save();
        canvas.translate(left, top);
        //半径
        float radius = contentWidth / 2f;
        //画主体圆
        paint.setColor(primaryColor);//画笔颜色
        // Example: 100x80 content with a 6px stroke gives diameter 80, radius 40, a circle of
        // radius 37, and arc bounds from 3 to 77.
        canvas.drawCircle(radius, radius, radius - strokeWidth/2, paint);

        //画百分比
        paint.setColor(ratingColor);//画笔颜色
        percentRect.right = contentWidth - strokeWidth/2;
        percentRect.bottom = contentWidth - strokeWidth/2;
        // A negative sweep runs counterclockwise, so percent 0.25 gives -90, an arc from twelve to
        // nine o'clock.
        float angle = -percent * 360;//转换成角度
        //从顶部开始画,向左画
        canvas.drawArc(percentRect, -90, angle, false, paint);
        // restore undoes the padding translate so that later drawing on this canvas is not
        // shifted.
        canvas.restore();
    }

    public void setPercent(float percent){
        if (percent < 0){
            this.percent = 0;
        }else if(percent > 1){
            this.percent = 1;
        }else {
            this.percent = percent;
        }
        invalidate();
    }



}
