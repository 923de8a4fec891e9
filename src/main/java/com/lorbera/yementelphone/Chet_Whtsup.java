/*
 * Opens a WhatsApp chat for a typed number through the web send link, so that no contact needs to
 * be saved first.
 */
package com.lorbera.yementelphone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

/** Opens a WhatsApp chat with a typed number, without saving it as a contact. */
public final class Chet_Whtsup extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chet_whtsup);
        EditText phone = findViewById(R.id.chat_phone);
        findViewById(R.id.chat_open).setOnClickListener(v -> {
            // Removes every non-digit character, so an input such as "+1 (555) 0100" becomes
            // "15550100".
            String number = phone.getText().toString().replaceAll("[^0-9]", "");
            // If nothing numeric remains, an error is shown on the field and no intent is started.
            if (number.isEmpty()) {
                phone.setError(getString(R.string.chat_phone_empty));
                return;
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + number)));
        });
    }
}
