/*
 * Inflates the footer layout for an XListView and keeps its content area, progress bar and hint
 * text. setStatus switches which of the hint and progress bar are shown. The other methods read or
 * change the content area's bottom margin and height.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.XListView;

public final class LoadMoreFooter extends LinearLayout {
	private Context context;
	private View loadingView;
	private View progressView;
	private TextView statusText;
	
	public LoadMoreFooter(XListView listView, Context context) 
	{
		super(context);
		this.context = context;			
		LinearLayout view = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);			
		addView(view);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		loadingView = view.findViewById(R.id.xlistview_footer_content);
		progressView = view.findViewById(R.id.xlistview_footer_progressbar);
		statusText = (TextView)view.findViewById(R.id.xlistview_footer_hint_textview);
	}
	
	/**
	 * Each call first hides both parts, then shows what the status needs: 1 shows the ready hint,
	 * 2 shows the progress bar with the current text, 0 collapses both with GONE, and any other
	 * value shows the normal hint.
	 */
	public final void setStatus(int status)
	{
		statusText.setVisibility(View.INVISIBLE);
		progressView.setVisibility(View.INVISIBLE);	
		if (status == 1)
		{
			statusText.setVisibility(View.VISIBLE);	
			statusText.setText(R.string.xlistview_footer_hint_ready);	
		}
		else if (status == 2)
		{
			progressView.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.VISIBLE);
		}
		else if (status == 0)
		{
			statusText.setVisibility(View.GONE);	
			progressView.setVisibility(View.GONE);	
		}
		else
		{
			statusText.setVisibility(View.VISIBLE);	
			statusText.setText(R.string.xlistview_footer_hint_normal);	
		}
	}
	
	public final void setBottomMargin(int height) 
	{
		// A negative height is ignored, leaving the margin unchanged.
		if (height >= 0)
		{
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)loadingView.getLayoutParams();
			lp.bottomMargin = height;
			loadingView.setLayoutParams(lp);
		}
	}
	
	public final int getBottomMargin() 
	{
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)loadingView.getLayoutParams();
		return lp.bottomMargin;		
	}
	
	public final void hideContent() 
	{
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)loadingView.getLayoutParams();
		// Height 0 collapses the content while the footer itself stays in place; showContent
		// restores the wrap-content height.
		lp.height = 0;
		loadingView.setLayoutParams(lp);
	}
	
	public final void showContent() 
	{
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)loadingView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		loadingView.setLayoutParams(lp);
	}
}
