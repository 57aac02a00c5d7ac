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

	public final void onClick(View paramView) {
		String str1 = this.nameField.getText().toString().trim();
		String str2 = this.passwordField.getText().toString().trim();
		String sPhone = this.phoneField.getText().toString().trim();
		String sEmail = this.emailField.getText().toString().trim();
		
		if ((str1 != null) && (str2 != null) && (!str1.equals(""))
				&& (!str2.equals(""))) {
			new Thread(new RegisterRunnable(this, str1, str2,sPhone,sEmail)).start();
		}
	}
}
