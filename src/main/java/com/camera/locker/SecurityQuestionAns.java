/*
 * Lets the user pick one of ten fixed security questions and type an answer, and saves both
 * through AppUtils as the preferences "SecurityQuestion" and "SecurityAnswer". An interstitial ad
 * starts loading in onCreate. On submit the ad is shown if it has loaded, and HomeActivity opens
 * either right away or once the ad is closed. onActivityResult passes RESULT_OK on to this
 * activity's caller for request code 1, which is the code both HomeActivity launches use.
 */
package com.camera.locker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.camera.locker.utils.AppUtils;
import com.camera.locker.utils.DialogHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class SecurityQuestionAns extends AppCompatActivity {

	private Spinner questionSpinner;
	private EditText answerField;
	private TextView submitButton;
	private List<String> questions;
	/**
	 * Set by QuestionSelectedListener. While it is empty, submit saves nothing but still goes on
	 * to HomeActivity.
	 */
	private String selectedQuestion = "";
	private DialogHelper toaster;
	InterstitialAd interstitialAd;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 1) {
			SecurityQuestionAns.this.setResult(RESULT_OK);
			SecurityQuestionAns.this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_security_question);

		questionSpinner = (Spinner) findViewById(R.id.sp_questions);
		answerField = (EditText) findViewById(R.id.et_answer);
		submitButton = (TextView) findViewById(R.id.tv_submit);

		toaster = new DialogHelper(this);
		questions = new ArrayList<String>();
		questions.add("What is your BirthDate");
		questions.add("In what city were you born?");
		questions.add("What is your favorite game");
		questions.add("What is your favorite food");
		questions.add("What is your pet’s name?");
		questions.add("What is your favorite movie?");
		questions.add("Which phone number do you remember most from your childhood?");
		questions.add("What was your childhood nickname?");
		questions.add("What was your besty name?");
		questions.add("Name of your first Love");



		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, questions);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		questionSpinner.setAdapter(adapter);
		questionSpinner.setOnItemSelectedListener(new QuestionSelectedListener());
		submitButton.setOnClickListener(new SubmitClickListener());
		interstitialAd=new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.fullScreenID));
		// The ad unit comes from the fullScreenID string resource, and the builder marks one
		// device as a test device.
		interstitialAd.loadAd(new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
		interstitialAd.setAdListener(new AdClosedListener());



	}


	class QuestionSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
			selectedQuestion = parent.getItemAtPosition(pos).toString();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	class SubmitClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// An empty answer only shows a message and keeps the screen open; whitespace-only text
			// counts as an answer.
			if (answerField.getText().toString().isEmpty() || answerField.getText().toString() == null) {
				toaster.showMessage("Please type your answer.");
			} else {
				String answer = answerField.getText().toString();
				// Question and answer are saved together, and only when a question has been
				// selected.
				if (!selectedQuestion.equals("")) {
					AppUtils.savePreference(SecurityQuestionAns.this, "SecurityQuestion", selectedQuestion);
					AppUtils.savePreference(SecurityQuestionAns.this, "SecurityAnswer", answer);
				}

				// When interstitialAd.isLoaded() is true, show() is called and AdClosedListener.onAdClosed()
				// opens HomeActivity later. Otherwise HomeActivity is opened here right away.
				if(interstitialAd.isLoaded()) {
					interstitialAd.show();
				}else {
					startActivityForResult(new Intent(SecurityQuestionAns.this, HomeActivity.class), 1);
					SecurityQuestionAns.this.finish();
				}
			}

		}
	}

	/**
	 * Opens HomeActivity only after the shown ad is dismissed, then closes this screen.
	 */
	class AdClosedListener extends AdListener {
		@Override
		public void onAdClosed() {
			startActivityForResult(new Intent(SecurityQuestionAns.this, HomeActivity.class), 1);
			SecurityQuestionAns.this.finish();
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
}
