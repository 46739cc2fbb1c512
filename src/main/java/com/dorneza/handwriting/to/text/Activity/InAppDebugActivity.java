/*
 * Shows a debug screen whose single text view is set to null on creation, which TextView displays
 * as empty.
 */
package com.dorneza.handwriting.to.text.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorneza.handwriting.to.text.R;

public class InAppDebugActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inappdebug);
        TextView debugTextView = findViewById(R.id.inAppDebugText);
        debugTextView.setText(null);

    }
}
