package cn.ralrotra.client3793330.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3793330.MyApplication;
import cn.ralrotra.client3793330.R;
import unnamed.ActionItem;
import unnamed.MenuBarAdapter;
import unnamed.ImageLoader;
import unnamed.MenuCloseAnimationListener;
import unnamed.MenuOpenAnimationListener;

/**
 * The slide menu of every screen: home, the server's menu actions and "more". It slides in from
 * the left and out again.
 */
public class BaseMenuBar extends LinearLayout
{
	/** A screen's own entry of the menu (menu type 102). */
	public interface MenuCallback
	{
		void onMenuClick();
	}

	private boolean open;
	private boolean animating;
	private ImageLoader imageLoader;
	private MenuCallback menuCallback;
	private ArrayList items = new ArrayList();
	private MenuBarAdapter adapter;
	private boolean touchable = true;

	public BaseMenuBar(Activity activity)
	{
		super(activity);
		this.imageLoader = new ImageLoader(activity);
		setOrientation(VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.white));
		setVisibility(GONE);
		this.items.add(menuItem(100));
		this.items.addAll(MyApplication.menuActions);
		this.items.add(menuItem(101));
		ListView list = new ListView(activity);
		this.adapter = new MenuBarAdapter(this, activity, this.items, activity.getTitle().toString());
		list.setAdapter(this.adapter);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	private static ActionItem menuItem(int menuType)
	{
		ActionItem item = new ActionItem();
		item.menuType = menuType;
		return item;
	}

	/** Opens the menu when it is closed and closes it when open. */
	public void toggle()
	{
		if (this.animating)
		{
			return;
		}
		int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		if (getVisibility() == VISIBLE)
		{
			Animation animation = new TranslateAnimation(0, -width, 0, 0);
			animation.setDuration(300L);
			animation.setAnimationListener(new MenuCloseAnimationListener(this));
			startAnimation(animation);
			setVisibility(GONE);
			this.open = false;
		} else
		{
			setVisibility(VISIBLE);
			Animation animation = new TranslateAnimation(-width, 0, 0, 0);
			animation.setDuration(300L);
			animation.setAnimationListener(new MenuOpenAnimationListener(this));
			startAnimation(animation);
			this.open = true;
		}
	}

	public boolean isOpen()
	{
		return this.open;
	}

	/** Whether a swipe on the content may open the menu; a content that swipes itself turns it off. */
	public void setTouchable(boolean touchable)
	{
		this.touchable = touchable;
	}

	/** A screen's own entry (102, after home) runs the callback. */
	public void setMenuCallback(MenuCallback callback)
	{
		if (callback != null && this.menuCallback == null)
		{
			this.items.add(1, menuItem(102));
			this.adapter.notifyDataSetChanged();
		}
		this.menuCallback = callback;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar)
	{
		return bar.imageLoader;
	}

	public static MenuCallback getMenuCallback(BaseMenuBar bar)
	{
		return bar.menuCallback;
	}

	public static void setOpen(BaseMenuBar bar, boolean open)
	{
		bar.open = open;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating)
	{
		bar.animating = animating;
	}
}
