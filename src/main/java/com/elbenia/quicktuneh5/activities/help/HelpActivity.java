package com.elbenia.quicktuneh5.activities.help;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elbenia.quicktuneh5.R;

/**
 * Shows the text of the help topic that ShowHelpIntent names. Back returns to the caller.
 */
public class HelpActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		String topic = getIntent().getStringExtra(ShowHelpIntent.TOPIC);
		((TextView) findViewById(R.id.Help_Text)).setText(
				getResources().getIdentifier(topic, "string", getPackageName()));
	}
}
