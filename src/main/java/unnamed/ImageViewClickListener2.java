package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3793330.ImageViewDialogActivity;
import cn.ralrotra.client3793330.view.ActionView;

/**
 * Opens the image dialog for one source entry.
 */
public final class ImageViewClickListener2 implements View.OnClickListener {
    private ActionView view;
    private SourceItem entry;

    public ImageViewClickListener2(ActionView view, SourceItem entry) {
        this.view = view;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
        // Uses the same "SourceID" extra key that OpenItemTask puts on its intents.
        intent.putExtra("SourceID", this.entry.sourceId);
        ActionView.getActivity(this.view).startActivity(intent);
    }
}
