/*
 * Stand-in for ML Kit's TextRecognizer (ML Kit is not served here).
 */
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface TextRecognizer {

    Task<Text> process(InputImage image);

    /** Releases the recogniser; the stand-in holds nothing. */
    default void close() {
    }
}
