package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3793330.main;

/**
 * Returns to the main activity.
 */
final class OpenMainClickListener implements View.OnClickListener {
	private EntryAdapter adapter;

	OpenMainClickListener(EntryAdapter receiver) {
		this.adapter = receiver;
	}

	@Override
	public final void onClick(View v) {
		Intent Return = new Intent(adapter.context, main.class);
		// FLAG_ACTIVITY_CLEAR_TOP plus SINGLE_TOP close the activities above an existing main and
		// reuse it instead of creating a new one.
		Return.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Return.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(Return);
	}
}
