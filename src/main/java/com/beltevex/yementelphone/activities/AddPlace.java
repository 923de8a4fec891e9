/*
 * Collects the details of a new place in a form, lets the user pick coordinates through a maps app
 * and an image through the system content picker, and uploads everything as one request. onCreate
 * wires the buttons: the map and image buttons start activities for result with request codes 1001
 * and 1002. onActivityResult routes each result back into the latitude and longitude fields or
 * into the imageData byte array. The submit button reads all of that shared state and refuses to
 * send while any field is empty or no image has been read. It then packs the values into a
 * PlaceFormData and queues a PlaceUploadRequest on the app-wide Volley queue.
 */
package com.beltevex.yementelphone.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.utils.AppController;

import callbacks.PlaceErrorListener;
import callbacks.PlaceSuccessListener;
import callbacks.PlaceUploadRequest;

import helpers.ApiConfig;

import data.PlaceFormData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AddPlace extends AppCompatActivity {
    /**
     * Receives the results of the two activities started in onCreate; request code i says which
     * one, and i2 must be RESULT_OK or the result is dropped so the form keeps its previous
     * values.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 1001) {
            if (i2 == RESULT_OK) {
                // Missing extras fall back to 0, so a result without coordinates writes 0.0 into
                // both fields rather than leaving them empty.
                double latitude = intent.getDoubleExtra("latitude", 0);
                double longitude = intent.getDoubleExtra("longitude", 0);

                latitudeInput.setText(String.valueOf(latitude));
                longitudeInput.setText(String.valueOf(longitude));
            }
        } else if (i == 1002) {
            if (i2 == RESULT_OK) {
                // The picker may return without a URI; then imageData keeps whatever it held,
                // which is null until an image has been read.
                if (intent != null && intent.getData() != null) {
                    Uri imageUri = intent.getData();
                    // try-with-resources closes the stream however the copy ends.
                    try (InputStream iStream = getContentResolver().openInputStream(imageUri)) {

                        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                        int bufferSize = 1024;
                        byte[] buffer = new byte[bufferSize];
                        int len = 0;
                        // Copies the whole image in 1024-byte chunks; read returns -1 at end of
                        // stream, and only the len bytes actually read are written, so a final
                        // short chunk of 300 bytes adds exactly 300.
                        while ((len = iStream.read(buffer)) != -1) {
                            byteBuffer.write(buffer, 0, len);
                        }
                        // Replaces any earlier image, so picking twice keeps only the last one.
                        imageData = byteBuffer.toByteArray();
                        Log.e(logTag, "imageData   =" + String.valueOf(imageData));


                    } catch (IOException ex) {
                        // On a read failure imageData is not updated, so the submit check still
                        // blocks the upload if no image was read before.
                        Log.e(logTag, "imageData  IOException  = " + ex.getMessage());
                        ex.printStackTrace();
                    }
                }
            }
        }
    }


    public String logTag = "AddPlaceLog";
    public EditText titleInput, addressInput, phoneInput, emailInput, urlInput, latitudeInput, longitudeInput;
    public Button mapButton, uploadImageButton, submitButton;
    public Spinner cityInput, categoryInput;
    /**
     * Raw bytes of the chosen image; null until onActivityResult reads one, and the submit handler
     * refuses to upload while it is null.
     */
    public byte[] imageData;


    /**
     * Binds the form views, wires the three buttons and fills the two spinners; the click
     * listeners only run after onCreate returns, so the adapters set at the end are in place
     * before any submit.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_place);

        // Initialize views
        titleInput = findViewById(R.id.e_titel);
        addressInput = findViewById(R.id.e_address);
        phoneInput = findViewById(R.id.e_phone);
        emailInput = findViewById(R.id.e_email);
        urlInput = findViewById(R.id.e_url);
        latitudeInput = findViewById(R.id.e_lat);
        longitudeInput = findViewById(R.id.e_long);
        cityInput = findViewById(R.id.spinner_id_city);
        categoryInput = findViewById(R.id.spinner_id_category);
        uploadImageButton = findViewById(R.id.b_upload_image);
        submitButton = findViewById(R.id.b_uplode);
        mapButton = findViewById(R.id.b_from_mab);

        // Prefills three fields with sample values, so only the remaining fields start empty.
        titleInput.setText("demo place news");
        addressInput.setText("eAddress place news");
        phoneInput.setText("700000000");

        // Open map for location selection
        mapButton.setOnClickListener(v -> {
            String query = "مكان هنا";

            // A geo URI centred on 0,0 with a search query; Uri.encode percent-encodes the
            // non-ASCII query text.
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(query));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

            // Restricts the intent to one maps package; resolveActivity then returns null when
            // that package is not installed, which takes the toast branch instead of calling
            // startActivityForResult with nothing to handle it.
            mapIntent.setPackage("com.google.android.apps.maps");

            if (mapIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(mapIntent, 1001);
            } else {
                Toast.makeText(AddPlace.this, "تطبيق خرائط جوجل غير مثبت.", Toast.LENGTH_SHORT).show();
            }
        });

        // Upload image
        uploadImageButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, 1002);
        });

        // Submit place details
        submitButton.setOnClickListener(v -> {

            Toast.makeText(AddPlace.this, "جاري رفع البيانات ..", Toast.LENGTH_SHORT).show();

            // Every text field must be non-empty and an image must be loaded;
            // getSelectedItemPosition is -1 only when a spinner has no selection, which a
            // non-empty adapter normally prevents.
            if (TextUtils.isEmpty(titleInput.getText().toString())
                    || TextUtils.isEmpty(addressInput.getText().toString())
                    || TextUtils.isEmpty(phoneInput.getText().toString())
                    || TextUtils.isEmpty(emailInput.getText().toString())
                    || TextUtils.isEmpty(urlInput.getText().toString())
                    || TextUtils.isEmpty(latitudeInput.getText().toString())
                    || TextUtils.isEmpty(longitudeInput.getText().toString())
                    || cityInput.getSelectedItemPosition() == -1
                    || categoryInput.getSelectedItemPosition() == -1
                    || imageData == null
            ) {
                Toast.makeText(AddPlace.this, "يرجى ملء جميع الحقول وتحديد المدينة والفئة واختيار الصورة", Toast.LENGTH_SHORT).show();
                return;
            }
            // Every checked field goes into the form data, the image as Base64 text.
            PlaceFormData formData = new PlaceFormData();
            formData.place_title = titleInput.getText().toString();
            formData.place_address = addressInput.getText().toString();
            formData.place_phone = phoneInput.getText().toString();
            formData.place_email = emailInput.getText().toString();
            formData.place_url = urlInput.getText().toString();
            formData.place_latitude = latitudeInput.getText().toString();
            formData.place_longitude = longitudeInput.getText().toString();
            // City and category are sent as the displayed text of the selected entry, not its
            // index.
            formData.place_city = String.valueOf(cityInput.getSelectedItem());
            formData.place_category = String.valueOf(categoryInput.getSelectedItem());
            // NO_WRAP keeps the Base64 text on one line; every 3 image bytes become 4 characters,
            // so a 300000-byte image becomes 400000 characters in the request.
            formData.place_image = Base64.encodeToString(imageData, Base64.NO_WRAP);

            // رفع البيانات الى السيرفر
            try {
                // Success and error handling live in the two listener objects, each given this
                // activity.
                PlaceUploadRequest request = new PlaceUploadRequest(ApiConfig.ADD_PLACE_URL, new PlaceSuccessListener(this), new PlaceErrorListener(this), formData);
                // The first attempt times out after 9000 ms, then up to two retries follow, with
                // the timeout grown by Volley's default backoff multiplier.
                request.setRetryPolicy(new DefaultRetryPolicy(9000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppController.getInstance().addToRequestQueue(request);
            } catch (Exception ex) {
                // Failures while building or queueing the request are only logged; the user sees
                // no error message.
                Log.e(logTag, "Exception = " + ex.getMessage());
            }

        });


        // The list named categories holds the four city names shown by cityInput.
        ArrayList categories = new ArrayList();
        categories.add("صنعاء");
        categories.add("عدن");
        categories.add("المكلا");
        categories.add("سيئون");

        // The same two built-in layouts serve the closed spinner and its drop-down list.
        ArrayAdapter cityAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, categories);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cityInput.setAdapter(cityAdapter);

        // Eleven category names for categoryInput; the selected text is what the submit handler
        // sends.
        ArrayList category = new ArrayList();
        category.add("الفنادق");
        category.add("المطاعم");
        category.add("الخدمات العامة");
        category.add("التسوق");
        category.add("البنوك والصرافة");
        category.add("الترفيه");
        category.add("الصحة");
        category.add("النقل");
        category.add("الحكومية");
        category.add("الرياضة");
        category.add("الصيدليات");

        ArrayAdapter categoryAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, category);
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categoryInput.setAdapter(categoryAdapter);

    }
}
