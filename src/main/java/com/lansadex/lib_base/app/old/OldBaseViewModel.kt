/*
 * A plain ViewModel base that holds no Application reference.
 */
package com.lansadex.lib_base.app.old

import androidx.lifecycle.ViewModel

open class OldBaseViewModel : ViewModel()
