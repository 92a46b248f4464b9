/*
 * Holds one recorded drawing action and paints it on demand. The item field picks what draw uses:
 * path and paint for a stroke, clipart_item plus the owning view's resources for a bitmap, or Text
 * at TextX, TextY with paint for text.
 */
package com.jt.PaintLite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("deprecation")
public class DrawingPath implements ICanvasCommand {
	/** Fields */

	public Paint paint;

	public ItemInfo item = ItemInfo.LINE_DRAW;

	public Path path;
	
	public BitmapInfo clipart_item;
	public FingerDrawView mCurrentFingerDrawView;
	
	String Text = "";
	
	float TextX=0;
	float TextY=0;
	
	@Override
	public void draw(Canvas canvas) {

		if (item == ItemInfo.LINE_DRAW)
			canvas.drawPath(path, paint);
		else if (item == ItemInfo.BITMAP_DRAW) {
			
			Resources theResources = mCurrentFingerDrawView.getResources();
			
			// The image is decoded from its raw resource on every draw, placed with its top-left
			// corner at xPos, yPos, then recycled right after drawing.
			InputStream is = theResources.openRawResource(clip_art.mThumbIds[clipart_item.ResourceID]);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			try {
				is.close();
			} catch (IOException e) {
				Log.e("error", e.toString());
			}
			canvas.drawBitmap(bitmap, clipart_item.xPos, clipart_item.yPos, null);
			bitmap.recycle();
		}
		else if (item == ItemInfo.TEXT_DRAW) {
			
			canvas.drawText(Text, TextX, TextY, paint);
		}
	}

	@Override
	public void undo() {
	}
};
