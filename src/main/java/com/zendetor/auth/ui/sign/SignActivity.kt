/*
 * Hosts the signing screen. onCreate stores the request's type in companion state shared across
 * the process, marks the activity active, and opens a SignFragment carrying the request's data
 * string. onDestroy clears the active flag.
 */
package com.zendetor.auth.ui.sign

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zendetor.auth.data.SignedType
import com.zendetor.auth.ui.sign.fragment.SignFragment

class SignActivity : AppCompatActivity() {

    companion object {
        lateinit var signedType: SignedType
        var active: Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        active = true
        // The cast throws if the "type" extra is missing or is not a SignedType, and !! throws if
        // "data" is missing.
        signedType = intent.getSerializableExtra("type") as SignedType
        val data = intent.getStringExtra("data")!!
        // This runs only on a fresh start; after recreation the fragment manager restores the
        // existing fragment, so showing it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = SignFragment()
            fragment.arguments = Bundle().apply { putString("data", data) }
            fragment.show(supportFragmentManager, "sign")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        active = false
    }
}
