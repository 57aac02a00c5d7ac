/*
 * Inflates the registration layout into this view, finds the user name, password, phone and email
 * fields, and wires the register button to a RegSubmitListener that holds them. It also sets the
 * activity's header title to the register string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3793330.R;
import cn.ralrotra.client3793330.RegActivity;

public final class RegFormView extends RelativeLayout {
	final RegActivity activity;

	public RegFormView(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;
		// Must run before the findViewById calls, which search the views this inflate adds.
		inflate(context, R.layout.reg, this);
		EditText nameEdt = (EditText) findViewById(R.id.ctrlUserName);
		EditText pwdEdt = (EditText) findViewById(R.id.ctrlPwd);
		EditText phoneEdt = (EditText) findViewById(R.id.ctrlPhone);
		EditText emailEdt = (EditText) findViewById(R.id.ctrlEmail);
		TextView loginBtn = (TextView) this.findViewById(R.id.ctrlRegBtn);
		loginBtn.setOnClickListener(new RegSubmitListener(this, activity,
				nameEdt, pwdEdt, phoneEdt,emailEdt));
		activity.setHeaderTitle(getResources().getString(R.string.register), null);
	}
}
