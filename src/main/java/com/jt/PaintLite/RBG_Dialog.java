/*
 * Shows an alpha/red/green/blue color picker dialog and saves the chosen color as the tool color.
 * The constructor splits a starting color into four channel fields, sets four 0–255 sliders and
 * their labels to match, and paints a preview swatch. Each slider move updates its channel field
 * and label, then repaints the swatch from all four fields. Ok writes the combined color to
 * CurrentSettings.ToolColor, while Cancel saves nothing.
 */
package com.jt.PaintLite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class RBG_Dialog extends AlertDialog implements DialogInterface.OnClickListener, 
													   CompoundButton.OnCheckedChangeListener, 
													   SeekBar.OnSeekBarChangeListener {

	LinearLayout llayoutColorDiplay =null;
	View rbgview =null;
	SeekBar SeekBarRed = null; 
	SeekBar SeekBarGreen = null;
	SeekBar SeekBarBlue = null;
	SeekBar SeekBarAlpha = null;
	TextView txtRedWidth=null;
	TextView txtGreenWidth=null;
	TextView txtBlueWidth=null;
	TextView txtAlphaWidth=null;
	/**
	 * Current channel values, each 0–255; both the swatch and the saved color are built from these
	 * four fields.
	 */
	int mRed=0;
	int mGreen=0;
	int mBlue=0;
	int mAlpha=0;
	Context ctx = null;
	
	protected RBG_Dialog(Context context,int clr) {
		super(context);
		ctx = context;
		mRed =Color.red(clr);
		mGreen =Color.green(clr);
		mBlue =Color.blue(clr);
		mAlpha =Color.alpha(clr);
		LayoutInflater minflater = LayoutInflater.from(context);
		rbgview = minflater.inflate(R.layout.rgbdialog, null);
		setTitle("Select Color");
		llayoutColorDiplay  = (LinearLayout)rbgview.findViewById(R.id.llayout_colordisplay);
		txtRedWidth =(TextView) rbgview.findViewById(R.id.txtredwidth);
		txtGreenWidth =(TextView) rbgview.findViewById(R.id.txtgreenwidth);
		txtBlueWidth =(TextView) rbgview.findViewById(R.id.txtbluewidth);
		txtAlphaWidth =(TextView) rbgview.findViewById(R.id.txtalphawidth);
		SeekBarRed = (SeekBar)rbgview.findViewById(R.id.seekbarred);
		SeekBarGreen = (SeekBar)rbgview.findViewById(R.id.seekbargreen);
		SeekBarBlue = (SeekBar)rbgview.findViewById(R.id.seekbarblue);
		SeekBarAlpha = (SeekBar)rbgview.findViewById(R.id.seekbaralpha);
		// A maximum of 255 matches one byte per channel, so slider progress is the channel value
		// with no scaling.
		SeekBarRed.setMax(255);
		SeekBarGreen.setMax(255);
		SeekBarBlue.setMax(255);
		SeekBarAlpha.setMax(255);
		SeekBarRed.setProgress(mRed);
		SeekBarGreen.setProgress(mGreen);
		SeekBarBlue.setProgress(mBlue);
		SeekBarAlpha.setProgress(mAlpha);
		txtRedWidth.setText(String.valueOf(mRed));
		txtGreenWidth.setText(String.valueOf(mGreen));
		txtBlueWidth.setText(String.valueOf(mBlue));
		txtAlphaWidth.setText(String.valueOf(mAlpha));
		// Initial swatch. For example, a starting color of 0x80FF0000 gives alpha 128 and red 255,
		// which shows as half-transparent red.
		llayoutColorDiplay.setBackgroundColor(Color.argb(mAlpha, mRed, mGreen, mBlue));
		this.setView(rbgview);
		this.setButton(BUTTON_POSITIVE,"Ok", this);
		this.setButton(BUTTON_NEGATIVE,"Cancel",this);
		// The listeners are attached only after the setProgress calls above, so those setup calls
		// have no listener to trigger.
		SeekBarRed.setOnSeekBarChangeListener(this);
		SeekBarGreen.setOnSeekBarChangeListener(this);
		SeekBarBlue.setOnSeekBarChangeListener(this);
		SeekBarAlpha.setOnSeekBarChangeListener(this);
	}

	public void onClick(DialogInterface dialog, int which) {
		switch(which){
		case BUTTON_POSITIVE :
			// Only the positive button has a case; Cancel matches nothing, so ToolColor keeps its
			// old value.
			CurrentSettings.ToolColor =Color.argb(mAlpha, mRed, mGreen, mBlue);
		break;
		
		}
		
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
	}

	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Dispatches on the slider's view id. Progress is read back from the matching field, which
		// is the same bar that raised the event.
		switch(seekBar.getId()){
		case R.id.seekbarred :
			mRed = SeekBarRed.getProgress();
			txtRedWidth.setText(String.valueOf(mRed));
			break;
		case R.id.seekbargreen :
			mGreen = SeekBarGreen.getProgress();
			txtGreenWidth.setText(String.valueOf(mGreen));
			break;
		case R.id.seekbarblue :
			mBlue = SeekBarBlue.getProgress();
			txtBlueWidth.setText(String.valueOf(mBlue));
			break;
		case R.id.seekbaralpha :
			mAlpha = SeekBarAlpha.getProgress();
			txtAlphaWidth.setText(String.valueOf(mAlpha));
			break;
		}
		// Repaints after any slider changes, using all four channels so the other three keep their
		// current values.
		llayoutColorDiplay.setBackgroundColor(Color.argb(mAlpha, mRed, mGreen, mBlue));
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

}
