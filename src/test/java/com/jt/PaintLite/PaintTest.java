/*
 * Shared base for the Robolectric tests. Before each test it marks external storage as mounted,
 * resets static CurrentSettings and FingerDrawView flags to fixed values, and launches a Drawing.
 * Those fields are static and would otherwise carry one test's choices into the next. The helpers
 * send touches to the drawing view, click its buttons, render the drawing area, decode saved PNGs
 * and reach the latest dialog. click and press idle the main looper, so posted work has run before
 * a test checks anything.
 */
package com.jt.PaintLite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** Starts Drawing on mounted storage with the settings the app starts with; helpers drive it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class PaintTest {
	Drawing drawing;
	File folder;

	@Before
	public void start() {
		// Storage is marked mounted before the launch, because a launch without storage shows a
		// warning dialog.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CurrentSettings.ToolColor = Color.RED;
		CurrentSettings.ToolWidth = 10;
		CurrentSettings.ToolBlur = CurrentSettings.ToolEmbose = false;
		CurrentSettings.EnableErase = CurrentSettings.DrawTemplate = CurrentSettings.AddingText = false;
		FingerDrawView.saveeState = FingerDrawView.inProgress = false;
		drawing = launch(Drawing.class, null);
		// This is the same folder FileSaveDialog starts in.
		folder = new File(Environment.getExternalStorageDirectory(), "My Paint");
	}

	static <T extends Activity> T launch(Class<T> type, Intent intent) {
		// setup takes the activity through create, start and resume and makes it visible, so its
		// views are laid out before use.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void click(int id) {
		drawing.findViewById(id).performClick();
		idle();
	}

	static void touch(View view, int action, float x, float y) {
		// Builds a single-pointer event at (x, y) with a down time and event time of 0 and no meta
		// state.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(drawing.mFingureDrawView, MotionEvent.ACTION_DOWN, x, y);
		touch(drawing.mFingureDrawView, MotionEvent.ACTION_UP, x, y);
	}

	/** A stroke; the screen shows it once before the finger lifts, as on a device. */
	void stroke(float x1, float y1, float x2, float y2) {
		touch(drawing.mFingureDrawView, MotionEvent.ACTION_DOWN, x1, y1);
		touch(drawing.mFingureDrawView, MotionEvent.ACTION_MOVE, x2, y2);
		screen();
		touch(drawing.mFingureDrawView, MotionEvent.ACTION_UP, x2, y2);
	}

	/** What the drawing area shows: its background and the finger-drawn items. */
	Bitmap screen() {
		// The bitmap is sized to mainlayout, so test coordinates are relative to the drawing area.
		Bitmap bitmap = Bitmap.createBitmap(drawing.mainlayout.getWidth(), drawing.mainlayout.getHeight(),
				Bitmap.Config.ARGB_8888);
		drawing.mainlayout.draw(new Canvas(bitmap));
		return bitmap;
	}

	Bitmap saved(int number) {
		// decodeFile returns null for a missing file, so a save that never happened fails at the
		// first getPixel.
		return BitmapFactory.decodeFile(new File(folder, "Paint" + number + ".png").getPath());
	}

	static AlertDialog alert() {
		// Robolectric keeps the most recently shown dialog, and the cast expects an AlertDialog.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static void press(Dialog dialog, int which) {
		((AlertDialog) dialog).getButton(which).performClick();
		idle();
	}

	static CharSequence message() {
		return shadowOf(alert()).getMessage();
	}

	Intent nextStarted() {
		return shadowOf(drawing).getNextStartedActivity();
	}

	static <T extends View> T find(View root, Class<T> type) {
		// Searches depth-first with children in order, returning the first match or null.
		if (type.isInstance(root))
			return type.cast(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}
}
