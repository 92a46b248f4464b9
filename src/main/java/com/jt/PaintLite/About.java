/*
 * Shows the about screen and turns two text labels into store links. Each click first sends
 * ACTION_VIEW with a market: search URI. If startActivity throws, for example when no installed
 * app handles that scheme, it retries the same search as an https URL that a browser can open. If
 * that also throws, the exception is caught and the click ends with no visible effect.
 */
package com.jt.PaintLite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class About extends Activity {

	TextView moreapps, upgrade;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must run before the findViewById calls below, which look up views in this
		// layout.
		setContentView(R.layout.about);

		moreapps = (TextView) findViewById(R.id.txt_moreapps);
		upgrade = (TextView) findViewById(R.id.txt_upgrade);

		moreapps.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				try {
					// for Android Market installed case
					Intent mintent = new Intent(Intent.ACTION_VIEW);
					Uri mUri = Uri
							.parse("market://search?q=ExampleStudio&c=apps");
					mintent.setData(mUri);
					About.this.startActivity(mintent);
				} catch (Exception e) {
					try {
						// for browser case
						String mSpec = "https://market.android.com/search?q=ExampleStudio&c=apps";
						Uri uriUrl = Uri.parse(mSpec);
						Intent launchBrowser = new Intent(
								Intent.ACTION_VIEW, uriUrl);
						About.this.startActivity(launchBrowser);
					} catch (Exception e1) {
					}
				}
			}
		});

		// Uses the same two-step fallback as the handler above, with a different search query.
		upgrade.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {

					// for Android Market installed case
					Intent mintent = new Intent(Intent.ACTION_VIEW);
					Uri mUri = Uri
							.parse("market://search?q=com.jt.paintPro&c=apps");
					mintent.setData(mUri);
					About.this.startActivity(mintent);
				} catch (Exception e) {
					try {

						// for browser case
						String mSpec = "https://market.android.com/search?q=com.jt.PaintPro&c=apps";
						Uri uriUrl = Uri.parse(mSpec);
						Intent launchBrowser = new Intent(
								Intent.ACTION_VIEW, uriUrl);
						About.this.startActivity(launchBrowser);
					} catch (Exception e1) {
					}

				}

			}
		});

	}
	
	

}
