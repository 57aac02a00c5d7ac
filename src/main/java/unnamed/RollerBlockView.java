/*
 * Inflates the roller layout into this container and exposes its MyRoller so page code can fill
 * and drive it.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.component.ModulePageLayout;
import cn.ralrotra.client3793330.component.MyRoller;

public final class RollerBlockView extends LinearLayout {

	public MyRoller roller;

	public RollerBlockView(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context, R.layout.view_roller, this);
		roller = (MyRoller) findViewById(R.id.roller);
	}
}
