package unnamed

import android.view.LayoutInflater
import android.view.View

/** The layout inflater of the view's context, with which custom views inflate their content. */
val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)
