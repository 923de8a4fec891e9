/*
 * Stand-in for ML Kit's TextRecognition (ML Kit is not served here). The on-device OCR engine is
 * not rebuilt: its recogniser's tasks fail, as on a device whose ML Kit model is unavailable, so
 * the caller's failure path runs.
 */
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

public final class TextRecognition {

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer() {
            @Override
            public Task<Text> process(InputImage image) {
                return Tasks.forException(new IllegalStateException("text recognition is not available"));
            }
        };
    }
}
