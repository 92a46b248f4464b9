/*
 * Activity that only shows the help layout when it is created.
 */
package com.jt.PaintLite;

import android.app.Activity;
import android.os.Bundle;

public class Help_Act extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);	
	}
}
