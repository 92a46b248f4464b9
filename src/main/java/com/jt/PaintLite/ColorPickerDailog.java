/*
 * Two-stage color chooser tied to the global CurrentSettings.ToolColor. The embedded
 * ColorPickerView starts at the current tool color; choosing a color stores it there and closes
 * the dialog. The More Colors button instead opens RBG_Dialog, starting from that same color.
 */
package com.jt.PaintLite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;

public class ColorPickerDailog extends AlertDialog implements DialogInterface.OnClickListener
{
	Context context = null;
    public ColorPickerDailog(Context ctx)
    {
        super(ctx);
		// Kept because the follow-up dialog built in onClick needs the context that was passed to
		// the constructor.
		context=ctx;
        ColorPickerView cpv = new ColorPickerView(getContext(), new Drawing.OnColorChangedListener() {
            
            public void colorChanged(int color) 
            {
              CurrentSettings.ToolColor=color;  
              dismiss();
            }
        }, CurrentSettings.ToolColor);
        this.setTitle("Pick a Color");
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);        
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(10, 10, 10, 10);
        layout.addView(cpv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
        this.setView(layout);    
		this.setButton(AlertDialog.BUTTON_POSITIVE, "More Colors", this);
    }

	public void onClick(DialogInterface dialog, int which) 
	{
		RBG_Dialog tempDilg = new RBG_Dialog(context, CurrentSettings.ToolColor);
		tempDilg.show();
		this.dismiss();
	}
}
