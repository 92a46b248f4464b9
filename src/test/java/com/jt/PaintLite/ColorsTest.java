/*
 * Drives the colour picker, the slider dialog and the settings dialog on a running Drawing, and
 * checks their effect on the next stroke by sampling the rendered drawing area. Each test starts
 * from the red, width-10, no-effect state that PaintTest sets. Expectations such as red after a
 * cancel rest on that starting state.
 */
package com.jt.PaintLite;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.SeekBar;

import org.junit.Test;

public class ColorsTest extends PaintTest {

	@Test
	public void swatchPickedInColorsPaintsTheNextStroke() {
		click(R.id.btnColor);
		AlertDialog picker = alert();
		ColorPickerView swatches = find(picker.getWindow().getDecorView(), ColorPickerView.class);
		// As in ColorPickerView, each cell is a quarter of the picker's width.
		int cell = swatches.getWidth() / 4;
		assertTrue(cell > 0);
		// Blue stands in the second column of the third row.
		touch(swatches, MotionEvent.ACTION_UP, cell * 1.5f, cell * 2.5f);
		// Picking a swatch closes the picker.
		assertFalse(picker.isShowing());
		stroke(20, 100, 200, 100);
		assertEquals(Color.BLUE, screen().getPixel(100, 100));
	}

	private AlertDialog moreColors(int red, int green, int blue) {
		click(R.id.btnColor);
		// The positive button of the swatch dialog opens the slider dialog, which then becomes the
		// latest alert.
		press(alert(), AlertDialog.BUTTON_POSITIVE);
		AlertDialog sliders = alert();
		((SeekBar) sliders.findViewById(R.id.seekbarred)).setProgress(red);
		((SeekBar) sliders.findViewById(R.id.seekbargreen)).setProgress(green);
		((SeekBar) sliders.findViewById(R.id.seekbarblue)).setProgress(blue);
		return sliders;
	}

	@Test
	public void moreColorsOkTakesTheSlidersAndCancelKeepsTheColour() {
		AlertDialog sliders = moreColors(0, 128, 255);
		press(sliders, AlertDialog.BUTTON_NEGATIVE);
		stroke(20, 100, 200, 100);
		// Cancel leaves the stroke in the starting red.
		assertEquals(Color.RED, screen().getPixel(100, 100));
		sliders = moreColors(0, 128, 255);
		press(sliders, AlertDialog.BUTTON_POSITIVE);
		stroke(20, 200, 200, 200);
		assertEquals(Color.rgb(0, 128, 255), screen().getPixel(100, 200));
	}

	private AlertDialog settings(int width, int box) {
		click(R.id.btnSetting);
		AlertDialog dialog = alert();
		((SeekBar) dialog.findViewById(R.id.seekbartools)).setProgress(width);
		((CheckBox) dialog.findViewById(box)).setChecked(true);
		return dialog;
	}

	@Test
	public void settingsOkChangesTheNextStrokeAndCancelKeepsTheOld() {
		press(settings(40, R.id.chkbox2), AlertDialog.BUTTON_NEGATIVE);
		stroke(20, 100, 200, 100);
		// After the cancelled settings the stroke keeps width 10: 12 pixels below the line is
		// still white while 3 below is red.
		assertEquals(Color.WHITE, screen().getPixel(100, 112));
		assertEquals(Color.RED, screen().getPixel(100, 103));
		press(settings(40, R.id.chkbox2), AlertDialog.BUTTON_POSITIVE);
		stroke(20, 300, 200, 300);
		// After OK, the width-40 blurred stroke reaches 12 pixels off the line. A pixel there that
		// is neither white nor free of green is neither background nor pure red, as a blurred edge
		// gives.
		int edge = screen().getPixel(100, 312);
		assertNotEquals(Color.WHITE, edge);
		assertTrue(Color.green(edge) > 0);
	}

	@Test
	public void embossAndBlurExcludeEachOther() {
		// Emboss is ticked, then blur, then emboss again. Each tick must clear the other box, and
		// OK keeps only the last choice.
		AlertDialog dialog = settings(10, R.id.chkbox1);
		CheckBox blur = (CheckBox) dialog.findViewById(R.id.chkbox2);
		blur.setChecked(true);
		assertFalse(((CheckBox) dialog.findViewById(R.id.chkbox1)).isChecked());
		((CheckBox) dialog.findViewById(R.id.chkbox1)).setChecked(true);
		assertFalse(blur.isChecked());
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertTrue(CurrentSettings.ToolEmbose);
		assertFalse(CurrentSettings.ToolBlur);
	}
}
