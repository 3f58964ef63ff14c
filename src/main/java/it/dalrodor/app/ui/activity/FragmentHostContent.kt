package it.dalrodor.app.ui.activity

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import it.dalrodor.app.R

/**
 * Content of the screens that only host one fragment: the app toolbar (with "up" going back) above
 * a fragment_container filling the rest. The fragment is added on the first creation only.
 */
internal fun AppCompatActivity.setFragmentHostContent(firstCreation: Boolean, fragment: () -> Fragment): Toolbar {
    val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
    // Inflated against root without attaching it, so its layout params fit a LinearLayout.
    val toolbar = layoutInflater.inflate(R.layout.include__new_toolbar, root, false) as Toolbar
    root.addView(toolbar)
    root.addView(
        FrameLayout(this).apply { id = R.id.fragment_container },
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    )
    setContentView(root)
    // This must follow setContentView, so the toolbar is already in the window before it becomes
    // the action bar.
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    // After recreation the fragment manager restores the old fragment, and adding another would
    // stack a second one. The factory runs only here.
    if (firstCreation) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment()).commit()
    }
    return toolbar
}
