/*
 * Holds drawing and text options as static fields, so activities and dialogs share them without
 * any instance. Values persist between screens while the class stays loaded, and unset ints such
 * as TextSize start at 0.
 */
package com.jt.PaintLite;

import android.graphics.Color;

public class CurrentSettings 
{
	//Paint area settings
	static int EraseColor=Color.WHITE;
	static Boolean EnableErase=false;
	
    static int ToolColor=Color.RED;
    static boolean ToolBlur=false;
    static boolean ToolEmbose=false;
    public static int ToolWidth=10;

    static String Text="";
    static int TextColor=Color.RED;
    static boolean TextBlur=false;
    static boolean TextEmboss=false;
    static boolean TextNormal=false; 
    static int TextSize;
    static int TextWidth;
    static int selected_template;
    static boolean AddingText=false;
    static boolean DrawTemplate=false;
}
