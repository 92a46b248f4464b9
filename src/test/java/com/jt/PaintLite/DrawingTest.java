/*
 * Exercises the Drawing screen end to end through its buttons, touches, back key and dialogs. It
 * covers stroke colour and width, erase, undo and redo, clear, saving and numbering in the "My
 * Paint" folder, sharing, the help and about screens, and the exit prompts. Results are read back
 * either from the rendered drawing area or from the PNG files written to the folder. That lets a
 * test check both what the user sees and what was stored.
 */
package com.jt.PaintLite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

public class DrawingTest extends PaintTest {

	@Test
	public void startCreatesFolderAndNumbersSavesAfterItsFiles() throws Exception {
		// The folder already exists after start, before anything has been saved.
		assertTrue(folder.isDirectory());
		new File(folder, "a.png").createNewFile();
		new File(folder, "b.png").createNewFile();
		// With two files already in the folder, the first save of the relaunched screen becomes
		// Paint3.
		drawing = launch(Drawing.class, null);
		stroke(20, 100, 200, 100);
		click(R.id.btnSave);
		assertEquals("Saved", shadowOf(alert()).getTitle());
		assertEquals(Color.RED, saved(3).getPixel(100, 100));
		// Row 300 is off the stroke, so white there shows that the saved PNG includes the
		// background.
		assertEquals(Color.WHITE, saved(3).getPixel(100, 300));
		// With a.png removed, the next save must not overwrite Paint3; it goes to Paint4.
		new File(folder, "a.png").delete();
		drawing = launch(Drawing.class, null);
		CurrentSettings.ToolColor = Color.BLUE;
		stroke(20, 100, 200, 100);
		click(R.id.btnSave);
		assertEquals(Color.RED, saved(3).getPixel(100, 100));
		assertEquals(Color.BLUE, saved(4).getPixel(100, 100));
	}

	@Test
	public void withoutStorageStartWarnsAndSaveSaysNotSaved() {
		// The launch from start has already run, so storage is removed first and Drawing is
		// launched again.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		drawing = launch(Drawing.class, null);
		assertEquals("SD Card is unavailable ,drawing will not be saved", message());
		click(R.id.btnSave);
		assertEquals("Not Saved", shadowOf(alert()).getTitle());
		click(R.id.btnSendShare);
		assertEquals("No sdcard found,Please insert the card in device ", message());
		// Sharing without storage starts no activity.
		assertNull(nextStarted());
	}

	@Test
	public void switcherShowsAndHidesThePanel() {
		View panel = drawing.findViewById(R.id.LinearLayoutContentsRight);
		assertEquals(View.GONE, panel.getVisibility());
		click(R.id.ImageViewRightSwitcher);
		assertEquals(View.VISIBLE, panel.getVisibility());
		click(R.id.ImageViewRightSwitcher);
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void strokeTakesToolColourAndWidth() {
		CurrentSettings.ToolColor = Color.BLUE;
		CurrentSettings.ToolWidth = 20;
		stroke(20, 100, 200, 100);
		assertEquals(Color.BLUE, screen().getPixel(100, 100));
		// A width of 20 colours 8 pixels off the line at y 100, but not 14.
		assertEquals(Color.BLUE, screen().getPixel(100, 108));
		assertEquals(Color.WHITE, screen().getPixel(100, 114));
	}

	@Test
	public void eraseDrawsWhiteUntilSwitchedBack() {
		stroke(20, 100, 200, 100);
		TextView erase = (TextView) drawing.findViewById(R.id.btnErase);
		click(R.id.btnErase);
		assertEquals("Draw", erase.getText().toString());
		// Index 1 of the compound drawables is the one drawn above the text.
		assertEquals(R.drawable.menu_draw, shadowOf(erase.getCompoundDrawables()[1]).getCreatedFromResId());
		stroke(100, 50, 100, 150);
		// The white erase stroke crosses the red line at x 100 but leaves it red at x 50.
		assertEquals(Color.WHITE, screen().getPixel(100, 100));
		assertEquals(Color.RED, screen().getPixel(50, 100));
		click(R.id.btnErase);
		assertEquals("Erase", erase.getText().toString());
		assertEquals(R.drawable.menu_erase, shadowOf(erase.getCompoundDrawables()[1]).getCreatedFromResId());
		stroke(150, 50, 150, 150);
		// Back in draw mode, strokes are red again.
		assertEquals(Color.RED, screen().getPixel(150, 60));
	}

	@Test
	public void undoAndRedo() {
		stroke(20, 100, 200, 100);
		click(R.id.btnUndo);
		assertEquals(Color.WHITE, screen().getPixel(100, 100));
		click(R.id.btnRedo);
		assertEquals(Color.RED, screen().getPixel(100, 100));
	}

	@Test
	public void aNewItemDropsWhatUndoTookBackAndEmptyHistoryIsHarmless() {
		// Undo on an empty history must do nothing.
		click(R.id.btnUndo);
		stroke(20, 100, 200, 100);
		click(R.id.btnUndo);
		stroke(20, 300, 200, 300);
		// Redo has nothing to restore, because the second stroke emptied the redo list. The first
		// line stays gone.
		click(R.id.btnRedo);
		assertEquals(Color.WHITE, screen().getPixel(100, 100));
		assertEquals(Color.RED, screen().getPixel(100, 300));
	}

	@Test
	public void clearWipesTheCanvas() {
		stroke(20, 100, 200, 100);
		click(R.id.btnClear);
		assertEquals(Color.WHITE, screen().getPixel(100, 100));
		// Redo cannot bring back what Clear wiped.
		click(R.id.btnRedo);
		assertEquals(Color.WHITE, screen().getPixel(100, 100));
	}

	@Test
	public void newAsksToSaveUnsavedWork() {
		stroke(20, 100, 200, 100);
		click(R.id.btnNewFile);
		assertEquals("Do you want to save your work?", message());
		press(alert(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Color.WHITE, screen().getPixel(100, 100));
		// Declining to save writes no file.
		assertEquals(0, folder.list().length);
		stroke(20, 100, 200, 100);
		click(R.id.btnNewFile);
		press(alert(), AlertDialog.BUTTON_POSITIVE);
		// Accepting saves the drawing as Paint1 and then clears the canvas.
		assertEquals(Color.RED, saved(1).getPixel(100, 100));
		assertEquals(Color.WHITE, screen().getPixel(100, 100));
		AlertDialog saved = alert();
		click(R.id.btnNewFile);
		// New on the freshly cleared canvas shows no prompt, so the latest dialog is still the one
		// from the save.
		assertSame(saved, alert());
	}

	@Test
	public void aFailedSaveKeepsTheDrawingAndSaysSo() {
		stroke(20, 100, 200, 100);
		// With the folder gone, every save fails.
		assertTrue(folder.delete());
		click(R.id.btnNewFile);
		press(alert(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("Not Saved", shadowOf(alert()).getTitle());
		assertEquals(Color.RED, screen().getPixel(100, 100));
		click(R.id.btn_open);
		press(alert(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("Not Saved", shadowOf(alert()).getTitle());
		assertEquals(Color.RED, screen().getPixel(100, 100));
		click(R.id.btnNewFile);
		// Failed saves leave the work counted as unsaved, so New asks again.
		assertEquals("Do you want to save your work?", message());
	}

	@Test
	public void shareSendsTheSavedPng() {
		stroke(20, 100, 200, 100);
		click(R.id.btnSendShare);
		Intent sent = nextStarted();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("image/png", sent.getType());
		// Share saves the drawing first and sends the uri of that Paint1 file.
		assertEquals(Uri.fromFile(new File(folder, "Paint1.png")), sent.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(Color.RED, saved(1).getPixel(100, 100));
	}

	@Test
	public void helpAndAboutOpenAndAboutLinksGoToTheStore() {
		click(R.id.btnhelp);
		assertNotNull(launch(Help_Act.class, nextStarted()).findViewById(android.R.id.content));
		click(R.id.btnAbout);
		About about = launch(About.class, nextStarted());
		// Each About link starts a market search intent.
		about.findViewById(R.id.txt_moreapps).performClick();
		assertEquals("market://search?q=ExampleStudio&c=apps",
				shadowOf(about).getNextStartedActivity().getDataString());
		about.findViewById(R.id.txt_upgrade).performClick();
		assertEquals("market://search?q=com.jt.paintPro&c=apps",
				shadowOf(about).getNextStartedActivity().getDataString());
	}

	@Test
	public void exitDialogButtons() {
		click(R.id.btnExit);
		// Neutral only closes the dialog, negative finishes without starting anything, and
		// positive opens the app's market page and finishes.
		press(alert(), AlertDialog.BUTTON_NEUTRAL);
		assertFalse(drawing.isFinishing());
		click(R.id.btnExit);
		press(alert(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(drawing.isFinishing());
		assertNull(nextStarted());
		// A fresh Drawing is needed because the previous one is finishing.
		drawing = launch(Drawing.class, null);
		click(R.id.btnExit);
		press(alert(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.jt.PaintLite", nextStarted().getDataString());
		assertTrue(drawing.isFinishing());
	}

	@Test
	public void backKeyAsksBeforeExit() {
		drawing.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("Are you Sure you Want to Exit?", message());
		press(alert(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(drawing.isFinishing());
		drawing.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(alert(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(drawing.isFinishing());
		// Keys other than back are not consumed.
		assertFalse(drawing.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
	}
}
