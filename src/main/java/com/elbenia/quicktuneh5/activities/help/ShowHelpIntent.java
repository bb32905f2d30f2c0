package com.elbenia.quicktuneh5.activities.help;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the help screen on a topic, the name of the string resource that holds its text.
 */
public class ShowHelpIntent extends Intent {

	static final String TOPIC = "topic";

	public ShowHelpIntent(Context context, String topic) {
		super(context, HelpActivity.class);
		putExtra(TOPIC, topic);
	}
}
