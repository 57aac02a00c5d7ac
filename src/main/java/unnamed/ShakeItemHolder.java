package unnamed;

import android.view.View;

import cn.ralrotra.client3793330.view.CShakeView;

/** The shaken card on the shake screen: a tap on it runs the card's action (ShakeItemClickListener). */
public final class ShakeItemHolder
{
	public final CShakeView view;

	public ShakeItemHolder(CShakeView view, View cardView)
	{
		this.view = view;
		cardView.setOnClickListener(new ShakeItemClickListener(this));
	}
}
