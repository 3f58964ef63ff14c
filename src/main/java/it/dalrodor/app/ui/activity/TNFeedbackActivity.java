/*
 * Shows the feedback layout and nothing more. The activity keeps no state of its own and adds no
 * menu handling.
 */
package it.dalrodor.app.ui.activity;

import android.os.Bundle;

import it.dalrodor.app.R;
import it.dalrodor.app.app.BaseActivity;

public class TNFeedbackActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity__feedback);
	}
}
