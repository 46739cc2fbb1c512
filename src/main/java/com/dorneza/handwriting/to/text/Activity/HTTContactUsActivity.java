/*
 * Sets up a contact form: name, email and message inputs, a progress dialog, and a Firebase
 * Realtime Database reference, all held in public fields. The submit button's ViewClickHandler,
 * built with this activity and code 4, is the code that acts on them.
 */
package com.dorneza.handwriting.to.text.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dorneza.handwriting.to.text.R;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;


import ui.ViewClickHandler;

public class HTTContactUsActivity extends AppCompatActivity {

    public DatabaseReference contactApi;
    public EditText nameInput, emailInput, messageInput;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // getReference() with no path points at the database root.
        contactApi = FirebaseDatabase.getInstance().getReference();
        nameInput = findViewById(R.id.editTextName);

        emailInput = findViewById(R.id.editTextEmail);
        messageInput = findViewById(R.id.editTextMessage);

        progressDialog = new ProgressDialog(this);

        Button submit = findViewById(R.id.buttonSubmit);
        submit.setOnClickListener(new ViewClickHandler(this, 4));

    }
}
