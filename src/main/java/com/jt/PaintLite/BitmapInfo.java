/*
 * Holds an x, y position together with a resource ID.
 */
package com.jt.PaintLite;

public class BitmapInfo {

	int xPos, yPos, ResourceID;

	public BitmapInfo(int x,int y,int ResID)
	{
		this.xPos=x;
		this.yPos=y;
		this.ResourceID=ResID;
	}
}
