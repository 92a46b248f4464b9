/*
 * Draws the twelve colours of COLORS as a four-column grid of square cells, with a light grey
 * backing behind any cell whose colour equals the one passed in. A finger lifted over a cell sends
 * that cell's colour to the listener. The cell size comes only from the laid-out width, so
 * onMeasure, onDraw and onTouchEvent all work on the same square grid.
 */
package com.jt.PaintLite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A grid of plain colour swatches. The colour it was given is framed as the current one; a tap on
 * a swatch hands that colour to the listener.
 */
public class ColorPickerView extends View {

	private static final int COLUMNS = 4;
	private static final int[] COLORS = { Color.BLACK, Color.DKGRAY, Color.GRAY, Color.WHITE,
			Color.RED, 0xFFFF8800, Color.YELLOW, Color.GREEN,
			Color.CYAN, Color.BLUE, 0xFF8800FF, Color.MAGENTA };

	private Drawing.OnColorChangedListener mListener;
	private int mCurrentColor;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ColorPickerView(Context context, Drawing.OnColorChangedListener listener, int color) {
		super(context);
		mListener = listener;
		mCurrentColor = color;
	}

	private int cellSize() {
		return getWidth() / COLUMNS;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (width == 0)
			width = 240;
		// Height is whole rows of square cells. A width of 240 gives cells of 60 and 12 / 4 = 3
		// rows, so the view is 180 high. A spec size of 0 falls back to 240.
		setMeasuredDimension(width, width / COLUMNS * (COLORS.length / COLUMNS));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int cell = cellSize();
		for (int i = 0; i < COLORS.length; i++) {
			int left = (i % COLUMNS) * cell, top = (i / COLUMNS) * cell;
			if (COLORS[i] == mCurrentColor) {
				mPaint.setColor(Color.LTGRAY);
				canvas.drawRect(left, top, left + cell, top + cell, mPaint);
			}
			mPaint.setColor(COLORS[i]);
			// The 6-pixel inset lets the grey backing show as a frame around the current colour.
			canvas.drawRect(left + 6, top + 6, left + cell - 6, top + cell - 6, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int cell = cellSize();
		if (event.getAction() == MotionEvent.ACTION_UP && cell > 0) {
			// With cells of 60, a lift at (90, 150) gives column 1, row 2 and index 9, which is
			// blue. The column check stops a touch to the right of the grid from wrapping into the
			// next row. The cell > 0 check above avoids dividing by zero before layout.
			int column = (int) event.getX() / cell, row = (int) event.getY() / cell;
			int index = row * COLUMNS + column;
			if (column < COLUMNS && index >= 0 && index < COLORS.length)
				mListener.colorChanged(COLORS[index]);
		}
		// Every event is consumed, so the view keeps receiving the gesture from the down through
		// to ACTION_UP.
		return true;
	}
}
