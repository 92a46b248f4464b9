/*
 * Contract for items that paint themselves onto a canvas and can be undone.
 */
package com.jt.PaintLite;

import android.graphics.Canvas;

public interface ICanvasCommand {

	public void draw(Canvas canvas);

	/** Undoes the command */
	public void undo();
  
	
}
