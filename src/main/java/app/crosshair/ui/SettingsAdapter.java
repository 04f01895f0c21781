/*
 * Backs one RecyclerView with either a fixed list of color swatches or a list of Language entries.
 * Which list is used depends on the constructor that runs, and the choice is stored in listKind.
 * Every override switches on listKind, so the holder created, the item cast and the bind all
 * follow the same branch. selectedIndex is the shared selection state: binds draw it, and
 * ColorClickListener writes it, refreshes the old and new rows, and passes the tapped color to
 * listener as a SettingCallback.
 */
package app.crosshair.ui;

import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.launcher.coroutines.Language;

import app.overlay2.LanguageClickListener;
import app.overlay2.LanguageViewHolder;

import com.ralbevio.launcher.MyApplication;
import com.ralbevio.launcher.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 means the color list with SettingCallback; 1 means the Language list.
     */
    public final int listKind;
    /**
     * The color constructor sets this to a SettingCallback, and ColorClickListener's cast depends
     * on that.
     */
    public final Function1 listener;
    /**
     * Holds Integer color ints for kind 0 and Language objects for kind 1; onBindViewHolder casts
     * each item according to its kind.
     */
    public final List items;
    public int selectedIndex;

    /**
     * The selected row is the first language whose code equals the stored "app_language" value. If
     * nothing matches or the list is empty, it is row 0.
     */
    public SettingsAdapter(List list, Function1 consumer) {
        super();
        this.listKind = 1;
        this.items = list;
        this.listener = consumer;
        // index counts the languages already passed and is set to -1 when the iterator runs out
        // without a match. For example, with codes en, de, fr and a stored value of de, the loop
        // breaks with index 1.
        Iterator it = list.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            Language language = (Language) it.next();
            Context context = MyApplication.instance;
            // Throws if MyApplication.instance has not been set before this adapter is built.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
            String storedLanguage = sharedPreferences.getString("app_language", "");
            // Keeps the comparison below free of null.
            if (storedLanguage == null) {
                storedLanguage = "";
            }
            // equals is called on language.code, so each Language must have a non-null code.
            if (language.code.equals(storedLanguage)) {
                break;
            } else {
                index++;
            }
        }
        Integer match = Integer.valueOf(index);
        if (index == -1) {
            match = null;
        }
        this.selectedIndex = match != null ? match.intValue() : 0;
    }

    @Override
    public final int getItemCount() {
        // Both kinds report the size of the list.
        switch (this.listKind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.listKind) {
            case 0:
                ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
                // Each kind-0 item is unboxed to its color int, and a new GradientDrawable per
                // bind keeps rows from sharing one drawable.
                int color = ((Number) this.items.get(position)).intValue();
                GradientDrawable gradientDrawable = new GradientDrawable();
                // An oval filled with the item's color int.
                gradientDrawable.setShape(GradientDrawable.OVAL);
                gradientDrawable.setColor(color);
                View view = colorViewHolder.colorView;
                view.setBackground(gradientDrawable);
                // Only the selected row is fully opaque and shows the selection frame; the others
                // are half transparent.
                view.setAlpha(position == this.selectedIndex ? 1.0f : 0.5f);
                colorViewHolder.selectionFrame.setBackground(position == this.selectedIndex ? androidx.core.content.ContextCompat.getDrawable(colorViewHolder.itemView.getContext(), R.drawable.bg_option_selected) : null);
                // A new listener is made on every bind so it carries this row's current position
                // and color to the tap handler.
                view.setOnClickListener(new ColorClickListener(this, position, color));
                break;
            default:
                LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
                // The radio button is checked only on the selected row, and taps go to
                // LanguageClickListener with this adapter, the holder and the language.
                Language language = (Language) this.items.get(position);
                languageViewHolder.nameText.setText(language.name);
                languageViewHolder.radioButton.setChecked(position == this.selectedIndex);
                languageViewHolder.itemView.setOnClickListener(new LanguageClickListener(this, languageViewHolder, language));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored; the holder class follows listKind, which matches the cast
        // onBindViewHolder makes for the same kind.
        switch (this.listKind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // attachToRoot is false, so the view gets the parent's layout params without being
                // added to it.
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_crosshair_color, viewGroup, false);
                Intrinsics.checkNotNull(viewInflate);
                return new ColorViewHolder(viewInflate);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language, viewGroup, false);
                Intrinsics.checkNotNull(viewInflate2);
                return new LanguageViewHolder(viewInflate2);
        }
    }

    /**
     * Builds the color list of nine ARGB ints in signed form. For example, -1 is 0xFFFFFFFF
     * (white) and -65536 is 0xFFFF0000 (red), as GradientDrawable.setColor draws them.
     */
    public SettingsAdapter(SettingCallback settingCallback) {
        super();
        this.listKind = 0;
        this.listener = settingCallback;
        // selectedIndex keeps its default 0, so the first color starts selected.
        this.items = kotlin.collections.ArraysKt.asList(new Integer[]{-1, -65536, -16744448, -256, -16711936, -16711681, -16776961, -65281, -7829368});
    }
}
