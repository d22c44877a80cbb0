/*
 * Lets the user pick one of four languages and confirm with a save button, then reports the chosen
 * index to a LanguageChooseListener and closes. Indexes 0 to 3 stand for Georgian, English,
 * Russian and Chinese throughout: the index picks the entry in both text tables, the view slot in
 * languageViewList and the id handled in onClick. activateLanguage is the one place that changes
 * the selection and repaints the title, the save label and the selected states; submitLanguage
 * only reads it. The starting index comes from getInstance and is applied once the views exist in
 * onCreateView.
 */
package jalriro.ge.travelguide.ui.fragments.Dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.ui.custom_views.ChooseStringLayout;

public class ChooseLanguageDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Save labels indexed by language position; each entry must line up with titleNames and with
     * the slots in languageViewList.
     */
    private static final int[] saveTexts = {R.string.choose_language_save_text_georgian, R.string.choose_language_save_text_english,
            R.string.choose_language_save_text_russian, R.string.choose_language_save_text_chinese};

    private static final int[] titleNames = {R.string.choose_language_georgian, R.string.choose_language_english,
            R.string.choose_language_russian, R.string.choose_language_chinese};
    private TextView titleTV;

    /**
     * Must stay within 0..3, because activateLanguage indexes the tables with it; any other value
     * from getInstance throws ArrayIndexOutOfBoundsException in onCreateView.
     */
    private int currentLanguageIndex = 0;

    private ChooseStringLayout[] languageViewList = new ChooseStringLayout[4];
    private TextView saveTV;

    private LanguageChooseListener callback;

    public static ChooseLanguageDialog getInstance(int currentLanguageId, LanguageChooseListener listener) {
        ChooseLanguageDialog dialog = new ChooseLanguageDialog();
        dialog.setStyle(STYLE_NO_TITLE, 0);
        dialog.callback = listener;
        dialog.currentLanguageIndex = currentLanguageId;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has lost its listener and the page that opened it,
        // so it closes instead of offering a save that reaches no one.
        if (callback == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_choose_language_dialog, container, false);
        titleTV = (TextView) view.findViewById(R.id.fr_cld_title);
        languageViewList[0] = (ChooseStringLayout) view.findViewById(R.id.fr_cld_ge);
        languageViewList[1] = (ChooseStringLayout) view.findViewById(R.id.fr_cld_en);
        languageViewList[2] = (ChooseStringLayout) view.findViewById(R.id.fr_cld_ru);
        languageViewList[3] = (ChooseStringLayout) view.findViewById(R.id.fr_cld_zh);
        saveTV = (TextView) view.findViewById(R.id.fr_cld_save);
        saveTV.setOnClickListener(this);
        for (int i = 0; i < languageViewList.length; i++) {
            languageViewList[i].setOnClickListener(this);
        }

        activateLanguage(currentLanguageIndex);

        return view;
    }

    /**
     * For example, position 2 sets the title and the save label from entry 2 of each table and
     * marks only languageViewList[2] as selected.
     */
    private void activateLanguage(int position) {
        currentLanguageIndex = position;
        titleTV.setText(titleNames[position]);
        saveTV.setText(saveTexts[position]);
        for (int i = 0; i < languageViewList.length; i++) {
            languageViewList[i].setSelected(i == position);
        }

    }

    private void submitLanguage() {
        callback.onLanguageChosen(currentLanguageIndex);
        dismiss();
    }

    @Override
    public void onClick(View view) {
        // Ids map to positions in the same order in which languageViewList is filled; any other id
        // is ignored, and only the save id ends the dialog.
        switch (view.getId()) {
            case R.id.fr_cld_en:
                activateLanguage(1);
                break;
            case R.id.fr_cld_ge:
                activateLanguage(0);
                break;
            case R.id.fr_cld_ru:
                activateLanguage(2);
                break;
            case R.id.fr_cld_zh:
                activateLanguage(3);
                break;
            case R.id.fr_cld_save:
                submitLanguage();
        }
    }

    public interface LanguageChooseListener {
        void onLanguageChosen(int position);
    }
}
