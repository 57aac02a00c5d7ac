/*
 * On a tap of the register button it reads and trims the four fields. Only when both user name and
 * password are non-empty does it run a RegisterRunnable on a new thread with all four values;
 * phone and email may be empty. Otherwise the tap does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3793330.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
	final RegFormView form;
	private EditText nameField, passwordField,phoneField,emailField;

	RegSubmitListener(RegFormView form, RegActivity activity,
			EditText nameEdt, EditText pwdEdt, EditText phoneEdt,EditText emailEdt) {
		this.form = form;
		this.nameField = nameEdt;
		this.passwordField = pwdEdt;
		this.phoneField = phoneEdt;
		this.emailField = emailEdt;
	}

	public final void onClick(View v) {
		String userName = this.nameField.getText().toString().trim();
		String password = this.passwordField.getText().toString().trim();
		String phone = this.phoneField.getText().toString().trim();
		String email = this.emailField.getText().toString().trim();
		
		// Because of the trim, input made only of spaces counts as empty and blocks registration.
		if ((userName != null) && (password != null) && (!userName.equals(""))
				&& (!password.equals(""))) {
			new Thread(new RegisterRunnable(this, userName, password,phone,email)).start();
		}
	}
}
