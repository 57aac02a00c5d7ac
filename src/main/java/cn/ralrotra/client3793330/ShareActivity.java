/*
 * Fills the share layout from the intent's extras. When the send button is tapped, it starts the
 * system chooser with the item's title and link.
 */
package cn.ralrotra.client3793330;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ApiClient;

/**
 * Shares an item (extras "ActionItem", "Title" and, for a product, "ImageURL"): shows its picture,
 * title and the link to its page, and hands title and link to the system's share chooser.
 */
public class ShareActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getLayoutInflater().inflate(R.layout.share, this.contentLayout);
		final String title = getIntent().getStringExtra("Title");
		// The link is built from the item's action; the on-screen label and the shared text both
		// use it.
		final String link = ApiClient.getShareUrl(this, (ActionItem) getIntent().getSerializableExtra("ActionItem"));
		String image = getIntent().getStringExtra("ImageURL");
		setHeaderTitle(getString(R.string.share_label), null);
		((TextView) findViewById(R.id.share_title)).setText(title);
		((TextView) findViewById(R.id.share_link)).setText(link);
		// A null or empty image URL leaves the image view as the layout sets it.
		if (image != null && !image.equals(""))
		{
			ImageView imageView = (ImageView) findViewById(R.id.share_image);
			imageView.setVisibility(View.VISIBLE);
			this.imageLoader.loadImage(this, ApiClient.getImageUrl(this, image, 0, 0), imageView, this.defaultImage, 0, 0,
					null, 0);
		}
		findViewById(R.id.share_send).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent send = new Intent(Intent.ACTION_SEND);
				send.setType("text/plain");
				send.putExtra(Intent.EXTRA_SUBJECT, title);
				// Example: the title Red cap gives a text of Red cap, a line break, then the link;
				// the subject carries the title alone.
				send.putExtra(Intent.EXTRA_TEXT, title + "\n" + link);
				startActivity(Intent.createChooser(send, getString(R.string.share_via)));
			}
		});
	}
}
