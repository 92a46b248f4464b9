/*
 * Shows each resource in mThumbIds as an image in a grid. When one is tapped, its position goes
 * into CurrentSettings.selected_template, CurrentSettings.DrawTemplate is set, and the activity
 * closes. The adapter and the stored position both index the same static array, so a saved
 * position only keeps its meaning while this order is kept.
 */
package com.jt.PaintLite;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Grid of the clip arts. Choosing one makes each following tap on the canvas place it, until End
 * Clip Art.
 */
public class clip_art extends Activity {

	/**
	 * This is static and package-visible so that a position stored on a tap can be turned back
	 * into the same resource. Reordering the entries changes which art an earlier position stands
	 * for.
	 */
	static int[] mThumbIds = { R.raw.t1, R.raw.t2, R.raw.t3, R.raw.t4, R.raw.t5, R.raw.t6,
			R.raw.t7, R.raw.t8, R.raw.t9, R.raw.t10, R.raw.t11, R.raw.t12, R.raw.t13, R.raw.t14,
			R.raw.t15, R.raw.t16, R.raw.t17, R.raw.t18, R.raw.t19, R.raw.t20, R.raw.t21, R.raw.t22,
			R.raw.t23, R.raw.t24, R.raw.t25, R.raw.t26, R.raw.t27, R.raw.t28, R.raw.t29, R.raw.t30,
			R.raw.t31, R.raw.t32, R.raw.t33, R.raw.t34, R.raw.t35, R.raw.t36, R.raw.t37, R.raw.t38,
			R.raw.t39, R.raw.t40, R.raw.t41, R.raw.t42, R.raw.t43, R.raw.t44, R.raw.t45, R.raw.t46,
			R.raw.t47, R.raw.t48, R.raw.t49, R.raw.t50, R.raw.t51, R.raw.t52, R.raw.t53, R.raw.t54,
			R.raw.t55, R.raw.t56, R.raw.t57, R.raw.t58, R.raw.t59, R.raw.t60, R.raw.t61, R.raw.t62,
			R.raw.t63, R.raw.t64, R.raw.t65, R.raw.t66, R.raw.t67, R.raw.t68, R.raw.t69, R.raw.t70,
			R.raw.t71, R.raw.t72, R.raw.t73 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clipart);
		GridView grid = (GridView) findViewById(R.id.gridclip_art);
		grid.setAdapter(new BaseAdapter() {
			public int getCount() {
				return mThumbIds.length;
			}

			public Object getItem(int position) {
				return mThumbIds[position];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// A view recycled by the grid is reused and only its image is swapped. A new
				// ImageView is made only when none is passed in.
				ImageView image = (ImageView) convertView;
				if (image == null)
					image = new ImageView(clip_art.this);
				image.setImageResource(mThumbIds[position]);
				return image;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is stored, not the resource id, and it indexes mThumbIds.
				CurrentSettings.selected_template = position;
				CurrentSettings.DrawTemplate = true;
				// Finishing returns to the screen that started this one.
				finish();
			}
		});
	}
}
