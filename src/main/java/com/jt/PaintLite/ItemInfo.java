package com.jt.PaintLite;

/**
 * Selects which fields DrawingPath.draw uses for an item.
 */
enum ItemInfo
{ 
    LINE_DRAW,		//Object is a line
    BITMAP_DRAW,	//Object is a Bitmap
    TEXT_DRAW 		//Object is a text
};
