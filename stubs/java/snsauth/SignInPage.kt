// Stand-in for the sign-in SDKs' account page (the Kakao and Naver SDKs are not served): a plain
// page over the current screen where the user enters the SNS account id and signs in, or closes it.
package snsauth

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.fensatra.gartevex.R

object SignInPage {

    /** Shows the page; [onResult] gets the account id entered, or null when the user closes it. */
    @JvmStatic
    fun show(activity: Activity, service: String, onResult: (String?) -> Unit) {
        val page = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.WHITE)
            isClickable = true
        }
        val account = EditText(activity).apply { id = R.id.sns_signin_account; hint = "$service account" }
        fun done(id: String?) {
            (page.parent as? ViewGroup)?.removeView(page)
            onResult(id)
        }
        page.addView(TextView(activity).apply { text = "Sign in with $service"; setTextColor(Color.BLACK) })
        page.addView(account)
        page.addView(Button(activity).apply {
            id = R.id.sns_signin_ok
            text = "Sign in"
            setOnClickListener { account.text.toString().trim().let { if (it.isNotEmpty()) done(it) } }
        })
        page.addView(Button(activity).apply { text = "Cancel"; setOnClickListener { done(null) } })
        activity.addContentView(page, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
