/*
 * Shows a dialog for the drawing tool's emboss, blur and width, starting from CurrentSettings and
 * saving back only on Ok. The listeners are attached before the initial setChecked and setProgress
 * calls, so those calls can already run the callbacks: the width label gets filled in, and the
 * blur/emboss exclusion is applied. Either button dismisses the dialog.
 */
package com.jt.PaintLite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

public class ToolSettings extends AlertDialog implements DialogInterface.OnClickListener, 
														 CompoundButton.OnCheckedChangeListener, 
														 SeekBar.OnSeekBarChangeListener {

	Context ctx =null;
	View mview =null;
	CheckBox chkEmboss=null;
	CheckBox chkBlur=null;
	SeekBar seekWidth=null;
	TextView txtWith=null;
	protected ToolSettings(Context context) {
		super(context);
		ctx =context;
		LayoutInflater minflater = LayoutInflater.from(context);
		mview =minflater.inflate(R.layout.toolsetting, null);
		// Asks for a height of 400 px with wrapped width.
		TableLayout.LayoutParams lay = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,400);
		mview.setLayoutParams(lay);
		this.setView(mview);
		chkEmboss =(CheckBox) mview.findViewById(R.id.chkbox1);
		chkBlur =(CheckBox) mview.findViewById(R.id.chkbox2);
		seekWidth =(SeekBar) mview.findViewById(R.id.seekbartools);
		txtWith =(TextView) mview.findViewById(R.id.TextViewToolsWidth);
		chkEmboss.setOnCheckedChangeListener(this);
		chkBlur.setOnCheckedChangeListener(this);
		seekWidth.setOnSeekBarChangeListener(this);
		// Listeners are already attached here, so loading stored values goes through
		// onCheckedChanged and onProgressChanged. If both stored flags are true, checking blur
		// second unchecks emboss.
		chkEmboss.setChecked(CurrentSettings.ToolEmbose);
		chkBlur.setChecked(CurrentSettings.ToolBlur);
		seekWidth.setProgress(CurrentSettings.ToolWidth);
		this.setTitle("Tool Settings");
		this.setIcon(android.R.drawable.ic_dialog_alert);
		this.setButton(BUTTON_POSITIVE,"Ok", this);
		this.setButton(BUTTON_NEGATIVE,"Cancel",this);	
	}

	public void onClick(DialogInterface dialog, int which) {
		switch(which){
		case BUTTON_POSITIVE :
			CurrentSettings.ToolEmbose =chkEmboss.isChecked();
			CurrentSettings.ToolBlur =chkBlur.isChecked();
			CurrentSettings.ToolWidth =seekWidth.getProgress();
		}
		// Runs for both buttons, so Cancel closes the dialog without saving.
		this.dismiss();
	}

	// Blur and emboss are mutually exclusive
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Acts only when a box becomes checked. Unchecking the other box calls back here with
		// isChecked false, which does nothing, so the two boxes do not loop.
		if(isChecked){
			if(buttonView == chkBlur)
				{
				if((chkEmboss.isChecked()))
					chkEmboss.setChecked(false);
				}
			else if (buttonView == chkEmboss){
				if(chkBlur.isChecked())
					chkBlur.setChecked(false);
			}
		}
	}

	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The label shows the raw progress, the same number that Ok stores as ToolWidth.
		txtWith.setText(String.valueOf(progress));
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

}
