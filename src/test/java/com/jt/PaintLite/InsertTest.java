/*
 * Covers the Insert menu: its first item leads to the clip-art grid and its second to the text
 * screen. A later tap on the canvas places the chosen art or text. Those screens are launched from
 * the intents Drawing started. Results are checked on the rendered drawing area, either at an
 * art's centre pixel or by counting dark or grey pixels in a region.
 */
package com.jt.PaintLite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class InsertTest extends PaintTest {

	private Intent insert(int item) {
		click(R.id.btnInsert);
		// Menu items are picked by position: 0 opens clip art and 1 opens text. idle runs what the
		// click posted before the started intent is read.
		shadowOf(alert()).clickOnItem(item);
		idle();
		return nextStarted();
	}

	private void pickClipArt(int index) {
		clip_art grid = launch(clip_art.class, insert(0));
		GridView view = (GridView) grid.findViewById(R.id.gridclip_art);
		// 73 is the length of mThumbIds.
		assertEquals(73, view.getAdapter().getCount());
		view.performItemClick(null, index, index);
		assertTrue(grid.isFinishing());
	}

	private static int clipArtCentre(int index) {
		Bitmap art = BitmapFactory.decodeStream(
				RuntimeEnvironment.getApplication().getResources().openRawResource(clip_art.mThumbIds[index]));
		// The centre pixel is what identifies an art on screen. A tap at (40, 40) is checked at
		// (72, 72), which is 32 pixels right and down.
		return art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
	}

	@Test
	public void clipArtsPlacedByTapsUntilEndClipArt() {
		pickClipArt(2);
		tap(40, 40);
		// Picking a second art replaces the first for later taps, so both following taps place art
		// 5.
		pickClipArt(5);
		tap(150, 150);
		tap(150, 300);
		View end = drawing.findViewById(R.id.btnendclipart);
		assertEquals(View.VISIBLE, end.getVisibility());
		assertEquals(clipArtCentre(2), screen().getPixel(72, 72));
		assertEquals(clipArtCentre(5), screen().getPixel(182, 182));
		assertEquals(clipArtCentre(5), screen().getPixel(182, 332));
		// The two centres must differ, or the checks above could not tell the arts apart.
		assertNotEquals(clipArtCentre(2), clipArtCentre(5));
		click(R.id.btnendclipart);
		assertEquals(View.GONE, end.getVisibility());
		tap(20, 200);
		// After End Clip Art, a tap places no art.
		assertEquals(Color.WHITE, screen().getPixel(52, 232));
		click(R.id.btnUndo);
		click(R.id.btnUndo);
		// After two undos, the art at (150, 300) is gone while the one at (150, 150) remains.
		assertEquals(Color.WHITE, screen().getPixel(182, 332));
		assertEquals(clipArtCentre(5), screen().getPixel(182, 182));
	}

	@Test
	public void drawingAClipArtClosesTheStreamItReads() {
		// Counts streams opened minus streams closed; drawing the art must bring it back to 0.
		final int[] open = { 0 };
		final Resources real = drawing.getResources();
		final Resources counting = new Resources(real.getAssets(), real.getDisplayMetrics(),
				real.getConfiguration()) {
			@Override
			public InputStream openRawResource(int id) {
				open[0]++;
				return new FilterInputStream(real.openRawResource(id)) {
					@Override
					public void close() throws IOException {
						open[0]--;
						super.close();
					}
				};
			}
		};
		DrawingPath art = new DrawingPath();
		art.item = ItemInfo.BITMAP_DRAW;
		art.clipart_item = new BitmapInfo(0, 0, 2);
		// getResources is overridden so that drawing reads raw resources through the counting
		// wrapper.
		art.mCurrentFingerDrawView = new FingerDrawView(drawing, null, 1, 1) {
			@Override
			public Resources getResources() {
				return counting;
			}
		};
		art.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
		assertEquals(0, open[0]);
	}

	private TextColor textScreen() {
		TextColor screen = launch(TextColor.class, insert(1));
		EditText edit = (EditText) screen.findViewById(R.id.edittext);
		// The field starts as "Text". It is cleared, and two M key presses then type "mm".
		assertEquals("Text", edit.getText().toString());
		edit.setText("");
		edit.requestFocus();
		for (int key : new int[] { KeyEvent.KEYCODE_M, KeyEvent.KEYCODE_M }) {
			edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
		}
		return screen;
	}

	private int darkPixels(int left, int top, int right, int bottom, boolean greyOnly) {
		Bitmap shown = screen();
		int count = 0;
		for (int x = left; x < right; x++)
			for (int y = top; y < bottom; y++) {
				int red = Color.red(shown.getPixel(x, y));
				// Only the red channel is read. greyOnly counts mid tones with red strictly
				// between 40 and 215; otherwise the count is of dark pixels with red below 128.
				if (greyOnly ? red > 40 && red < 215 : red < 128)
					count++;
			}
		return count;
	}

	@Test
	public void typedTextWithStripColourSizeAndBlurIsPlacedByATap() {
		TextColor screen = textScreen();
		View strip = ((android.view.ViewGroup) screen.findViewById(R.id.framelayout2)).getChildAt(0);
		touch(strip, MotionEvent.ACTION_DOWN, screen.ScreenWidth, 25);
		((SeekBar) screen.findViewById(R.id.seektxtsize)).setProgress(80);
		((SeekBar) screen.findViewById(R.id.seekcolor)).setProgress(100);
		screen.findViewById(R.id.Radio2).performClick();
		screen.findViewById(R.id.btnok).performClick();
		assertTrue(screen.isFinishing());
		// Nothing is drawn before the tap.
		assertEquals(0, darkPixels(20, 130, 160, 200, false));
		tap(20, 200);
		assertEquals("mm", CurrentSettings.Text);
		int dark = darkPixels(20, 130, 160, 200, false);
		assertTrue(dark > 500);
		assertTrue(darkPixels(20, 155, 160, 170, false) > 0);
		// Blur leaves more grey around the letters than they have dark pixels.
		assertTrue(darkPixels(20, 130, 160, 200, true) > dark);
		// The text lands above the tap point: y 130 to 200 holds dark pixels while y 100 to 130
		// stays empty.
		assertEquals(0, darkPixels(20, 100, 160, 130, false));
		click(R.id.btnUndo);
		// Undo removes the whole text as one item.
		assertEquals(0, darkPixels(20, 130, 160, 200, false));
	}

	@Test
	public void cancelledTextChangesNothingAndATapDrawsNoText() {
		CurrentSettings.Text = "";
		Activity screen = textScreen();
		screen.findViewById(R.id.btncancel).performClick();
		assertTrue(screen.isFinishing());
		// Cancel leaves AddingText false and Text as it was.
		assertFalse(CurrentSettings.AddingText);
		assertEquals("", CurrentSettings.Text);
		CurrentSettings.ToolColor = Color.BLACK;
		tap(20, 200);
		// With black ink, the tap leaves no dark pixels in the region, so no text was drawn.
		assertEquals(0, darkPixels(30, 150, 160, 195, false));
	}
}
