/*
 * Browses folders in a dialog, starting from a "My Paint" folder under external storage.
 * showFolder fills mEntries with ".." followed by the folder's names in sorted order. The click
 * handler maps a row back to a File through that same array: row 0 to the parent, any other row to
 * a child of mFolder. Choosing a folder refills the list in place. Choosing a file stores it in
 * mSelectedFile, reports BUTTON_POSITIVE to the listener, then dismisses the dialog.
 */
package com.jt.paint.FileBrowser;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jt.PaintLite.R;

import java.io.File;
import java.util.Arrays;

/**
 * Lists a folder, starting in "My Paint" on external storage. A folder opens in place and ".."
 * goes up; a file becomes mSelectedFile, is handed to the listener and closes the dialog.
 */
public class FileSaveDialog extends Dialog {

	public File mSelectedFile = null;

	private DialogInterface.OnClickListener mListener;
	private File mFolder;
	private String[] mEntries;
	private ListView mList;
	private TextView mAddress;

	public FileSaveDialog(Context context, DialogInterface.OnClickListener listener) {
		super(context);
		mListener = listener;
		setTitle("Open");
		setContentView(R.layout.filesavedialog);
		mAddress = (TextView) findViewById(R.id.txtAddress);
		mList = (ListView) findViewById(R.id.fileitemlist);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row 0 is always the ".." entry, so it goes up instead of to a child. At the
				// filesystem root getParentFile gives null, and the click is ignored.
				File file = position == 0 ? mFolder.getParentFile() : new File(mFolder, mEntries[position]);
				if (file == null)
					return;
				if (file.isDirectory()) {
					showFolder(file);
				} else {
					mSelectedFile = file;
					// mSelectedFile is set before the listener runs, so the listener can read it
					// from the dialog.
					mListener.onClick(FileSaveDialog.this, DialogInterface.BUTTON_POSITIVE);
					dismiss();
				}
			}
		});
		showFolder(new File(Environment.getExternalStorageDirectory(), "My Paint"));
	}

	private void showFolder(File folder) {
		mFolder = folder;
		String[] names = folder.list();
		// File.list gives null when the folder is missing or cannot be listed. An empty array
		// keeps the list down to the single ".." row.
		if (names == null)
			names = new String[0];
		Arrays.sort(names);
		mEntries = new String[names.length + 1];
		mEntries[0] = "..";
		System.arraycopy(names, 0, mEntries, 1, names.length);
		mAddress.setText(folder.getAbsolutePath());
		mList.setAdapter(new ArrayAdapter<String>(getContext(),
				android.R.layout.simple_list_item_1, mEntries));
	}
}
