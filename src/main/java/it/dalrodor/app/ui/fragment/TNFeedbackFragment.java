/*
 * Builds a feedback form from campaigns and their questions, then passes the collected answers on
 * when the send menu item is tapped. onCreateView sets up a toolbar and a frame that holds the
 * preference list and a loading placeholder. An AsyncTask creates the three maps and an
 * eu.zentetix.android.feedback.b_2 in the background, then on the main thread turns each campaign
 * into a category and each supported question into a dialog preference. onPreferenceChange records
 * answers in preferenceAnswers, and onMenuItemClick walks that map, pairing each answer with its
 * QuestionKey from preferenceKeys.
 */
package it.dalrodor.app.ui.fragment;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import eu.zentetix.android.feedback.MIACampaign;
import eu.zentetix.android.feedback.MIAQuestion;
import eu.zentetix.android.feedback.MIAQuestionType;

import it.dalrodor.app.R;

import java.util.HashMap;

public class TNFeedbackFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener, Toolbar.OnMenuItemClickListener {
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Only the send item does anything. For each recorded answer, the answer, question id,
        // campaign id and activity go to an a_2 instance, so unanswered questions produce no call.
        // Every item, send included, returns false.
        if (item.getItemId() == R.id.mia__send) {
            for (Preference preference : preferenceAnswers.keySet()) {
                QuestionKey key = preferenceKeys.get(preference);
                new eu.zentetix.android.feedback.a_2(preferenceAnswers.get(preference), key.questionId, key.campaignId, getActivity()).a().a(null);
            }
            Toast.makeText(getActivity(), "Feedback inviato", Toast.LENGTH_SHORT).show();
            // The confirmation toast is shown before finish closes the screen, so the form does
            // not stay open after sending.
            getActivity().finish();
        }

        return false;
    }

    /**
     * Identifies a question within its campaign. toString gives campaignId#questionId: for
     * example, campaign c1 and question q7 give c1#q7, which becomes the preference key.
     */
    static final class QuestionKey {
        String questionId;
        String campaignId;

        private QuestionKey(String questionId, String campaignId) {
            this.questionId = questionId;
            this.campaignId = campaignId;
        }

        @Override
        public final String toString() {
            return campaignId + "#" + questionId;
        }
    }

    /**
     * All three maps are created in the background step and stay null until it runs.
     * preferenceKeys gets an entry for every preference shown, while preferenceAnswers only gets
     * answers with a non-empty value.
     */
    HashMap<MIAQuestion, QuestionKey> questionKeys;
    HashMap<Preference, QuestionKey> preferenceKeys;
    HashMap<Preference, String> preferenceAnswers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.mia__feedback_fragment, null);

        Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        toolbar.setTitle("Feedback");
        toolbar.inflateMenu(R.menu.mia__menu_feedback);
        toolbar.setOnMenuItemClickListener(this);
        ViewCompat.setElevation(toolbar, getResources().getDimension(R.dimen.default_elevation));

        FrameLayout layout = (FrameLayout) root.findViewById(R.id.mia__fl_container);

        // The fragment's own preference list is created without a parent and hosted in the frame.
        // It stays hidden while the loading placeholder shows, until the screen is built.
        preferenceView = super.onCreateView(inflater, null, savedInstanceState);
        loadingView = inflater.inflate(R.layout.default_placeholder_loading, null);
        layout.addView(preferenceView);
        layout.addView(loadingView);

        preferenceView.setVisibility(View.GONE);


        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] params) {

                preferenceKeys = new HashMap<>();
                questionKeys = new HashMap<>();
                preferenceAnswers = new HashMap<>();

                return new eu.zentetix.android.feedback.b_2();
            }

            @Override
            protected void onPostExecute(Object o) {
                eu.zentetix.android.feedback.b_2 container = (eu.zentetix.android.feedback.b_2) o;
                super.onPostExecute(container);

                // The task may finish after the fragment is detached, when getActivity returns
                // null, so the screen is only built while the fragment is attached.
                if (isAdded()) {
                    PreferenceScreen preferenceScreen = getPreferenceManager().createPreferenceScreen(getActivity());
                    for (MIACampaign campaign : container.a) {

                        //add preference_category to root
                        PreferenceCategory preferenceCategory = new PreferenceCategory(getActivity());
                        preferenceCategory.setTitle(campaign.getCampaignId());
                        preferenceScreen.addPreference(preferenceCategory);

                        for (MIAQuestion q : container.a(campaign)) {
                            //add question to preference_category
                            QuestionKey key = new QuestionKey(q.getQuestiionId(), campaign.getCampaignId());
                            questionKeys.put(q, key);
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                            // This uses the same format as QuestionKey.toString, so it removes any
                            // value already stored under the preference's key, and each opening
                            // starts with empty fields.
                            String k = campaign.getCampaignId() + "#" + q.getQuestiionId();
                            prefs.edit().remove(k).apply();

                            // Only the 5levels and opentext type ids create a preference, so
                            // questions of any other type are never shown. For 5levels the options
                            // serve as both labels and values, so the stored answer is the chosen
                            // option text.
                            MIAQuestionType type = container.b.get(q.getQuestionType());
                            DialogPreference preference = null;
                            if (type.getTypeId().equals("5levels")) {
                                ListPreference listPreference = new ListPreference(getActivity());
                                preference = listPreference;
                                listPreference.setEntries(type.getOptions());
                                listPreference.setEntryValues(type.getOptions());
                                listPreference.setTitle(q.getQuestion());
                                listPreference.setDialogTitle(q.getQuestion());

                            } else if (type.getTypeId().equals("opentext")) {
                                EditTextPreference editTextPreference = new EditTextPreference(getActivity());
                                preference = editTextPreference;
                                editTextPreference.setTitle(q.getQuestion());
                                editTextPreference.setDialogTitle(q.getQuestion());
                            }

                            if (preference != null) {
                                preferenceKeys.put(preference, key);
                                preference.setOnPreferenceChangeListener(TNFeedbackFragment.this);
                                preference.setKey(key.toString());
                                preferenceCategory.addPreference(preference);
                            }

                        }
                    }

                    // Set once all campaigns are built; with no campaigns the screen is empty.
                    setPreferenceScreen(preferenceScreen);
                    loadingView.setVisibility(View.GONE);
                    preferenceView.setVisibility(View.VISIBLE);
                }
            }
        }.execute();

        return root;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (String.valueOf(newValue).length() > 0)
            preferenceAnswers.put(preference, String.valueOf(newValue));

        return false;
    }

    View preferenceView;
    View loadingView;
}
