/*
 * Lists the languages from Constants.getLanguages() with a flag, a name and a checkbox, and keeps
 * one row selected. lastItemIndex records the selected row: bind sets it to the row whose code
 * matches the stored language, and a click moves the selection and saves the chosen code and flag
 * id to preferences.
 */
package com.cd.statussaver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cd.statussaver.databinding.ItemLanguageBinding;
import com.cd.statussaver.model.Language;
import com.cd.statussaver.util.Constants;
import com.cd.statussaver.util.SharePreferenceUtils;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    private final Context context;
    /**
     * Position of the row currently marked selected; it starts at 0 until a bound row matches the
     * stored language.
     */
    private int lastItemIndex = 0;
    private final List<Language> languages;

    public LanguageAdapter(Context context) {
        this.context = context;
        languages = Constants.getLanguages();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemLanguageBinding itemView;

        public ViewHolder(ItemLanguageBinding itemView) {
            super(itemView.getRoot());
            this.itemView = itemView;

        }


        private void bind(int position) {


            // Binding only ever sets the flag to true; clearing the old row happens in the click
            // handler below.
            if (SharePreferenceUtils.getInstance(context).getLanguage().equals(languages.get(position).getLanguageCode())) {
                languages.get(position).setSelected(true);
                lastItemIndex = position;
            }

            itemView.cbSelected.setChecked(languages.get(position).isSelected());
            itemView.ivFlag.setImageResource(languages.get(position).getFlagDrawableId());
            itemView.language.setText(languages.get(position).getName());

            // Example: with the stored language at row 2, a click on row 4 unselects row 2,
            // selects row 4, rebinds both and sets lastItemIndex to 4. Clicking the row that is
            // already selected skips that step but still saves the preferences again.
            itemView.getRoot().setOnClickListener(v -> {
                    //Replacing Selection of Index
                    if (lastItemIndex != getAdapterPosition()) {
                        languages.get(lastItemIndex).setSelected(false);
                        languages.get(getAdapterPosition()).setSelected(true);
                        notifyItemChanged(lastItemIndex);
                        notifyItemChanged(getAdapterPosition());
                        lastItemIndex = getAdapterPosition();
                    }

                    SharePreferenceUtils.getInstance(context).setLanguage(languages.get(getAdapterPosition()).getLanguageCode());
                    SharePreferenceUtils.getInstance(context).setLanguageImage(languages.get(getAdapterPosition()).getFlagDrawableId());
            });

        }
    }
}
