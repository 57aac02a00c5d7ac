/*
 * Row click action that starts main from the adapter's context with clear-top and single-top
 * flags, so an existing main on the back stack is reused and the activities above it close.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3793330.main;

final class OpenMainClickListener implements View.OnClickListener {
	private EntryAdapter adapter;

	OpenMainClickListener(EntryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(intent);
	}
}
