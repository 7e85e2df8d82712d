/*
 * An open AppCompat activity base that adds no members of its own.
 */
package com.rallaza.colorful.armylingting.ui

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
