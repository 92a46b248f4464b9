/*
 * Runs a full-screen screen for setting up text to be added to the drawing: color from a gradient
 * strip, stroke width and size from sliders, normal or blur style from radio buttons, and the
 * words from an edit box. The activity fields hold the pending choice. Each listener changes one
 * of these fields and passes the whole set to SampleView.drawPreview, which copies the values and
 * invalidates so onDraw renders a sample. Ok copies the fields into CurrentSettings and finishes
 * with RESULT_OK. Cancel finishes with RESULT_CANCELED and writes nothing.
 */
package com.jt.PaintLite;

import android.app.Activity;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

public class TextColor extends Activity {
	
	/**
	 * The pending color, stroke width and text size start at the same defaults as SampleView's own
	 * fields, so the first preview matches them.
	 */
	int col =Color.RED,wid=5,si=40,ScreenWidth;
	String text ="Text";
	SampleView preview;
	boolean txt =true,ctxt=false,isNor=false,isBlur=false,isEmboss=false; 

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.textcolor);
		WindowManager wm =(WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display dis =wm.getDefaultDisplay();
		// ScreenWidth must be set before the picker is built, because its gradient is created in
		// the constructor from this width.
		ScreenWidth = dis.getWidth();
		FrameLayout fp1 =(FrameLayout)findViewById(R.id.framelayout1);
		preview = new SampleView(this);
		// The preview spans the full screen width and is 80 px tall.
		fp1.addView(preview,ScreenWidth,80);
		ColorPickerViewFlat pick = new ColorPickerViewFlat(this, new ColorListener(this));
		FrameLayout fp2 =(FrameLayout)findViewById(R.id.framelayout2);
		fp2.addView(pick);
		SeekBar sc =(SeekBar) findViewById(R.id.seekcolor);
		sc.setOnSeekBarChangeListener(seekBarListener);
		SeekBar ss =(SeekBar) findViewById(R.id.seektxtsize);
		ss.setOnSeekBarChangeListener(seekBarListener);
		RadioGroup rg =(RadioGroup)findViewById(R.id.RadioGroup1);
		rg.setOnCheckedChangeListener(radioListener);   
		rg =(RadioGroup)findViewById(R.id.Radiogroup2);
		rg.setOnCheckedChangeListener(radioListener);
		EditText et =(EditText) findViewById(R.id.edittext);
		et.setOnKeyListener(textKeyListener);
		Button btn =(Button) findViewById(R.id.btnok);
		btn.setOnClickListener(buttonListener);
		btn =(Button) findViewById(R.id.btncancel);
		btn.setOnClickListener(buttonListener);
	}
	
	class SampleView extends View {
		private int color=Color.RED,width=5,size=40;
		private String txt="Text";
		boolean isN =true,isB=false,isE=false;
	
		public SampleView(Context context) {
			super(context);
		}
		
		/**
		 * Stores a copy of every setting and calls invalidate, so the next onDraw uses the new
		 * values.
		 */
		public void drawPreview(String s,int col,int wid,int si,boolean isNor,boolean isBlur,boolean isEmboss){
			txt =s;
			color =col;
			width =wid;
			size =si;
			isN=isNor;
			isB=isBlur;
			isE=isEmboss;
			this.invalidate();
		}
	
		@Override 
		protected void onDraw(Canvas canvas) {
			canvas.drawColor(Color.WHITE);
			Paint paint = new Paint();
			paint.setColor(color);
			paint.setStrokeWidth(width);
			paint.setTextSize(size);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeCap(Paint.Cap.ROUND);
			if(isE)
			{
				MaskFilter mEmboss;
				float[] direction = new float[] { 1, 1, 1 };
			    mEmboss = new EmbossMaskFilter(direction, 0.4f, 6, 3.5f);
			    paint.setMaskFilter(mEmboss);
			}
			// The text is centered on this x because text alignment is CENTER.
			float mx=(ScreenWidth/2);
			// Sets the baseline so the text sits centered in a 60 px band. For size 40 this gives
			// (60-40)/2+40 = 50. For size 80 the first term goes negative: -10+80 = 70.
			float my=(60-size)/2+size;
			if(isB){
				// The blur radius is half the stroke width, so a width of 5 gives a radius of 2.5.
				// The width slider's formula never goes below 1, so the radius is at least 0.5.
				MaskFilter mBlur=new BlurMaskFilter(paint.getStrokeWidth()/2, BlurMaskFilter.Blur.NORMAL); 
				paint.setMaskFilter(mBlur); 
			}
			else
			paint.setMaskFilter(null);
			canvas.drawText(txt, mx, my, paint);
		}
			
	}
	
	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

	class ColorListener implements OnColorChangedListener{
		public ColorListener(Context c){
		}
		/**
		 * Records the picked color in the activity field, then redraws the preview with all the
		 * other current settings.
		 */
		public void colorChanged(int color) {
			col =color;
			preview.drawPreview(text,col,wid,si,isNor,isBlur,isEmboss);	
		}
	};
	
	public class ColorPickerViewFlat extends View{
		
		private Paint     mPaint;
		private OnColorChangedListener mListener;
		private final int[] mColors;
		Context mContext;
		ColorPickerViewFlat(Context c,OnColorChangedListener l){
			super(c);
			mContext =c;
			mListener  = l;
			// The positions array passed to the gradient is null, so these eight stops are spaced
			// evenly across the strip.
			mColors =  new int[]{
					 0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF,
					 0xFF00FF00, 0xFFFFFF00, 0xFFFFFFFF, 0xFF000000
				   };
			 // The gradient runs from 0 to ScreenWidth, so a touch at x maps to unit
			 // x/ScreenWidth. That unit lines up with interpColor's evenly spaced stops, and the
			 // picked color matches the color drawn under the finger.
			 Shader s =new LinearGradient(0,0,ScreenWidth, 0, mColors, null, Shader.TileMode.REPEAT);
			 mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			 mPaint.setShader(s);
			 mPaint.setStyle(Paint.Style.STROKE);
			 mPaint.setStrokeWidth(50);
		}
		
		 /**
		  * Blends with rounding. For example, s=255, d=0, p=0.25 gives 255 + round(-63.75) = 255 -
		  * 64 = 191.
		  */
		 private int ave(int s, int d, float p) {
			 return s + Math.round(p * (d - s));
		 }
		 
		  // Linear interpolation across the gradient colors, unit in [0,1]
		  private int interpColor(int colors[], float unit) {
			    // A drag can report x below 0 or beyond ScreenWidth, so the unit is clamped to the
			    // end colors.
			    if (unit <= 0) {
			        return colors[0];
			    }
			    if (unit >= 1) {
			        return colors[colors.length - 1];
			    }
			    // For example, with 8 colors and unit 0.5: p=3.5, so i=3 and the fraction is 0.5.
			    // This blends 0xFF00FFFF with 0xFF00FF00, and blue becomes 255 + round(-127.5) =
			    // 128, giving 0xFF00FF80.
			    float p = unit * (colors.length - 1);
			    int i = (int)p;
			    p -= i;
			    int c0 = colors[i];
			    int c1 = colors[i+1];
			    int a = ave(Color.alpha(c0), Color.alpha(c1), p);
			    int r = ave(Color.red(c0), Color.red(c1), p);
			    int g = ave(Color.green(c0), Color.green(c1), p);
			    int b = ave(Color.blue(c0), Color.blue(c1), p);
			    return Color.argb(a, r, g, b);
			 }
		
		@Override
		protected void onDraw(Canvas canvas) {
			// A 50 px stroke along y=25 fills the 50 px height set in onMeasure.
			canvas.drawLine(0, 25, ScreenWidth, 25, mPaint);	
		}
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
		{
			// Ignores the measure specs and always asks for the full screen width by 50 px.
			setMeasuredDimension(ScreenWidth,50);  
		}
		
		public boolean onTouchEvent(MotionEvent event) 
		{

		  float x = event.getX();
		  // Only DOWN and MOVE pick a color. Returning true keeps the view receiving the rest of
		  // the gesture, so dragging updates continuously.
		  if(event.getAction() == MotionEvent.ACTION_MOVE ||
		     event.getAction() == MotionEvent.ACTION_DOWN)
		  {
		    float unit = x /ScreenWidth;
		    mListener.colorChanged(interpColor((mColors),unit));
		  }
		  return true;
		}
	}
	
	class SeekBarListener implements SeekBar.OnSeekBarChangeListener{

		public void onProgressChanged(SeekBar sb, int curprog, boolean fromuser) {

				switch(sb.getId()){
				case R.id.seekcolor :
					// Maps progress to a stroke width of at least 1: progress 0 gives 1, and 45
					// gives 5.
					wid =(curprog/10) +1;
					preview.drawPreview(text,col,wid,si,isNor,isBlur,isEmboss);
					break;
				case R.id.seektxtsize :
					// Text size equals progress directly, so progress 0 gives text size 0.
					si =curprog;
					preview.drawPreview(text,col,wid,si,isNor,isBlur,isEmboss);
					break;
				}
		}
		
		public void onStartTrackingTouch(SeekBar sb) {
	
		}
		
		public void onStopTrackingTouch(SeekBar sb) {
			
		}
	}
	
	private SeekBar.OnSeekBarChangeListener seekBarListener =new SeekBarListener();
	
	class RadioListener implements RadioGroup.OnCheckedChangeListener{

		public void onCheckedChanged(RadioGroup rg, int checkedId) {

			// The outer switch picks the group; the inner switch picks the checked button within
			// it.
			switch(rg.getId()){
			case R.id.RadioGroup1 :
				switch(checkedId){
					case R.id.Radio1 :
						isNor =true;
						isBlur =false;
						isEmboss =false;
						preview.drawPreview(text,col,wid,si,isNor,isBlur,isEmboss);
						break;
					case R.id.Radio2 :
						isNor =false;
						isBlur =true;
						isEmboss =false;
						preview.drawPreview(text,col,wid,si,isNor,isBlur,isEmboss);
						break;
				}
				break;
			case R.id.Radiogroup2 :
				switch(checkedId){
				// This group only sets the txt/ctxt flags and does not redraw the preview.
				case R.id.Radio3 :
					txt =true;
					ctxt =false;
					break;
				case R.id.Radio4 :
					ctxt =true;
					txt =false;
					break;
			}
				break;
			}
		}
		
	}
	 
	private RadioGroup.OnCheckedChangeListener radioListener =new RadioListener();
	
	class TextKeyListener implements View.OnKeyListener {

		public boolean onKey(View v, int keycode, KeyEvent event) {
			EditText et =(EditText) findViewById(R.id.edittext);
			// Rereads the whole edit box on each key event rather than tracking single keys.
			// Returning false lets the EditText handle the key as usual.
			text =et.getText().toString();
			preview.drawPreview(text,col,wid,si,isNor,isBlur,isEmboss);
			return false;
		}	
	}
	
	private View.OnKeyListener textKeyListener =new TextKeyListener();
	
	class ButtonListener implements View.OnClickListener{

		public void onClick(View v) {
			switch(v.getId()){
			case R.id.btnok :
				// Publishes the pending choice. AddingText tells code reading CurrentSettings that
				// text is waiting to be placed.
				CurrentSettings.Text =text;
				CurrentSettings.TextSize =si;
				CurrentSettings.TextColor =col;
				CurrentSettings.TextWidth = wid;
				CurrentSettings.TextBlur =isBlur;
				CurrentSettings.TextEmboss =isEmboss;
				CurrentSettings.TextNormal =isNor;
				CurrentSettings.AddingText =true;
				setResult(RESULT_OK);
				finish();
				break;
			case R.id.btncancel :
				setResult(RESULT_CANCELED);
				finish();
				break;
			}
		}
		
	}

	private View.OnClickListener buttonListener =new ButtonListener();
}
