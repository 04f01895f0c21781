/*
 * Binds each PermissionItem to an inflated item_permission row and hands its Grant tap to onGrant.
 * The button's enabled state comes from a fresh check on every bind, so recheckRows, by rebinding
 * all rows, shows the current grants after a result.
 */
package app.overlay2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbevio.launcher.R

/** The setup dialog's rows: title, message and a Grant button, disabled once the permission is granted. */
class PermissionAdapter(
    val items: List<PermissionItem>,
    val onGrant: (PermissionItem) -> Unit
) : RecyclerView.Adapter<PermissionAdapter.Row>() {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<View>(R.id.permission_title) as TextView
        val message: TextView = view.findViewById<View>(R.id.permission_message) as TextView
        val grant: Button = view.findViewById<View>(R.id.permission_grant_button) as Button
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_permission, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.message.text = item.message
        // check() runs on every bind, so a row scrolled back into view also shows the current
        // state.
        holder.grant.isEnabled = !item.check()
        // Each bind replaces the listener, so a recycled row calls onGrant with the item it now
        // shows.
        holder.grant.setOnClickListener { onGrant(item) }
    }

    override fun getItemCount(): Int = items.size

    /** Re-checks every row after a permission result. */
    fun recheckRows() {
        notifyDataSetChanged()
    }
}
