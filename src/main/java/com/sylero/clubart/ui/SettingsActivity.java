/*
 * Settings screen that inflates its layout and wires the back button to a BackClickListener, which
 * finishes this activity when tapped.
 */
package com.sylero.clubart.ui;

import android.os.Bundle;

import app.common.ui.actions.BackClickListener;
import app.firebase.base.BaseActivity;

import com.sylero.clubart.R;

public class SettingsActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		findViewById(R.id.btnBack).setOnClickListener(new BackClickListener(this));
	}
}
