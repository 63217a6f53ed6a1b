package com.fensatra.gartevex.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fensatra.gartevex.R

/** The screen ApiUtil.showErrorActivity leaves as the task's only one when the app can't go on. */
class ErrorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_error_layout)
    }
}
