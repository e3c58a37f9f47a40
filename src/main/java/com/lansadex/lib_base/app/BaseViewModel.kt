/*
 * An AndroidViewModel base, so view models can reach the Application.
 */
package com.lansadex.lib_base.app

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application)
