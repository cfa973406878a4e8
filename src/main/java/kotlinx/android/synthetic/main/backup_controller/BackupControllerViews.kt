package kotlinx.android.synthetic.main.backup_controller

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvara.messages.sms.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlinx.android.extensions.LayoutContainer

// The views of layout backup_controller that the code reads, looked up by the id of the same name.

val LayoutContainer.fab1: ExtendedFloatingActionButton get() = containerView!!.findViewById(R.id.fab1)

val LayoutContainer.files: RecyclerView get() = containerView!!.findViewById(R.id.files)

val LayoutContainer.noBackupYet: TextView get() = containerView!!.findViewById(R.id.noBackupYet)

val LayoutContainer.tvLastBackup: TextView get() = containerView!!.findViewById(R.id.tvLastBackup)
