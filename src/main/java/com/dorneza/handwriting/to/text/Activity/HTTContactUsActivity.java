package com.dorneza.handwriting.to.text.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dorneza.handwriting.to.text.R;

import database.Database;
import database.DatabaseRef;

import dbcore.NodePath;
import dbcore.RepoFactory;

import ui.ViewClickHandler;

/**
 * Contact form; the submit handler uses contactApi, which is rooted at the database root.
 */
public class HTTContactUsActivity extends AppCompatActivity {

    public DatabaseRef contactApi;
    public EditText nameInput, emailInput, messageInput;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        Database database = Database.getInstance();
        // The lock makes sure only one repo is created when several callers reach this point at
        // once.
        synchronized (database) {
            if (database.repo == null) {
                database.repo = RepoFactory.create(database.repoInfo, database.config);
            }
        }
        contactApi = new DatabaseRef(database.repo, NodePath.ROOT);
        nameInput = (EditText) findViewById(R.id.editTextName);

        emailInput = (EditText) findViewById(R.id.editTextEmail);
        messageInput = (EditText) findViewById(R.id.editTextMessage);

        progressDialog = new ProgressDialog(this);

        Button submit = findViewById(R.id.buttonSubmit);
        submit.setOnClickListener(new ViewClickHandler(this, 4));

    }
}
