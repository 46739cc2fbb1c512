/*
 * Builds a FAQ screen from two parallel string arrays in resources, one for questions and one for
 * answers, and shows them in an expandable list through GroupedTextAdapter. All setup happens in
 * onCreate, which also shows a banner ad unless AppPrefs reports premium. The data fields are
 * public, and this activity is passed to both GroupedTextAdapter and FaqGroupExpandListener. The
 * toolbar's up arrow is routed to back navigation.
 */
package com.dorneza.handwriting.to.text.Activity;

import app.ads.AppPrefs;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorneza.handwriting.to.text.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.history.ui.GroupedTextAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import listeners.FaqGroupExpandListener;

public class FaqActivity extends AppCompatActivity {

    public ExpandableListView expandableList;
    public HashMap<String, ArrayList<String>> answersByQuestion;
    public ArrayList<String> questions;
    /**
     * Starts at -1 and is neither read nor written anywhere else in this file.
     */
    public Integer selectedGroup = -1;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        Toolbar toolbar = findViewById(R.id.toolbarFaq);
        setTitle("FAQ");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        expandableList = findViewById(R.id.exListView);


        questions = new ArrayList<String>();
        answersByQuestion = new HashMap<String, ArrayList<String>>();

        // The arrays are paired by index, so question i gets answer i. A shorter answers array
        // makes exListAnswers[i] throw ArrayIndexOutOfBoundsException, and any extra answers are
        // ignored.
        String exListQuestions[] = getResources().getStringArray(R.array.exListQuestions);
        String exListAnswers[] = getResources().getStringArray(R.array.exListAnswers);

        for (int i = 0; i < exListQuestions.length; i++) {

            questions.add(exListQuestions[i]);
            ArrayList<String> individualAnswers = new ArrayList<String>();
            individualAnswers.add(exListAnswers[i]);
            // Each question maps to a one-element list. If two questions have the same text, the
            // later put overwrites the earlier entry, while questions keeps both, so both groups
            // show the later answer.
            answersByQuestion.put(questions.get(i), individualAnswers);
        }
        FrameLayout adContainer = findViewById(R.id.adContainer);
        // The returned instance is discarded; the call runs before the static isPremium() read
        // below.
        AppPrefs.getInstance(this);
        // Premium users get no banner, and adContainer stays empty.
        if (!AppPrefs.isPremium()) {
            final BaseAdView adView = new AdView(this);
            adView.setAdUnitId(getResources().getString(R.string.banner_unit_id));
            adView.setAdSize(AdSize.BANNER);

            adContainer.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        GroupedTextAdapter mAdapter = new GroupedTextAdapter(questions, answersByQuestion, this);
        expandableList.setAdapter(mAdapter);
        expandableList.setOnGroupExpandListener(new FaqGroupExpandListener(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home (the up arrow) behaves like back, but super is still called and its result is
            // returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }


}
