/*
 * Shows the language list in a centered dialog and applies the user's choice through LocaleHelper.
 * initialize builds the adapter, preselecting the display name of the stored language, then wires
 * the Apply and Cancel buttons. Apply maps the chosen name back to a code. It saves the code and
 * fires OnChangeLanguage only when the code differs from the stored one, and it dismisses the
 * dialog in every case.
 */
package com.cyvara.messages.sms.language;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvara.messages.sms.R;

public class ChangeLanguageDialogFragment extends BaseDialog {

    private RecyclerView rvChangeLanguage;
    private ChangeLanguageAdapter adapter;
    private OnChangeLanguage onChangeLanguage;

    @Override
    protected void initialize(View view) {
        initData(view);
        initChangeLanguageView(view);
    }


    private void initData(View view) {
        rvChangeLanguage = view.findViewById(R.id.rv_change_language);

        adapter = new ChangeLanguageAdapter();
        // languageSelected is set before updateData, so the first bind already checks the stored
        // language's row.
        adapter.languageSelected = LocaleHelper.getLanguageDisplayByCode(LocaleHelper.getSelectedLanguage(context));
        adapter.updateData(LocaleHelper.getListCountries(context));
        rvChangeLanguage.setAdapter(adapter);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fragment_change_language;
    }

    @Override
    protected boolean isBottom() {
        return false;
    }

    @Override
    protected int width() {
        // With BaseDialog's centered sizing, a factor of 9 gives 9/11 of the decor width and 3/5
        // of its height.
        return 9;
    }

    private void initChangeLanguageView(View rootView) {
        rootView.findViewById(R.id.btn_change_language_apply).setOnClickListener(view -> {
            String languageCode = LocaleHelper.getLanguageCodeByDisplayName(context,
                    adapter.getSelectedLanguage());
            // If the code is unchanged, the dialog only dismisses and the listener is not called.
            // Choosing the default entry yields the default_language string itself as the code.
            if (!TextUtils.equals(languageCode, LocaleHelper.getSelectedLanguage(context))) {
                LocaleHelper.setSelectedLanguage(context, languageCode);
                dismiss();

                if (null != onChangeLanguage) {
                    onChangeLanguage.onChange();
                }
            } else {
                dismiss();
            }
        });
        rootView.findViewById(R.id.btn_change_language_cancel).setOnClickListener(view -> {
            dismiss();
        });
    }

    public void setOnChangeLanguage(OnChangeLanguage onChangeLanguage) {
        this.onChangeLanguage = onChangeLanguage;
    }

    public interface OnChangeLanguage {
        void onChange();
    }

}
