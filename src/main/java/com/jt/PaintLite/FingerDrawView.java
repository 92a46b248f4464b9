/*
 * Turns touch gestures into drawing commands for a view. A touch down builds a fresh stroke paint
 * and path from CurrentSettings, moves extend the path, and the lift hands the finished
 * DrawingPath to the CommandManager. When template or text mode is on, the lift instead records a
 * clip-art bitmap or a text item at the touch point. onDraw replays the manager's commands and
 * then the unfinished stroke, while Undo, Redo and resetView change the manager and repaint. The
 * static bitmap, inProgress and saveeState are shared by every instance.
 */
package com.jt.PaintLite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * View that displays an image on the screen and allows finger gestures to
 * change the color of each pixel which is rendered to the display.
 *
 */
@SuppressWarnings("deprecation")
public class FingerDrawView extends View {
	
	/**
	 * True between touch_start and touch_up; onDraw paints the current path only while it is set.
	 */
	public static boolean inProgress = false;
	
	// Tolerance for touch events
	private static final float TOUCH_TOLERANCE = 4;

	private Paint bitmapPaint;

	// Stores the state of the paint brush
	private DrawingPath currentDrawingPath;
	/**
	 * Set once onDraw has painted an in-progress stroke, and cleared by resetView.
	 */
	public static boolean saveeState = false;
	// Handle Undo/Redo
	private CommandManager commandManager;

	/**
	 * Last accepted touch point; it moves only when a move passes TOUCH_TOLERANCE.
	 */
	private float mX, mY;

	private Canvas canvas;
	/**
	 * Static, so each new view replaces the bitmap all instances see; its size comes from the
	 * constructor arguments, not from onSizeChanged.
	 */
	public static Bitmap bitmap;

	public FingerDrawView(Context context, AttributeSet attrs, int _width,
			int _height) {

		super(context, attrs);

		bitmap = Bitmap.createBitmap(_width, _height,
				Bitmap.Config.ARGB_8888);

		canvas = new Canvas(bitmap);
		canvas.drawARGB(0, 255, 0, 0);

		currentDrawingPath = new DrawingPath();
		currentDrawingPath.path = new Path();

		bitmapPaint = new Paint(Paint.DITHER_FLAG);

		commandManager = new CommandManager();

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		commandManager.executeAll(canvas);
		// The unfinished stroke is painted last, over the committed commands, as it will lie once
		// committed.
		if(inProgress) {
			canvas.drawPath(currentDrawingPath.path,
				currentDrawingPath.paint);
			saveeState = true;
		}

	}

	private void touch_start(float x, float y) {

		mX = x;
		mY = y;

		Paint Pnt = new Paint();
		
		Pnt.setAntiAlias(true);
		Pnt.setDither(true);
		
		canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);

		Pnt.setStrokeWidth(CurrentSettings.ToolWidth);

		// Erasing uses EraseColor and also switches the emboss setting off in CurrentSettings
		// itself, so it stays off for later strokes.
		if(CurrentSettings.EnableErase)
		{
			Pnt.setColor(CurrentSettings.EraseColor);
			CurrentSettings.ToolEmbose = false;
		}
		else
			Pnt.setColor(CurrentSettings.ToolColor);

		Pnt.setStyle(Paint.Style.STROKE);

		// Emboss wins over blur when both are set.
		if (CurrentSettings.ToolEmbose) {
			
			// Embossing effect
			float[] direction = new float[] { 1, 1, 1 };
			EmbossMaskFilter mEmboss = new EmbossMaskFilter(direction, 0.4f,
					6.0f, 3.5f);
			Pnt.setMaskFilter(mEmboss);
		} else if (CurrentSettings.ToolBlur) {
			
			// Blur mask
			float radius = Pnt.getStrokeWidth() / 2;
			// Blur radius is half the stroke width, e.g. width 10 gives radius 5.
			BlurMaskFilter mBlur = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
			Pnt.setMaskFilter(mBlur);
		} else {
			
			Pnt.setMaskFilter(null);
			
		}

		// Each stroke gets its own DrawingPath and Paint, so commands already held by the manager
		// keep their look when settings change.
		currentDrawingPath = new DrawingPath();
		currentDrawingPath.paint = Pnt;
		currentDrawingPath.path = new Path();
		currentDrawingPath.item = ItemInfo.LINE_DRAW;
		currentDrawingPath.path.moveTo(x, y);
		inProgress = true;

	}

	private void touch_move(float x, float y) {

		float dx = Math.abs(x - mX);
		float dy = Math.abs(y - mY);

		// A move under 4 px on both axes is skipped without updating mX, mY, so small jitter adds
		// up until it crosses the tolerance.
		if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {

			// The previous point is the control point and the midpoint is the end, e.g. from
			// (10,10) to (20,10) the curve ends at (15,10), which smooths the line.
			currentDrawingPath.path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
			
			mX = x;
			mY = y;

		}
	}

	private void touch_up() {

		// Closes the gap from the last midpoint to the last accepted point; the lift position
		// itself is not added.
		currentDrawingPath.path.lineTo(mX, mY);
		commandManager.addCommand(currentDrawingPath);
		
		inProgress = false;

	}
	boolean DrawTextPossitionSet = false;
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			// Template and text modes skip down and move, so no stroke starts; their work happens
			// on the lift.
			if (CurrentSettings.DrawTemplate)
				break;
			if (CurrentSettings.AddingText)
				break;
						
			touch_start(x, y);
					
			invalidate();

			break;

		case MotionEvent.ACTION_MOVE:

			if (CurrentSettings.DrawTemplate)
				break;
			if (CurrentSettings.AddingText)
				break;

			touch_move(x, y);
				
			invalidate();

			break;

		case MotionEvent.ACTION_UP:

			if (CurrentSettings.DrawTemplate) {
				
				currentDrawingPath = new DrawingPath();
							
				currentDrawingPath.item = ItemInfo.BITMAP_DRAW;
				
				// Coordinates are truncated to whole pixels, e.g. 12.7 becomes 12;
				// selected_template later indexes clip_art.mThumbIds when drawn.
				currentDrawingPath.clipart_item = new BitmapInfo((int) x,(int) y, CurrentSettings.selected_template);
				
				currentDrawingPath.mCurrentFingerDrawView = this;
				
				commandManager.addCommand(currentDrawingPath);
				
				Drawing.btnendclipart.setVisibility(View.VISIBLE);
				
				invalidate();
				
				break;
			}
			else
			if (CurrentSettings.AddingText)
			{
				// A tap with x or y of 0 or less, or with empty text, adds nothing and leaves
				// AddingText on for another tap.
				if( x > 0 && y > 0)
				{	
				if(CurrentSettings.Text.length() > 0)
					{				
					Paint Pnt = new Paint();
					Pnt.setStrokeWidth(CurrentSettings.TextWidth);

					if (CurrentSettings.TextEmboss) {
					
					// Embossing effect
					float[] direction = new float[] { 1, 1, 1 };
					EmbossMaskFilter mEmboss = new EmbossMaskFilter(direction,
							0.4f, 6.0f, 3.5f);
					Pnt.setMaskFilter(mEmboss);
					}

					if (CurrentSettings.TextBlur) {
						
					// Blur mask
					float radius = Pnt.getStrokeWidth() / 2;
					// If building the blur filter throws, the error and radius are logged and the
					// paint keeps whatever filter it already had.
					try
					{		
						BlurMaskFilter mBlur = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
					
						Pnt.setMaskFilter(mBlur);
					}
					catch(Exception ex) {
					
						Log.e("error", ex.toString());
					
						Log.e("error 1 ", radius + "");
					}
					}
					else
					{							
						Pnt.setMaskFilter(null);							
					}
					Pnt.setColor(CurrentSettings.TextColor);

					Pnt.setTextSize(CurrentSettings.TextSize);

					DrawTextPossitionSet = false;
					// Text mode ends after one placement, so the next touch draws a stroke.
					CurrentSettings.AddingText = false;
							
					currentDrawingPath = new DrawingPath();
					currentDrawingPath.item = ItemInfo.TEXT_DRAW;
						
					currentDrawingPath.TextX = x;
					currentDrawingPath.TextY = y;
					
					currentDrawingPath.mCurrentFingerDrawView = this;
					currentDrawingPath.paint = Pnt;
					currentDrawingPath.Text = CurrentSettings.Text;
					
					commandManager.addCommand(currentDrawingPath);
					DrawTextPossitionSet = true;
					
					CurrentSettings.AddingText = false;
					
					invalidate();
				}
				}
			}
			else
			{
				touch_up();
				invalidate();
			}
			break;

		}

		return true;
	}

	/**
	 * Clears the text and template choice, the manager's commands, the shared bitmap and
	 * saveeState, then repaints.
	 */
	public void resetView() {
		
		CurrentSettings.Text = "";
		CurrentSettings.selected_template =0;
		commandManager.Reset();
		bitmap.eraseColor(Color.TRANSPARENT);
		saveeState = false;
		invalidate();
		
	}
	
	// Undo
	public void Undo() {
		// Only the manager's command list changes; invalidate makes onDraw replay it.
		commandManager.undo();
		invalidate();
	}
	// Redo
	void Redo() {
		commandManager.redo();
		invalidate();
	}
}
