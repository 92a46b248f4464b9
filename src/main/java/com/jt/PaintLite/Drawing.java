/*
 * Main painting activity: it builds a fullscreen layout, adds a display-sized FingerDrawView, and
 * sends every toolbar tap through one onClick switch. State is shared with other classes through
 * statics: CurrentSettings flags such as EnableErase and DrawTemplate, FingerDrawView.saveeState,
 * which decides whether New file and Open first offer to save, and FingerDrawView.bitmap. Saving
 * and sharing both render mainlayout's drawing cache, background image plus strokes, to PaintN.png
 * in "My Paint" on external storage. fileCount supplies N, so each write takes the next number.
 */
package com.jt.PaintLite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jt.paint.FileBrowser.FileSaveDialog;

import java.io.File;
import java.io.FileOutputStream;

public class Drawing extends Activity implements View.OnClickListener {
	public View view = null;
	/**
	 * The painting surface; onCreate adds it to mainlayout and onDestroy sets it to null.
	 */
	FingerDrawView mFingureDrawView = null;
	/**
	 * Parent of the drawing view. Its background holds an opened image, and its drawing cache is
	 * what gets written to PNG.
	 */
	LinearLayout mainlayout = null;
	/**
	 * Display-sized bitmap; here it only supplies the drawing view's size, and onDestroy recycles
	 * it.
	 */
	Bitmap mBitmap = null;
	Paint mPaint = null;

	/**
	 * Highest PaintN number in use; each save or share adds one before writing.
	 */
	private int fileCount = 0;
	/**
	 * Directory listing taken at startup; it stays null when the folder was just created or
	 * storage is absent.
	 */
	String[] arr = null;
	FileSaveDialog file_Explorer_dialog;

	TextColor txt = null;

	ImageView RightSliderButton = null;
	ScrollView RightPannel = null;
	Display diplayparams;
	/**
	 * Flipped together with the panel's visibility on each switcher tap, so the two always agree.
	 */
	boolean RightPannelShown = false;
	TextView btn_open;
	/**
	 * Absolute path of the image chosen in the file dialog, read by Set_SelectedImagefromExplorer.
	 */
	String imageppath = null;

	TextView btncolor = null, btnErase = null, btnInsert = null, btnUndo = null,
			btnRedo = null, btnClear = null, btnNewFile = null, btnSave = null,
			btnSetting = null, btnhelp,btnshare=null,btnAbout = null,
					btnExit = null;
    /**
     * Static field that InitViews assigns on each onCreate; tapping the button clears DrawTemplate
     * and hides it.
     */
    static TextView btnendclipart = null;
	int bitmapWidth, bitmapHeight;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, otherwise it
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		// Only with mounted storage does fileCount get seeded. It sets the next save name: with 3
		// entries in "My Paint", the next save writes Paint4.png, or a number above the highest
		// PaintN.png there, so no earlier drawing is overwritten.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED))
		{
			File file = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath(), "/My Paint/");

			if (!file.exists()) {
				file.mkdir();
				fileCount = 0;
			} else {
				arr = file.list();
				fileCount = arr.length;
				// For Paint12.png, substring(5, length - 4) keeps the characters between "Paint"
				// and ".png", giving 12. The nine-digit limit keeps parseInt within int range.
				for (String name : arr)
					if (name.matches("Paint[0-9]{1,9}\\.png"))
						fileCount = Math.max(fileCount,
								Integer.parseInt(name.substring(5, name.length() - 4)));
			}

		} else
		// if there is no sdcard
		{
			// Without mounted storage, fileCount keeps its initial 0.
			AlertDialog alertDialog;
			alertDialog = new AlertDialog.Builder(Drawing.this).create();
			alertDialog
					.setMessage("SD Card is unavailable ,drawing will not be saved");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			alertDialog.show();
		}
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setColor(Color.RED);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(12);
		diplayparams = ((WindowManager) getSystemService(WINDOW_SERVICE))
				.getDefaultDisplay();
		// The full display size is used, and ARGB_8888 takes 4 bytes per pixel, so 480 x 800 needs
		// 1,536,000 bytes.
		int width = diplayparams.getWidth();
		int height = diplayparams.getHeight();
		mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		mainlayout = (LinearLayout) findViewById(R.id.LinearLayoutmain);
		bitmapWidth = mBitmap.getWidth();
		bitmapHeight = mBitmap.getHeight();
		// The drawing view gets the bitmap's width and height both in its constructor and in the
		// size it is added with.
		mFingureDrawView = new FingerDrawView(getApplicationContext(), null, bitmapWidth,
				bitmapHeight);
		mainlayout.addView(mFingureDrawView, bitmapWidth, bitmapHeight);

		// Must follow setContentView, because every findViewById in InitViews searches the main
		// layout.
		InitViews();
	}

	/**
	 * Associate all controls
	 */

	private void InitViews() {
		RightSliderButton = (ImageView) findViewById(R.id.ImageViewRightSwitcher);
		RightPannel = (ScrollView) findViewById(R.id.LinearLayoutContentsRight);

		btncolor = (TextView) findViewById(R.id.btnColor);
		btnErase = (TextView) findViewById(R.id.btnErase);
		btnInsert = (TextView) findViewById(R.id.btnInsert);
		btnUndo = (TextView) findViewById(R.id.btnUndo);
		btnRedo = (TextView) findViewById(R.id.btnRedo);
		btnClear = (TextView) findViewById(R.id.btnClear);
		btnNewFile = (TextView) findViewById(R.id.btnNewFile);
		btnSave = (TextView) findViewById(R.id.btnSave);
		btnSetting = (TextView) findViewById(R.id.btnSetting);
		btnshare = (TextView) findViewById(R.id.btnSendShare);
		btnhelp = (TextView) findViewById(R.id.btnhelp);
		btnAbout = (TextView) findViewById(R.id.btnAbout);
		btnExit = (TextView) findViewById(R.id.btnExit);
		btnendclipart = (TextView) findViewById(R.id.btnendclipart);

		btn_open = (TextView) findViewById(R.id.btn_open);

		// Every control, including the panel switcher and btnendclipart, reports to the single
		// onClick below, which dispatches by view ID.
		btn_open.setOnClickListener(this);

		RightSliderButton.setOnClickListener(this);
		btncolor.setOnClickListener(this);
		btnErase.setOnClickListener(this);
		btnInsert.setOnClickListener(this);
		btnUndo.setOnClickListener(this);
		btnRedo.setOnClickListener(this);
		btnClear.setOnClickListener(this);
		btnNewFile.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		btnSetting.setOnClickListener(this);
		btnshare.setOnClickListener(this);
		btnhelp.setOnClickListener(this);
		btnAbout.setOnClickListener(this);
		btnExit.setOnClickListener(this);
		btnendclipart.setOnClickListener(this);
		

	}

	/**
	 * IDs not listed here reach default and do nothing.
	 */
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.ImageViewRightSwitcher: {
			if (RightPannelShown) {
				RightPannel.setVisibility(View.GONE);
			} else {
				RightPannel.setVisibility(View.VISIBLE);
			}
			RightPannelShown = !RightPannelShown;
			break;
		}

		case R.id.btnNewFile: {
			// The save prompt appears only while FingerDrawView.saveeState is true. Save_Work
			// clears it, unless the write fails.
			if (FingerDrawView.saveeState) {

				// The Yes, No and no-prompt paths all set a white background and call resetView,
				// so an opened background image is cleared along with the strokes.
				final AlertDialog dlg;
				dlg = new AlertDialog.Builder(this).create();
				dlg.setTitle("Create new file");
				dlg.setIcon(android.R.drawable.ic_menu_info_details);
				dlg.setMessage("Do you want to save your work?");
				// Yes saves first. Save_Work shows its own result dialog, and this dialog is
				// dismissed only after a successful write.
				dlg.setButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						Save_Work();
						// A failed save leaves saveeState set: the drawing stays.
						if (FingerDrawView.saveeState)
							return;
						if (mFingureDrawView != null) {
							mainlayout.setBackgroundColor(Color.WHITE);
						}
						mFingureDrawView.resetView();
						dlg.dismiss();
					}
				});
				// No discards the drawing without saving.
				dlg.setButton2("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (mFingureDrawView != null) {
							mainlayout.setBackgroundColor(Color.WHITE);
						}
						mFingureDrawView.resetView();
						dlg.dismiss();
					}
				});
				dlg.show();
			} else {
				// Nothing pending: clears at once without prompting.
				if (mFingureDrawView != null) {
					mainlayout.setBackgroundColor(Color.WHITE);
				}
				mFingureDrawView.resetView();
			}
			break;
		}

		// Same save-or-discard prompt as New file, followed by the file dialog; the canvas is
		// cleared before a chosen image becomes the new background.
		case R.id.btn_open: {
			if (FingerDrawView.saveeState) {
				final AlertDialog alert3 = new AlertDialog.Builder(this)
						.create();
				alert3.setTitle("Caution");
				alert3.setMessage("Do you want to save your current work?");
				alert3.setButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						Save_Work();
						// A failed save returns here, so the drawing stays and the file dialog
						// does not open.
						if (FingerDrawView.saveeState)
							return;
						mainlayout.setBackgroundColor(Color.WHITE);
						mFingureDrawView.resetView();
						ShowFile_Explorer_Dialoge();
						alert3.dismiss();
					}
				});
				alert3.setButton2("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						mainlayout.setBackgroundColor(Color.WHITE);
						mFingureDrawView.resetView();
						ShowFile_Explorer_Dialoge();
						alert3.dismiss();
					}
				});
				alert3.show();

			} else {
				mainlayout.setBackgroundColor(Color.WHITE);
				mFingureDrawView.resetView();
				ShowFile_Explorer_Dialoge();
			}
			break;
		}

		// Saves without prompting, whatever saveeState holds.
		case R.id.btnSave: {
			Save_Work();

		}
			break;

		// The picker writes the chosen color straight into CurrentSettings.ToolColor.
		case R.id.btnColor: {
			ColorPickerDailog tempdilgtool = new ColorPickerDailog(
					Drawing.this);
			tempdilgtool.show();
			break;
		}

		case R.id.btnErase: {

			// Flips erase mode, then relabels the button with the mode the next tap will switch
			// to: while erasing it reads Draw, otherwise Erase.
			if (CurrentSettings.EnableErase)
				CurrentSettings.EnableErase = false;
			else
				CurrentSettings.EnableErase = true;

			if (CurrentSettings.EnableErase) {
				((TextView) v)
						.setCompoundDrawablesWithIntrinsicBounds(null,
								getResources().getDrawable(
										R.drawable.menu_draw), null, null);
				((TextView) v).setText("Draw");
			} else {
				((TextView) v)
						.setCompoundDrawablesWithIntrinsicBounds(null,
								getResources().getDrawable(
										R.drawable.menu_erase), null, null);
				((TextView) v).setText("Erase");
			}
			break;
		}

		case R.id.btnInsert: {

			// Item order matters: index 0 opens clip_art and index 1 opens TextColor in the switch
			// below.
			final CharSequence[] items = { "Clip Art Picture", "Text" };
			final AlertDialog alert;
			AlertDialog.Builder builder = new AlertDialog.Builder(Drawing.this);
			builder.setTitle("Insert");
			builder.setItems(items, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					switch (item) {
					case 0:
						Intent intet = new Intent(getApplicationContext(),
								clip_art.class);
						intet.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intet);
						break;
					case 1:
						Intent inten = new Intent(getApplicationContext(),
								TextColor.class);
						inten.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(inten);
						break;
					}
				}
			});
			alert = builder.create();
			alert.show();
			break;
		}

		case R.id.btnendclipart:
		{
			CurrentSettings.DrawTemplate=false;
			btnendclipart.setVisibility(View.GONE);
			break;
		}
		
		case R.id.btnUndo: {

			mFingureDrawView.Undo();
			break;
		}

		case R.id.btnRedo: {

			mFingureDrawView.Redo();
			break;
		}

		case R.id.btnClear: {
			// Wipes strokes without a save prompt and, unlike New file, leaves mainlayout's
			// background here untouched.
			if (mFingureDrawView != null)
				mFingureDrawView.resetView();
			break;
		}

		case R.id.btnSendShare: {

			try {
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {

					// Sharing writes a new PaintN.png the way Save_Work does and uses up a number,
					// but leaves saveeState unchanged.
					++fileCount;

					// The drawing cache renders mainlayout with its children, so the PNG holds the
					// background image under the strokes.
					mainlayout.setDrawingCacheEnabled(true);
					Bitmap b = mainlayout.getDrawingCache();
					File file = new File(Environment
							.getExternalStorageDirectory().getAbsolutePath(),
							"/My Paint/Paint" + fileCount + ".png");
					FileOutputStream fos = new FileOutputStream(file);
					try {
						b.compress(Bitmap.CompressFormat.PNG, 100, fos);
						fos.flush();
					} finally {
						fos.close();
					}
					// The file URI goes in EXTRA_STREAM, and the image/png type limits the targets
					// to apps that accept PNG images.
					Uri uri = Uri.fromFile(file);
					Intent it = new Intent(Intent.ACTION_SEND);
					it.putExtra(Intent.EXTRA_STREAM, uri);
					it.setType("image/png");
					startActivity(it);

				} else {
					AlertDialog alertDialog;
					alertDialog = new AlertDialog.Builder(Drawing.this)
							.create();
					alertDialog
							.setMessage("No sdcard found,Please insert the card in device ");
					alertDialog.setButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							});
					alertDialog.show();
				}
			} catch (Exception e) {
				// Builds a log tag from the first frame of the current thread's stack whose text
				// starts with the package name; with no match the tag stays empty.
				String MethodName = "";
				StackTraceElement[] stackTraceElements = Thread
						.currentThread().getStackTrace();

				for (int index = 0; index < stackTraceElements.length; index++) {
					if (stackTraceElements[index].toString().startsWith(
							getPackageName())) {
						MethodName = "File: "
								+ stackTraceElements[index].getFileName()
								+ " Method:"
								+ stackTraceElements[index].getMethodName()
								+ " Line#"
								+ stackTraceElements[index].getLineNumber();
						break;
					}
				}
				Log.e(MethodName, e.toString());
				AlertDialog alertDialog;
				alertDialog = new AlertDialog.Builder(Drawing.this).create();
				alertDialog.setMessage("Image could not be shared");
				alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				alertDialog.show();
			}
			break;
		}

		case R.id.btnSetting: {
			ToolSettings tempdilgtool = new ToolSettings(Drawing.this);
			tempdilgtool.show();
			break;
		}

		case R.id.btnhelp: {
			Intent intent = new Intent(getApplicationContext(), Help_Act.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		}

		case R.id.btnAbout: {
			// A failure to start About is only logged; no dialog is shown.
			try {
				Intent intet = new Intent(getApplicationContext(), About.class);
				intet.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intet);
			} catch (Exception e) {
				String MethodName = "";
				StackTraceElement[] stackTraceElements = Thread
						.currentThread().getStackTrace();

				for (int index = 0; index < stackTraceElements.length; index++) {
					if (stackTraceElements[index].toString().startsWith(
							getPackageName())) {
						MethodName = "File: "
								+ stackTraceElements[index].getFileName()
								+ " Method:"
								+ stackTraceElements[index].getMethodName()
								+ " Line#"
								+ stackTraceElements[index].getLineNumber();
						break;
					}
				}

				Log.e(MethodName, e.toString());
			}
			break;
		}

		case R.id.btnExit: {
			final AlertDialog dlg2;

			// Yes opens this app's store details page, falling back to the web page, then
			// finishes. No finishes directly, and Cancel only closes the dialog.
			dlg2 = new AlertDialog.Builder(this).create();
			dlg2.setTitle("Notice");
			dlg2.setMessage("Do you want to put Comments on the application?");
			dlg2.setButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					// startActivity throws when no app handles market: URIs, which triggers the
					// https fallback below.
					try {
						Intent goToMarket = new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id="
										+ getPackageName()));
						startActivity(goToMarket);

					} catch (Exception e) {
						try {

							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri
									.parse("https://market.android.com/details?id="
											+ getPackageName()));
							startActivity(i);
						} catch (Exception exception) {

						}
					}

					dlg2.dismiss();
					finish();
				}
			});
			dlg2.setButton2("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					dlg2.dismiss();
					finish();
				}
			});
			dlg2.setButton3("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dlg2.dismiss();
				}
			});
			dlg2.show();
			break;

		}

		default:
			break;
		}

	}

	/**
	 * The callback reads mSelectedFile from the dialog itself. A null selection leaves the
	 * background as it is.
	 */
	private void ShowFile_Explorer_Dialoge() {

		file_Explorer_dialog = new FileSaveDialog(this,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (((FileSaveDialog) dialog).mSelectedFile != null) {
							File file = ((FileSaveDialog) dialog).mSelectedFile;
							imageppath = file.getAbsolutePath();

							Set_SelectedImagefromExplorer();
						}
					}
				});
		file_Explorer_dialog.show();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back event, with repeat count 0, opens the prompt, so holding Back does
		// not stack dialogs.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {

			final AlertDialog alertDialog;
			alertDialog = new AlertDialog.Builder(Drawing.this).create();

			alertDialog.setTitle("Caution");
			alertDialog.setMessage("Are you Sure you Want to Exit?");
			alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					finish();
					alertDialog.dismiss();
				}
			});

			alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					alertDialog.dismiss();

				}
			});

			alertDialog.show();
		}
		// Returns true for Back, so default Back handling never runs. The activity closes only
		// through Yes. Other keys get their default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * saveeState is cleared first, so it ends up false even when storage is missing; a write that
	 * throws sets it again and says "Not Saved". Writes PaintN.png with N = fileCount + 1.
	 */
	private void Save_Work() {
		FingerDrawView.saveeState = false;
		try {

			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED))
			{
				// fileCount advances before the write, so a failed write still uses up that number
				// and the next save takes the following one.
				++fileCount;
				mainlayout.setDrawingCacheEnabled(true);
				Bitmap b = mainlayout.getDrawingCache();
				File file = new File(Environment
						.getExternalStorageDirectory().getAbsolutePath(),
						"/My Paint/Paint" + fileCount + ".png");
				// FileOutputStream throws if "My Paint" is missing, for example when it was
				// removed after startup; the catch below then sets saveeState again.
				FileOutputStream fos = new FileOutputStream(file);
				try {
					b.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
				} finally {
					// close runs in finally, so the stream is released even when compress or flush
					// throws; that exception still reaches the outer catch.
					fos.close();
				}
				AlertDialog alertDialog;
				alertDialog = new AlertDialog.Builder(Drawing.this).create();
				alertDialog.setTitle("Saved");
				alertDialog
						.setMessage("Image saved in My Paint folder on SdCard ");
				alertDialog.setButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
				alertDialog.show();

			} else {

				AlertDialog alertDialog;
				alertDialog = new AlertDialog.Builder(Drawing.this).create();
				alertDialog.setTitle("Not Saved");
				alertDialog
						.setMessage("SD Card is unavailable ,drawing will not be saved");
				alertDialog.setButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
				alertDialog.show();
			}

		} catch (Exception e) {

			String MethodName = "";
			StackTraceElement[] stackTraceElements = Thread.currentThread()
					.getStackTrace();

			for (int index = 0; index < stackTraceElements.length; index++) {
				if (stackTraceElements[index].toString().startsWith(
						getPackageName())) {
					MethodName = "File: "
							+ stackTraceElements[index].getFileName()
							+ " Method:"
							+ stackTraceElements[index].getMethodName()
							+ " Line#"
							+ stackTraceElements[index].getLineNumber();
					break;
				}
			}
			Log.e(MethodName, e.toString());
			FingerDrawView.saveeState = true;
			AlertDialog alertDialog;
			alertDialog = new AlertDialog.Builder(Drawing.this).create();
			alertDialog.setTitle("Not Saved");
			alertDialog.setMessage("Image could not be saved in My Paint folder on SdCard ");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			alertDialog.show();
		}
	}

	/**
	 * Loads the chosen file as a Drawable and makes it mainlayout's background, stretched to the
	 * layout's bounds. createFromPath returns null for a file it cannot decode, and then the
	 * background does not change.
	 */
	private void Set_SelectedImagefromExplorer() {

		Drawable dr = null;
		File imgFile = new File(imageppath);

		if (imgFile.exists()) {
			dr = Drawable.createFromPath(imageppath);
		}

		if (dr != null) {
			int width = diplayparams.getWidth();
			int height = diplayparams.getHeight();
			Bitmap img = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(img);
			canvas.drawColor(Color.WHITE);
			dr.draw(canvas);
			mainlayout.setBackgroundDrawable(dr);

		}
	}

	/**
	 * Looks up the MediaStore DATA column for the content URI and returns the file path from the
	 * first row of a managed cursor.
	 */
	private String GetpathfromUri(Uri contentUri) {

		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	/**
	 * The color picker reports a chosen color through this interface, as an ARGB int.
	 */
	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

	// Release bitmaps
	protected void onDestroy() {

		// The isRecycled checks keep a bitmap from being recycled twice.
		if (mBitmap != null) {
			if (mBitmap.isRecycled() == false) {
				mBitmap.recycle();
			}
		}

		// The view is reset before the shared FingerDrawView.bitmap is recycled. That field is
		// static, so it outlives this view instance and is released here explicitly.
		mFingureDrawView.resetView();

		if (FingerDrawView.bitmap != null) {
			if (FingerDrawView.bitmap.isRecycled() == false) {
				FingerDrawView.bitmap.recycle();
			}
		}
		mFingureDrawView = null;
		// Only asks for a collection after the bitmaps are released; the runtime may ignore it.
		System.gc();
		super.onDestroy();
	}
}
