package com.tz.gg.pipe.h5

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The H5 play page service at route "/h5/play". */
interface H5Play : IProvider {
    fun open(context: Context)
}
