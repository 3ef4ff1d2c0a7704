/*
 * A list preference whose dialog drops the OK and Cancel buttons and instead shows a summary
 * header above a single-choice list, saving the choice as soon as a row is tapped.
 * onPrepareDialogBuilder strips the buttons. onCreateDialogView builds the list with its header,
 * pre-checks the current value and installs the click handler that saves the choice and closes the
 * dialog.
 */
package cz.garrolix.android.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cz.garrolix.android.R;
import cz.garrolix.android.core.util.StyledResourceProvider;

import timber.log.Timber;

public class QualityPreference extends ListPreference {

    private StyledResourceProvider mStyledResourceProvider;

    public QualityPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QualityPreference(Context context) {
        super(context);
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        // A null text and listener leave these buttons out; cancelable lets the back key dismiss
        // the dialog without saving.
        builder.setNegativeButton(null, null);
        builder.setPositiveButton(null, null);
        builder.setCancelable(true);
    }

    private int getValueIndex() {
        return findIndexOfValue(this.getValue());
    }

    @Override
    protected View onCreateDialogView() {
        Timber.d("onCreateDialogView quality");
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ListView listView = (ListView) inflater.inflate(R.layout.dialog_preference_list, null);
        mStyledResourceProvider = new StyledResourceProvider(getContext());

        TextView header = (TextView) inflater.inflate(R.layout.dialog_preference_list_header, null);
        // The newlines above and below pad the header text.
        header.setText("\n" + getContext().getResources().getString(R.string.prefs_stream_quality_summary) + "\n");
        header.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Other));
        // The header takes list position 0, shifting every entry down by one.
        listView.addHeaderView(header);

        ArrayAdapter adapter = new ArrayAdapter(getContext(),
                R.layout.dialog_preference_list_singlechoice, getEntries());
        listView.setAdapter(adapter);
        listView.setClickable(true);
        listView.setEnabled(true);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setDivider(null);
        listView.setDividerHeight(0);

        // Entry index i sits at list position i + 1. If the current value is not among the entry
        // values, findIndexOfValue gives -1, so position 0 is passed.
        listView.setItemChecked(1 + getValueIndex(), true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1, because of Header
                if (position > 0) {
                    // Entry values run parallel to the displayed entries, so a tap at position 3
                    // maps to entry value index 2.
                    String value = QualityPreference.this.getEntryValues()[position - 1].toString();
                    // The change listener can veto the new value, which is stored only if the
                    // listener returns true; the dialog closes either way.
                    if (QualityPreference.this.callChangeListener(value)) {
                        QualityPreference.this.setValue(value);
                    }
                    QualityPreference.this.getDialog().dismiss();
                }
            }
        });
        return listView;
    }
}
