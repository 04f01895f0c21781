package app.crosshair

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.ralbevio.launcher.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The crosshair style grid of the game settings screen: one image per style ("1".."5"), the
 * current one highlighted. A tap saves the style for [targetPackage] (CrosshairStyleWriter) and
 * then hands it to [onPicked].
 */
class CrosshairStyleAdapter(
    private val context: Context,
    @JvmField val targetPackage: String,
    private val styles: Array<Int>,
    private val selectedIndex: Int,
    @JvmField val onPicked: (Any?) -> Any?
) : BaseAdapter() {
    override fun getCount(): Int = styles.size

    override fun getItem(position: Int): Any = styles[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val image = convertView as? ImageView ?: ImageView(context)
        image.setImageResource(styles[position])
        image.alpha = if (position == selectedIndex) 1.0f else 0.5f
        image.setOnClickListener {
            val dao = AppDatabase.getInstance(context).appSettingsDao()
            CoroutineScope(Dispatchers.IO).launch {
                CrosshairStyleWriter(dao, this@CrosshairStyleAdapter, (position + 1).toString()).write()
            }
        }
        return image
    }
}

/** Runs on the main thread once a picked style is saved. */
fun commitPickedStyle(adapter: CrosshairStyleAdapter, style: String) {
    adapter.onPicked.invoke(style)
}
