/*
 * Draws a circular progress ring split into totalPoint equal arcs with gaps between them, painting
 * every arc in the first colour and then the filled ones in the second. Styled attributes are read
 * once in the constructor and the paint is set up from them. onMeasure derives the centre, the
 * radius and an inner square, and onDraw turns barcurrent/barMax into a count of filled arcs
 * before drawing. Depending on progress_style, the inner square holds nothing, a bitmap from
 * back_ground, or the whole-number percentage as centred text. setCurrentPro clamps the value and
 * schedules a redraw.
 */
package com.example.copytencenlol.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.example.copytencenlol.R;

public class PointProgressBar extends View {
	//边线的宽度
	private int lineWidth;
	//特殊点的margin
	private int pointMargin;

	private int secondCircleColor;

	private int firstCircleColor;
	//特殊点的数量
	private int totalPoint;
	//已完成的格子数
	private int currentCount = 0;
//	画笔
	private Paint mPaint;
//	总进度和当前进度
	private int barMax;
	private int barcurrent;
//	判断是否有内容
	private int selectType = 0;

	private static final int DEFAULT_POINT_MARGIN = 1;
	private static final int DEFAULT_LINE_WIDTH = 1;
	private static final int DEFAULT_FIRST_CIRCLE_COLOR = Color.GRAY;
	private static final int DEFAULT_SECOND_CIRCLE_COLOR = Color.WHITE;
	private static final int DEFAULT_TOTAL_PINT = 1;
	private static final int DEFAULT_BAR_MAX = 100;

	private int centre;
	private int radius;

//	圆心正方形
	private Rect mRect = new Rect();
//	圈内背景自定义
	private Bitmap bitBackgroud;

	private int textSize;

	private static final int DEFAULT_TEXT_SIZE = 1;
	private static final int DEFAULT_TEXT_WIDTH = 1;

	private int textColor;
	private static final int DEFAULT_TEXT_COLOR = Color.GRAY;

	//无内容
	private static final int BAR_TYPE_NONE = 0;
	//自定义数字文字
	private static final int BAR_TYPE_WITH_NUMBER = 1;
	//自定义图片
	private static final int BAR_TYPE_WITH_IMAGE = 2;

	public PointProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
//	  初始化Attrs
		initTypeArray(context, attrs, defStyleAttr);
		// Runs after initTypeArray because it reads selectType and textSize; text size and centre
		// alignment are applied only for the number style.
		initPaint();
	}

	private void initPaint() {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);

		//线帽为圆形
		mPaint.setStrokeCap(Paint.Cap.ROUND);

		//数字类型
		if (BAR_TYPE_WITH_NUMBER == selectType){
			mPaint.setTextSize(textSize);
			// CENTER alignment makes the x passed to drawText the horizontal middle of the text.
			mPaint.setTextAlign(Paint.Align.CENTER);
		}
	}

	public PointProgressBar(Context context, AttributeSet attrs) {
		// defStyleAttr 0 means no theme default style; the one-argument form passes null attrs, so
		// every field takes its DEFAULT_ value.
		this(context, attrs, 0);
	}
	public PointProgressBar(Context context) {
		this(context, null);
	}

	private void initTypeArray(Context context, AttributeSet attrs, int defStyle) {

//		获取自定义属性
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PointProgressBar, defStyle, 0);

		firstCircleColor = typedArray.getColor(R.styleable.PointProgressBar_first_circle_color, DEFAULT_FIRST_CIRCLE_COLOR);
		secondCircleColor = typedArray.getColor(R.styleable.PointProgressBar_second_circle_color, DEFAULT_SECOND_CIRCLE_COLOR);
		totalPoint = typedArray.getInteger(R.styleable.PointProgressBar_total_point, DEFAULT_TOTAL_PINT);
		barMax = typedArray.getInteger(R.styleable.PointProgressBar_bar_Max, DEFAULT_BAR_MAX);
		barcurrent = typedArray.getInteger(R.styleable.PointProgressBar_bar_current, 0);
		// Defaults are given in dp or sp and converted to pixels with the display metrics, so 1dp
		// becomes 3px on a density-3 screen.
		lineWidth = typedArray.getDimensionPixelSize(R.styleable.PointProgressBar_line_width, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_LINE_WIDTH, getResources().getDisplayMetrics()));//默认1dp
		pointMargin = typedArray.getDimensionPixelSize(R.styleable.PointProgressBar_point_margin, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_POINT_MARGIN, getResources().getDisplayMetrics()));//默认1dp
		textSize = typedArray.getDimensionPixelSize(R.styleable.PointProgressBar_text_size, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE, getResources().getDisplayMetrics()));//默认1sp
		textColor = typedArray.getColor(R.styleable.PointProgressBar_text_color, DEFAULT_TEXT_COLOR);
		selectType = typedArray.getInt(R.styleable.PointProgressBar_progress_style, BAR_TYPE_NONE);

//		判断是否有自定义图片
		if (BAR_TYPE_WITH_IMAGE == selectType){
			// The bitmap is decoded only for the image style; other styles leave bitBackgroud null
			// and never draw it.
			bitBackgroud = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(R.styleable.PointProgressBar_back_ground, 0));
		}

		// 回收
		typedArray.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Only width is read, so the view is drawn as a square; the centre comes from the width
		// just measured, so a view measured once still draws its ring.
		centre = getMeasuredWidth()/2;//获取圆心坐标
		// Insetting by half the stroke keeps the ring inside the view: a width of 200 and a line
		// of 10 give centre 100 and radius 95, with the stroke spanning 90 to 100 from the centre.
		radius = centre - lineWidth / 2 ;//半径

//		不等于0说明要有背景
		if (selectType != BAR_TYPE_NONE){
			// The inner square depends on radius, so it is rebuilt on each measure.
			initInCutSquare();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

//		根据进度计算要换的格子个数
		updateCurrentCount();

		// Width and style are reset every frame because drawMyBcakgroud leaves the paint in FILL
		// with width 1 for the text.
		mPaint.setStrokeWidth(lineWidth);
		mPaint.setStyle(Paint.Style.STROKE);//设置空心


		drawOval(canvas);

		if (selectType != BAR_TYPE_NONE){
			drawMyBcakgroud(canvas);
		}


	}

//	初始化正方形
	private void initInCutSquare() {
		// r is the ring's inner edge and sRect is half the side of the square inscribed in it; a
		// width of 200 and a line of 10 give r 90 and sRect about 63.64, so left and top are 36
		// and right and bottom are 163, centred on 100.
		int r = radius - lineWidth / 2;//减去画笔的1半
		double sRect = Math.sqrt(2) * r / 2;
		mRect.left = (int) (r - sRect) + lineWidth;
		mRect.top = (int) (r - sRect) + lineWidth;
		mRect.bottom = (int) (mRect.left + sRect * 2);
		mRect.right = (int) (mRect.left + sRect * 2);
	}

	private void drawMyBcakgroud(Canvas canvas) {
		if (selectType == BAR_TYPE_WITH_IMAGE){
			canvas.drawBitmap(bitBackgroud, null, mRect, mPaint);
		}else {
			mPaint.setStrokeWidth(1.0F);
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setColor(textColor);
			// Integer percentage, so barMax must not be zero: 37 of 200 gives 18, drawn as 18%.
			int percent = barcurrent*100/barMax;
			String text = percent+"%";
			Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
			// Puts the middle of the font's top-to-bottom box on the square's vertical centre.
			int baseline = (mRect.bottom + mRect.top - fontMetrics.bottom - fontMetrics.top)/2;
			// 水平居中
			canvas.drawText(text,mRect.centerX(), baseline, mPaint);
		}
	}

	private void drawOval(Canvas canvas) {
		// pointMargin, a pixel size, is used here as a gap in degrees: 10 points with a margin of
		// 6 give arcs of 30 degrees starting every 36, from 0 at the 3 o'clock position and
		// running clockwise.
		float onePointSpace = (360.0F - totalPoint * pointMargin) / totalPoint;//每个小格子平分

		RectF oval = new RectF(centre - radius, centre - radius, centre + radius,
				centre + radius); // 用于定义的圆弧的形状和大小的界限

		//背景
		mPaint.setColor(firstCircleColor);
		for (int i = 0; i < totalPoint; i++) {
			//绘制多个小圆弧
			//1.oval :RectF对象
			//2.startAngle:起始角度
			//3.sweepAngle:小圆弧占的角度
			//4.useCenter:是否连接到圆心(true:有扇形的效果   false:只有一条边的圆弧)
			//5.Paint
			canvas.drawArc(oval, i * (onePointSpace + pointMargin), onePointSpace, false, mPaint);
		}

		//进度
		mPaint.setColor(secondCircleColor);
		// Filled arcs reuse the same start angles, so progress grows clockwise from angle 0 over
		// the background arcs.
		for (int i = 0; i < currentCount; i++) {
			canvas.drawArc(oval, i * (onePointSpace + pointMargin), onePointSpace, false, mPaint);
		}
	}

	private void updateCurrentCount() {

		// The double keeps the fraction from truncating to 0, and partial arcs are floored, so 95
		// of 100 with 10 points fills 9.
		currentCount = (int) (barcurrent / (barMax * 1.0) * totalPoint);
		// A full count is cut by one unless barcurrent equals barMax exactly, so the last arc
		// fills only at completion.
		if (currentCount == totalPoint) {
			if (barcurrent != barMax) {
				currentCount--;
			}
		}
	}

	public void setCurrentPro(final int barcurrent) {
		// Values above barMax are clamped, so 120 with a max of 100 stores 100; postInvalidate may
		// be called off the UI thread.
		this.barcurrent = barcurrent > barMax ? barMax : barcurrent;//刷新1次走1次draw
		postInvalidate();
	}


	public int getCurrentPro(){
		return barcurrent;
	}

	public void setMax(int max){
        // Only stores the maximum: no redraw is scheduled, and the stored progress is not
        // re-clamped until setCurrentPro runs again.
        barMax = max;
    }
}
