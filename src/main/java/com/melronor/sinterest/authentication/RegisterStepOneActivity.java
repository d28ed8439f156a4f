/*
 * First registration screen, where the user either types an email or signs in with Facebook or
 * Google. A typed email is checked against the server, which routes to login or to the next
 * registration step; a social account id is sent to the server, which either logs the user in or
 * continues registration. Entered and fetched details such as email, name, register type, device
 * token and profile fields are written to the shared Prefs store, which later screens read and
 * which onDestroy wipes when no user id was saved. All network and sign-in work is asynchronous:
 * Retrofit callbacks, a Facebook Graph request, and a Credential Manager callback on a background
 * executor that posts back to the UI thread before touching views. The FCM device token is fetched
 * on create and again before each social sign-in, and the social login request sends whatever
 * token is stored at that moment.
 */
package com.melronor.sinterest.authentication;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.firebase.messaging.FirebaseMessaging;
import com.melronor.sinterest.BaseActivity;
import com.melronor.sinterest.MainActivity;
import com.melronor.sinterest.R;
import com.melronor.sinterest.activity.PreferencesActivity;
import com.melronor.sinterest.activity.PrivacyPolicyActivity;
import com.melronor.sinterest.activity.TermsOfUseActivity;
import com.melronor.sinterest.databinding.ActivityRegisterStepOneBinding;
import com.melronor.sinterest.helper.Constants;
import com.melronor.sinterest.helper.DialogAlert;
import com.melronor.sinterest.helper.Prefs;
import com.melronor.sinterest.helper.ProgressBarDialog;
import com.melronor.sinterest.helper.Utils;
import com.melronor.sinterest.model.EmailExistResponse;
import com.melronor.sinterest.model.LoginResponse;
import com.melronor.sinterest.rest.ApiClient;
import com.melronor.sinterest.rest.ApiInterface;

import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterStepOneActivity extends BaseActivity {
	boolean isGoogleLogin = false;

	private static final int RC_SIGN_IN = 7;
	/**
	 * Written by checkValidation and read by checkIsEmailExists, so validation must run before the
	 * request is built.
	 */
	private String mEmail = "";
	/**
	 * Stays null until the first fbLogin; onActivityResult checks for null before forwarding
	 * results to it.
	 */
	public CallbackManager callbackManager;
	private ActivityRegisterStepOneBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityRegisterStepOneBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		setCMSText();

		// On tablets the buttons and email field are centred with wider side margins; setMargins
		// takes pixel values, not dp.
		if (Utils.isTablet(RegisterStepOneActivity.this)) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.btnContinue.getLayoutParams();
			params.gravity = Gravity.CENTER_HORIZONTAL;
			params.setMargins(60, 10, 60, 0);
			binding.btnContinue.setLayoutParams(params);

			LinearLayout.LayoutParams  googleParam = (LinearLayout.LayoutParams ) binding.btnGoogle.getLayoutParams();
			googleParam.setMargins(60, 20, 60, 0);
			googleParam.gravity = Gravity.CENTER_HORIZONTAL;
			binding.btnGoogle.setLayoutParams(googleParam);

			LinearLayout.LayoutParams fbParam =(LinearLayout.LayoutParams ) binding.btnFacebook.getLayoutParams();
			fbParam.setMargins(60, 5, 60, 0);
			fbParam.gravity = Gravity.CENTER_HORIZONTAL;
			binding.btnFacebook.setLayoutParams(fbParam);

			LinearLayout.LayoutParams emailParam =(LinearLayout.LayoutParams ) binding.etEmail.getLayoutParams();
			emailParam.setMargins(60, 30, 60, 0);
			emailParam.gravity = Gravity.CENTER_HORIZONTAL;
			binding.etEmail.setLayoutParams(emailParam);
		}

		// Prefills the field with an email saved earlier, for example by a social sign-in that
		// wrote Constants.EMAIL.
		if (!Prefs.getString(Constants.EMAIL,"").equals(""))
		{
			binding.etEmail.setText(Prefs.getString(Constants.EMAIL,""));
		}
		binding.etEmail.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Clears any validation error shown by checkValidation as soon as the user edits
				// the text.
				binding.etEmail.setError(null);
			}

			@Override
			public void afterTextChanged(Editable editable) {
				String result = editable.toString().replaceAll(" ", "");
				if (!editable.toString().equals(result)) {
					binding.etEmail.setText(result);
					// Moves the cursor to the end, since setText would otherwise reset the caret
					// position.
					binding.etEmail.setSelection(result.length());
				}
			}
		});

		displayFirebaseRegId();

		clickEvent();

		// An enabled callback that does nothing consumes the back press, so back neither closes
		// this screen nor returns to an earlier one.
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				// Do Nothing
			}
		});

	}

	/**
	 * Turns two ranges of the terms_condition string into tappable links that open the terms and
	 * privacy screens. Both spans share one bold asset font, are drawn black and have no
	 * underline.
	 */
	private void setCMSText() {
		String s = getResources().getString(R.string.terms_condition);
		final SpannableString str = new SpannableString(s);
		final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/helvetica-neue-bold.ttf");
		ClickableSpan terms = new ClickableSpan() {
			@Override
			public void onClick(View v) {
				Utils.hideKeyboard(RegisterStepOneActivity.this);
				Intent intent = new Intent(RegisterStepOneActivity.this, TermsOfUseActivity.class);
				startActivity(intent);

			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.black));
				ds.setTypeface(font);
				ds.setUnderlineText(false);

			}
		};

		ClickableSpan privacy = new ClickableSpan() {
			@Override
			public void onClick(View v) {

				Utils.hideKeyboard(RegisterStepOneActivity.this);
				Intent intent = new Intent(RegisterStepOneActivity.this, PrivacyPolicyActivity.class);
				startActivity(intent);

			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.black));
				ds.setTypeface(font);
				ds.setUnderlineText(false);

			}
		};
		// The offsets are character positions inside the terms_condition string and must match
		// where its two link phrases sit. If the string is edited or translated, the links land on
		// the wrong words, and setSpan throws IndexOutOfBoundsException when the text is shorter
		// than 72 characters.
		str.setSpan(terms, 40, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		str.setSpan(privacy, 57, 72, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		binding.tvTermsCondition.setText(str);
		// Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
		binding.tvTermsCondition.setMovementMethod(LinkMovementMethod.getInstance());

	}

	/**
	 * Fetches the current FCM registration token and stores it under Constants.DEVICE_TOKEN, which
	 * CheckRiegisterId later sends as device_token.
	 */
	private void displayFirebaseRegId() {
		FirebaseMessaging.getInstance().getToken()
				.addOnCompleteListener(new OnCompleteListener<String >() {
					@Override
					public void onComplete(Task<String> task) {
						// The complete listener also runs for failed tasks, so the early return
						// keeps getResult from throwing; the failure listener below handles the
						// fallback.
						if (!task.isSuccessful()) {
							Utils.isLogReadThree("TAG","getInstanceId failed", task.getException());
							return;
						}

						// Get the FCM registration token
						String mToken = Objects.requireNonNull(task.getResult());

						Prefs.putString(Constants.DEVICE_TOKEN, mToken);
					}
				}).addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(Exception e) {
						Utils.isLogRead("Firebase Token2", ": " + (false));
						// On failure, falls back to a token cached in a separate preferences file.
						generateDeviceToken();
					}
				})
				.addOnCanceledListener(new OnCanceledListener() {
					@Override
					public void onCanceled() {
						Utils.isLogRead("Firebase Token3", ": " + (false));
					}
				});
	}

	/**
	 * Copies a registration id from the "ah_firebase" preferences into Prefs when one exists; if
	 * it is null or empty, it only logs and leaves DEVICE_TOKEN unchanged.
	 */
	private void generateDeviceToken() {
		SharedPreferences pref = getSharedPreferences("ah_firebase", MODE_PRIVATE);
		String regId = pref.getString("regId", null);

		if (!TextUtils.isEmpty(regId)) {
			Utils.isLogRead("Firebase Reg Id", ": " + regId);
			Prefs.putString(Constants.DEVICE_TOKEN, regId);
		} else {
			Utils.isLogRead("Not Received", "Firebase Reg Id is not received yet!");
		}
	}

	/**
	 * Asks the server whether mEmail is registered. A success of "yes" opens LoginActivity and
	 * "no" opens RegisterStepTwoActivity. Any other value starts nothing, and a null body or
	 * success value throws NullPointerException, which is caught and printed.
	 */
	private void checkIsEmailExists() {
		ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(this);
		ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("email", mEmail);

		Call<EmailExistResponse> myCall = apiService.EmailExist(hashMap);
		myCall.enqueue(new Callback<EmailExistResponse>() {
			@Override
			public void onResponse(Call<EmailExistResponse> call, Response<EmailExistResponse> response) {
				Utils.isLogRead("onResponse code: " , ":" + response.code());
				// Re-enables the Continue button that the click handler disabled while the request
				// was in flight.
				binding.btnContinue.setEnabled(true);
				try {
					if (response.body().getSuccess().equals("yes")) {
						ProgressBarDialog.getInstance().hide();
						Intent intent = new Intent(RegisterStepOneActivity.this, LoginActivity.class);
						startActivity(intent);
					} else if (response.body().getSuccess().equals("no")) {
						ProgressBarDialog.getInstance().hide();
						Intent intent = new Intent(RegisterStepOneActivity.this, RegisterStepTwoActivity.class);
						startActivity(intent);
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				}

			}

			// Network or parse failure: re-enables Continue, hides the progress dialog and shows a
			// generic failure alert.
			@Override
			public void onFailure(Call<EmailExistResponse> call, Throwable t) {
				{
					binding.btnContinue.setEnabled(true);
					ProgressBarDialog.getInstance().hide();
					Utils.isLogRead("login onFailure: " , ":" + t.getMessage());
					DialogAlert.show_alert_dialog(RegisterStepOneActivity.this, getResources().getString(R.string.failure_response));
				}
			}
		});
	}

	/*Validate the email field*/

	private boolean checkValidation() {
		// Returns true only when the email is non-empty and passes Utils.isValidEmail. As a side
		// effect it copies the field into mEmail and, on error, shows the message on the field and
		// focuses it.
		boolean fillValue = false;
		boolean isFocus = false;
		mEmail = binding.etEmail.getText().toString();
		if (mEmail.equals("")) {
			fillValue = true;
			isFocus = true;
			// An empty field gets the blank-email message together with a custom error drawable;
			// an invalid one below gets the plain error icon.
			binding.etEmail.setError(getResources().getString(R.string.email_blank_msg), getResources().getDrawable(R.drawable.rectangle_drawable_error));

		} else if (!Utils.isValidEmail(mEmail)) {
			fillValue = true;
			isFocus = true;
			binding.etEmail.setError(getResources().getString(R.string.email_valid_msg));
			// Sets the keyboard action to Done after an invalid entry.
			binding.etEmail.setImeOptions(EditorInfo.IME_ACTION_DONE);

		}

		if (isFocus)
			binding.etEmail.requestFocus();
		return !fillValue;
	}

	/*FB authentication*/

	public void fbLogin() {

		// A fresh CallbackManager is created for each attempt. onActivityResult forwards the
		// Facebook login activity result to it, and it then calls the callback registered below.
		callbackManager = CallbackManager.Factory.create();

		// Requests only public_profile and email permissions. The result arrives later through
		// onActivityResult, so registering the callback after this call still receives it.
		LoginManager.getInstance().logInWithReadPermissions(RegisterStepOneActivity.this, Arrays.asList("public_profile", "email"));

		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult loginResult) {

				try {
					GraphRequest request = GraphRequest.newMeRequest(

							loginResult.getAccessToken(),

							new GraphRequest.GraphJSONObjectCallback() {
								@Override
								public void onCompleted(JSONObject object, GraphResponse response) {

									// Reads the response JSON rather than the object parameter. A
									// null result or a missing "id" throws, and the exception is
									// caught below, so no server call is made.
									JSONObject jsonObject = response.getJSONObject();
									try {
										String facebook_id = "";

										if (!jsonObject.getString("id").equals("")) {
											facebook_id = jsonObject.getString("id");
										}

										if (jsonObject.has("email")) {
											String email = jsonObject.getString("email");
											// Email is saved only when Facebook returns it;
											// otherwise any earlier value in Prefs is kept.
											Prefs.putString(Constants.EMAIL, email);
										}

										String firstName = "";
										if (jsonObject.has("first_name")) {
											firstName = jsonObject.getString("first_name");
										}

										String lastname = "";
										if (jsonObject.has("last_name")) {
											lastname = jsonObject.getString("last_name");
										}

										// Builds the display name: "Ann" and "Lee" give "Ann Lee",
										// only "Lee" gives "Lee", and neither gives "".
										if (!firstName.equals("")) {
											if (!lastname.equals("")) {
												firstName = firstName + " " + lastname;
											}
										} else if (!lastname.equals("")) {
											firstName = lastname;
										} else {
											firstName = "";
										}

										Prefs.putString(Constants.FULL_NAME, firstName);

										if (jsonObject.has("birthday")) {
											String birthday = jsonObject.getString("birthday");
											Toast.makeText(RegisterStepOneActivity.this, birthday, Toast.LENGTH_LONG).show();
										}

										// The server lookup starts only once a non-empty Facebook
										// id has been read.
										if (!facebook_id.equals("")) {
											CheckRiegisterId(facebook_id, true);
										}

									} catch (JSONException | NullPointerException e) {

										e.printStackTrace();
									}
								}
							});

					Bundle parameters = new Bundle();

					// Lists the profile fields the Graph request asks for; the callback reads only
					// id, email, first_name, last_name and birthday.
					parameters.putString("fields", "id, name, email, gender, birthday, first_name, last_name, link, locale, timezone, updated_time, verified");

					request.setParameters(parameters);

					request.executeAsync();

				} catch (FacebookException e) {

					DialogAlert.show_dialog(RegisterStepOneActivity.this, e.getMessage());
				}
			}

			// A cancelled Facebook login is ignored and leaves the screen as it was.
			@Override
			public void onCancel() {

			}

			@Override
			public void onError(FacebookException accessTokenError) {

				DialogAlert.show_dialog(RegisterStepOneActivity.this, accessTokenError.getMessage());
			}
		});
	}

	/*Common method for social id*/
	private void CheckRiegisterId(final String id, final boolean isFBLogin) {
		// Logs in or continues registration using a social account id. isFBLogin selects both the
		// id key (facebook_id or google_plus_id) and the endpoint. The same callback handles both
		// providers, re-enabling only the button of the provider that was used.
		ProgressBarDialog.getInstance().PhimpmeProgressBarHandler(this);

		ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
		HashMap<String, String> hashMap = new HashMap<>();
		if (isFBLogin) {
			hashMap.put("facebook_id", id);
		} else {
			hashMap.put("google_plus_id", id);
		}

		// Sends the token stored so far; if the FCM fetch started in the click handler has not
		// finished yet, this may be an older token or "".
		hashMap.put("device_token", Prefs.getString(Constants.DEVICE_TOKEN, ""));
		hashMap.put("device_type", Constants.DEVICE_TYPE);

		Call<LoginResponse> myCall = null;

		if (isFBLogin) {
			myCall = apiService.FBLogin(hashMap);
		} else {
			myCall = apiService.GooglePlusLogin(hashMap);
		}

		if (myCall != null) {
			myCall.enqueue(new Callback<LoginResponse>() {
				@Override
				public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
					Utils.isLogRead("onResponse code: ",":" + response.code());

					if (isFBLogin) {
						binding.btnFacebook.setEnabled(true);
					} else {
						binding.btnGoogle.setEnabled(true);
					}

					try {
						// "yes" means an account exists. Profile values are cached, and the user
						// goes to PreferencesActivity when selected_preference is empty, or to
						// MainActivity otherwise.
						if (response.body().getSuccess().equals("yes")) {
							ProgressBarDialog.getInstance().hide();
							Prefs.putInt(Constants.GENDER, response.body().getData().getGender());
							Prefs.putInt(Constants.AGE, response.body().getData().getAge());
							Prefs.putString(Constants.IMAGE, response.body().getData().getImage());

							if (TextUtils.isEmpty(response.body().getData().getSelected_preference())) {
								Prefs.putString(Constants.USER_ID, "" + response.body().getData().getUserId());
								Prefs.putString(Constants.FULL_NAME, response.body().getData().getFull_name());
								Prefs.putString(Constants.FOLLOWERS, "" + response.body().getData().getTotal_follower());
								Prefs.putString(Constants.FOLLOWING, "" + response.body().getData().getTotal_following());

								Intent intent = new Intent(RegisterStepOneActivity.this, PreferencesActivity.class);
								// These flags clear the task, so this registration screen and
								// everything below it are removed and back cannot return here.
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
								startActivity(intent);
							} else {
								Prefs.putString(Constants.SELECTED_PREFERENCES, response.body().getData().getSelected_preference());
								Prefs.putString(Constants.USER_ID, "" + response.body().getData().getUserId());
								Prefs.putString(Constants.FULL_NAME, response.body().getData().getFull_name());
								Prefs.putString(Constants.FOLLOWERS, "" + response.body().getData().getTotal_follower());
								Prefs.putString(Constants.FOLLOWING, "" + response.body().getData().getTotal_following());

								Intent intent = new Intent(RegisterStepOneActivity.this, MainActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
								startActivity(intent);
							}
						} else if (response.body().getSuccess().equals("no")) {
							ProgressBarDialog.getInstance().hide();
							if (response.body().getData() != null && ((response.body().getData().getFb_exist() != null && response.body().getData().getFb_exist().equals("0")) || (response.body().getData().getGoogleplus_exist() != null && response.body().getData().getGoogleplus_exist().equals("0")))) {
								Prefs.putString(Constants.FB_GOOGLE_ID, id);

								Intent intent = new Intent(RegisterStepOneActivity.this, RegisterStepThreeActivity.class)
										.putExtra("isFbLogin", isFBLogin);
								startActivity(intent);
							} else {
								DialogAlert.show_alert_dialog(RegisterStepOneActivity.this, response.body().getMessage());
							}
						}
					} catch (NullPointerException e) {
						e.printStackTrace();
					}
				}

				// Transport failure: re-enables the provider's button, hides the progress dialog
				// and shows the generic failure alert.
				@Override
				public void onFailure(Call<LoginResponse> call, Throwable t) {

					if (isFBLogin) {
						binding.btnFacebook.setEnabled(true);
					} else {
						binding.btnGoogle.setEnabled(true);
					}

					ProgressBarDialog.getInstance().hide();
					Utils.isLogRead("login onFailure: ", ":" + t.getMessage());
					DialogAlert.show_alert_dialog(RegisterStepOneActivity.this, getResources().getString(R.string.failure_response));
				}
			});
		}
	}

	/*Google authentication*/

	private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
		// getResult(ApiException.class) rethrows a failed sign-in as ApiException, which is only
		// printed, so updateUI runs only for a signed-in account.
		try {
			GoogleSignInAccount account = completedTask.getResult(ApiException.class);
			updateUI(account);

		} catch (ApiException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Saves the Google account email and a combined display name, then looks up the account id on
	 * the server when online.
	 */
	private void updateUI(final GoogleSignInAccount acct) {
		Prefs.putString(Constants.EMAIL, acct.getEmail());

		String userName = "";

		// Same name rules as the Facebook path: given plus family, or whichever of the two is
		// non-empty, or "".
		if (!acct.getGivenName().equals("")) {
			if (!acct.getFamilyName().equals("")) {
				userName = acct.getGivenName() + " " + acct.getFamilyName();
			} else {
				userName = acct.getGivenName();
			}
		} else if (!acct.getFamilyName().equals("")) {
			userName = acct.getFamilyName();
		} else {
			userName = "";
		}

		Prefs.putString(Constants.FULL_NAME, userName);

		if (Utils.isConnectingToInternet(RegisterStepOneActivity.this))
			CheckRiegisterId(acct.getId(), false);

	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes activity results to the Facebook SDK. Before fbLogin has run there is no manager
		// and the result is dropped.
		if (callbackManager != null) {
			callbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Wires the three buttons. Each stores a REGISTER_TYPE before starting its flow: "0" for
	 * email, "1" for Facebook and "2" for Google.
	 */
	private void clickEvent() {
		binding.btnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (checkValidation()) {
					Prefs.putString(Constants.EMAIL, mEmail);
					Prefs.putString(Constants.REGISTER_TYPE, "0");
					if (Utils.isConnectingToInternet(RegisterStepOneActivity.this)) {
						// Disabled so repeat taps cannot start a second request; both callbacks of
						// checkIsEmailExists re-enable it.
						binding.btnContinue.setEnabled(false);
						checkIsEmailExists();
					}
				}
			}
		});

		binding.btnFacebook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Utils.hideKeyboard(RegisterStepOneActivity.this);
				if (Utils.isConnectingToInternet(RegisterStepOneActivity.this)) {
					Prefs.putString(Constants.REGISTER_TYPE, "1");
					// Logs out of any previous Facebook session so the login starts fresh instead
					// of reusing the earlier token.
					LoginManager.getInstance().logOut();
					displayFirebaseRegId();
					fbLogin();
				}
			}
		});

		binding.btnGoogle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Utils.hideKeyboard(RegisterStepOneActivity.this);
				if (Utils.isConnectingToInternet(RegisterStepOneActivity.this)) {
					isGoogleLogin = true;
					Prefs.putString(Constants.REGISTER_TYPE, "2");
					displayFirebaseRegId();
					googleLoginNew();
				}
			}
		});
	}

	/**
	 * Starts a Google sign-in through Credential Manager. The server client id from resources is
	 * passed to the ID token request, and the result or error is delivered on a new single-thread
	 * executor rather than the main thread.
	 */
	public void googleLoginNew() {
		// With setFilterByAuthorizedAccounts(false), every Google account on the device is
		// offered, not only ones that signed in to this app before.
		GetGoogleIdOption googleIdOption = new GetGoogleIdOption.Builder()
				.setFilterByAuthorizedAccounts(false)
				.setServerClientId(ContextCompat.getString(this, R.string.web_client_key))
				.build();

		GetCredentialRequest request = new GetCredentialRequest.Builder()
				.addCredentialOption(googleIdOption)
				.build();

		CredentialManager credentialManager = CredentialManager.create(this);
		credentialManager.getCredentialAsync(
				this,
				request,
				new CancellationSignal(),
				Executors.newSingleThreadExecutor(),
				new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
					@Override
					public void onResult(GetCredentialResponse result) {
						handleSignIn(result);
					}

					@Override
					public void onError(GetCredentialException e) {
						// Errors, including the user dismissing the chooser, are only printed; no
						// message is shown.
						e.printStackTrace();
					}
				}
		);
	}

	/**
	 * Runs on the background executor. Only a CustomCredential of the Google ID token type is
	 * handled; any other credential is ignored.
	 */
	public void handleSignIn(GetCredentialResponse result) {
		// Handle the successfully returned credential.
		Credential credential = result.getCredential();

		if (credential instanceof CustomCredential
				&& GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
			try {
				GoogleIdTokenCredential googleIdTokenCredentialCustom = (GoogleIdTokenCredential.createFrom(((CustomCredential) credential).getData()));
				String userId = googleIdTokenCredentialCustom.getId();
				// Stores the credential's id under the email key, which later screens read as the
				// user's email.
				Prefs.putString(Constants.EMAIL, userId);
				String userName = "";

				if (!googleIdTokenCredentialCustom.getGivenName().equals("")) {
					if (!googleIdTokenCredentialCustom.getFamilyName().equals("")) {
						userName = googleIdTokenCredentialCustom.getGivenName() + " " + googleIdTokenCredentialCustom.getFamilyName();
					} else {
						userName = googleIdTokenCredentialCustom.getGivenName();
					}
				} else if (!googleIdTokenCredentialCustom.getFamilyName().equals("")) {
					userName = googleIdTokenCredentialCustom.getFamilyName();
				} else {
					userName = "";
				}

				Prefs.putString(Constants.FULL_NAME, userName);
				// The server id comes from the token's "sub" claim, which getSocialId extracts. A
				// decoding error thrown there is caught by this method's catch block and shown as
				// the invalid-token toast.
				getSocialId(googleIdTokenCredentialCustom.getIdToken());
			} catch (Exception e) {
				e.printStackTrace();
				// Called from a background executor, so the toast must be posted to the UI thread
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(RegisterStepOneActivity.this, "Received an invalid google id token response.", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
	}

	public void getSocialId(String tokenId) {
		// Splits the token on literal dots (escaped because split takes a regex). Tokens have
		// header, payload and signature parts; with fewer than two parts the method does nothing.
		String[] splitToken = tokenId.split("\\.");
		if (splitToken.length >= 2) {
			String header = splitToken[0];
			String payload = splitToken[1];
			try {
				// The JWT header must be valid JSON as well
				new JSONObject(new String(Base64.getUrlDecoder().decode(header)));
				JSONObject jsonObjectPayload = new JSONObject(new String(Base64.getUrlDecoder().decode(payload)));
				// The "sub" claim becomes the social id; getString throws JSONException when it is
				// missing, which shows the toast below.
				final String social_id = jsonObjectPayload.getString("sub");
				// Posted to the UI thread because CheckRiegisterId shows a dialog and touches the
				// buttons, and this method runs on the credential executor.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (Utils.isConnectingToInternet(RegisterStepOneActivity.this)) {
							CheckRiegisterId(social_id, false);
						}
					}
				});

			} catch (JSONException e) {
				e.printStackTrace();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(), "Sign in cancel", Toast.LENGTH_LONG).show();
					}
				});
			}
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// If the user leaves without a saved user id, all Prefs are cleared, dropping the email,
		// name, register type and token collected here.
		if (Prefs.getString(Constants.USER_ID, "").equals("")) {
			Prefs.clear();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-enables the social buttons, for example after returning from a social flow.
		binding.btnFacebook.setEnabled(true);
		binding.btnGoogle.setEnabled(true);
		// Syncs the field with the stored email on every resume, so an email saved by another
		// screen or a social sign-in is shown and a cleared one empties the field; setText also
		// runs the space-stripping watcher.
		if (!Prefs.getString(Constants.EMAIL,"").equals(""))
		{
			binding.etEmail.setText(Prefs.getString(Constants.EMAIL,""));
		}
		else
		{
			binding.etEmail.setText("");
		}
	}
}
