// Stands in for the view accessors that the Kotlin Android Extensions plugin (kotlin-android-extensions,
// removed from Kotlin) generated for layout community_information_item_view: one View extension
// property per id, looked up with findViewById.
package kotlinx.android.synthetic.main.community_information_item_view.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.valvator.hht.R

/**
 * Each access runs findViewById on the receiver again and nothing is kept, so hold the result in a
 * local when it is used repeatedly.
 */
val View.iv_img: ImageView
    get() = findViewById(R.id.iv_img)

val View.tv_title: TextView
    get() = findViewById(R.id.tv_title)

val View.tv_time: TextView
    get() = findViewById(R.id.tv_time)

val View.rl_item: RelativeLayout
    get() = findViewById(R.id.rl_item)
