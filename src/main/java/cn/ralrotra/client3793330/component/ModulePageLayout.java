/*
 * Builds a vertical stack of views from a module page. render clears the old views and gallery
 * state, adds an optional heading per module, then addBlock picks a view by the module's type.
 * List, gallery, roller, search and view blocks add one view each; image grid, text and image
 * blocks collect cells that are packed into rows of module.columns. Taps go through onItemClick or
 * through a NewsItemClickListener on each cell. The layout is also the Runnable that advances its
 * galleries every four seconds, and it exposes its private state to helpers through the static
 * getters.
 */
package cn.ralrotra.client3793330.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3793330.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.GalleryView;
import unnamed.IconTextAdapter;
import unnamed.ImageBlockView;
import unnamed.ImageGridAdapter;
import unnamed.ImageLoader;
import unnamed.ListBlockView;
import unnamed.ModuleConfig;
import unnamed.ModulePage;
import unnamed.NewsItem;
import unnamed.NewsItemClickListener;
import unnamed.NewsListAdapter;
import unnamed.OpenItemTask;
import unnamed.RollerBlockView;
import unnamed.SearchBoxView;
import unnamed.StyledTextView;
import unnamed.TextBlockView;
import unnamed.ViewBlock;

/**
 * The native blocks of a module page, one under another: news rows, image grid, galleries with
 * their page dots, roller, texts, icon-and-text rows, search box, view and image blocks. A tap on
 * an item runs its link; a gallery turns to its next image every few seconds unless a finger is on
 * it.
 */
public class ModulePageLayout extends LinearLayout implements AdapterView.OnItemClickListener,
		AdapterView.OnItemSelectedListener, TextView.OnEditorActionListener, Runnable
{
	/** The colours of striped rows (background styles 8 and 9) and of dividers. */
	public static final class ColorScheme
	{
		public int stripeEvenColor = 0xFFFFFFFF;
		public int stripeOddColor = 0xFFF2F2F2;
		public int altEvenColor = 0xFFE3F2FD;
		public int altOddColor = 0xFFBBDEFB;
		public int dividerColor = 0xFFDDDDDD;
		public int altDividerColor = 0xFF90CAF9;
	}

	/**
	 * Four seconds between automatic gallery turns. run reposts itself with this same delay, so
	 * the timer keeps ticking until removeCallbacks stops it.
	 */
	private static final long GALLERY_DELAY = 4000L;
	/**
	 * Per-gallery lists that run reads by the same index as galleries, so both must hold an entry
	 * for each gallery before the first tick. This class only clears them; they are reached
	 * through the static getters.
	 */
	private final ArrayList<Boolean> galleryTouchStates = new ArrayList<Boolean>();
	private final ArrayList<Boolean> galleryFlags = new ArrayList<Boolean>();
	private final ArrayList<GalleryView> galleries = new ArrayList<GalleryView>();
	private final ColorScheme colorScheme = new ColorScheme();
	/**
	 * Shared by all image blocks on the page. pageWidth is the screen width in pixels, and images
	 * are requested at that width.
	 */
	private final ImageLoader imageLoader;
	private final Bitmap defaultImage;
	private final int pageWidth;

	public ModulePageLayout(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
		this.imageLoader = new ImageLoader(context);
		this.defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.noimage);
		this.pageWidth = getResources().getDisplayMetrics().widthPixels;
	}

	/** Draws the page's blocks, in place of those drawn before. */
	public void render(ModulePage page, Activity activity)
	{
		// Cancelling the pending tick first keeps repeated renders from stacking timers, and keeps
		// run from indexing the lists that are cleared just below.
		removeCallbacks(this);
		removeAllViews();
		this.galleryTouchStates.clear();
		this.galleryFlags.clear();
		this.galleries.clear();
		for (Object entry : page.modules)
		{
			ModuleConfig module = (ModuleConfig) entry;
			// A module with an empty title gets no heading. A null title would throw here.
			if (!module.title.equals(""))
			{
				TextBlockView title = new TextBlockView(this, activity);
				// Style 1 makes a bold heading; applyStyle uses altOddColor when bgStyle is 9 and
				// stripeOddColor otherwise.
				title.textView.applyStyle(module, 1, this.colorScheme);
				title.textView.setText(module.title);
				addView(title);
			}
			addBlock(module, activity);
		}
		// The timer is started only when at least one gallery was built, so pages without
		// galleries post nothing.
		if (!this.galleries.isEmpty())
		{
			postDelayed(this, GALLERY_DELAY);
		}
	}

	private void addBlock(ModuleConfig module, Activity activity)
	{
		// Filled only by the grid, text and image cases, which break out of the switch to be
		// packed into rows. Every other case adds its one view and returns.
		ArrayList<View> cells = new ArrayList<View>();
		switch (module.type)
		{
		case ModuleConfig.NEWS:
		case ModuleConfig.ICON_TEXT:
			ListBlockView list = new ListBlockView(this, activity);
			if (module.type == ModuleConfig.NEWS)
			{
				// News rows get no item click listener from this method; only icon-and-text rows
				// are routed to onItemClick.
				list.listView.setAdapter(new NewsListAdapter(this, activity, module.items, module));
			} else
			{
				list.listView.setAdapter(new IconTextAdapter(this, activity, module.items, module));
				list.listView.setOnItemClickListener(this);
			}
			addView(list);
			return;
		case ModuleConfig.IMAGE_GRID:
			// Grid cells are built at once, with no recycled view. The cast below assumes every
			// item is a NewsItem and that the adapter has no more positions than module.items.
			ImageGridAdapter grid = new ImageGridAdapter(this, activity, module.items, 0, module);
			for (int i = 0; i < grid.getCount(); i++)
			{
				cells.add(linked(grid.getView(i, null, this), (NewsItem) module.items.get(i)));
			}
			break;
		case ModuleConfig.GALLERY:
			GalleryView gallery = new GalleryView(this, activity);
			gallery.gallery.setAdapter(new ImageGridAdapter(this, activity, module.items, 2, module));
			// The tag holds the outer GalleryView so that onItemSelected can reach the page dots
			// from the inner gallery.
			gallery.gallery.setTag(gallery);
			gallery.gallery.setOnItemClickListener(this);
			gallery.gallery.setOnItemSelectedListener(this);
			gallery.pointView.setPageCount(module.items.size());
			this.galleries.add(gallery);
			addView(gallery);
			return;
		case ModuleConfig.ROLLER:
			RollerBlockView roller = new RollerBlockView(this, activity);
			roller.roller.setAdapter(new ImageGridAdapter(this, activity, module.items, 1, module));
			roller.roller.setOnItemClickListener(this);
			addView(roller);
			return;
		case ModuleConfig.TEXT:
			for (Object entry : module.items)
			{
				NewsItem item = (NewsItem) entry;
				// The last argument is true when the item has a link, meaning its link type is not
				// 0.
				StyledTextView text = new StyledTextView(this, activity, module, item.link.type != 0);
				text.textView.setText(Html.fromHtml(item.title));
				cells.add(linked(text, item));
			}
			break;
		case ModuleConfig.SEARCH:
			SearchBoxView search = new SearchBoxView(this, activity);
			// The tag carries the module's action, which onEditorAction opens with the keyword.
			search.editText.setTag(module.action);
			search.editText.setOnEditorActionListener(this);
			addView(search);
			return;
		case ModuleConfig.VIEW:
			addView(new ViewBlock(this, activity, module.layout));
			return;
		case ModuleConfig.IMAGE:
			for (Object entry : module.items)
			{
				NewsItem item = (NewsItem) entry;
				ImageBlockView image = new ImageBlockView(this, activity);
				// Requests the image sized to the page width, with defaultImage shown in its place
				// until it loads.
				this.imageLoader.loadImage(activity, ApiClient.getImageUrlForWidth(activity, item.imageUrl, this.pageWidth),
						image.imageView, this.defaultImage, 0, 0, null, 0);
				cells.add(linked(image, item));
			}
			break;
		// Unknown types add nothing beyond their heading.
		default:
			return;
		}
		// A column count of 0 or less is treated as 1, which also keeps i % columns from dividing
		// by zero. For example, 5 cells with 2 columns give rows of 2, 2 and 1.
		int columns = Math.max(1, module.columns);
		LinearLayout row = null;
		for (int i = 0; i < cells.size(); i++)
		{
			if (i % columns == 0)
			{
				// A new row starts at every multiple of columns. Because i == 0 always starts one,
				// row is set before its first use.
				row = new LinearLayout(getContext());
				addView(row);
			}
			row.addView(cells.get(i));
		}
	}

	private View linked(View view, NewsItem item)
	{
		// Each cell gets its own listener bound to its item, so a tap opens that item's link.
		view.setOnClickListener(new NewsItemClickListener(getContext(), item));
		return view;
	}

	/** An item of a list, gallery or roller: its link runs. */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Builds a fresh listener for the tapped item and runs it at once, so lists, galleries and
		// rollers behave like the grid's cells.
		new NewsItemClickListener(getContext(), (NewsItem) parent.getItemAtPosition(position)).onClick(view);
	}

	/** A gallery's dots follow its page. */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		((GalleryView) parent.getTag()).showPage(position);
	}

	/**
	 * With nothing selected, the dots stay where they were.
	 */
	public void onNothingSelected(AdapterView<?> parent)
	{
	}

	/** The search box's keyword opens its action's page with "&Keyword=" after the action's param. */
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
	{
		// The text is trimmed, so a keyword of only spaces counts as empty; returning false then
		// leaves the editor action unhandled.
		String keyword = view.getText().toString().trim();
		if (keyword.equals(""))
		{
			return false;
		}
		// Uri.encode escapes the keyword, so "red shoe" is sent as "&Keyword=red%20shoe".
		new OpenItemTask(getContext(), (ActionItem) view.getTag(), "&Keyword=" + Uri.encode(keyword), 0, null, null, null)
				.execute();
		return true;
	}

	/** Turns each gallery that is on and not touched to its next image. */
	public void run()
	{
		for (int i = 0; i < this.galleries.size(); i++)
		{
			MyGallery gallery = this.galleries.get(i).gallery;
			// A gallery with 0 or 1 items is skipped. The modulo wraps the last image to the
			// first, so position 4 of 5 turns to 0.
			if (this.galleryFlags.get(i) && !this.galleryTouchStates.get(i) && gallery.getCount() > 1)
			{
				gallery.setSelection((gallery.getSelectedItemPosition() + 1) % gallery.getCount(), true);
			}
		}
		// The tick reposts itself every time, so the timer runs until render or
		// onDetachedFromWindow removes it.
		postDelayed(this, GALLERY_DELAY);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		// Removes the posted tick so that run no longer fires after the view leaves the window.
		removeCallbacks(this);
		super.onDetachedFromWindow();
	}

	/**
	 * Paints a row's background style: none for 0, a grey of rising depth for 1 to 7 (8 and 9 are
	 * stripes that the rows paint themselves). Returns the text colour that reads on it.
	 */
	public static int applyBackgroundStyle(ModulePageLayout layout, View view, int style)
	{
		// For example, style 3 gives alpha 96 with the primary text colour, and style 5 gives
		// alpha 160 with white text. Style 0, 8, 9 or any value out of range clears the background
		// to transparent.
		boolean shaded = style >= 1 && style <= 7;
		view.setBackgroundColor(Color.argb(shaded ? style * 32 : 0, 0, 0, 0));
		return shaded && style > 3 ? Color.WHITE : layout.getResources().getColor(R.color.text_primary);
	}

	/**
	 * The static getters return the layout's own objects; the gallery lists come back live, so
	 * changes made through them are seen by run.
	 */
	public static ArrayList<Boolean> getGalleryTouchStates(ModulePageLayout layout)
	{
		return layout.galleryTouchStates;
	}

	public static ArrayList<Boolean> getGalleryFlags(ModulePageLayout layout)
	{
		return layout.galleryFlags;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout)
	{
		return layout.imageLoader;
	}

	public static Bitmap getDefaultImage(ModulePageLayout layout)
	{
		return layout.defaultImage;
	}

	public static int getPageWidth(ModulePageLayout layout)
	{
		return layout.pageWidth;
	}

	public static ColorScheme getColorScheme(ModulePageLayout layout)
	{
		return layout.colorScheme;
	}
}
